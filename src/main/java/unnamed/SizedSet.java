/*
 * AbstractSet base whose size() defers to computeSize, so a subclass supplies the count and an
 * iterator. The int constructor ignores its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set {
    public SizedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public SizedSet(int i) {
    }
}

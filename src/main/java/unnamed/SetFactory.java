package unnamed;

import java.util.Set;

/**
 * Returns the set of int arrays supplied by EmptyMarker.intArraySet.
 */
public abstract class SetFactory {
    public static Set<int[]> createEmptySet() {
        return EmptyMarker.intArraySet();
    }
}

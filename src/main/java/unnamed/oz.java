/*
 * b() returns, cast to Random, whatever the nz held by this object yields from get().
 */
package unnamed;

import java.util.Random;

public final class oz extends m0 {
    public final nz c;

    public oz() {
        this.c = new nz();
    }

    @Override
    public final Random b() {
        return (Random)this.c.get();
    }
}

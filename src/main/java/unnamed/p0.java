/*
 * Wraps a Throwable that passes through v0.checkNotNull. The static b is one shared instance built
 * with a fixed failure message.
 */
package unnamed;

public final class p0
{
    public static final p0 b;
    public final Throwable a;
    
    static {
        b = new p0(new r("Failure occurred while trying to finish a future.", 1));
    }
    
    public p0(final Throwable t) {
        this.a = v0.checkNotNull(t);
    }
}

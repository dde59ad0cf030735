/*
 * Result variant holding the causing Throwable; toString shows FAILURE followed by the cause's
 * message in parentheses.
 */
package unnamed;

public final class Failure extends Result {
    public final Throwable cause;

    public Failure(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        return MathUtils.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}

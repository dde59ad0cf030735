/*
 * Base for an action over a start–end range, applied to a Transaction.
 */
package unnamed;

public abstract class RangeAction {
    public final int end;
    public final int start;

    public RangeAction(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply(Transaction transaction);
}

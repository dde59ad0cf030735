/*
 * Holds a running count starting at 0, a new PendingQueue and the HolderOwner it belongs to; all
 * instances share one static CommonHelper built with 5.
 */
package unnamed;

public final class ResultHolder {
    public static final CommonHelper sharedPool = new CommonHelper(5);
    public int count;
    public final PendingQueue queue;
    public final HolderOwner owner;

    public ResultHolder(HolderOwner owner) {
        this.count = 0;
        this.queue = new PendingQueue();
        this.owner = owner;
    }
}

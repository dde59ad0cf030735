package unnamed;

/**
 * Provide a singly-linked list for each waiting thread.
 */
public final class WaiterNode {
    public static final WaiterNode sentinel;

    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        // Records the calling thread through the helper.
        FutureBase.helper.putThread(this, Thread.currentThread());
    }

    /**
     * Leaves thread null; the sentinel is built with this overload.
     */
    public WaiterNode(int level) {
    }

    static {
        sentinel = new WaiterNode(0);
    }
}

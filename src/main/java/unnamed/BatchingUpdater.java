package unnamed;

/**
 * An {@link UpdateCallback} that can batch notify events.
 *
 * <p/>
 * Consecutive insert, remove and change events that touch adjacent or overlapping ranges are
 * merged into a single event. Move events are never batched; they dispatch any pending event
 * first and are then passed on directly.
 */
@SuppressWarnings("WeakerAccess")
public final class BatchingUpdater implements UpdateCallback {
    public final UpdateCallback callback;

    private static final int TYPE_NONE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;
    private static final int TYPE_CHANGE = 3;

    /**
     * The next three fields describe the pending event and are read only while opType is not
     * TYPE_NONE.
     */
    public int opType = TYPE_NONE;
    public int posStart = -1;
    public int count = -1;
    public Object payload = null;

    /**
     * Creates a new BatchingUpdater that wraps another UpdateCallback.
     *
     * @param callback The UpdateCallback to wrap and dispatch batched calls to.
     */
    public BatchingUpdater(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Dispatches any batched calls to the wrapped UpdateCallback.
     * <p>
     * If your usage sequence stops using the BatchingUpdater before dispatching
     * batched updates, you can use this method to finish the sequence.
     */
    public void flush() {
        if (opType == TYPE_NONE) {
            return;
        }

        switch (opType) {
            case TYPE_ADD:
                callback.onInserted(posStart, count);
                break;
            case TYPE_REMOVE:
                callback.onRemoved(posStart, count);
                break;
            case TYPE_CHANGE:
                callback.onChanged(posStart, count, payload);
                break;
        }
        // posStart and count are left as they are and ignored until the next event sets them
        // again; payload is cleared so no reference is kept.
        payload = null;
        opType = TYPE_NONE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the wrapped callback seeing events in the order they arrived.
        flush();
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        // Merges when the insert starts inside the pending range or right at its end. Pending 5
        // count 3 plus insert at 8 count 2 gives 5 count 5.
        if (opType == TYPE_ADD && position >= posStart && position <= posStart + this.count) {
            this.count += count;
            posStart = Math.min(position, posStart);
            return;
        }
        flush();
        posStart = position;
        this.count = count;
        opType = TYPE_ADD;
    }

    @Override
    public void onRemoved(int position, int count) {
        // Merges when the pending start lies inside or at the end of the new range. Pending 5
        // count 2 plus remove at 3 count 2 gives 3 count 4.
        if (opType == TYPE_REMOVE && posStart >= position && posStart <= position + count) {
            this.count += count;
            this.posStart = position;
            return;
        }
        flush();
        posStart = position;
        this.count = count;
        opType = TYPE_REMOVE;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Ranges must overlap or touch, and the payloads must be the same reference, not merely
        // equal.
        if (opType == TYPE_CHANGE
                && !(position > posStart + this.count || position + count < posStart)
                && this.payload == payload) {
            int previousEnd = this.posStart + this.count;
            posStart = Math.min(position, this.posStart);
            // Pending 2 count 3 plus change at 5 count 2 gives 2 count 5.
            this.count = Math.max(previousEnd, position + count) - posStart;
            return;
        }
        flush();
        posStart = position;
        this.count = count;
        this.payload = payload;
        opType = TYPE_CHANGE;
    }
}

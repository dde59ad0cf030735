/*
 * Receives elements from a BufferedChannel one at a time in a has-next / next style. awaitReceive
 * claims the next receive index and finds its segment and cell. It then stores an element in
 * state, records a close, or suspends the given continuation until the cell is filled. nextValue
 * hands out what awaitReceive stored and resets state to EMPTY, so the two are meant to be called
 * in turn. While suspended, this receiver is passed to the channel as the waiter, and onResult
 * forwards the waiting segment and cell to the stored continuation handle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements ResultCallback2 {
    public final BufferedChannel channel;
    /**
     * Holds EMPTY when nothing is pending, CLOSED once the channel was found closed, or otherwise
     * the received element waiting to be taken by nextValue.
     */
    public Object state;
    /**
     * Set only while awaitReceive is setting up a suspension, and cleared again when an element or
     * a close is delivered to it.
     */
    public DisposableHandle continuation;

    public ChannelReceiver(BufferedChannel channel) {
        this.channel = channel;
        this.state = ChannelConstants.EMPTY;
    }

    @Override
    public final void onResult(Waiter waiter, int index) {
        // Does nothing when no suspension is in progress; otherwise the waiting segment and cell
        // index are registered on the continuation handle.
        DisposableHandle disposableHandle = this.continuation;
        if (disposableHandle != null) {
            disposableHandle.register(waiter, index);
        }
    }

    public final Object awaitReceive(ContinuationImpl continuation) {
        try {
            Object state = this.state;
            Symbol empty = ChannelConstants.EMPTY;
            boolean hasNext = true;
            // Any other state means an element is already buffered from an earlier call, so true
            // is returned without touching the channel.
            if (state == empty || state == ChannelConstants.CLOSED) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = BufferedChannel.RECEIVE_SEGMENT_UPDATER;
                BufferedChannel bufferedChannel = this.channel;
                Segment segment = (Segment) atomicReferenceFieldUpdater.get(bufferedChannel);
                while (true) {
                    // Closure is checked before each new index is claimed: a close without a cause
                    // ends iteration with false, while a close with a cause throws that cause.
                    if (bufferedChannel.isClosed(BufferedChannel.RECEIVERS_UPDATER.get(bufferedChannel), true)) {
                        this.state = ChannelConstants.CLOSED;
                        Throwable closeCause = bufferedChannel.closeCause();
                        if (closeCause != null) {
                            int closedMarker = ChannelsKt.CLOSED_MARKER;
                            throw closeCause;
                        }
                        hasNext = false;
                        break;
                    }
                    // Each attempt claims a fresh receive index; an index whose attempt failed is
                    // not tried again.
                    long andIncrement = BufferedChannel.RECEIVE_IDX_UPDATER.getAndIncrement(bufferedChannel);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    // The index is split into a segment number and a cell within it; were the size
                    // 32, index 37 would map to segment 1, cell 5.
                    long segmentId = andIncrement / segmentSize;
                    int cell = (int) (andIncrement % segmentSize);
                    Segment current;
                    if (segment.id != segmentId) {
                        current = bufferedChannel.findSegment(segmentId, segment);
                        // No segment came back for this id, so the loop claims another index while
                        // keeping the same starting segment.
                        if (current == null) {
                            continue;
                        }
                    } else {
                        current = segment;
                    }
                    // With a null waiter the result is either an element or one of the markers
                    // checked below; a SUSPEND result here falls through to the unreachable error.
                    Object result = bufferedChannel.updateCellReceive(current, cell, andIncrement, null);
                    Symbol suspend = ChannelConstants.SUSPEND;
                    if (result != suspend) {
                        Symbol failed = ChannelConstants.FAILED;
                        if (result == failed) {
                            // cleanPrev runs only when the sender counter is already past this
                            // index; the loop then retries starting from this segment.
                            if (andIncrement < bufferedChannel.getSendersCounter()) {
                                current.cleanPrev();
                            }
                            segment = current;
                            continue;
                        }
                        // SUSPENDING means no element is ready yet, so the cell is tried again,
                        // this time with this receiver as the waiter.
                        if (result == ChannelConstants.SUSPENDING) {
                            DisposableHandle waiting = ObjectsKt.intercepted(ContextHelper.toContinuation(continuation));
                            handled: {
                                try {
                                    // The handle must be stored before the second
                                    // updateCellReceive, because a SUSPEND result calls onResult,
                                    // which reads this field.
                                    this.continuation = waiting;
                                    Object updateCellReceive = bufferedChannel.updateCellReceive(current, cell, andIncrement, this);
                                    // SUSPEND leaves this receiver parked in the cell; nothing is
                                    // resumed here.
                                    if (updateCellReceive == suspend) {
                                        onResult(current, cell);
                                    } else {
                                        if (updateCellReceive == failed) {
                                            if (andIncrement < bufferedChannel.getSendersCounter()) {
                                                current.cleanPrev();
                                            }
                                            Segment retrySegment = (Segment) BufferedChannel.RECEIVE_SEGMENT_UPDATER.get(bufferedChannel);
                                            // Same claim-and-retry loop as above, but always
                                            // passing this receiver as the waiter and, on close,
                                            // resuming the stored handle directly with false or
                                            // the close cause.
                                            while (true) {
                                                if (bufferedChannel.isClosed(BufferedChannel.RECEIVERS_UPDATER.get(bufferedChannel), true)) {
                                                    DisposableHandle disposableHandle = this.continuation;
                                                    disposableHandle.getClass();
                                                    this.continuation = null;
                                                    this.state = ChannelConstants.CLOSED;
                                                    Throwable closeCause = bufferedChannel.closeCause();
                                                    if (closeCause == null) {
                                                        disposableHandle.resumeWith(Boolean.FALSE);
                                                        break handled;
                                                    }
                                                    disposableHandle.resumeWith(new CompletedExceptionally(closeCause));
                                                    break handled;
                                                }
                                                long andIncrement2 = BufferedChannel.RECEIVE_IDX_UPDATER.getAndIncrement(bufferedChannel);
                                                long retrySegmentSize = ChannelConstants.SEGMENT_SIZE;
                                                long retrySegmentId = andIncrement2 / retrySegmentSize;
                                                int retryCell = (int) (andIncrement2 % retrySegmentSize);
                                                Segment retryCurrent;
                                                if (retrySegment.id != retrySegmentId) {
                                                    retryCurrent = bufferedChannel.findSegment(retrySegmentId, retrySegment);
                                                    if (retryCurrent == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    retryCurrent = retrySegment;
                                                }
                                                Object updateCellReceive2 = bufferedChannel.updateCellReceive(retryCurrent, retryCell, andIncrement2, this);
                                                if (updateCellReceive2 == ChannelConstants.SUSPEND) {
                                                    onResult(retryCurrent, retryCell);
                                                    break handled;
                                                }
                                                if (updateCellReceive2 == ChannelConstants.FAILED) {
                                                    if (andIncrement2 < bufferedChannel.getSendersCounter()) {
                                                        retryCurrent.cleanPrev();
                                                    }
                                                    retrySegment = retryCurrent;
                                                    continue;
                                                }
                                                if (updateCellReceive2 == ChannelConstants.SUSPENDING) {
                                                    // Once a waiter has been passed, SUSPENDING is not
                                                    // an accepted answer.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retryCurrent.cleanPrev();
                                                this.state = updateCellReceive2;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            current.cleanPrev();
                                            this.state = updateCellReceive;
                                            this.continuation = null;
                                        }
                                        // Reached when an element was stored in state, either
                                        // directly or through the retry loop; the continuation
                                        // resumes with true so the caller can read it through
                                        // nextValue.
                                        waiting.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // Any failure while setting up the suspension cancels the
                                    // continuation before the error is rethrown.
                                    waiting.cancel();
                                    throw th;
                                }
                            }
                            // The handle's result becomes the return value of this call.
                            Object suspendResult = waiting.getResult();
                            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                            return suspendResult;
                        }
                        // An element arrived without suspending: it is kept in state for
                        // nextValue, and true is returned.
                        current.cleanPrev();
                        this.state = result;
                        break;
                    }
                    ThrowUtil.throwIllegalState("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable undeclared) {
            // Close causes may be checked throwables; this lets them propagate unchanged without
            // being declared.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Must follow an awaitReceive that returned true. It returns the stored element and resets
     * state to EMPTY, so a second call without a new awaitReceive throws. A recorded close throws
     * the channel's closed cause instead.
     */
    public final Object nextValue() {
        try {
            Object obj = this.state;
            Symbol symbol = ChannelConstants.EMPTY;
            if (obj != symbol) {
                this.state = symbol;
                if (obj == ChannelConstants.CLOSED) {
                    Throwable closedCause = this.channel.getClosedCause();
                    int closedMarker = ChannelsKt.CLOSED_MARKER;
                    throw closedCause;
                }
                return obj;
            }
            ThrowUtil.throwIllegalState("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Ties a coroutine job's lifecycle to a MessageChannel: resume and result preparation are
 * forwarded to the channel, normal success closes it, and cancellation closes it with the cause
 * before cancelling the coroutine itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCompletion extends CoroutineBase implements CancellableJob, SendScope {
    public final MessageChannel handler;

    public JobCompletion(ContextSet continuation, MessageChannel handler) {
        super(continuation, true);
        this.handler = handler;
    }

    @Override
    public final Object tryResume(Continuation continuation, Object oldValue) {
        return this.handler.tryResume(continuation, oldValue);
    }

    @Override
    public final Object prepareResult(Object value) {
        return this.handler.prepareResult(value);
    }

    @Override
    public final void onSuccess(Object result) {
        SuspendMarker resultNonNull = (SuspendMarker)result;
        this.handler.closeOrCancel(false, ((Throwable)null));
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object state = this.getState();
        // A job that has failed or is already cancelling ignores further cancel calls; otherwise a
        // null cause is replaced by a default exception that names this job.
        if (!(state instanceof FailedCompletion) && (!(state instanceof FinishingState) || !((FinishingState)state).isCancelling())) {
            if (cause == null) {
                cause = new JobCancelledException(this.cancellationMessage(), ((Throwable)null), this);
            }

            this.doCancel(cause);
        }
    }

    @Override
    public final void onCompleted(boolean cancelled, Throwable cause) {
        // When closing the channel with the cause returns false and the job was not cancelled, the
        // cause goes to the context's exception handler.
        if (this.handler.closeOrCancel(false, cause)) {
        } else if (!cancelled) {
            ExceptionDispatch.handleCoroutineException(this.context, cause);
        }
    }

    @Override
    public final void doCancel(CancellationException cause) {
        CancellationException cause2 = CancellationSupport.toCancellationException(this, cause);
        this.handler.closeOrCancel(true, cause2);
        this.cancelCoroutine(cause2);
    }
}

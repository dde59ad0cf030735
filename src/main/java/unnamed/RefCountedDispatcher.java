/*
 * A dispatcher that counts its users and calls shutdown once it is released while armed. It can
 * also run queued tasks one at a time on the calling thread. acquire and release must be paired
 * with the same flag, because each flag moves a different part of the count.
 */
package unnamed;

public abstract class RefCountedDispatcher extends ContinuationInterceptor {
    public static final int DEFAULT_STATE = 0;
    public boolean closeRequested;
    public long refCount;
    public TaskDeque taskQueue;

    public abstract long getDelayNanos();

    public abstract void shutdown();

    @Override
    public final ContinuationInterceptor withPriority(int i) {
        ParallelismChecks.checkParallelism(1);
        return this;
    }

    // A flagged use is counted in the upper 32 bits, a plain use in the lower ones.
    public final void release(boolean z) {
        long delta = z ? 4294967296L : 1L;
        long remaining = this.refCount - delta;
        this.refCount = remaining;
        if (remaining <= 0 && this.closeRequested) {
            shutdown();
        }
    }

    /**
     * Only a plain acquire arms shutdown. acquire(false) followed by release(false) takes the
     * count from 1 to 0 and calls shutdown, while flagged uses alone never do.
     */
    public final void acquire(boolean z) {
        this.refCount += z ? 4294967296L : 1L;
        if (!z) {
            this.closeRequested = true;
        }
    }

    /**
     * Runs the oldest queued task on the caller and reports whether one ran. No queue or an empty
     * queue gives false.
     */
    public final boolean runNextTask() {
        QueuedTask nextTask;
        TaskDeque queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        {

            if (queue.isEmpty()) {
                nextTask = null;
            } else {
                nextTask = (QueuedTask) queue.removeFirst();
            }
        }
        QueuedTask task = nextTask;
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}

/*
 * Completes its future at once unless the work spec's q flag is set and rb.b() is false. In that
 * case it runs a first mq1 step on the task executor's queue with a fresh future. A second mq1
 * step is attached to that future on the same executor, so it runs only after the first step
 * completes that future.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class WorkForegroundRunnable implements Runnable {
    public static final int DEFAULT_MODE = 0;

    static {
        wi0.e("WorkForegroundRunnable");
    }

    public final c61 future = new c61();
    public final Context context;
    public final xq1 workSpec;
    public final ListenableWorker worker;
    public final pq1 foregroundUpdater;
    public final hd1 taskExecutor;

    public WorkForegroundRunnable(Context context, xq1 workSpec, ListenableWorker worker,
                           pq1 foregroundUpdater, p8 taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // If either condition holds, the foreground path is skipped and the future is completed
        // with null.
        if (!this.workSpec.q || rb.b()) {
            this.future.h(null);
            return;
        }

        // Start the first step on the task executor and continue once its future completes
        c61 updateFuture = new c61();
        p8 taskExecutor = (p8) this.taskExecutor;
        ((d5) taskExecutor.c).execute(
                new mq1(this, updateFuture, 0));

        // Mode 1 of mq1 continues the work, and it is registered on the same executor as the mode
        // 0 step.
        updateFuture.addListener(
                new mq1(this, updateFuture, 1), (d5) taskExecutor.c);
    }
}

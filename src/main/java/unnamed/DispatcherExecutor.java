/*
 * Adapts a TaskDispatcher to Executor. Each runnable goes to the dispatcher when it reports that
 * dispatch is needed under the empty context; otherwise it runs at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
    public final TaskDispatcher dispatcher;

    public DispatcherExecutor(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        TaskDispatcher dispatcher = this.dispatcher;
        EmptyContext emptyContext = EmptyContext.instance;
        if (dispatcher.isDispatchNeeded(emptyContext)) {
            dispatcher.dispatch(emptyContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}

/*
 * Gives a continuation a fixed context and a lazily cached intercepted form. intercepted() looks
 * up the context's ContinuationInterceptor once and caches either a ContextualExecutorService
 * wrapping this object or this object itself. releaseIntercepted() later resets a cached wrapper,
 * disposes its parent handle and replaces the cache with COROUTINE_SUSPENDED, so it must follow
 * intercepted().
 */
package unnamed;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private transient Continuation<Object> intercepted;
    private final ContextSet _context;

    /**
     * Takes the context from completion; a null completion leaves the context null, and getContext
     * then throws NullPointerException.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public ContextSet getContext() {
        ContextSet contextSet = this._context;
        contextSet.getClass();
        return contextSet;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptorKey.key);
            Continuation interceptedContinuation = continuationInterceptor != null ? new ContextualExecutorService(continuationInterceptor, this) : this;
            this.intercepted = interceptedContinuation;
            return interceptedContinuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Only a wrapper needs cleanup; when no interceptor was present the cache holds this
        // object and is just overwritten.
        if (continuation != null && continuation != this) {
            CoroutineElement coroutineElement = getContext().get(ContinuationInterceptorKey.key);
            coroutineElement.getClass();
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineElement;
            ContextualExecutorService contextualExecutorService = (ContextualExecutorService) continuation;
            contextualExecutorService.reset();
            JobScheduler jobScheduler = contextualExecutorService.getParentHandle();
            if (jobScheduler != null) {
                jobScheduler.dispose();
            }
        }
        // From here on, intercepted() returns this marker instead of looking up the interceptor
        // again, because the cache is no longer null.
        this.intercepted = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ContinuationImpl(Continuation<Object> completion, ContextSet ctx) {
        super(completion);
        this._context = ctx;
    }
}

/*
 * A continuation frame used by Result.iterateSuspending. When resumed, it records the incoming
 * value, flags label, and calls iterateSuspending again with itself so that the call can pick up
 * where it stopped.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value where the re-entered call can read it.
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return Result.iterateSuspending(null, this);
    }
}

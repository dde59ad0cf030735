/*
 * Singleton ContextSet that holds no elements. get always returns null, minusKey returns the set
 * itself, plus returns the other set unchanged, and fold hands back its initial value untouched.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ContextSet, Serializable {
    public static final EmptyContext instance = new EmptyContext();
    private static final long serialVersionUID = 0;

    /**
     * Serialization hook: a deserialized copy is replaced by the shared instance, so identity
     * comparisons keep working.
     */
    private final Object readResolve() {
        return instance;
    }

    @Override
    public final Object fold(Object obj, SuspendFunction suspendFunction) {
        return obj;
    }

    @Override
    public final CoroutineElement get(LongKey longKey) {
        // The getClass call only forces a NullPointerException when the key is null.
        longKey.getClass();
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override
    public final ContextSet minusKey(LongKey longKey) {
        longKey.getClass();
        return this;
    }

    @Override
    public final ContextSet plus(ContextSet contextSet) {
        contextSet.getClass();
        return contextSet;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

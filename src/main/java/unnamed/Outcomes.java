/*
 * Shares four ready-made ValidationResult constants that cover both values of the boolean flag,
 * once with no key and once with the continuation interceptor key.
 */
package unnamed;

public abstract class Outcomes {
    public static final ValidationResult EMPTY;
    public static final ValidationResult EMPTY_DEFERRED;
    public static final ValidationResult FROM_SCOPE;
    public static final ValidationResult FROM_SCOPE_DEFERRED;

    static {
        EMPTY = new ValidationResult(null, false);
        EMPTY_DEFERRED = new ValidationResult(null, true);
        FROM_SCOPE = new ValidationResult(ContinuationInterceptorKey.INSTANCE, false);
        FROM_SCOPE_DEFERRED = new ValidationResult(ContinuationInterceptorKey.INSTANCE, true);
    }

}

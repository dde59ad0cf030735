package unnamed;

/**
 * Tests whether a request applies, then splits it into Continuation parts.
 */
public abstract class Resolver {
    public abstract boolean canHandle(ResolveRequest req);

    public abstract Continuation[] computeParts(ResolveRequest req);
}

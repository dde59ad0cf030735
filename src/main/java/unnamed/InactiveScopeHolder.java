/*
 * Wraps a fixed Scope and always reports itself as inactive, whatever the scope's own state.
 */
package unnamed;

public final class InactiveScopeHolder implements ScopeProvider {
    public final Scope scope;

    public InactiveScopeHolder(Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Scope getScope() {
        return this.scope;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}

/*
 * Holds a fixed source plus two volatile cache slots that start null and can be set later, with
 * writes visible across threads.
 */
package unnamed;

public final class DependencyHolder {
    public final ru source;
    public volatile KeyDeleteHelper primaryCache;
    public volatile ue1 secondaryCache;

    public DependencyHolder(final ru source) {
        this.source = source;
    }
}

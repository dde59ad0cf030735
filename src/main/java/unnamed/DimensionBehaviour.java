/*
 * Four sizing behaviours: fixed, wrap content, match constraint, match parent.
 */
package unnamed;

public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT,
}

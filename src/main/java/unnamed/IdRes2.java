/*
 * Holds one hard-coded view id integer as a mutable static field.
 */
package unnamed;

public abstract class IdRes2 {
    public static int view_tree_saved_state_registry_owner = 2131297164;
}

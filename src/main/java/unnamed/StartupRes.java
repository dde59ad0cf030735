/*
 * Holds the resource id named androidx_startup as a non-final static int.
 */
package unnamed;

public abstract class StartupRes {
    public static int androidx_startup = 2131886112;
}

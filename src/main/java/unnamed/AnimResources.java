/*
 * Copies the app's generated animation resource ids into mutable static int fields, so other code
 * can read them through this class instead of the R class.
 */
package unnamed;

public abstract class AnimResources
{
    public static int enter_from_left;
    public static int enter_from_right;
    public static int exit_to_left;
    public static int exit_to_right;
    public static int fade_in;
    public static int fade_out;
    
    static {
        // Runs once, on first use of the class, so any read of these fields already sees the R
        // values.
        AnimResources.enter_from_left = com.belrorex.miexpenses.R.anim.enter_from_left;
        AnimResources.enter_from_right = com.belrorex.miexpenses.R.anim.enter_from_right;
        AnimResources.exit_to_left = com.belrorex.miexpenses.R.anim.exit_to_left;
        AnimResources.exit_to_right = com.belrorex.miexpenses.R.anim.exit_to_right;
        AnimResources.fade_in = com.belrorex.miexpenses.R.anim.fade_in;
        AnimResources.fade_out = com.belrorex.miexpenses.R.anim.fade_out;
    }
}

package unnamed;

/**
 * Animation resource ids, set when the class loads.
 */
public abstract class AnimResources
{
    public static int enter_from_left;
    public static int enter_from_right;
    public static int exit_to_left;
    public static int exit_to_right;
    public static int fade_in;
    public static int fade_out;
    
    static {
        // These must match the packaged resources. The fields are not final, so readers fetch them
        // at run time instead of having the values compiled into the calling code.
        AnimResources.enter_from_left = 2130771996;
        AnimResources.enter_from_right = 2130771997;
        AnimResources.exit_to_left = 2130771998;
        AnimResources.exit_to_right = 2130771999;
        AnimResources.fade_in = 2130772000;
        AnimResources.fade_out = 2130772001;
    }
}

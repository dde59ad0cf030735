package unnamed;

/**
 * Holds named int values as static, non-final fields, read as ViewIds.name, for seek bar, switch,
 * spinner, icon frame, list and preference pane elements.
 */
public abstract class ViewIds {

    public static int seekbar = 2131296968;
    public static int switchWidget = 2131297029;
    public static int seekbar_value = 2131296969;
    public static int spinner = 2131296999;
    public static int icon_frame = 2131296634;
    public static int recycler_view = 2131296894;
    public static int preferences_sliding_pane_layout = 2131296878;
    public static int preferences_header = 2131296877;
    public static int preferences_detail = 2131296876;
}

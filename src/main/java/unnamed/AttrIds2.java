package unnamed;

/**
 * Theme attribute ids. Each value must equal the id the resource build assigned, or theme lookups
 * resolve the wrong attribute.
 */
public abstract class AttrIds2 {
    public static int drawerBackground = 2130969033;

    public static int drawerItemIconTint = 2130969034;

    public static int drawerItemTextColor = 2130969035;

    /**
     * The theme_dependent_ ids are consecutive, one per attribute, in name order.
     */
    public static int theme_dependent_accept_icon = 2130969920;

    public static int theme_dependent_car_icon = 2130969921;

    public static int theme_dependent_color_accent = 2130969922;

    public static int theme_dependent_color_card = 2130969923;

    public static int theme_dependent_color_divider = 2130969924;

    public static int theme_dependent_color_green = 2130969925;

    public static int theme_dependent_color_header_text = 2130969926;

    public static int theme_dependent_color_orange = 2130969927;

    public static int theme_dependent_color_red = 2130969928;

    public static int theme_dependent_expense_icon = 2130969929;

    public static int theme_dependent_help_icon = 2130969930;

    public static int theme_dependent_list_icon = 2130969931;

    public static int theme_dependent_new_icon = 2130969932;

    public static int theme_dependent_notification_icon = 2130969933;

    public static int theme_dependent_reminder_icon = 2130969934;

    public static int theme_dependent_share_icon = 2130969935;

    public static int toolbarTheme = 2130969986;
}

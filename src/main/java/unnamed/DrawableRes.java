/*
 * Holds public static int handles, one per drawable name. Because the fields are not final, any
 * code can reassign them at runtime. Values rise in the same order as the listed names but with
 * gaps, so no handle can be computed from another by adding an offset; each must be read from its
 * own field.
 */
package unnamed;

public abstract class DrawableRes {
    /**
     * Values are used as given; treat each as opaque and look it up by field, never by arithmetic.
     */
    public static int badge_background = 2131230844;
    public static int bg_step_badge = 2131230845;
    public static int drawer_badge_background = 2131230878;
    public static int gradient = 2131230883;
    public static int gradient_splash_screen = 2131230884;
    public static int ic_baseline_account_circle_24 = 2131230887;
    public static int ic_baseline_arrow_drop_down_24 = 2131230888;
    public static int ic_baseline_category_24 = 2131230889;
    public static int ic_baseline_check_48 = 2131230890;
    public static int ic_baseline_comment_24 = 2131230891;
    public static int ic_baseline_date_range_24 = 2131230892;
    public static int ic_baseline_edit_24 = 2131230893;
    public static int ic_baseline_email_24 = 2131230894;
    public static int ic_baseline_import_export_48 = 2131230895;
    public static int ic_baseline_lock_24 = 2131230896;
    public static int ic_baseline_restore_48 = 2131230897;
    public static int ic_baseline_shopping_cart_24 = 2131230898;
    public static int ic_baseline_text_fields_24 = 2131230899;
    public static int ic_baseline_title_24 = 2131230900;
    public static int ic_baseline_today_24 = 2131230901;
    public static int ic_baseline_tune_24 = 2131230902;
    /**
     * Numbering jumps here and again further down, which confirms that neighbouring names do not
     * have neighbouring values.
     */
    public static int ic_check_circle_green_24 = 2131230909;
    public static int ic_drawer_bar_chart = 2131230912;
    public static int ic_drawer_car = 2131230913;
    public static int ic_drawer_category = 2131230914;
    public static int ic_drawer_feedback = 2131230915;
    public static int ic_drawer_home = 2131230916;
    public static int ic_drawer_list_alt = 2131230917;
    public static int ic_drawer_notifications = 2131230918;
    public static int ic_drawer_notifications_active = 2131230919;
    public static int ic_drawer_notifications_none = 2131230920;
    public static int ic_drawer_public = 2131230921;
    public static int ic_drawer_settings = 2131230922;
    public static int ic_drawer_share = 2131230923;
    public static int ic_drawer_time = 2131230924;
    public static int ic_google_g = 2131230927;
    public static int ic_keyboard_arrow_left = 2131230928;
    public static int ic_keyboard_arrow_right = 2131230929;
    public static int ic_launcher = 2131230931;
    public static int ic_launcher_background = 2131230932;
    public static int ic_logo_72 = 2131230933;
    public static int ic_menu_bar_chart = 2131230937;
    public static int ic_menu_date_range = 2131230938;
    public static int ic_menu_delete = 2131230939;
    public static int ic_menu_info = 2131230940;
    public static int ic_menu_notifications = 2131230941;
    public static int ic_menu_pie_chart = 2131230942;
    public static int ic_menu_refresh = 2131230943;
    public static int ic_menu_save = 2131230944;
    public static int ic_menu_search = 2131230945;
    public static int ic_menu_share = 2131230946;
    public static int ic_notification = 2131230952;
    public static int ic_notification_bell = 2131230953;
    public static int ic_outline_circle_24 = 2131230954;
    public static int ic_outline_lock_24 = 2131230955;
    public static int ic_theme_car = 2131230957;
    public static int ic_theme_expense = 2131230958;
    public static int ic_theme_list = 2131230959;
    public static int ic_theme_new = 2131230960;
    public static int ic_theme_notification = 2131230961;
    public static int ic_theme_reminder = 2131230962;
    public static int ic_theme_share = 2131230963;
    public static int launch_screen = 2131230964;
    public static int logo_384 = 2131230965;
    /**
     * Sits far above the rest of the list, another reason not to rely on ranges or ordering when
     * matching these handles.
     */
    public static int theme_color_swatch = 2131231041;
}

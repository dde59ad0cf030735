/*
 * Holds resource ids for dimension values used by compat buttons and notification layouts, one
 * public static int per dimension. The fields are not final, so they are not compile-time
 * constants and uses read the stored value at run time. Each id is meant to be passed to a
 * resource lookup, not used as a size.
 */
package unnamed;

public abstract class DimensRes {
    /**
     * Button inset, padding and control corner dimensions, then the large-icon size limits for
     * compat notifications.
     */
    public static int compat_button_inset_horizontal_material = 2131165274;
    public static int compat_button_inset_vertical_material = 2131165275;
    public static int compat_button_padding_horizontal_material = 2131165276;
    public static int compat_button_padding_vertical_material = 2131165277;
    public static int compat_control_corner_material = 2131165278;
    public static int compat_notification_large_icon_max_height = 2131165279;
    public static int compat_notification_large_icon_max_width = 2131165280;
    /**
     * Notification layout dimensions: icon and text sizes, margins, paddings and top padding
     * variants.
     */
    public static int notification_action_icon_size = 2131166197;
    public static int notification_action_text_size = 2131166198;
    public static int notification_big_circle_margin = 2131166199;
    public static int notification_content_margin_start = 2131166200;
    public static int notification_large_icon_height = 2131166201;
    public static int notification_large_icon_width = 2131166202;
    public static int notification_main_column_padding_top = 2131166203;
    public static int notification_media_narrow_margin = 2131166204;
    public static int notification_right_icon_size = 2131166205;
    public static int notification_right_side_padding_top = 2131166206;
    public static int notification_small_icon_background_padding = 2131166207;
    public static int notification_small_icon_size_as_large = 2131166208;
    public static int notification_subtext_size = 2131166209;
    public static int notification_top_pad = 2131166210;
    public static int notification_top_pad_large_text = 2131166211;
}

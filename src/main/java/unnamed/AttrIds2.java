/*
 * Copies theme attribute ids from the app's R.attr class into static int fields when the class is
 * initialised. Code can then resolve drawer, toolbar and theme_dependent_ colours and icons
 * against the current theme without referring to R. The fields are not final, so a later
 * assignment changes what every reader sees.
 */
package unnamed;

public abstract class AttrIds2 {
    /**
     * Drawer attributes come first: the background, the tint for item icons and the colour of item
     * text.
     */
    public static int drawerBackground = com.belrorex.miexpenses.R.attr.drawerBackground;

    public static int drawerItemIconTint = com.belrorex.miexpenses.R.attr.drawerItemIconTint;

    public static int drawerItemTextColor = com.belrorex.miexpenses.R.attr.drawerItemTextColor;

    /**
     * The theme_dependent_ attributes cover both icons (accept, car, expense, help, list, new,
     * notification, reminder, share) and named colours (accent, card, divider, green, header text,
     * orange, red).
     */
    public static int theme_dependent_accept_icon = com.belrorex.miexpenses.R.attr.theme_dependent_accept_icon;

    public static int theme_dependent_car_icon = com.belrorex.miexpenses.R.attr.theme_dependent_car_icon;

    public static int theme_dependent_color_accent = com.belrorex.miexpenses.R.attr.theme_dependent_color_accent;

    public static int theme_dependent_color_card = com.belrorex.miexpenses.R.attr.theme_dependent_color_card;

    public static int theme_dependent_color_divider = com.belrorex.miexpenses.R.attr.theme_dependent_color_divider;

    public static int theme_dependent_color_green = com.belrorex.miexpenses.R.attr.theme_dependent_color_green;

    public static int theme_dependent_color_header_text = com.belrorex.miexpenses.R.attr.theme_dependent_color_header_text;

    public static int theme_dependent_color_orange = com.belrorex.miexpenses.R.attr.theme_dependent_color_orange;

    public static int theme_dependent_color_red = com.belrorex.miexpenses.R.attr.theme_dependent_color_red;

    public static int theme_dependent_expense_icon = com.belrorex.miexpenses.R.attr.theme_dependent_expense_icon;

    public static int theme_dependent_help_icon = com.belrorex.miexpenses.R.attr.theme_dependent_help_icon;

    public static int theme_dependent_list_icon = com.belrorex.miexpenses.R.attr.theme_dependent_list_icon;

    public static int theme_dependent_new_icon = com.belrorex.miexpenses.R.attr.theme_dependent_new_icon;

    public static int theme_dependent_notification_icon = com.belrorex.miexpenses.R.attr.theme_dependent_notification_icon;

    public static int theme_dependent_reminder_icon = com.belrorex.miexpenses.R.attr.theme_dependent_reminder_icon;

    public static int theme_dependent_share_icon = com.belrorex.miexpenses.R.attr.theme_dependent_share_icon;

    /**
     * Points to a theme overlay to apply to toolbars rather than to a single colour or drawable.
     */
    public static int toolbarTheme = com.belrorex.miexpenses.R.attr.toolbarTheme;
}

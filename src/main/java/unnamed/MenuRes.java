/*
 * Static copies of the generated menu resource ids, gathered in one class so screens can read each
 * menu id from here.
 */
package unnamed;

import com.belrorex.miexpenses.R;

/**
 * Menu resource ids of the app.
 */
public final class MenuRes {
    public static int menu_add_screen = R.menu.menu_add_screen;
    public static int menu_clean = R.menu.menu_clean;
    /**
     * The expense chart menu comes in two forms: with filter and save, or with save only.
     */
    public static int menu_expense_chart_filter_with_save = R.menu.menu_expense_chart_filter_with_save;
    public static int menu_expense_chart_save_only = R.menu.menu_expense_chart_save_only;
    /**
     * Three expense list menus: all, filter and info.
     */
    public static int menu_expense_list_all = R.menu.menu_expense_list_all;
    public static int menu_expense_list_filter = R.menu.menu_expense_list_filter;
    public static int menu_expense_list_info = R.menu.menu_expense_list_info;
    public static int menu_home_screen = R.menu.menu_home_screen;
    public static int menu_modify_screen = R.menu.menu_modify_screen;
    public static int menu_share_screen_read = R.menu.menu_share_screen_read;
    public static int menu_statistics = R.menu.menu_statistics;
    /**
     * All-time variant beside the plain statistics menu.
     */
    public static int menu_statistics_all_time = R.menu.menu_statistics_all_time;
    public static int menu_vehicle_list = R.menu.menu_vehicle_list;
    public static int menu_vehicle_world_list_filter = R.menu.menu_vehicle_world_list_filter;
    public static int menu_vehicle_world_screen = R.menu.menu_vehicle_world_screen;
}

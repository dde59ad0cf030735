/*
 * Holds one public static int per layout, all filled in by a single static block the first time
 * the class is used, so other code reads these fields rather than literal numbers.
 */
package unnamed;

public abstract class LayoutResources {

    /**
     * These fields are neither final nor compile-time constants, so they cannot serve as switch
     * case labels, and any code can reassign them.
     */
    public static int actionbar_notification_button;
    public static int adapter_common_list_item;
    public static int adapter_expense_category_list;
    public static int adapter_expense_fuel_list;
    public static int adapter_expense_list;
    public static int adapter_notification_list;
    public static int adapter_reminder_list;
    public static int adapter_share_list;
    public static int adapter_statistics_expense_list;
    public static int adapter_vehicle_list_cardview;
    public static int adapter_vehicle_list_spinner;
    public static int adapter_vehicle_world_list;
    public static int adapter_vehicle_world_status_list;
    public static int date_picker_statistics_all_time;
    public static int dialog_feedback;
    public static int dialog_progress_indeterminate;
    public static int dialog_vehicle_world_list;
    public static int drawer_badge;
    public static int drawer_header;
    public static int drawer_list_view;
    public static int fragment_expense;
    public static int fragment_expense_category;
    public static int fragment_expense_category_list;
    public static int fragment_expense_chart;
    public static int fragment_expense_list;
    public static int fragment_home;
    public static int fragment_notification_list;
    public static int fragment_reminder;
    public static int fragment_reminder_list;
    public static int fragment_share;
    public static int fragment_share_list;
    public static int fragment_statistics;
    public static int fragment_statistics_pie_chart;
    public static int fragment_vehicle;
    public static int fragment_vehicle_list;
    public static int fragment_vehicle_world;
    public static int fragment_vehicle_world_list;
    public static int fragment_welcome_register;
    public static int item_theme_picker;
    public static int view_page_host;
    public static int welcome_screen_one;
    public static int welcome_screen_pager;
    public static int welcome_screen_two;

    static {
        // Assignments run in a different order from the declarations, e.g.
        // actionbar_notification_button is set last; the order has no effect because each of the
        // 43 fields is assigned exactly once, before any outside code can read it.
        adapter_common_list_item = 2131492893;
        adapter_expense_category_list = 2131492894;
        adapter_expense_fuel_list = 2131492895;
        adapter_expense_list = 2131492896;
        adapter_notification_list = 2131492897;
        adapter_reminder_list = 2131492898;
        adapter_share_list = 2131492899;
        adapter_statistics_expense_list = 2131492900;
        adapter_vehicle_list_cardview = 2131492901;
        adapter_vehicle_list_spinner = 2131492902;
        adapter_vehicle_world_list = 2131492903;
        adapter_vehicle_world_status_list = 2131492904;
        // Values skip here, from 2131492904 to 2131492909, and again further down, so no field's
        // value can be worked out from another's by adding an offset.
        date_picker_statistics_all_time = 2131492909;
        dialog_feedback = 2131492925;
        dialog_progress_indeterminate = 2131492926;
        dialog_vehicle_world_list = 2131492927;
        drawer_badge = 2131492928;
        drawer_header = 2131492929;
        drawer_list_view = 2131492930;
        // Another gap: drawer_list_view is 2131492930 but fragment_expense is 2131492933.
        fragment_expense = 2131492933;
        fragment_expense_category = 2131492934;
        fragment_expense_category_list = 2131492935;
        fragment_expense_chart = 2131492936;
        fragment_expense_list = 2131492937;
        fragment_home = 2131492938;
        fragment_notification_list = 2131492939;
        fragment_reminder = 2131492940;
        fragment_reminder_list = 2131492941;
        fragment_share = 2131492942;
        fragment_share_list = 2131492943;
        fragment_statistics = 2131492944;
        fragment_statistics_pie_chart = 2131492945;
        fragment_vehicle = 2131492946;
        fragment_vehicle_list = 2131492947;
        fragment_vehicle_world = 2131492948;
        fragment_vehicle_world_list = 2131492949;
        fragment_welcome_register = 2131492950;
        item_theme_picker = 2131492954;
        // Assigned before welcome_screen_one although its value is larger; sorted by value the
        // order is one, pager, two.
        welcome_screen_pager = 2131493036;
        welcome_screen_one = 2131493035;
        welcome_screen_two = 2131493037;
        // Assigned after all the others although 2131492892 is the smallest value in the class.
        actionbar_notification_button = 2131492892;
        view_page_host = 2131493034;
    }
}

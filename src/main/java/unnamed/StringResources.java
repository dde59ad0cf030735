/*
 * Keeps a flat table of public static int fields, each a named number that other code reads by
 * name without creating an object. The fields are declared in character-code order of their names,
 * and their values rise down the list in step with that order. They are packed in consecutive runs
 * that share a name prefix, with gaps of unused numbers between runs. There are no methods: each
 * field gets its value from its own initializer when the class is first initialized, and because
 * none is final, any later assignment is seen by every reader.
 */
package unnamed;

/**
 * The class is abstract but has no abstract methods, which only stops direct instantiation with
 * new. A subclass could still be declared, and naming a field through that subclass reaches the
 * same static storage, so each loaded class holds one copy of every value.
 */
public abstract class StringResources {
    /**
     * These fields are static but not final, so they are not compile-time constants. The compiler
     * does not copy their numbers into calling code: each read fetches the current value at run
     * time, and the first read triggers initialization of this class. For the same reason they
     * cannot be case labels in a switch statement, so callers compare them with equality tests.
     * The first three fields form a run: 2131886107, 2131886108, 2131886109.
     */
    public static int accessibility_google_login = 2131886107;
    /**
     * Inside a run, neighbouring names differ by exactly one, so admob_application_id minus
     * accessibility_google_login gives 1. Across a run boundary that arithmetic fails:
     * admob_banner_id plus 1 is 2131886110, a number no field in this class holds.
     */
    public static int admob_application_id = 2131886108;
    public static int admob_banner_id = 2131886109;
    /**
     * The category_ run covers 14 consecutive values, 2131886126 to 2131886139, and the 16 numbers
     * from 2131886110 to 2131886125 before it belong to no field. Reaching a sibling by offset
     * works only inside the run: category_base plus 12 gives 2131886138, the value of
     * category_title.
     */
    public static int category_base = 2131886126;
    public static int category_base_type = 2131886127;
    public static int category_base_type_popup = 2131886128;
    public static int category_can_not_remove = 2131886129;
    public static int category_exists = 2131886130;
    public static int category_expenses = 2131886131;
    public static int category_my = 2131886132;
    public static int category_reminders = 2131886133;
    public static int category_remove_dialogue_message = 2131886134;
    public static int category_remove_dialogue_title = 2131886135;
    public static int category_removed = 2131886136;
    public static int category_saved = 2131886137;
    public static int category_title = 2131886138;
    public static int category_zero_custom = 2131886139;
    /**
     * default_web_client_id starts a new run after 26 unused numbers, 2131886140 to 2131886165. It
     * holds 2131886166, while google_web_client_id further down holds 2131886306, so these two
     * similarly named fields are separate values and never compare equal.
     */
    public static int default_web_client_id = 2131886166;
    /**
     * drawer_close comes before drawer_open because names are ordered character by character and c
     * precedes o. The values follow that order, 2131886167 then 2131886168, so the lower number
     * goes to the alphabetically earlier name.
     */
    public static int drawer_close = 2131886167;
    public static int drawer_open = 2131886168;
    /**
     * The expense_ run holds 46 fields, 2131886172 through 2131886217, with no holes, so
     * 2131886217 minus 2131886172 plus 1 equals the field count. Three unused numbers, 2131886169
     * to 2131886171, sit before the run and seven, 2131886218 to 2131886224, follow it.
     */
    public static int expense_category_dialogue_title = 2131886172;
    public static int expense_comment_label = 2131886173;
    public static int expense_cost_label = 2131886174;
    public static int expense_date_label = 2131886175;
    public static int expense_fuel_type = 2131886176;
    public static int expense_full_tank = 2131886177;
    public static int expense_hint_converted_cost = 2131886178;
    public static int expense_incorrect_numbers_entered = 2131886179;
    /**
     * The expense_list_ fields follow expense_incorrect_numbers_entered and precede
     * expense_mileage_label because i sorts before l and l before m. The fifteen list entries run
     * from 2131886180 to 2131886194.
     */
    public static int expense_list_add_expense = 2131886180;
    public static int expense_list_all = 2131886181;
    public static int expense_list_editable_expenses = 2131886182;
    public static int expense_list_filter = 2131886183;
    public static int expense_list_filter_criteria_all = 2131886184;
    public static int expense_list_filter_criteria_other = 2131886185;
    public static int expense_list_filter_criteria_popup_title = 2131886186;
    public static int expense_list_full_tank = 2131886187;
    public static int expense_list_information = 2131886188;
    public static int expense_list_no_records = 2131886189;
    public static int expense_list_offline = 2131886190;
    public static int expense_list_partial_tank = 2131886191;
    public static int expense_list_selected = 2131886192;
    public static int expense_list_title = 2131886193;
    public static int expense_list_zero_expenses = 2131886194;
    public static int expense_mileage_label = 2131886195;
    /**
     * expense_mileage_validation_failed (2131886196) sorts before
     * expense_mileage_validation_failed_message (2131886197) because a name that is a prefix of
     * another comes first. The same rule places expense_secret before expense_secret_description.
     */
    public static int expense_mileage_validation_failed = 2131886196;
    public static int expense_mileage_validation_failed_message = 2131886197;
    public static int expense_not_saved = 2131886198;
    public static int expense_price_label = 2131886199;
    public static int expense_reminder_link_dialogue_message = 2131886200;
    public static int expense_reminder_link_dialogue_title = 2131886201;
    public static int expense_reminder_link_toast = 2131886202;
    public static int expense_remove_dialogue_message = 2131886203;
    public static int expense_remove_dialogue_title = 2131886204;
    public static int expense_remove_shared_not_allowed = 2131886205;
    public static int expense_removed = 2131886206;
    public static int expense_saved = 2131886207;
    public static int expense_saved_offline = 2131886208;
    public static int expense_screen_modify = 2131886209;
    public static int expense_screen_name = 2131886210;
    public static int expense_screen_new = 2131886211;
    public static int expense_secret = 2131886212;
    public static int expense_secret_description = 2131886213;
    public static int expense_share_level_too_low = 2131886214;
    public static int expense_sub_category = 2131886215;
    public static int expense_type_label = 2131886216;
    public static int expense_volume_label = 2131886217;
    /**
     * The feedback_ run is five values, 2131886225 to 2131886229, after seven unused numbers. Its
     * fields sort as cancel, hint, submit, title, your, which is plain character order.
     */
    public static int feedback_dialogue_form_cancel = 2131886225;
    public static int feedback_dialogue_form_hint = 2131886226;
    public static int feedback_dialogue_form_submit = 2131886227;
    public static int feedback_dialogue_title = 2131886228;
    public static int feedback_your_feedback_is_received = 2131886229;
    /**
     * firebase_database_url and gcm_defaultSenderId hold 2131886237 and 2131886238, after the
     * seven unused numbers 2131886230 to 2131886236. Java names are case-sensitive, so
     * gcm_defaultSenderId must be written with exactly these capitals.
     */
    public static int firebase_database_url = 2131886237;
    public static int gcm_defaultSenderId = 2131886238;
    /**
     * The general_ run holds 60 fields, 2131886239 through 2131886298. It joins the previous two
     * fields with no hole, making one unbroken span from 2131886237 to 2131886298.
     */
    public static int general_app_name = 2131886239;
    public static int general_bike = 2131886240;
    public static int general_boat = 2131886241;
    public static int general_button_cancel = 2131886242;
    public static int general_button_close = 2131886243;
    public static int general_button_no = 2131886244;
    public static int general_button_ok = 2131886245;
    public static int general_button_save = 2131886246;
    public static int general_button_yes = 2131886247;
    public static int general_car = 2131886248;
    public static int general_diesel = 2131886249;
    public static int general_double_back_click_to_exit = 2131886250;
    public static int general_electric = 2131886251;
    public static int general_expense_categories = 2131886252;
    public static int general_feedback = 2131886253;
    public static int general_fees = 2131886254;
    public static int general_field_invalid_value = 2131886255;
    public static int general_field_mandatory = 2131886256;
    public static int general_fuel = 2131886257;
    public static int general_gas = 2131886258;
    public static int general_help = 2131886259;
    public static int general_home = 2131886260;
    public static int general_hydrogen = 2131886261;
    public static int general_insurance = 2131886262;
    public static int general_lease = 2131886263;
    public static int general_loading_progress = 2131886264;
    public static int general_loading_text = 2131886265;
    /**
     * Each long unit name sits three places from its short_ counterpart because the three long
     * names sort together before the three short ones. For example, general_mileage_kilometers is
     * 2131886266 and general_mileage_short_kilometers is 2131886269. The distance of 3 also holds
     * for miles and nautical miles, but it comes only from name order, so a fourth unit name would
     * change it.
     */
    public static int general_mileage_kilometers = 2131886266;
    public static int general_mileage_miles = 2131886267;
    public static int general_mileage_miles_nautical = 2131886268;
    public static int general_mileage_short_kilometers = 2131886269;
    public static int general_mileage_short_miles = 2131886270;
    public static int general_mileage_short_miles_nautical = 2131886271;
    public static int general_no_internet_connection_warning = 2131886272;
    public static int general_offline_availability_warning = 2131886273;
    public static int general_other = 2131886274;
    public static int general_parking = 2131886275;
    public static int general_parts = 2131886276;
    public static int general_petrol = 2131886277;
    public static int general_please_wait = 2131886278;
    public static int general_quantity = 2131886279;
    public static int general_reminders = 2131886280;
    public static int general_scooter = 2131886281;
    public static int general_selected_filter = 2131886282;
    public static int general_service = 2131886283;
    public static int general_statistics = 2131886284;
    public static int general_statistics_global = 2131886285;
    public static int general_statistics_user = 2131886286;
    public static int general_taxes = 2131886287;
    public static int general_truck = 2131886288;
    public static int general_version_id = 2131886289;
    /**
     * The volume names repeat that layout with a distance of 3: general_volume_gallons_uk is
     * 2131886290 and general_volume_short_gallons_uk is 2131886293, while liters at 2131886292
     * pairs with short liters at 2131886295. general_volume_type_electric_kwh has no short partner
     * and sits last at 2131886296 because t follows s.
     */
    public static int general_volume_gallons_uk = 2131886290;
    public static int general_volume_gallons_us = 2131886291;
    public static int general_volume_liters = 2131886292;
    public static int general_volume_short_gallons_uk = 2131886293;
    public static int general_volume_short_gallons_us = 2131886294;
    public static int general_volume_short_liters = 2131886295;
    public static int general_volume_type_electric_kwh = 2131886296;
    /**
     * general_zero_label (2131886297) precedes general_zero_label_money (2131886298) because the
     * shorter name is a prefix of the longer one. 2131886298 closes the run, and the three numbers
     * 2131886299 to 2131886301 go unused.
     */
    public static int general_zero_label = 2131886297;
    public static int general_zero_label_money = 2131886298;
    /**
     * The google_ run holds five values, 2131886302 through 2131886306. These fields, like every
     * other field here, store only an int number and never text, whatever their names suggest.
     */
    public static int google_api_key = 2131886302;
    public static int google_app_id = 2131886303;
    public static int google_crash_reporting_api_key = 2131886304;
    public static int google_storage_bucket = 2131886305;
    public static int google_web_client_id = 2131886306;
    /**
     * The home_ run spans 2131886308 to 2131886316, nine values after the single unused number
     * 2131886307. After home_updated comes the widest hole in the class: 110 unused numbers from
     * 2131886317 to 2131886426.
     */
    public static int home_notification_count = 2131886308;
    public static int home_notifications = 2131886309;
    public static int home_reload = 2131886310;
    public static int home_reload_notice = 2131886311;
    public static int home_settings = 2131886312;
    public static int home_sync_message = 2131886313;
    public static int home_sync_partial = 2131886314;
    public static int home_up_to_date = 2131886315;
    public static int home_updated = 2131886316;
    /**
     * notification_ entries run from 2131886427 to 2131886440, and notifications_ entries continue
     * at 2131886441. The singular prefix sorts first because the underscore after notification has
     * a lower character code than s, so the two groups form one unbroken span of 21 values.
     */
    public static int notification_category = 2131886427;
    public static int notification_expense = 2131886428;
    public static int notification_on = 2131886429;
    public static int notification_reminder_dialogue_message = 2131886430;
    public static int notification_reminder_dialogue_title = 2131886431;
    public static int notification_share_active = 2131886432;
    public static int notification_share_declined = 2131886433;
    public static int notification_share_dialogue_message = 2131886434;
    public static int notification_share_dialogue_title = 2131886435;
    public static int notification_share_from = 2131886436;
    public static int notification_share_mode = 2131886437;
    public static int notification_share_request = 2131886438;
    public static int notification_vehicle = 2131886439;
    public static int notification_zero_found = 2131886440;
    public static int notifications_diagnostics_clear_summary = 2131886441;
    public static int notifications_diagnostics_clear_title = 2131886442;
    public static int notifications_diagnostics_cleared = 2131886443;
    public static int notifications_diagnostics_empty = 2131886444;
    public static int notifications_diagnostics_title = 2131886445;
    public static int notifications_enable_push_notifications = 2131886446;
    public static int notifications_receive_reminder_notifications_about_planned_activities = 2131886447;
    /**
     * pdf_date holds 2131886453 after five unused numbers. One more number, 2131886454, is skipped
     * before the preferences_ run begins at 2131886455.
     */
    public static int pdf_date = 2131886453;
    /**
     * The preferences_ run has 34 fields from 2131886455 to 2131886488.
     * preferences_calc_fuel_cons_partial_summary comes first because cal sorts before cat and con.
     */
    public static int preferences_calc_fuel_cons_partial_summary = 2131886455;
    public static int preferences_category_currency = 2131886456;
    public static int preferences_category_interface = 2131886457;
    public static int preferences_category_user = 2131886458;
    public static int preferences_consumption_type_popup = 2131886459;
    public static int preferences_country = 2131886460;
    public static int preferences_currency = 2131886461;
    public static int preferences_currency_popup = 2131886462;
    public static int preferences_custom_home_statistics_days = 2131886463;
    public static int preferences_enable_screen_animations = 2131886464;
    public static int preferences_hide_field_icons_summary = 2131886465;
    public static int preferences_hide_field_icons_title = 2131886466;
    public static int preferences_length = 2131886467;
    public static int preferences_length_popup = 2131886468;
    public static int preferences_privacy_policy = 2131886469;
    public static int preferences_refresh_currencies = 2131886470;
    public static int preferences_refresh_currencies_last_updated = 2131886471;
    public static int preferences_refresh_currencies_update_in_progress = 2131886472;
    public static int preferences_screen_name = 2131886473;
    public static int preferences_show_summary_on_home_screen_for_full_period = 2131886474;
    public static int preferences_summary_on_home_screen = 2131886475;
    /**
     * The preferences_theme names fill 2131886476 to 2131886485 in name order, so
     * preferences_theme is 2131886476 and preferences_theme_triad is 2131886485. These numbers
     * rank the theme names alphabetically and carry no other ordering between them.
     */
    public static int preferences_theme = 2131886476;
    public static int preferences_theme_accent = 2131886477;
    public static int preferences_theme_dark = 2131886478;
    public static int preferences_theme_deep_purple = 2131886479;
    public static int preferences_theme_light = 2131886480;
    public static int preferences_theme_material_you = 2131886481;
    public static int preferences_theme_neutral_dark = 2131886482;
    public static int preferences_theme_neutral_light = 2131886483;
    public static int preferences_theme_system_default = 2131886484;
    public static int preferences_theme_triad = 2131886485;
    public static int preferences_units = 2131886486;
    public static int preferences_volume = 2131886487;
    public static int preferences_volume_popup = 2131886488;
    /**
     * privacy_policy_text (2131886489) and project_id (2131886490) run straight on from
     * preferences_volume_popup. The rate_us_dialog_ fields continue to 2131886495 and the
     * reminder_ run follows without a hole, so 2131886455 to 2131886542 is one span of 88 values.
     */
    public static int privacy_policy_text = 2131886489;
    public static int project_id = 2131886490;
    public static int rate_us_dialog_cancel = 2131886491;
    public static int rate_us_dialog_message = 2131886492;
    public static int rate_us_dialog_no = 2131886493;
    public static int rate_us_dialog_title = 2131886494;
    public static int rate_us_dialog_yes = 2131886495;
    /**
     * The reminder_ run holds 47 values, 2131886496 to 2131886542. reminder_date_once comes before
     * reminder_day_of_month because, after the shared letters da, t precedes y.
     */
    public static int reminder_date_once = 2131886496;
    public static int reminder_day_of_month = 2131886497;
    public static int reminder_days = 2131886498;
    public static int reminder_days_ahead = 2131886499;
    public static int reminder_default_expense_price_help = 2131886500;
    public static int reminder_each = 2131886501;
    public static int reminder_each_day_of_month_popup = 2131886502;
    public static int reminder_each_mileage_popup = 2131886503;
    public static int reminder_each_months_mileage_popup = 2131886504;
    public static int reminder_each_months_mileage_switch = 2131886505;
    public static int reminder_each_months_popup = 2131886506;
    public static int reminder_expense_category = 2131886507;
    public static int reminder_expense_type = 2131886508;
    /**
     * reminder_list_action_time (2131886509), reminder_list_action_time_days_mileage (2131886510)
     * and reminder_list_action_time_short (2131886511) show both ordering rules. The bare prefix
     * name comes first, then _days before _short because d precedes s.
     */
    public static int reminder_list_action_time = 2131886509;
    public static int reminder_list_action_time_days_mileage = 2131886510;
    public static int reminder_list_action_time_short = 2131886511;
    public static int reminder_list_active = 2131886512;
    public static int reminder_list_calculated_days = 2131886513;
    public static int reminder_list_calculated_days_mileage = 2131886514;
    public static int reminder_list_calculated_mileage = 2131886515;
    public static int reminder_list_each_day_of_month = 2131886516;
    public static int reminder_list_each_mileage = 2131886517;
    public static int reminder_list_each_months = 2131886518;
    public static int reminder_list_each_months_mileage = 2131886519;
    public static int reminder_list_once_date = 2131886520;
    public static int reminder_list_once_mileage = 2131886521;
    public static int reminder_list_postponed = 2131886522;
    public static int reminder_list_start_from_date = 2131886523;
    public static int reminder_list_start_from_date_mileage = 2131886524;
    public static int reminder_list_start_from_mileage = 2131886525;
    public static int reminder_list_zero_found = 2131886526;
    public static int reminder_mileage_once = 2131886527;
    public static int reminder_months = 2131886528;
    public static int reminder_not_saved = 2131886529;
    public static int reminder_once_date_popup = 2131886530;
    public static int reminder_once_mileage_popup = 2131886531;
    public static int reminder_periodicity = 2131886532;
    public static int reminder_remove_dialogue_message = 2131886533;
    public static int reminder_remove_dialogue_title = 2131886534;
    public static int reminder_removed = 2131886535;
    public static int reminder_saved = 2131886536;
    public static int reminder_start_from = 2131886537;
    public static int reminder_threshold = 2131886538;
    public static int reminder_threshold_warning = 2131886539;
    public static int reminder_title = 2131886540;
    public static int reminder_vehicle = 2131886541;
    public static int reminder_vehicle_popup = 2131886542;
    /**
     * The share_ run starts at 2131886547 after four unused numbers and holds 34 fields up to
     * 2131886580. Among the share_email_ names, not_validated sorts before validated only because
     * n precedes v.
     */
    public static int share_actual = 2131886547;
    public static int share_already_exists = 2131886548;
    public static int share_being_removed = 2131886549;
    public static int share_email_entered_own = 2131886550;
    public static int share_email_hint = 2131886551;
    public static int share_email_not_validated = 2131886552;
    public static int share_email_validated = 2131886553;
    public static int share_level = 2131886554;
    public static int share_level_owner = 2131886555;
    public static int share_level_popup = 2131886556;
    public static int share_level_view = 2131886557;
    public static int share_level_writer = 2131886558;
    public static int share_not_registered = 2131886559;
    public static int share_not_shared_yet = 2131886560;
    public static int share_owner = 2131886561;
    public static int share_owner_warning = 2131886562;
    public static int share_pending = 2131886563;
    public static int share_pin_code = 2131886564;
    public static int share_pin_code_error_4_digits = 2131886565;
    public static int share_pin_code_helper_text = 2131886566;
    public static int share_removal_dialogue_message = 2131886567;
    public static int share_removal_dialogue_title = 2131886568;
    public static int share_remove = 2131886569;
    public static int share_removed = 2131886570;
    public static int share_request_not_sent = 2131886571;
    public static int share_request_sent = 2131886572;
    public static int share_screen_title_modify = 2131886573;
    public static int share_screen_title_new = 2131886574;
    public static int share_sending_progress = 2131886575;
    public static int share_validated = 2131886576;
    public static int share_validating_user = 2131886577;
    public static int share_view = 2131886578;
    public static int share_with = 2131886579;
    public static int share_you = 2131886580;
    /**
     * statistics_3_months (2131886583) comes before statistics_60_days (2131886584), and both
     * precede statistics_all_time, because digits sort before letters. Names compare character by
     * character, so 3 precedes 6 whatever follows, and the values do not reflect the amounts
     * written in the names.
     */
    public static int statistics_3_months = 2131886583;
    public static int statistics_60_days = 2131886584;
    public static int statistics_all_time = 2131886585;
    public static int statistics_chart_save_failed = 2131886586;
    public static int statistics_chart_share_failed = 2131886587;
    public static int statistics_cost_per_unit = 2131886588;
    public static int statistics_cost_per_unit_fuel_only = 2131886589;
    public static int statistics_current_month = 2131886590;
    public static int statistics_daylight_path = 2131886591;
    public static int statistics_fuel_consumption = 2131886592;
    public static int statistics_monthly_charges = 2131886593;
    public static int statistics_no_data_for_chart = 2131886594;
    public static int statistics_other_expenses = 2131886595;
    public static int statistics_period = 2131886596;
    public static int statistics_period_from = 2131886597;
    public static int statistics_period_to = 2131886598;
    public static int statistics_previous_month = 2131886599;
    public static int statistics_total_path = 2131886600;
    public static int statistics_total_records = 2131886601;
    public static int statistics_total_spent = 2131886602;
    public static int statistics_year = 2131886603;
    /**
     * tos_text stands alone at 2131886606, with two unused numbers on each side: 2131886604 and
     * 2131886605 before it, 2131886607 and 2131886608 after it.
     */
    public static int tos_text = 2131886606;
    /**
     * The vehicle_ run is the longest in the class: 86 fields, 2131886609 to 2131886694, with no
     * hole. The welcome_ run continues from the very next number.
     */
    public static int vehicle_brand = 2131886609;
    public static int vehicle_brand_popup = 2131886610;
    public static int vehicle_date_popup = 2131886611;
    public static int vehicle_engine_volume = 2131886612;
    public static int vehicle_fuel_1_volume = 2131886613;
    public static int vehicle_fuel_2_volume = 2131886614;
    public static int vehicle_fuel_tank_count = 2131886615;
    public static int vehicle_fuel_tank_count_popup = 2131886616;
    public static int vehicle_fuel_type_1 = 2131886617;
    public static int vehicle_fuel_type_2 = 2131886618;
    public static int vehicle_fuel_type_popup = 2131886619;
    public static int vehicle_information = 2131886620;
    public static int vehicle_list_action_popup = 2131886621;
    public static int vehicle_list_csv = 2131886622;
    public static int vehicle_list_default_already = 2131886623;
    public static int vehicle_list_export_format_title = 2131886624;
    public static int vehicle_list_export_pdf = 2131886625;
    public static int vehicle_list_popup = 2131886626;
    public static int vehicle_list_restore = 2131886627;
    public static int vehicle_list_restore_dialogue_message = 2131886628;
    public static int vehicle_list_restore_dialogue_title = 2131886629;
    public static int vehicle_list_set_as_default = 2131886630;
    public static int vehicle_list_set_as_default_failure = 2131886631;
    public static int vehicle_list_set_as_default_toast = 2131886632;
    public static int vehicle_list_share_restriction = 2131886633;
    public static int vehicle_list_title = 2131886634;
    public static int vehicle_list_vehicle_not_restored = 2131886635;
    public static int vehicle_list_vehicle_restored = 2131886636;
    public static int vehicle_list_welcome = 2131886637;
    public static int vehicle_list_zero_removed_vehicles = 2131886638;
    public static int vehicle_list_zero_vehicles = 2131886639;
    public static int vehicle_model = 2131886640;
    public static int vehicle_model_popup = 2131886641;
    public static int vehicle_not_allowed_as_shared = 2131886642;
    public static int vehicle_not_removed = 2131886643;
    public static int vehicle_not_removed_usage = 2131886644;
    public static int vehicle_not_removed_usage_expense = 2131886645;
    public static int vehicle_not_removed_usage_reminder = 2131886646;
    public static int vehicle_not_removed_usage_share = 2131886647;
    public static int vehicle_not_saved = 2131886648;
    public static int vehicle_odometer = 2131886649;
    public static int vehicle_plate_number = 2131886650;
    public static int vehicle_production_year = 2131886651;
    public static int vehicle_production_year_popup = 2131886652;
    public static int vehicle_remove = 2131886653;
    public static int vehicle_remove_dialogue_message = 2131886654;
    public static int vehicle_remove_dialogue_title = 2131886655;
    public static int vehicle_remove_shared_not_allowed = 2131886656;
    public static int vehicle_removed = 2131886657;
    public static int vehicle_saved = 2131886658;
    public static int vehicle_screen_title_modify = 2131886659;
    public static int vehicle_screen_title_new = 2131886660;
    public static int vehicle_share = 2131886661;
    public static int vehicle_title = 2131886662;
    public static int vehicle_type = 2131886663;
    public static int vehicle_type_popup = 2131886664;
    public static int vehicle_vin = 2131886665;
    public static int vehicle_vin_hint = 2131886666;
    /**
     * vehicle_world_billion, vehicle_world_million and vehicle_world_thousand hold 2131886667,
     * 2131886675 and 2131886690. Their spacing comes from alphabetical placement among the other
     * vehicle_world_ names, so no fixed step leads from one to another.
     */
    public static int vehicle_world_billion = 2131886667;
    public static int vehicle_world_button = 2131886668;
    /**
     * vehicle_world_cost (2131886669) precedes vehicle_world_cost_CPM and vehicle_world_cost_CPMF
     * because a name that is a prefix of another sorts first. CPM comes before CPMF for the same
     * reason.
     */
    public static int vehicle_world_cost = 2131886669;
    public static int vehicle_world_cost_CPM = 2131886670;
    public static int vehicle_world_cost_CPMF = 2131886671;
    public static int vehicle_world_countries = 2131886672;
    public static int vehicle_world_database = 2131886673;
    public static int vehicle_world_loader_failed = 2131886674;
    public static int vehicle_world_million = 2131886675;
    public static int vehicle_world_my_status = 2131886676;
    public static int vehicle_world_no_eligible_vehicle = 2131886677;
    public static int vehicle_world_path = 2131886678;
    public static int vehicle_world_reload_notice = 2131886679;
    /**
     * vehicle_world_status_NOK (2131886680) and vehicle_world_status_OK (2131886681) come before
     * vehicle_world_status_activity_idle. Capital letters have lower character codes than
     * lower-case ones, so N and O precede a.
     */
    public static int vehicle_world_status_NOK = 2131886680;
    public static int vehicle_world_status_OK = 2131886681;
    public static int vehicle_world_status_activity_idle = 2131886682;
    public static int vehicle_world_status_activity_time_too_short = 2131886683;
    public static int vehicle_world_status_brand_incorrect = 2131886684;
    public static int vehicle_world_status_expense_count_too_low = 2131886685;
    public static int vehicle_world_status_mileage_too_low = 2131886686;
    public static int vehicle_world_status_model_incorrect = 2131886687;
    public static int vehicle_world_summary_CPM = 2131886688;
    public static int vehicle_world_summary_CPMF = 2131886689;
    public static int vehicle_world_thousand = 2131886690;
    public static int vehicle_world_total_CPM = 2131886691;
    public static int vehicle_world_vehicles = 2131886692;
    public static int vehicle_world_volume = 2131886693;
    public static int vehicle_world_zero = 2131886694;
    /**
     * The welcome_ run closes the table with 65 fields, 2131886695 to 2131886759, directly after
     * vehicle_world_zero at 2131886694.
     */
    public static int welcome_button_back = 2131886695;
    public static int welcome_button_finish = 2131886696;
    public static int welcome_connection_timeout = 2131886697;
    public static int welcome_connection_warning = 2131886698;
    public static int welcome_country = 2131886699;
    public static int welcome_country_helper = 2131886700;
    public static int welcome_currency = 2131886701;
    public static int welcome_currency_helper = 2131886702;
    public static int welcome_don_t_have_an_account = 2131886703;
    public static int welcome_email_adress_already_in_use_by_another_account = 2131886704;
    public static int welcome_email_helper_text = 2131886705;
    public static int welcome_email_not_verified = 2131886706;
    public static int welcome_exception_invalid_password = 2131886707;
    public static int welcome_exception_username_not_exists = 2131886708;
    public static int welcome_failed_authorize_google = 2131886709;
    public static int welcome_failed_to_register = 2131886710;
    public static int welcome_failed_to_send_verification_email = 2131886711;
    public static int welcome_forgot_your_password = 2131886712;
    public static int welcome_google_profile_email_not_valid = 2131886713;
    public static int welcome_google_sign_in_in_progress = 2131886714;
    public static int welcome_i_accept_the_terms_of_service = 2131886715;
    public static int welcome_login = 2131886716;
    public static int welcome_logout = 2131886717;
    public static int welcome_logout_message = 2131886718;
    public static int welcome_logout_q = 2131886719;
    public static int welcome_malformed_email_address = 2131886720;
    public static int welcome_mileage = 2131886721;
    public static int welcome_mileage_helper = 2131886722;
    public static int welcome_onboarding_step = 2131886723;
    public static int welcome_onboarding_subtitle = 2131886724;
    public static int welcome_onboarding_title = 2131886725;
    public static int welcome_or_sign_in_with = 2131886726;
    public static int welcome_password = 2131886727;
    public static int welcome_password_helper_password_rules = 2131886728;
    public static int welcome_password_req_length = 2131886729;
    public static int welcome_password_req_special = 2131886730;
    public static int welcome_password_req_uppercase = 2131886731;
    public static int welcome_password_strength_medium = 2131886732;
    public static int welcome_password_strength_strong = 2131886733;
    public static int welcome_password_strength_weak = 2131886734;
    /**
     * welcome_passwords_do_not_match (2131886735) follows every welcome_password_ field because
     * the underscore, code 95, sorts before the letter s, code 115. welcome_password itself is
     * 2131886727.
     */
    public static int welcome_passwords_do_not_match = 2131886735;
    public static int welcome_read_terms_of_service = 2131886736;
    public static int welcome_register = 2131886737;
    public static int welcome_register_now = 2131886738;
    public static int welcome_register_subtitle = 2131886739;
    public static int welcome_registered_username_verification_email_sent = 2131886740;
    public static int welcome_reload_all_data = 2131886741;
    public static int welcome_reload_all_data_q = 2131886742;
    public static int welcome_reload_all_data_warning = 2131886743;
    public static int welcome_repeat_password = 2131886744;
    public static int welcome_reset_pw_failed = 2131886745;
    public static int welcome_reset_pw_message = 2131886746;
    public static int welcome_reset_pw_success = 2131886747;
    public static int welcome_reset_pw_title = 2131886748;
    public static int welcome_retry = 2131886749;
    public static int welcome_setup_not_complete = 2131886750;
    public static int welcome_sign_up = 2131886751;
    public static int welcome_success_authorize_google = 2131886752;
    public static int welcome_success_email_login = 2131886753;
    public static int welcome_tab_login = 2131886754;
    public static int welcome_tab_settings = 2131886755;
    public static int welcome_username = 2131886756;
    public static int welcome_volume = 2131886757;
    public static int welcome_volume_helper = 2131886758;
    /**
     * welcome_your_email_address holds the largest value, 2131886759. Every value here is positive
     * and below Integer.MAX_VALUE, 2147483647, which leaves a margin of 15596888 before an int
     * addition to this value overflows to a negative number.
     */
    public static int welcome_your_email_address = 2131886759;
}

/*
 * Holds relative REST paths as constants; interface fields are implicitly public, static and
 * final, so callers read them without an instance. Most are a resource name, sometimes followed by
 * an action segment such as remove, accept or paginated.
 */
package com.belrorex.miexpenses.application.service;

public interface RestEndpoints {
    String UTILITY_BRAND = "utility/brand";
    String UTILITY_CURRENCY = "utility/currency";
    String UTILITY = "utility";
    /**
     * Built from UTILITY, so it resolves to utility/info and follows any change to that constant.
     */
    String UTILITY_INFO = UTILITY+ "/info";
    String USER = "user";
    String USER_DTO = "user/dto";
    String USER_DTO_PAGINATED = "user/dto/paginated";
    String USER_VALIDATE = "user/validate";
    String USER_CHECK = "user/check";
    String CATEGORY = "category";
    String REMINDER = "reminder";
    String REMINDER_REMOVE = "reminder/remove";
    String CATEGORY_REMOVE = "category/remove";
    String USER_TOKEN = "user/token";
    String VEHICLE = "vehicle";
    String VEHICLE_REMOVE = "vehicle/remove";
    String VEHICLE_RESTORE = "vehicle/restore";
    String EXPENSE = "expense";
    String EXPENSE_REMOVE = "expense/remove";
    String FEEDBACK = "feedback";
    String SHARE = "share";
    String SHARE_REMOVE = "share/remove";
    String SHARE_ACCEPT = "share/accept";
    String SHARE_ACCEPT_OWNER = "share/owner";
    String WORLD_STATUS = "world/status";
    String WORLD = "world";
    String WORLD_DTO = "world/dto";
}

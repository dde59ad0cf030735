/*
 * Identifies each screen: home, welcome, preferences and notifications, plus lists and detail
 * views for vehicles, expenses, shares, reminders and statistics.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ScreenCode {
    Home,
    HomeExpenseList,
    VehicleList,
    Vehicle,
    ExpenseList,
    Expense,
    ExpenseChart,
    ShareList,
    Share,
    Preferences,
    WelcomeOne,
    WelcomeTwo,
    WelcomeRegister,
    ExpenseCategoryList,
    ExpenseCategory,
    ReminderList,
    Reminder,
    NotificationList,
    Statistics,
    StatisticsExpenseList,
    StatisticsPieChart,
    VehicleWorld,
    VehicleWorldList,
    /**
     * The trailing comma after the last constant is legal Java and has no effect.
     */
    MainScreen,
}

/*
 * Names the user actions the app tells apart: adding, modifying and listing expenses, vehicles,
 * shares, categories and reminders, removing shares and reminders, and viewing statistics.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ActionType {
    AddExpense,
    ExpenseList,
    Statistics,
    ModifyVehicle,
    ShareList,
    AddVehicle,
    ModifyExpense,
    ModifyShare,
    RemoveShare,
    AddShare,
    AddExpenseCategory,
    ModifyExpenseCategory,
    ReminderList,
    AddReminder,
    ModifyReminder,
    RemoveReminder
}

/*
 * Tells notifications about shares apart from notifications about reminders.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum NotificationType {
    Share,
    Reminder
}

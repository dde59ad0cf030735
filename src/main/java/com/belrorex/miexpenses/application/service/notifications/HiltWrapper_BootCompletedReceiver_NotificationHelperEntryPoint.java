/*
 * Re-declares the boot receiver's entry point method so Hilt can expose NotificationHelper through
 * it.
 */
package com.belrorex.miexpenses.application.service.notifications;

public interface HiltWrapper_BootCompletedReceiver_NotificationHelperEntryPoint extends BootCompletedReceiver.BootNotificationEntryPoint {
    @Override
    NotificationHelper notificationHelper();
}

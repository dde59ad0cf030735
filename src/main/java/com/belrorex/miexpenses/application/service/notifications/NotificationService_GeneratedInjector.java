/*
 * Declares the hook that injects dependencies into a NotificationService instance.
 */
package com.belrorex.miexpenses.application.service.notifications;

public interface NotificationService_GeneratedInjector {
  void injectNotificationService(NotificationService notificationService);
}

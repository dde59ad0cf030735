/*
 * Declares the one method used to inject NotificationListFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}

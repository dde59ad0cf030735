/*
 * Declares the hook that injects a ReminderListFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ReminderListFragment_GeneratedInjector {
  void injectReminderListFragment(ReminderListFragment reminderListFragment);
}

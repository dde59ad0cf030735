/*
 * Declares the hook that injects a ReminderListPagerFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ReminderListPagerFragment_GeneratedInjector {
  void injectReminderListPagerFragment(ReminderListPagerFragment reminderListPagerFragment);
}

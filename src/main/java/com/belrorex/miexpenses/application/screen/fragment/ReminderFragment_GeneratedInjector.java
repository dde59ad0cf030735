/*
 * Declares the one method used to inject ReminderFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ReminderFragment_GeneratedInjector {
  void injectReminderFragment(ReminderFragment reminderFragment);
}

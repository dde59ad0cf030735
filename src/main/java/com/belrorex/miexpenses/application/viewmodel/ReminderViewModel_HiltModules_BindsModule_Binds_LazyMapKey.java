/*
 * Holds ReminderViewModel's fully qualified class name as a string key, with a field typed as that
 * class.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ReminderViewModel";

  static ReminderViewModel keepFieldType;
}

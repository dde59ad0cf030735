/*
 * Holds ReminderListViewModel's fully qualified class name as a string key, plus a field of that
 * type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ReminderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReminderListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel";
}

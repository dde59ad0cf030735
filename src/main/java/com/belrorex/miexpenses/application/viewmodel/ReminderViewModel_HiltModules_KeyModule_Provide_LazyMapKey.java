/*
 * Holds the same class-name key as the binds map key, here for the key module's provider.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ReminderViewModel";

  static ReminderViewModel keepFieldType;
}

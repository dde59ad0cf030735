/*
 * Holds PreferencesViewModel's fully qualified class name as a string key, plus a field of that
 * type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel";
}

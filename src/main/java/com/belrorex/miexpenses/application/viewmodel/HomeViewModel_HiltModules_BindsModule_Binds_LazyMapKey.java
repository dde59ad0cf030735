/*
 * Keeps HomeViewModel's fully qualified name as a string; moving or renaming the class leaves this
 * text stale.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.HomeViewModel";

  static HomeViewModel keepFieldType;
}

/*
 * Carries the same HomeViewModel class-name string as the binds-key holder, so moving the class
 * makes both stale.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.HomeViewModel";

  static HomeViewModel keepFieldType;
}

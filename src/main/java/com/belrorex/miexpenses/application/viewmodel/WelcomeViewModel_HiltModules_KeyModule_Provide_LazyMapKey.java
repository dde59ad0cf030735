/*
 * Holds WelcomeViewModel's fully qualified class name as a static string, next to a static field
 * of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel";
}

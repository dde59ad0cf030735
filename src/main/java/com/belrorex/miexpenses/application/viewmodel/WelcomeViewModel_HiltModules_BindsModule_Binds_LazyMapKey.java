/*
 * Keeps WelcomeViewModel's fully qualified class name in a public static string, beside a static
 * field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel";
}

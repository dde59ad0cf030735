/*
 * Publishes VehicleViewModel's fully qualified class name as a static string, beside a field of
 * that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class VehicleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static VehicleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.VehicleViewModel";
}

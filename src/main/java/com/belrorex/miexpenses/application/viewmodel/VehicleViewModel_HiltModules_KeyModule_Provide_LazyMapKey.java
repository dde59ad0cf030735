/*
 * Stores the fully qualified class name of VehicleViewModel as a static string key, beside a
 * static field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class VehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VehicleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.VehicleViewModel";
}

/*
 * Keeps the fully qualified class name of VehicleWorldViewModel as a string key, beside a static
 * field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class VehicleWorldViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleWorldViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel";
}

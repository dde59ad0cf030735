/*
 * Stores the fully qualified class name of VehicleWorldListViewModel as a static string key, with
 * a static field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class VehicleWorldListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleWorldListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel";
}

/*
 * Publishes the list view model's fully qualified class name as a static string, beside a field of
 * that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static VehicleListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel";
}

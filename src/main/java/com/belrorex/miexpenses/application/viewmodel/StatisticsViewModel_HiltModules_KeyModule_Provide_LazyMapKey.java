/*
 * Gives the provide binding the statistics view model's class name as its key, with a field of
 * that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatisticsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel";
}

/*
 * Gives the key module's provide binding the pie-chart view model's class name as its key, plus a
 * field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class StatisticsPieChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatisticsPieChartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.StatisticsPieChartViewModel";
}

/*
 * Keeps the expense list view model's class name as a string key, beside a static field typed with
 * that class.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class StatisticsExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StatisticsExpenseListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel";
}

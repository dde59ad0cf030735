/*
 * Gives the key module's provide binding the expense list view model's class name as its key, with
 * a static field typed to that class.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class StatisticsExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatisticsExpenseListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel";
}

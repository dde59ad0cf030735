/*
 * Stores ExpenseListViewModel's fully qualified class name in a mutable static string, alongside
 * an unassigned static field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel";

  static ExpenseListViewModel keepFieldType;
}

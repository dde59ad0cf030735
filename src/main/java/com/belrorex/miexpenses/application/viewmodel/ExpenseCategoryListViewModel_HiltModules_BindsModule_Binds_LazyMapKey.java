/*
 * Holds the list view model's fully qualified class name in a public static string, next to a
 * static field of that class type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ExpenseCategoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExpenseCategoryListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel";
}

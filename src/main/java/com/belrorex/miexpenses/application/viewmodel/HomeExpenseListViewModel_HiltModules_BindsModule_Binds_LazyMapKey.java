/*
 * Keeps HomeExpenseListViewModel's fully qualified name as a string; moving or renaming the class
 * leaves this text stale.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class HomeExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel";

  static HomeExpenseListViewModel keepFieldType;
}

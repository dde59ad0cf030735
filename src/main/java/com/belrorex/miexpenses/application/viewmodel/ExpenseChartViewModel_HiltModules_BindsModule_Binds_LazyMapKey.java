/*
 * Holds the view model's fully qualified class name as a string key, with a field typed to that
 * class.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ExpenseChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
 static ExpenseChartViewModel keepFieldType;

 public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel";
}

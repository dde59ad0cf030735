/*
 * Declares one method that takes an ExpenseChartFragment for member injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseChartFragment_GeneratedInjector {
  void injectExpenseChartFragment(ExpenseChartFragment expenseChartFragment);
}

/*
 * Declares one method that takes an ExpenseChartPagerFragment for member injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseChartPagerFragment_GeneratedInjector {
  void injectExpenseChartPagerFragment(ExpenseChartPagerFragment expenseChartPagerFragment);
}

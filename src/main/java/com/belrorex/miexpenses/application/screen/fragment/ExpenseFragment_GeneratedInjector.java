/*
 * Declares the hook through which an ExpenseFragment receives its injected dependencies.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseFragment_GeneratedInjector {
  void injectExpenseFragment(ExpenseFragment expenseFragment);
}

/*
 * Declares the hook through which an ExpenseListFragment receives its injected dependencies.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseListFragment_GeneratedInjector {
  void injectExpenseListFragment(ExpenseListFragment expenseListFragment);
}

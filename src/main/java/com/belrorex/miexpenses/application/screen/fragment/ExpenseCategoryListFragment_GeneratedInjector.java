/*
 * Declares one method that takes an ExpenseCategoryListFragment for member injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseCategoryListFragment_GeneratedInjector {
  void injectExpenseCategoryListFragment(ExpenseCategoryListFragment expenseCategoryListFragment);
}

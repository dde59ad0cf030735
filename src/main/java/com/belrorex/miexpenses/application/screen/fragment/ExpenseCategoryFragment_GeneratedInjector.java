/*
 * Declares the single injection call for an ExpenseCategoryFragment instance.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseCategoryFragment_GeneratedInjector {
  void injectExpenseCategoryFragment(ExpenseCategoryFragment expenseCategoryFragment);
}

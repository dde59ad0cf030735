/*
 * Declares one method that takes an ExpenseCategoryListPagerFragment for member injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseCategoryListPagerFragment_GeneratedInjector {
  void injectExpenseCategoryListPagerFragment(ExpenseCategoryListPagerFragment expenseCategoryListPagerFragment);
}

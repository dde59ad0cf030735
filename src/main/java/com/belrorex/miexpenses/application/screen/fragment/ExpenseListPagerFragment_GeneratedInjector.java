/*
 * Declares the one method that injects an ExpenseListPagerFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ExpenseListPagerFragment_GeneratedInjector {
  void injectExpenseListPagerFragment(ExpenseListPagerFragment fragment);
}

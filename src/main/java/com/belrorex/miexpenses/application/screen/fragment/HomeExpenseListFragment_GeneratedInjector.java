/*
 * Declares the one method that injects a HomeExpenseListFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface HomeExpenseListFragment_GeneratedInjector {
  void injectHomeExpenseListFragment(HomeExpenseListFragment fragment);
}

/*
 * Declares the entry point that fills a StatisticsExpenseListFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface StatisticsExpenseListFragment_GeneratedInjector {
  void injectStatisticsExpenseListFragment(
      StatisticsExpenseListFragment statisticsExpenseListFragment);
}

/*
 * Declares the entry point that fills a StatisticsFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface StatisticsFragment_GeneratedInjector {
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}

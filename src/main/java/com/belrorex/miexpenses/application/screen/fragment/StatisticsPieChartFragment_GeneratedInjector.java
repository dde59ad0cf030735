/*
 * Declares the method that fills a StatisticsPieChartFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface StatisticsPieChartFragment_GeneratedInjector {
  void injectStatisticsPieChartFragment(StatisticsPieChartFragment statisticsPieChartFragment);
}

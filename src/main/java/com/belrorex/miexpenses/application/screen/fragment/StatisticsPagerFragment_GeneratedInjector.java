/*
 * Declares the entry point that fills a StatisticsPagerFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface StatisticsPagerFragment_GeneratedInjector {
  void injectStatisticsPagerFragment(StatisticsPagerFragment statisticsPagerFragment);
}

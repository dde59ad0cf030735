/*
 * Exposes the pie-chart key module as a Factory: get() boxes provide(), which forwards to
 * KeyModule.provide() and yields true, while create() returns
 * StatisticsPieChartKeyModuleFactories.INSTANCE.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.StatisticsPieChartKeyModuleFactories;
import dagger.internal.Factory;

public final class StatisticsPieChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatisticsPieChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return StatisticsPieChartKeyModuleFactories.INSTANCE;
  }

  public static boolean provide() {
    return StatisticsPieChartViewModel_HiltModules.KeyModule.provide();
  }
}

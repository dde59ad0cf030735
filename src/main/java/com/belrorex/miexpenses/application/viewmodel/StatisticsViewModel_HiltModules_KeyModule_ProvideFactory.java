/*
 * Exposes the statistics key module as a Factory: get() boxes provide(), which forwards to
 * KeyModule.provide() and yields true, while create() returns
 * StatisticsViewModelKeyModuleFactories.INSTANCE.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.StatisticsViewModelKeyModuleFactories;
import dagger.internal.Factory;

public final class StatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return StatisticsViewModelKeyModuleFactories.INSTANCE;
  }

  public static boolean provide() {
    return StatisticsViewModel_HiltModules.KeyModule.provide();
  }
}

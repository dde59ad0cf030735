/*
 * Wraps the key module as an injection Factory: get() boxes provide(), which forwards to
 * KeyModule.provide() and so yields true, while create() returns the instance held in
 * KeyModuleFactories.keyFactory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.KeyModuleFactories;
import dagger.internal.Factory;

public final class StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return KeyModuleFactories.keyFactory;
  }

  public static boolean provide() {
    return StatisticsExpenseListViewModel_HiltModules.KeyModule.provide();
  }
}

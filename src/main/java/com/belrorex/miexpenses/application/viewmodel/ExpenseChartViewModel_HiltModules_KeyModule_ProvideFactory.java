/*
 * Factory for the KeyModule boolean: get and provide both return KeyModule.provide(), and create
 * hands back the INSTANCE from ExpenseChartKeyModuleInstanceHolder instead of a new object.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ExpenseChartKeyModuleInstanceHolder;
import dagger.internal.Factory;

public final class ExpenseChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ExpenseChartKeyModuleInstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseChartViewModel_HiltModules.KeyModule.provide();
  }
}

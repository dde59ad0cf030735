/*
 * Supplies the Boolean from KeyModule.provide, which is always true, through Dagger's Factory.
 * create returns the HomeExpenseKeyModuleHolder INSTANCE field rather than constructing a new
 * factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.HomeExpenseKeyModuleHolder;
import dagger.internal.Factory;

public final class HomeExpenseListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeExpenseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HomeExpenseKeyModuleHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeExpenseListViewModel_HiltModules.KeyModule.provide();
  }
}

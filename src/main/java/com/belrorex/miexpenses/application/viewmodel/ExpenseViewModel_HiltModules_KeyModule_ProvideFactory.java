/*
 * Supplies the Boolean from KeyModule.provide, which is always true, through Dagger's Factory.
 * create returns the holder's INSTANCE field instead of constructing a new factory on each call.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ExpenseKeyModuleHolder;
import dagger.internal.Factory;

public final class ExpenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ExpenseKeyModuleHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseViewModel_HiltModules.KeyModule.provide();
  }
}

/*
 * get() boxes the result of provide(), which delegates to the KeyModule method and so always
 * yields true. create() does not build a new object but returns
 * ViewModelKeyModuleFactoryHolder.INSTANCE.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ViewModelKeyModuleFactoryHolder;
import dagger.internal.Factory;

public final class ExpenseCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ViewModelKeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseCategoryViewModel_HiltModules.KeyModule.provide();
  }
}

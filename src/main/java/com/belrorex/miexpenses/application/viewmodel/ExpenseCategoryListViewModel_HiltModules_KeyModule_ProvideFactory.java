/*
 * get() boxes the result of provide(), which delegates to the KeyModule method and so always
 * yields true. create() does not build a new object but returns
 * ListKeyModuleFactoryHolder.INSTANCE.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ListKeyModuleFactoryHolder;
import dagger.internal.Factory;

public final class ExpenseCategoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseCategoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ListKeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseCategoryListViewModel_HiltModules.KeyModule.provide();
  }
}

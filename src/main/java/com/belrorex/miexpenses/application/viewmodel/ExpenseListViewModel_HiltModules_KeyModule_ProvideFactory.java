/*
 * A Dagger Factory<Boolean> whose get() and static provide() both return KeyModule.provide(),
 * which is true. create returns the shared instance held in ProvideFactories instead of a new
 * object.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ProvideFactories;
import dagger.internal.Factory;

public final class ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactories.expenseListViewModelKey;
  }

  public static boolean provide() {
    return ExpenseListViewModel_HiltModules.KeyModule.provide();
  }
}

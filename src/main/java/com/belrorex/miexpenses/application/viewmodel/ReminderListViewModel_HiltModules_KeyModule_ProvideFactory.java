/*
 * A Dagger Factory whose get boxes ReminderListViewModel's KeyModule.provide, which always returns
 * true. The create method returns ReminderFactoryHolder.INSTANCE instead of a new factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ReminderFactoryHolder;
import dagger.internal.Factory;

public final class ReminderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReminderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ReminderFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReminderListViewModel_HiltModules.KeyModule.provide();
  }
}

/*
 * Supplies KeyModule's constant: get and provide both return
 * ReminderViewModel_HiltModules.KeyModule.provide(), which is always true, and create returns
 * ProvideFactoryHolder.INSTANCE.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ProvideFactoryHolder;
import dagger.internal.Factory;

public final class ReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReminderViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return ProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReminderViewModel_HiltModules.KeyModule.provide();
  }
}

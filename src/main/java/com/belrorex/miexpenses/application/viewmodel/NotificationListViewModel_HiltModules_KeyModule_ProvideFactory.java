/*
 * A Dagger Factory whose get boxes KeyModule.provide, which always returns true. The create method
 * hands back NotificationFactoryHolder.INSTANCE instead of constructing a new factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.NotificationFactoryHolder;
import dagger.internal.Factory;

public final class NotificationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return NotificationFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationListViewModel_HiltModules.KeyModule.provide();
  }
}

/*
 * A Dagger Factory whose get boxes PreferencesViewModel's KeyModule.provide, which always returns
 * true. The create method returns FactoryHolder.factory rather than constructing a new instance.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.FactoryHolder;
import dagger.internal.Factory;

public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FactoryHolder.factory;
  }

  public static boolean provide() {
    return PreferencesViewModel_HiltModules.KeyModule.provide();
  }
}

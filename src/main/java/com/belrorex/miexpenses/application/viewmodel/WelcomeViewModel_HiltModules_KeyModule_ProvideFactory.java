package com.belrorex.miexpenses.application.viewmodel;

import unnamed.FactoryHolder;
import unnamed.jv0;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements jv0 {
  /**
   * Boxes the boolean from provide().
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the one shared instance held by FactoryHolder.
   */
  public static WelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeViewModel_HiltModules.KeyModule.provide();
  }
}

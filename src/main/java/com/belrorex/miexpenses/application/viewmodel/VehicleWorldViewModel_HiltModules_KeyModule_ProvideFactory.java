package com.belrorex.miexpenses.application.viewmodel;

import unnamed.FactoryHolder;
import unnamed.Provider;

public final class VehicleWorldViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared FactoryHolder instance, not a new factory.
   */
  public static VehicleWorldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FactoryHolder.INSTANCE;
  }

  /**
   * Always true, delegated to KeyModule.provide.
   */
  public static boolean provide() {
    return VehicleWorldViewModel_HiltModules.KeyModule.provide();
  }
}

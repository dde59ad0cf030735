/*
 * Supplies the boolean from KeyModule.provide, which is always true, through both get and provide.
 * create returns the instance kept in VehicleViewModelFactoryHolder rather than constructing one.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.VehicleViewModelFactoryHolder;
import dagger.internal.Factory;

public final class VehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VehicleViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return VehicleViewModel_HiltModules.KeyModule.provide();
  }
}

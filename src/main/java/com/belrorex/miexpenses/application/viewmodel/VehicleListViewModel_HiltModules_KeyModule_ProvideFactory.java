/*
 * Supplies the boolean from KeyModule.provide, which is always true, through both get and provide.
 * create returns the instance kept in VehicleListFactoryHolder rather than constructing one.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.VehicleListFactoryHolder;
import dagger.internal.Factory;

public final class VehicleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VehicleListFactoryHolder.factory;
  }

  public static boolean provide() {
    return VehicleListViewModel_HiltModules.KeyModule.provide();
  }
}

package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ObjectProvider;
import unnamed.VehicleListFactoryHolder;

/**
 * get() and provide() both return KeyModule.provide(), which is always true. create() returns the
 * shared holder instance.
 */
public final class VehicleListViewModel_HiltModules_KeyModule_ProvideFactory implements ObjectProvider<Boolean> {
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

/*
 * Exposes the constant true from the nested key module both as a static method and through the get
 * method of Factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.KeyModuleProvideFactoryHolder;
import dagger.internal.Factory;

public final class VehicleWorldListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean to match the return type of get.
    return provide();
  }

  public static VehicleWorldListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared instance held by KeyModuleProvideFactoryHolder rather than creating a new
    // one.
    return KeyModuleProvideFactoryHolder.instance;
  }

  public static boolean provide() {
    return VehicleWorldListViewModel_HiltModules.KeyModule.provide();
  }
}

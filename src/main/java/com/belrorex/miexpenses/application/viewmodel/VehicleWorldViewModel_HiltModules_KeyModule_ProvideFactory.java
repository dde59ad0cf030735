/*
 * Dagger Factory that returns KeyModule.provide(), which is true, boxed as a Boolean; create
 * returns a new stateless factory on each call.
 */
package com.belrorex.miexpenses.application.viewmodel;

import dagger.internal.Factory;

public final class VehicleWorldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleWorldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return new VehicleWorldViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static boolean provide() {
    return VehicleWorldViewModel_HiltModules.KeyModule.provide();
  }
}

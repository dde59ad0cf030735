/*
 * A dagger Factory whose get and static provide both return the boolean from
 * WelcomeViewModel_HiltModules.KeyModule.provide; create builds a new instance, which holds no
 * state.
 */
package com.belrorex.miexpenses.application.viewmodel;

import dagger.internal.Factory;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static boolean provide() {
    return WelcomeViewModel_HiltModules.KeyModule.provide();
  }
}

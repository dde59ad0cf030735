/*
 * Supplies the Boolean from KeyModule.provide, which is always true, through Dagger's Factory.
 * create returns the HomeKeyModuleHolder INSTANCE field instead of constructing a new factory on
 * each call.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.HomeKeyModuleHolder;
import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HomeKeyModuleHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeViewModel_HiltModules.KeyModule.provide();
  }
}

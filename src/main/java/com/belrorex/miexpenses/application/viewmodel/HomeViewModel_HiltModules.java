package com.belrorex.miexpenses.application.viewmodel;

import unnamed.cl1;

/**
 * Container only. Private constructors stop this class and BindsModule from being instantiated.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract cl1 binds(HomeViewModel m);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

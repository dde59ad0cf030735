/*
 * Holds two nested modules for WelcomeViewModel: BindsModule declares binding it as a ViewModel,
 * and KeyModule's provide() returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the two Hilt module classes for PreferencesViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule.provide returns true for its key factory.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PreferencesViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Two nested holders: KeyModule.provide returns true, and BindsModule declares an abstract binding
 * of VehicleWorldViewModel as a ViewModel.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class VehicleWorldViewModel_HiltModules {
  private VehicleWorldViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleWorldViewModel vm);
  }
}

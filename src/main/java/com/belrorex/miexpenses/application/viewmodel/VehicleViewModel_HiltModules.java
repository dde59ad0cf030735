/*
 * Groups two non-instantiable holders: BindsModule's abstract binds takes the vehicle view model
 * and yields a ViewModel, and KeyModule.provide always returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class VehicleViewModel_HiltModules {
  private VehicleViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

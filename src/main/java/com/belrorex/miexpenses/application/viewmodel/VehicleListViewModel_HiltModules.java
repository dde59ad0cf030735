/*
 * Groups two non-instantiable holders: BindsModule's abstract binds takes the list view model and
 * yields a ViewModel, and KeyModule.provide always returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class VehicleListViewModel_HiltModules {
  private VehicleListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two nested holders for VehicleWorldListViewModel. One declares an abstract method that
 * maps the view model to a ViewModel; the other has a static method returning true.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class VehicleWorldListViewModel_HiltModules {
  private VehicleWorldListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleWorldListViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key factory reads its value from here.
     */
    public static boolean provide() {
      return true;
    }
  }
}

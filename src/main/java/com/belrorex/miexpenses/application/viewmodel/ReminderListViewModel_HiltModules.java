/*
 * Holds the two Hilt module classes for ReminderListViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule.provide returns true for its key factory.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class ReminderListViewModel_HiltModules {
  private ReminderListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReminderListViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares how the statistics expense list view model is exposed to dependency injection:
 * BindsModule binds it as a ViewModel, and KeyModule.provide returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.ViewModel;

public final class StatisticsExpenseListViewModel_HiltModules {
  private StatisticsExpenseListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StatisticsExpenseListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

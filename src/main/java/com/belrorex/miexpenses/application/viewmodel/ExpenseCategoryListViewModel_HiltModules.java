/*
 * Groups two holder classes for the list view model: BindsModule declares an abstract binds method
 * that takes it as a ViewModel, and KeyModule.provide returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ExpenseCategoryListViewModel_HiltModules {
  private ExpenseCategoryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpenseCategoryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two uninstantiable nested holders: BindsModule maps ExpenseListViewModel to ViewModel,
 * and KeyModule's provide() returns true.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class ExpenseListViewModel_HiltModules {
  private ExpenseListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpenseListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Pairs an abstract binds method, which exposes HomeExpenseListViewModel as a ViewModel, with a
 * KeyModule whose provide always returns true; all constructors are private.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class HomeExpenseListViewModel_HiltModules {
  private HomeExpenseListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeExpenseListViewModel m);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

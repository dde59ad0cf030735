/*
 * Pairs an abstract binds method, which exposes ExpenseViewModel as a ViewModel, with a KeyModule
 * whose provide always returns true; all constructors are private.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class ExpenseViewModel_HiltModules {
  private ExpenseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpenseViewModel m);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

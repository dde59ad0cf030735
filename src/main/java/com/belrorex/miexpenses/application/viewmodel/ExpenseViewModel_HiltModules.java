package com.belrorex.miexpenses.application.viewmodel;

import unnamed.cl1;

/**
 * Container only. Private constructors stop this class and BindsModule from being instantiated.
 */
public final class ExpenseViewModel_HiltModules {
  private ExpenseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract cl1 binds(ExpenseViewModel m);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

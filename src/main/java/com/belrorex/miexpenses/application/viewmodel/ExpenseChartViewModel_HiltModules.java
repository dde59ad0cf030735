package com.belrorex.miexpenses.application.viewmodel;

import unnamed.cl1;

/**
 * Holds the binding module and the key module for ExpenseChartViewModel.
 */
public final class ExpenseChartViewModel_HiltModules {
  private ExpenseChartViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract cl1 binds(
        ExpenseChartViewModel viewmodel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares the pie-chart view model's injection bindings: BindsModule binds it as a ViewModel, and
 * KeyModule.provide returns true; private constructors block instantiation.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.ViewModel;

public final class StatisticsPieChartViewModel_HiltModules {
  private StatisticsPieChartViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StatisticsPieChartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two Hilt module holders: BindsModule exposes ExpenseChartViewModel as a ViewModel, and
 * KeyModule supplies the value true from provide.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class ExpenseChartViewModel_HiltModules {
  private ExpenseChartViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        ExpenseChartViewModel viewmodel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

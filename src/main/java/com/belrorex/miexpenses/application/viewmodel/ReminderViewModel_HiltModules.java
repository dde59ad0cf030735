/*
 * Groups the Hilt modules for ReminderViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule provides a constant true for its key.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class ReminderViewModel_HiltModules {
  private ReminderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReminderViewModel viewmodel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

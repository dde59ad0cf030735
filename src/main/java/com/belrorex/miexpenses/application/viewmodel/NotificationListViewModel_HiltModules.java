/*
 * Holds the two Hilt module classes for NotificationListViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule.provide returns true for its key factory.
 */
package com.belrorex.miexpenses.application.viewmodel;
import androidx.lifecycle.ViewModel;


public final class NotificationListViewModel_HiltModules {
  /**
   * The private constructor means nothing outside this class can create an instance of it.
   */
  private NotificationListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationListViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * A Dagger Factory that builds ReminderListViewModel from two raw-typed Providers. The create
 * method stores them. Each get call fetches a value from both providers, casts each one to its
 * constructor type and passes them to newInstance, so every get produces a new view model.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderListViewModel_Factory implements Factory {
  private final Provider singletonProvider;

  private final Provider reminderRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ReminderListViewModel_Factory(Provider singletonProvider,
      Provider reminderRepositoryProvider) {
    this.singletonProvider = singletonProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public ReminderListViewModel get() {
    // A provider bound to the wrong type fails here with a ClassCastException.
    return newInstance((ApplicationSingleton) singletonProvider.get(), (ReminderRepository) reminderRepositoryProvider.get());
  }

  public static ReminderListViewModel_Factory create(
      Provider singletonProvider,
      Provider reminderRepositoryProvider) {
    return new ReminderListViewModel_Factory(singletonProvider, reminderRepositoryProvider);
  }

  public static ReminderListViewModel newInstance(ApplicationSingleton applicationSingleton,
      ReminderRepository reminderRepository) {
    return new ReminderListViewModel(applicationSingleton, reminderRepository);
  }
}

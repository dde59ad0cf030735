/*
 * Dagger Factory producing the ReminderDao from the AppDatabase: get() resolves the database
 * through dbProvider, then the static provideReminderDao asks DatabaseModule for the DAO and
 * checks it is not null before returning it.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideReminderDaoFactory implements Factory {
  private final DatabaseModule module;
  /**
   * Queried on every get(); whether it returns one shared database depends on the provider passed
   * to create.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideReminderDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideReminderDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideReminderDaoFactory(module, dbProvider);
  }

  public static ReminderDao provideReminderDao(DatabaseModule instance, AppDatabase appDatabase) {
    ReminderDao reminderDao = instance.provideReminderDao(appDatabase);
    Preconditions.checkNotNullFromProvides(reminderDao);
    return reminderDao;
  }

  @Override
  public ReminderDao get() {
    return provideReminderDao(module, (AppDatabase) dbProvider.get());
  }
}

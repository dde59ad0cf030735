/*
 * Dagger Factory that obtains the ShareDao by passing the AppDatabase from dbProvider to
 * DatabaseModule.provideShareDao inside the static provideShareDao. That static method is the one
 * path for both get() and direct callers, and it refuses a null DAO.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideShareDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideShareDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideShareDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideShareDaoFactory(module, dbProvider);
  }

  public static ShareDao provideShareDao(DatabaseModule instance, AppDatabase appDatabase) {
    ShareDao shareDao = instance.provideShareDao(appDatabase);
    Preconditions.checkNotNullFromProvides(shareDao);
    return shareDao;
  }

  @Override
  public ShareDao get() {
    // A fresh dbProvider lookup happens on each call; this factory stores no DAO.
    return provideShareDao(module, (AppDatabase) dbProvider.get());
  }
}

/*
 * Dagger Factory for UserDao: get() resolves an AppDatabase from dbProvider and delegates to the
 * static provideUserDao, which asks DatabaseModule for the user DAO and throws on a null result.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideUserDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    // create is the only entry point, since the constructor is private; the module and provider
    // are kept as given.
    return new DatabaseModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    UserDao userDao = instance.provideUserDao(appDatabase);
    Preconditions.checkNotNullFromProvides(userDao);
    return userDao;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, (AppDatabase) dbProvider.get());
  }
}

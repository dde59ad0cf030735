/*
 * Dagger Factory that turns an AppDatabase into its CurrencyDao through
 * DatabaseModule.provideCurrencyDao. get() pulls the database from dbProvider and passes it, with
 * the stored module, to the static provideCurrencyDao, which can also be called directly when both
 * are already at hand.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideCurrencyDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideCurrencyDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideCurrencyDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideCurrencyDaoFactory(module, dbProvider);
  }

  public static CurrencyDao provideCurrencyDao(DatabaseModule instance, AppDatabase appDatabase) {
    CurrencyDao currencyDao = instance.provideCurrencyDao(appDatabase);
    // A null DAO from the module stops here with an exception instead of reaching an injection
    // site.
    Preconditions.checkNotNullFromProvides(currencyDao);
    return currencyDao;
  }

  @Override
  public CurrencyDao get() {
    return provideCurrencyDao(module, (AppDatabase) dbProvider.get());
  }
}

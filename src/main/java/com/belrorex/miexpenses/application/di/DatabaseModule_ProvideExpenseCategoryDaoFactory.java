/*
 * Dagger Factory that resolves the ExpenseCategoryDao: get() fetches the AppDatabase from
 * dbProvider and asks DatabaseModule.provideExpenseCategoryDao for the DAO that database exposes.
 * The static provideExpenseCategoryDao does the same for callers that already hold the module and
 * database.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideExpenseCategoryDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideExpenseCategoryDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static DatabaseModule_ProvideExpenseCategoryDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideExpenseCategoryDaoFactory(module, dbProvider);
  }

  public static ExpenseCategoryDao provideExpenseCategoryDao(
      DatabaseModule instance, AppDatabase appDatabase) {
    ExpenseCategoryDao expenseCategoryDao = instance.provideExpenseCategoryDao(appDatabase);
    // Throws on a null result, so the DAO handed back is never null.
    Preconditions.checkNotNullFromProvides(expenseCategoryDao);
    return expenseCategoryDao;
  }

  @Override
  public ExpenseCategoryDao get() {
    return provideExpenseCategoryDao(module, (AppDatabase) dbProvider.get());
  }
}

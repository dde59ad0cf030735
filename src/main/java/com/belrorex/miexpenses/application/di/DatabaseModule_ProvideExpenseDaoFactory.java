/*
 * Dagger Factory for ExpenseDao that reads the AppDatabase from its provider on each get() and
 * hands it, with the stored DatabaseModule, to the static provideExpenseDao. That method asks the
 * module for the database's expense DAO and throws if the module returns null.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideExpenseDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideExpenseDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideExpenseDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideExpenseDaoFactory(module, dbProvider);
  }

  public static ExpenseDao provideExpenseDao(DatabaseModule instance, AppDatabase appDatabase) {
    ExpenseDao expenseDao = instance.provideExpenseDao(appDatabase);
    Preconditions.checkNotNullFromProvides(expenseDao);
    return expenseDao;
  }

  @Override
  public ExpenseDao get() {
    // The cast fails with ClassCastException if dbProvider yields anything other than an
    // AppDatabase.
    return provideExpenseDao(module, (AppDatabase) dbProvider.get());
  }
}

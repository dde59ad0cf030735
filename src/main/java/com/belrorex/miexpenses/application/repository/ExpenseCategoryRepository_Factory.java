/*
 * Dagger factory for ExpenseCategoryRepository: create captures providers for the DAO and the
 * ApplicationSingleton, and every get call draws a value from each, casts it and hands both to
 * newInstance, which invokes the constructor. No instance is kept, so each get yields a new
 * repository.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseCategoryRepository_Factory implements Factory {
    private final Provider expenseCategoryDaoProvider;

    private final Provider ssProvider;

    private ExpenseCategoryRepository_Factory(
            Provider expenseCategoryDaoProvider,
            Provider ssProvider) {
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.ssProvider = ssProvider;
    }

    @Override
    public ExpenseCategoryRepository get() {
        // Casts are needed because the providers are raw; the argument order must match the
        // constructor's parameters.
        return newInstance((ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }

    public static ExpenseCategoryRepository_Factory create(
            Provider expenseCategoryDaoProvider,
            Provider ssProvider) {
        return new ExpenseCategoryRepository_Factory(expenseCategoryDaoProvider, ssProvider);
    }

    public static ExpenseCategoryRepository newInstance(
            ExpenseCategoryDao expenseCategoryDao, ApplicationSingleton ss) {
        return new ExpenseCategoryRepository(expenseCategoryDao, ss);
    }
}

/*
 * Dagger factory for ExpenseRepository. create stores four raw providers, for ExpenseDao,
 * ExpenseCategoryDao, VehicleRepository and ApplicationSingleton, and each get call pulls one
 * value from every provider, casts it to the expected type and passes them to newInstance, which
 * calls the constructor. No instance is kept, so every get builds a new repository from whatever
 * the providers return at that moment.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseRepository_Factory implements Factory {
    private final Provider expenseDaoProvider;

    private final Provider expenseCategoryDaoProvider;

    private final Provider vehicleRepositoryProvider;

    private final Provider ssProvider;

    private ExpenseRepository_Factory(
            Provider expenseDaoProvider,
            Provider expenseCategoryDaoProvider,
            Provider vehicleRepositoryProvider,
            Provider ssProvider) {
        this.expenseDaoProvider = expenseDaoProvider;
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.ssProvider = ssProvider;
    }

    @Override
    public ExpenseRepository get() {
        // Provider values are cast because the fields are raw; a provider yielding the wrong type
        // throws ClassCastException at this point.
        return newInstance(
                (ExpenseDao) expenseDaoProvider.get(),
                (ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
                (VehicleRepository) vehicleRepositoryProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }

    public static ExpenseRepository_Factory create(
            Provider expenseDaoProvider,
            Provider expenseCategoryDaoProvider,
            Provider vehicleRepositoryProvider,
            Provider ssProvider) {
        return new ExpenseRepository_Factory(
                expenseDaoProvider,
                expenseCategoryDaoProvider,
                vehicleRepositoryProvider,
                ssProvider);
    }

    public static ExpenseRepository newInstance(
            ExpenseDao expenseDao,
            ExpenseCategoryDao expenseCategoryDao,
            VehicleRepository vehicleRepository,
            ApplicationSingleton ss) {
        // Argument order follows the constructor, which takes the two DAOs and VehicleRepository
        // first and the ApplicationSingleton last.
        return new ExpenseRepository(expenseDao, expenseCategoryDao, vehicleRepository, ss);
    }
}

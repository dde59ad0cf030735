package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;

import unnamed.jv0;

/**
 * Each get() builds a new ExpenseRepository from the four providers' current values, so instances
 * are not shared through this factory.
 */
public final class ExpenseRepository_Factory implements jv0 {
    private final jv0 expenseDaoProvider;

    private final jv0 expenseCategoryDaoProvider;

    private final jv0 vehicleRepositoryProvider;

    private final jv0 ssProvider;

    private ExpenseRepository_Factory(
            jv0 expenseDaoProvider,
            jv0 expenseCategoryDaoProvider,
            jv0 vehicleRepositoryProvider,
            jv0 ssProvider) {
        this.expenseDaoProvider = expenseDaoProvider;
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.ssProvider = ssProvider;
    }

    @Override
    public ExpenseRepository get() {
        // The providers must be passed in constructor order: expense DAO, category DAO, vehicle
        // repository, ApplicationSingleton. A provider yielding another type throws
        // ClassCastException.
        return newInstance(
                (ExpenseDao) expenseDaoProvider.get(),
                (ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
                (VehicleRepository) vehicleRepositoryProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }

    /**
     * Keeps only the providers. Nothing is fetched from them until get() is called.
     */
    public static ExpenseRepository_Factory create(
            jv0 expenseDaoProvider,
            jv0 expenseCategoryDaoProvider,
            jv0 vehicleRepositoryProvider,
            jv0 ssProvider) {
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
        return new ExpenseRepository(expenseDao, expenseCategoryDao, vehicleRepository, ss);
    }
}

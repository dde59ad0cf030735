package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import unnamed.jv0;

/**
 * Each get() builds a new ExpenseCategoryRepository from the two providers' current values.
 */
public final class ExpenseCategoryRepository_Factory implements jv0 {
    private final jv0 expenseCategoryDaoProvider;

    private final jv0 ssProvider;

    private ExpenseCategoryRepository_Factory(
            jv0 expenseCategoryDaoProvider,
            jv0 ssProvider) {
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.ssProvider = ssProvider;
    }

    @Override
    public ExpenseCategoryRepository get() {
        // Argument order must match the constructor, DAO first. A provider yielding the wrong type
        // throws ClassCastException.
        return newInstance((ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }

    public static ExpenseCategoryRepository_Factory create(
            jv0 expenseCategoryDaoProvider,
            jv0 ssProvider) {
        return new ExpenseCategoryRepository_Factory(expenseCategoryDaoProvider, ssProvider);
    }

    public static ExpenseCategoryRepository newInstance(
            ExpenseCategoryDao expenseCategoryDao, ApplicationSingleton ss) {
        return new ExpenseCategoryRepository(expenseCategoryDao, ss);
    }
}

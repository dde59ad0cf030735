/*
 * Dagger factory that builds UpdateService from six raw Providers, one per DAO. create only stores
 * the providers. get pulls one DAO from each provider, casts it to its DAO type and passes them
 * all to newInstance. newInstance calls the constructor directly, so each get call yields a fresh
 * instance.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateService_Factory implements Factory {
    /**
     * The providers are raw types, so the casts in get are unchecked at compile time. A provider
     * that yields the wrong type throws ClassCastException at that point.
     */
    private final Provider reminderDaoProvider;

    private final Provider shareDaoProvider;

    private final Provider expenseCategoryDaoProvider;

    private final Provider expenseDaoProvider;

    private final Provider vehicleDaoProvider;

    private final Provider userDaoProvider;

    private UpdateService_Factory(Provider reminderDaoProvider, Provider shareDaoProvider,
                                  Provider expenseCategoryDaoProvider, Provider expenseDaoProvider,
                                  Provider vehicleDaoProvider, Provider userDaoProvider) {
        this.reminderDaoProvider = reminderDaoProvider;
        this.shareDaoProvider = shareDaoProvider;
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.expenseDaoProvider = expenseDaoProvider;
        this.vehicleDaoProvider = vehicleDaoProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static UpdateService_Factory create(Provider reminderDaoProvider,
                                               Provider shareDaoProvider, Provider expenseCategoryDaoProvider,
                                               Provider expenseDaoProvider, Provider vehicleDaoProvider, Provider userDaoProvider) {
        return new UpdateService_Factory(reminderDaoProvider, shareDaoProvider,
                expenseCategoryDaoProvider, expenseDaoProvider, vehicleDaoProvider,
                userDaoProvider);
    }

    /**
     * Parameter order must match the UpdateService constructor: reminder, share, category,
     * expense, vehicle, user.
     */
    public static UpdateService newInstance(ReminderDao reminderDao, ShareDao shareDao,
                                            ExpenseCategoryDao expenseCategoryDao, ExpenseDao expenseDao,
                                            VehicleDao vehicleDao, UserDao userDao) {
        return new UpdateService(reminderDao, shareDao, expenseCategoryDao, expenseDao, vehicleDao,
                userDao);
    }

    @Override
    public UpdateService get() {
        // Each provider's get is called once per factory get call, in the constructor's argument
        // order.
        return newInstance((ReminderDao) reminderDaoProvider.get(),
                (ShareDao) shareDaoProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider
                        .get(), (ExpenseDao) expenseDaoProvider.get(), (VehicleDao) vehicleDaoProvider
                        .get(), (UserDao) userDaoProvider.get());
    }
}

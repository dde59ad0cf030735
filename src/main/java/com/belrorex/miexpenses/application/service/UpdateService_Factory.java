package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import unnamed.jv0;

/**
 * Builds UpdateService from six providers. It caches nothing: each get() asks every provider again
 * and constructs a new service.
 */
public final class UpdateService_Factory implements jv0 {
    private final jv0 reminderDaoProvider;

    private final jv0 shareDaoProvider;

    private final jv0 expenseCategoryDaoProvider;

    private final jv0 expenseDaoProvider;

    private final jv0 vehicleDaoProvider;

    private final jv0 userDaoProvider;

    private UpdateService_Factory(jv0 reminderDaoProvider, jv0 shareDaoProvider,
                                  jv0 expenseCategoryDaoProvider, jv0 expenseDaoProvider,
                                  jv0 vehicleDaoProvider, jv0 userDaoProvider) {
        this.reminderDaoProvider = reminderDaoProvider;
        this.shareDaoProvider = shareDaoProvider;
        this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
        this.expenseDaoProvider = expenseDaoProvider;
        this.vehicleDaoProvider = vehicleDaoProvider;
        this.userDaoProvider = userDaoProvider;
    }

    /**
     * Only stores the providers. No provider is called until get().
     */
    public static UpdateService_Factory create(jv0 reminderDaoProvider,
                                               jv0 shareDaoProvider, jv0 expenseCategoryDaoProvider,
                                               jv0 expenseDaoProvider, jv0 vehicleDaoProvider, jv0 userDaoProvider) {
        return new UpdateService_Factory(reminderDaoProvider, shareDaoProvider,
                expenseCategoryDaoProvider, expenseDaoProvider, vehicleDaoProvider,
                userDaoProvider);
    }

    /**
     * Constructs directly from ready DAOs, with no providers involved.
     */
    public static UpdateService newInstance(ReminderDao reminderDao, ShareDao shareDao,
                                            ExpenseCategoryDao expenseCategoryDao, ExpenseDao expenseDao,
                                            VehicleDao vehicleDao, UserDao userDao) {
        return new UpdateService(reminderDao, shareDao, expenseCategoryDao, expenseDao, vehicleDao,
                userDao);
    }

    /**
     * Each provider result is cast to its DAO type, so a provider yielding another type fails here
     * with ClassCastException.
     */
    @Override
    public UpdateService get() {
        return newInstance((ReminderDao) reminderDaoProvider.get(),
                (ShareDao) shareDaoProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider
                        .get(), (ExpenseDao) expenseDaoProvider.get(), (VehicleDao) vehicleDaoProvider
                        .get(), (UserDao) userDaoProvider.get());
    }
}

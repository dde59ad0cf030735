/*
 * Dagger factory for DTOService. It holds one Provider for each of the ten constructor
 * dependencies: seven DAOs, ApplicationSingleton, PreferenceService and UpdateService. create
 * stores the providers, and get resolves all of them and passes the results to newInstance, which
 * calls the injected constructor. The provider order in create must match the constructor's
 * parameter order, because values are passed by position.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DTOService_Factory implements Factory {
  /**
   * Each provider field is raw-typed. get casts each resolved value back to its dependency type.
   */
  private final Provider userDaoProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider vehicleDaoProvider;

  private final Provider shareDaoProvider;

  private final Provider reminderDaoProvider;

  private final Provider expenseDaoProvider;

  private final Provider applicationSingletonProvider;

  private final Provider prefServiceProvider;

  private final Provider currencyDaoProvider;

  private final Provider updateServiceProvider;

  /**
   * The constructor is private, so factories are obtained only through create.
   */
  private DTOService_Factory(Provider userDaoProvider, Provider expenseCategoryDaoProvider,
      Provider vehicleDaoProvider, Provider shareDaoProvider, Provider reminderDaoProvider,
      Provider expenseDaoProvider, Provider applicationSingletonProvider,
      Provider prefServiceProvider, Provider currencyDaoProvider,
      Provider updateServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.shareDaoProvider = shareDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.expenseDaoProvider = expenseDaoProvider;
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.currencyDaoProvider = currencyDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  /**
   * Providers are stored here, not resolved, so no dependency is built until get runs.
   */
  public static DTOService_Factory create(Provider userDaoProvider,
      Provider expenseCategoryDaoProvider, Provider vehicleDaoProvider, Provider shareDaoProvider,
      Provider reminderDaoProvider, Provider expenseDaoProvider,
      Provider applicationSingletonProvider, Provider prefServiceProvider,
      Provider currencyDaoProvider, Provider updateServiceProvider) {
    return new DTOService_Factory(userDaoProvider, expenseCategoryDaoProvider, vehicleDaoProvider,
        shareDaoProvider, reminderDaoProvider, expenseDaoProvider, applicationSingletonProvider,
        prefServiceProvider, currencyDaoProvider, updateServiceProvider);
  }

  /**
   * Builds a DTOService directly from already-resolved dependencies, in constructor order.
   */
  public static DTOService newInstance(UserDao userDao, ExpenseCategoryDao expenseCategoryDao,
      VehicleDao vehicleDao, ShareDao shareDao, ReminderDao reminderDao, ExpenseDao expenseDao,
      ApplicationSingleton applicationSingleton, PreferenceService prefService,
      CurrencyDao currencyDao, UpdateService updateService) {
    return new DTOService(userDao, expenseCategoryDao, vehicleDao, shareDao, reminderDao, expenseDao, applicationSingleton, prefService, currencyDao, updateService);
  }

  /**
   * Every call resolves all ten providers and returns a new DTOService. This factory does not
   * cache the instance.
   */
  @Override
  public DTOService get() {
    return newInstance((UserDao) userDaoProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (VehicleDao) vehicleDaoProvider.get(), (ShareDao) shareDaoProvider.get(), (ReminderDao) reminderDaoProvider.get(), (ExpenseDao) expenseDaoProvider.get(), (ApplicationSingleton) applicationSingletonProvider.get(), (PreferenceService) prefServiceProvider.get(), (CurrencyDao) currencyDaoProvider.get(), (UpdateService) updateServiceProvider.get());
  }
}

package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import unnamed.InstanceProvider;

/**
 * Builds an ExpenseCategoryService from seven providers. Every get() call constructs a new
 * service, so whether the dependencies are shared depends only on what each provider returns.
 */
public final class ExpenseCategoryService_Factory implements InstanceProvider {
  private final InstanceProvider expenseRepositoryProvider;
  private final InstanceProvider reminderRepositoryProvider;
  private final InstanceProvider vehicleRepositoryProvider;
  private final InstanceProvider applicationSingletonProvider;
  private final InstanceProvider expenseCategoryDaoProvider;
  private final InstanceProvider expenseDaoProvider;
  private final InstanceProvider reminderDaoProvider;

  /**
   * Private, so instances come only through create().
   */
  private ExpenseCategoryService_Factory(InstanceProvider expenseRepositoryProvider,
      InstanceProvider reminderRepositoryProvider,
      InstanceProvider vehicleRepositoryProvider,
      InstanceProvider applicationSingletonProvider,
      InstanceProvider expenseCategoryDaoProvider,
      InstanceProvider expenseDaoProvider,
      InstanceProvider reminderDaoProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.expenseDaoProvider = expenseDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public ExpenseCategoryService get() {
    // Each provider result is cast to the parameter type it feeds. A provider that returns the
    // wrong type fails here with ClassCastException. The argument order must match the
    // constructor's order.
    return newInstance(
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ReminderRepository) reminderRepositoryProvider.get(),
        (VehicleRepository) vehicleRepositoryProvider.get(),
        (ApplicationSingleton) applicationSingletonProvider.get(),
        (ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
        (ExpenseDao) expenseDaoProvider.get(),
        (ReminderDao) reminderDaoProvider.get());
  }

  /**
   * Only keeps the providers. Nothing is resolved until get() is called.
   */
  public static ExpenseCategoryService_Factory create(InstanceProvider expenseRepositoryProvider,
      InstanceProvider reminderRepositoryProvider,
      InstanceProvider vehicleRepositoryProvider,
      InstanceProvider applicationSingletonProvider,
      InstanceProvider expenseCategoryDaoProvider,
      InstanceProvider expenseDaoProvider,
      InstanceProvider reminderDaoProvider) {
    return new ExpenseCategoryService_Factory(expenseRepositoryProvider,
        reminderRepositoryProvider,
        vehicleRepositoryProvider,
        applicationSingletonProvider,
        expenseCategoryDaoProvider,
        expenseDaoProvider,
        reminderDaoProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static ExpenseCategoryService newInstance(ExpenseRepository expenseRepository,
      ReminderRepository reminderRepository, VehicleRepository vehicleRepository,
      ApplicationSingleton applicationSingleton, ExpenseCategoryDao expenseCategoryDao,
      ExpenseDao expenseDao, ReminderDao reminderDao) {
    return new ExpenseCategoryService(expenseRepository, reminderRepository, vehicleRepository, applicationSingleton, expenseCategoryDao, expenseDao, reminderDao);
  }
}

/*
 * Builds ExpenseCategoryService objects for Dagger through its Factory interface. The private
 * constructor, reached only through the static create method, stores seven providers, one per
 * service dependency. get() asks each provider for an instance, casts it to the dependency type
 * and passes all seven to newInstance, which calls the service constructor. Because the providers
 * are raw types, a provider that yields the wrong type fails with a ClassCastException only when
 * get() runs.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseCategoryService_Factory implements Factory {
  /**
   * Providers are kept rather than resolved values, so every dependency is looked up again on each
   * get() call, not when the factory is built.
   */
  private final Provider expenseRepositoryProvider;
  private final Provider reminderRepositoryProvider;
  private final Provider vehicleRepositoryProvider;
  private final Provider applicationSingletonProvider;
  private final Provider expenseCategoryDaoProvider;
  private final Provider expenseDaoProvider;
  private final Provider reminderDaoProvider;

  private ExpenseCategoryService_Factory(Provider expenseRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider vehicleRepositoryProvider,
      Provider applicationSingletonProvider,
      Provider expenseCategoryDaoProvider,
      Provider expenseDaoProvider,
      Provider reminderDaoProvider) {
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
    // The arguments follow the service constructor's parameter order exactly; since all providers
    // share the raw Provider type, swapping two of them in create would still compile and would
    // fail only at these casts.
    return newInstance(
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ReminderRepository) reminderRepositoryProvider.get(),
        (VehicleRepository) vehicleRepositoryProvider.get(),
        (ApplicationSingleton) applicationSingletonProvider.get(),
        (ExpenseCategoryDao) expenseCategoryDaoProvider.get(),
        (ExpenseDao) expenseDaoProvider.get(),
        (ReminderDao) reminderDaoProvider.get());
  }

  public static ExpenseCategoryService_Factory create(Provider expenseRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider vehicleRepositoryProvider,
      Provider applicationSingletonProvider,
      Provider expenseCategoryDaoProvider,
      Provider expenseDaoProvider,
      Provider reminderDaoProvider) {
    return new ExpenseCategoryService_Factory(expenseRepositoryProvider,
        reminderRepositoryProvider,
        vehicleRepositoryProvider,
        applicationSingletonProvider,
        expenseCategoryDaoProvider,
        expenseDaoProvider,
        reminderDaoProvider);
  }

  /**
   * Skips the providers and forwards the seven values straight to the constructor in the same
   * order.
   */
  public static ExpenseCategoryService newInstance(ExpenseRepository expenseRepository,
      ReminderRepository reminderRepository, VehicleRepository vehicleRepository,
      ApplicationSingleton applicationSingleton, ExpenseCategoryDao expenseCategoryDao,
      ExpenseDao expenseDao, ReminderDao reminderDao) {
    return new ExpenseCategoryService(expenseRepository, reminderRepository, vehicleRepository, applicationSingleton, expenseCategoryDao, expenseDao, reminderDao);
  }
}

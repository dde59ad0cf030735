/*
 * Supplies ExpenseService instances to Dagger: create stores six providers, and get() resolves
 * each one, casts it and hands the values to newInstance, which calls the service constructor.
 * Each get() call resolves the providers again and builds a new ExpenseService, since the factory
 * itself keeps no instance.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseService_Factory implements Factory {
  /**
   * Raw Provider fields; the casts in get() are the only type check, so a miswired provider shows
   * up as a ClassCastException when get() runs rather than when the factory is created.
   */
  private final Provider vehicleRepositoryProvider;
  private final Provider expenseRepositoryProvider;
  private final Provider converterProvider;
  private final Provider prefServiceProvider;
  private final Provider applicationSingletonProvider;
  private final Provider expenseDaoProvider;

  private ExpenseService_Factory(Provider vehicleRepositoryProvider,
      Provider expenseRepositoryProvider, Provider converterProvider,
      Provider prefServiceProvider, Provider applicationSingletonProvider,
      Provider expenseDaoProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.converterProvider = converterProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.expenseDaoProvider = expenseDaoProvider;
  }

  @Override
  public ExpenseService get() {
    // Argument order must match the ExpenseService constructor: vehicle repository, expense
    // repository, converter, preference service, application singleton, then the DAO.
    return newInstance(
        (VehicleRepository) vehicleRepositoryProvider.get(),
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ConverterService) converterProvider.get(),
        (PreferenceService) prefServiceProvider.get(),
        (ApplicationSingleton) applicationSingletonProvider.get(),
        (ExpenseDao) expenseDaoProvider.get());
  }

  public static ExpenseService_Factory create(Provider vehicleRepositoryProvider,
      Provider expenseRepositoryProvider, Provider converterProvider,
      Provider prefServiceProvider, Provider applicationSingletonProvider,
      Provider expenseDaoProvider) {
    return new ExpenseService_Factory(vehicleRepositoryProvider,
        expenseRepositoryProvider,
        converterProvider,
        prefServiceProvider,
        applicationSingletonProvider,
        expenseDaoProvider);
  }

  /**
   * Builds the service straight from already resolved values, with no providers involved.
   */
  public static ExpenseService newInstance(VehicleRepository vehicleRepository,
      ExpenseRepository expenseRepository, ConverterService converter, PreferenceService prefService,
      ApplicationSingleton applicationSingleton, ExpenseDao expenseDao) {
    return new ExpenseService(vehicleRepository, expenseRepository, converter, prefService, applicationSingleton, expenseDao);
  }
}

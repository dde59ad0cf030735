/*
 * Gives Dagger ReminderService instances: create keeps five providers, and each get() call
 * resolves them, casts the results and passes them to newInstance, which runs the service
 * constructor. The factory holds no service of its own, so repeated get() calls build new objects.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderService_Factory implements Factory {
  private final Provider vehicleRepositoryProvider;
  /**
   * Supplies the VehicleService that ReminderService uses to project remaining mileage from a
   * vehicle's daily average.
   */
  private final Provider vehicleServiceProvider;
  private final Provider reminderRepositoryProvider;
  private final Provider expenseRepositoryProvider;
  private final Provider reminderDaoProvider;

  private ReminderService_Factory(Provider vehicleRepositoryProvider,
      Provider vehicleServiceProvider, Provider reminderRepositoryProvider,
      Provider expenseRepositoryProvider, Provider reminderDaoProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public ReminderService get() {
    // Order must match the ReminderService constructor; with raw providers a swapped pair still
    // compiles and fails only at these casts.
    return newInstance(
        (VehicleRepository) vehicleRepositoryProvider.get(),
        (VehicleService) vehicleServiceProvider.get(),
        (ReminderRepository) reminderRepositoryProvider.get(),
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ReminderDao) reminderDaoProvider.get());
  }

  public static ReminderService_Factory create(Provider vehicleRepositoryProvider,
      Provider vehicleServiceProvider, Provider reminderRepositoryProvider,
      Provider expenseRepositoryProvider, Provider reminderDaoProvider) {
    return new ReminderService_Factory(vehicleRepositoryProvider,
        vehicleServiceProvider,
        reminderRepositoryProvider,
        expenseRepositoryProvider,
        reminderDaoProvider);
  }

  /**
   * Constructs the service directly from resolved values without going through any provider.
   */
  public static ReminderService newInstance(VehicleRepository vehicleRepository,
      VehicleService vehicleService, ReminderRepository reminderRepository,
      ExpenseRepository expenseRepository, ReminderDao reminderDao) {
    return new ReminderService(vehicleRepository, vehicleService, reminderRepository, expenseRepository, reminderDao);
  }
}

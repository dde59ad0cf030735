/*
 * Builds ReminderRepository instances through Dagger's Factory interface. create stores three raw
 * providers, and each get call takes one value from each provider, casts it to the type the
 * constructor expects, and hands all three to newInstance, which calls the constructor directly.
 * Whether repeated get calls share dependencies depends only on the providers given to create.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderRepository_Factory implements Factory {
  private final Provider reminderDaoProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider ssProvider;

  private ReminderRepository_Factory(
      Provider reminderDaoProvider,
      Provider vehicleRepositoryProvider,
      Provider ssProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public ReminderRepository get() {
    // The providers are queried on every call. Because they are raw, a provider yielding the wrong
    // type fails here with a ClassCastException rather than at creation time.
    return newInstance(
        (ReminderDao) reminderDaoProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(),
        (ApplicationSingleton) ssProvider.get());
  }

  public static ReminderRepository_Factory create(
      Provider reminderDaoProvider,
      Provider vehicleRepositoryProvider,
      Provider ssProvider) {
    return new ReminderRepository_Factory(
        reminderDaoProvider, vehicleRepositoryProvider, ssProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold a ReminderDao,
   * VehicleRepository and ApplicationSingleton.
   */
  public static ReminderRepository newInstance(
      ReminderDao reminderDao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
    return new ReminderRepository(reminderDao, vehicleRepository, ss);
  }
}

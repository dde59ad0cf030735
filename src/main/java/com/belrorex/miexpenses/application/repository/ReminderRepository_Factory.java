package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import unnamed.jv0;

/**
 * Builds ReminderRepository from three providers. Each get() call constructs a new repository.
 */
public final class ReminderRepository_Factory implements jv0 {
  private final jv0 reminderDaoProvider;

  private final jv0 vehicleRepositoryProvider;

  private final jv0 ssProvider;

  private ReminderRepository_Factory(
      jv0 reminderDaoProvider,
      jv0 vehicleRepositoryProvider,
      jv0 ssProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public ReminderRepository get() {
    return newInstance(
        (ReminderDao) reminderDaoProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(),
        (ApplicationSingleton) ssProvider.get());
  }

  /**
   * All three parameters have the same type, so swapped arguments still compile. They fail only as
   * a ClassCastException when get() casts the results.
   */
  public static ReminderRepository_Factory create(
      jv0 reminderDaoProvider,
      jv0 vehicleRepositoryProvider,
      jv0 ssProvider) {
    return new ReminderRepository_Factory(
        reminderDaoProvider, vehicleRepositoryProvider, ssProvider);
  }

  public static ReminderRepository newInstance(
      ReminderDao reminderDao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
    return new ReminderRepository(reminderDao, vehicleRepository, ss);
  }
}

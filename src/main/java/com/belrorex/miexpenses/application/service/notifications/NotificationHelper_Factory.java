/*
 * Builds NotificationHelper instances for Dagger from eight providers, one per constructor
 * argument. create stores the providers. get reads one value from each and hands them, in
 * constructor order, to newInstance, which calls the constructor directly.
 */
package com.belrorex.miexpenses.application.service.notifications;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The providers are raw types, so each value is cast to its parameter type in get; a provider of
 * the wrong type fails there with ClassCastException.
 */
public final class NotificationHelper_Factory implements Factory {
  private final Provider vehicleRepositoryProvider;

  private final Provider reminderServiceProvider;

  private final Provider shareRepositoryProvider;

  private final Provider remoteServiceProvider;

  /**
   * Supplies the ApplicationSingleton that the helper keeps as applicationSingleton.
   */
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider vehicleDaoProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private NotificationHelper_Factory(Provider vehicleRepositoryProvider,
      Provider reminderServiceProvider,
      Provider shareRepositoryProvider,
      Provider remoteServiceProvider,
      Provider ssProvider, Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider,
      Provider vehicleDaoProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
  }

  /**
   * Each call asks every provider anew and constructs a new helper; this method keeps no instance,
   * so any single-instance scope must come from whoever holds the factory.
   */
  @Override
  public NotificationHelper get() {
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get(), (ReminderService) reminderServiceProvider.get(), (ShareRepository) shareRepositoryProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (ApplicationSingleton) ssProvider.get(), (PreferenceService) prefServiceProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (VehicleDao) vehicleDaoProvider.get());
  }

  /**
   * Argument order must match the constructor's. Since all parameters are raw Provider, swapping
   * two still compiles but fails on the casts in get.
   */
  public static NotificationHelper_Factory create(
      Provider vehicleRepositoryProvider,
      Provider reminderServiceProvider,
      Provider shareRepositoryProvider,
      Provider remoteServiceProvider,
      Provider ssProvider, Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider,
      Provider vehicleDaoProvider) {
    return new NotificationHelper_Factory(vehicleRepositoryProvider, reminderServiceProvider, shareRepositoryProvider, remoteServiceProvider, ssProvider, prefServiceProvider, expenseCategoryDaoProvider, vehicleDaoProvider);
  }

  /**
   * Takes ready dependencies and skips the providers, so a helper can be built directly with
   * chosen collaborators.
   */
  public static NotificationHelper newInstance(VehicleRepository vehicleRepository,
      ReminderService reminderService, ShareRepository shareRepository,
      RemoteServiceInterface remoteService, ApplicationSingleton ss, PreferenceService prefService,
      ExpenseCategoryDao expenseCategoryDao, VehicleDao vehicleDao) {
    return new NotificationHelper(vehicleRepository, reminderService, shareRepository, remoteService, ss, prefService, expenseCategoryDao, vehicleDao);
  }
}

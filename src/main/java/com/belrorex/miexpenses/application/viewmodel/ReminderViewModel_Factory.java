/*
 * Builds ReminderViewModel instances for Dagger. It keeps one Provider per constructor argument,
 * and get pulls a value from each, casts it to the expected type and passes them to newInstance,
 * which calls the constructor. create is the only way to obtain the factory, since its constructor
 * is private. The argument order in get, create and newInstance matches the ReminderViewModel
 * constructor, so adding or reordering a dependency means changing all of them together.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Providers are held untyped, so a provider that yields the wrong type fails only when get casts
 * its value, with a ClassCastException.
 */
public final class ReminderViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider remoteServiceProvider;

  private final Provider shareRepositoryProvider;

  private final Provider reminderRepositoryProvider;

  private final Provider reminderServiceProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider reminderDaoProvider;

  private final Provider updateServiceProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  private ReminderViewModel_Factory(Provider ssProvider,
      Provider remoteServiceProvider, Provider shareRepositoryProvider,
      Provider reminderRepositoryProvider, Provider reminderServiceProvider,
      Provider vehicleRepositoryProvider, Provider expenseCategoryDaoProvider,
      Provider reminderDaoProvider, Provider updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  @Override
  public ReminderViewModel get() {
    // Each call asks every provider again, so whether view models share a dependency depends on
    // how that provider is scoped, not on this factory.
    return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (ShareRepository) shareRepositoryProvider.get(), (ReminderRepository) reminderRepositoryProvider.get(), (ReminderService) reminderServiceProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (ReminderDao) reminderDaoProvider.get(), (UpdateService) updateServiceProvider.get());
  }

  public static ReminderViewModel_Factory create(Provider ssProvider,
      Provider remoteServiceProvider, Provider shareRepositoryProvider,
      Provider reminderRepositoryProvider, Provider reminderServiceProvider,
      Provider vehicleRepositoryProvider, Provider expenseCategoryDaoProvider,
      Provider reminderDaoProvider, Provider updateServiceProvider) {
    return new ReminderViewModel_Factory(ssProvider, remoteServiceProvider, shareRepositoryProvider, reminderRepositoryProvider, reminderServiceProvider, vehicleRepositoryProvider, expenseCategoryDaoProvider, reminderDaoProvider, updateServiceProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static ReminderViewModel newInstance(ApplicationSingleton ss,
      RemoteServiceInterface remoteService, ShareRepository shareRepository,
      ReminderRepository reminderRepository, ReminderService reminderService,
      VehicleRepository vehicleRepository, ExpenseCategoryDao expenseCategoryDao,
      ReminderDao reminderDao, UpdateService updateService) {
    return new ReminderViewModel(ss, remoteService, shareRepository, reminderRepository, reminderService, vehicleRepository, expenseCategoryDao, reminderDao, updateService);
  }
}

/*
 * Creates VehicleViewModel instances from nine providers, one per constructor parameter. The
 * private constructor only stores the providers, so create is the way to obtain a factory. get
 * resolves every provider and hands the values to newInstance, which calls the view model
 * constructor in its declared order. newInstance can also be called directly with ready values,
 * bypassing the providers entirely.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  /**
   * The provider fields mirror the constructor's parameter list one to one. Adding a dependency to
   * VehicleViewModel means adding a field here, a parameter to the constructor and to create, and
   * an argument in get and in newInstance.
   */
  private final Provider<ApplicationSingleton> singletonProvider;

  private final Provider<RemoteServiceInterface> remoteServiceProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<VehicleDao> vehicleDaoProvider;

  private final Provider<UpdateService> updateServiceProvider;

  private VehicleViewModel_Factory(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<VehicleDao> vehicleDaoProvider,
      Provider<UpdateService> updateServiceProvider) {
    this.singletonProvider = singletonProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  @Override
  public VehicleViewModel get() {
    // Every provider is asked again on each call, in constructor order, so a new view model gets
    // whatever each provider returns at that moment. An exception thrown by any provider escapes
    // before the view model is built.
    return newInstance(singletonProvider.get(), remoteServiceProvider.get(), shareRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleServiceProvider.get(), expenseRepositoryProvider.get(), reminderRepositoryProvider.get(), vehicleDaoProvider.get(), updateServiceProvider.get());
  }

  /**
   * Stores the providers without resolving them, so nothing is created until get is called.
   */
  public static VehicleViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<VehicleDao> vehicleDaoProvider,
      Provider<UpdateService> updateServiceProvider) {
    return new VehicleViewModel_Factory(singletonProvider, remoteServiceProvider, shareRepositoryProvider, vehicleRepositoryProvider, vehicleServiceProvider, expenseRepositoryProvider, reminderRepositoryProvider, vehicleDaoProvider, updateServiceProvider);
  }

  /**
   * All nine parameter types differ, so a reordered argument list fails to compile instead of
   * passing one dependency where another is expected.
   */
  public static VehicleViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, ShareRepository shareRepository,
      VehicleRepository vehicleRepository, VehicleService vehicleService,
      ExpenseRepository expenseRepository, ReminderRepository reminderRepository,
      VehicleDao vehicleDao, UpdateService updateService) {
    return new VehicleViewModel(singleton, remoteService, shareRepository, vehicleRepository, vehicleService, expenseRepository, reminderRepository, vehicleDao, updateService);
  }
}

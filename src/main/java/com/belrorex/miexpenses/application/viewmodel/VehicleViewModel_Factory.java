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

import unnamed.ObjectProvider;

/**
 * Builds VehicleViewModel from nine providers. Each dependency is resolved only when get() is
 * called.
 */
public final class VehicleViewModel_Factory implements ObjectProvider<VehicleViewModel> {
  private final ObjectProvider<ApplicationSingleton> singletonProvider;

  private final ObjectProvider<RemoteServiceInterface> remoteServiceProvider;

  private final ObjectProvider<ShareRepository> shareRepositoryProvider;

  private final ObjectProvider<VehicleRepository> vehicleRepositoryProvider;

  private final ObjectProvider<VehicleService> vehicleServiceProvider;

  private final ObjectProvider<ExpenseRepository> expenseRepositoryProvider;

  private final ObjectProvider<ReminderRepository> reminderRepositoryProvider;

  private final ObjectProvider<VehicleDao> vehicleDaoProvider;

  private final ObjectProvider<UpdateService> updateServiceProvider;

  /**
   * Stores the providers without calling them.
   */
  private VehicleViewModel_Factory(
      ObjectProvider<ApplicationSingleton> singletonProvider,
      ObjectProvider<RemoteServiceInterface> remoteServiceProvider,
      ObjectProvider<ShareRepository> shareRepositoryProvider,
      ObjectProvider<VehicleRepository> vehicleRepositoryProvider,
      ObjectProvider<VehicleService> vehicleServiceProvider,
      ObjectProvider<ExpenseRepository> expenseRepositoryProvider,
      ObjectProvider<ReminderRepository> reminderRepositoryProvider,
      ObjectProvider<VehicleDao> vehicleDaoProvider,
      ObjectProvider<UpdateService> updateServiceProvider) {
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
    // Every call asks each of the nine providers again and returns a new view model. The argument
    // order must match the constructor's parameter order.
    return newInstance(singletonProvider.get(), remoteServiceProvider.get(), shareRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleServiceProvider.get(), expenseRepositoryProvider.get(), reminderRepositoryProvider.get(), vehicleDaoProvider.get(), updateServiceProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private. Nothing is resolved until
   * get() is called.
   */
  public static VehicleViewModel_Factory create(
      ObjectProvider<ApplicationSingleton> singletonProvider,
      ObjectProvider<RemoteServiceInterface> remoteServiceProvider,
      ObjectProvider<ShareRepository> shareRepositoryProvider,
      ObjectProvider<VehicleRepository> vehicleRepositoryProvider,
      ObjectProvider<VehicleService> vehicleServiceProvider,
      ObjectProvider<ExpenseRepository> expenseRepositoryProvider,
      ObjectProvider<ReminderRepository> reminderRepositoryProvider,
      ObjectProvider<VehicleDao> vehicleDaoProvider,
      ObjectProvider<UpdateService> updateServiceProvider) {
    return new VehicleViewModel_Factory(singletonProvider, remoteServiceProvider, shareRepositoryProvider, vehicleRepositoryProvider, vehicleServiceProvider, expenseRepositoryProvider, reminderRepositoryProvider, vehicleDaoProvider, updateServiceProvider);
  }

  /**
   * Constructs directly from resolved dependencies in constructor order: singleton, remote
   * service, share repository, vehicle repository, vehicle service, expense repository, reminder
   * repository, DAO, update service.
   */
  public static VehicleViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, ShareRepository shareRepository,
      VehicleRepository vehicleRepository, VehicleService vehicleService,
      ExpenseRepository expenseRepository, ReminderRepository reminderRepository,
      VehicleDao vehicleDao, UpdateService updateService) {
    return new VehicleViewModel(singleton, remoteService, shareRepository, vehicleRepository, vehicleService, expenseRepository, reminderRepository, vehicleDao, updateService);
  }
}

/*
 * Creates VehicleListViewModel instances from four providers. It resolves them afresh on every get
 * call and passes the values to the constructor in its declared order. Because the constructor is
 * private, create is the way to obtain a factory. newInstance builds a view model directly from
 * ready values without touching any provider.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleListViewModel_Factory implements Factory<VehicleListViewModel> {
  private final Provider<ApplicationSingleton> singletonProvider;

  private final Provider<RemoteServiceInterface> remoteServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleDao> vehicleDaoProvider;

  private VehicleListViewModel_Factory(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleDao> vehicleDaoProvider) {
    this.singletonProvider = singletonProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
  }

  @Override
  public VehicleListViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on the providers, not on this factory.
    return newInstance(singletonProvider.get(), remoteServiceProvider.get(), vehicleRepositoryProvider.get(), vehicleDaoProvider.get());
  }

  public static VehicleListViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleDao> vehicleDaoProvider) {
    return new VehicleListViewModel_Factory(singletonProvider, remoteServiceProvider, vehicleRepositoryProvider, vehicleDaoProvider);
  }

  /**
   * The four parameter types all differ, so passing them in the wrong order fails to compile
   * instead of miswiring.
   */
  public static VehicleListViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, VehicleRepository vehicleRepository,
      VehicleDao vehicleDao) {
    return new VehicleListViewModel(singleton, remoteService, vehicleRepository, vehicleDao);
  }
}

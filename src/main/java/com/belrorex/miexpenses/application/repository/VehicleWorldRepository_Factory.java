/*
 * Builds VehicleWorldRepository instances through Dagger's Factory interface. create stores
 * providers for the VehicleWorldDao, the VehicleRepository and the ApplicationSingleton. Each get
 * takes one value from each provider, casts it, and passes the three to newInstance, which calls
 * the constructor.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleWorldRepository_Factory implements Factory {
  private final Provider daoProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider ssProvider;

  private VehicleWorldRepository_Factory(
      Provider daoProvider,
      Provider vehicleRepositoryProvider,
      Provider ssProvider) {
    this.daoProvider = daoProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public VehicleWorldRepository get() {
    // The providers are queried on every call, so reuse of the DAO or repository is decided by the
    // providers given to create.
    return newInstance((VehicleWorldDao) daoProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(),
        (ApplicationSingleton) ssProvider.get());
  }

  public static VehicleWorldRepository_Factory create(
      Provider daoProvider,
      Provider vehicleRepositoryProvider,
      Provider ssProvider) {
    return new VehicleWorldRepository_Factory(daoProvider, vehicleRepositoryProvider, ssProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the DAO, the vehicle
   * repository and the singleton.
   */
  public static VehicleWorldRepository newInstance(
      VehicleWorldDao dao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
    return new VehicleWorldRepository(dao, vehicleRepository, ss);
  }
}

/*
 * Builds VehicleRepository instances through Dagger's Factory interface. create stores providers
 * for the VehicleDao, the ShareRepository and the ApplicationSingleton. Each get takes one value
 * from each provider, casts it, and passes the three to newInstance, which calls the constructor
 * directly.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleRepository_Factory implements Factory {
  private final Provider vehicleDaoProvider;

  private final Provider shareRepositoryProvider;

  private final Provider ssProvider;

  private VehicleRepository_Factory(
      Provider vehicleDaoProvider,
      Provider shareRepositoryProvider,
      Provider ssProvider) {
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public VehicleRepository get() {
    // All three providers are queried on every call. A value of the wrong type fails on its cast
    // here rather than when create runs.
    return newInstance(
        (VehicleDao) vehicleDaoProvider.get(), (ShareRepository) shareRepositoryProvider.get(),
        (ApplicationSingleton) ssProvider.get());
  }

  public static VehicleRepository_Factory create(
      Provider vehicleDaoProvider,
      Provider shareRepositoryProvider,
      Provider ssProvider) {
    return new VehicleRepository_Factory(vehicleDaoProvider, shareRepositoryProvider, ssProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static VehicleRepository newInstance(
      VehicleDao vehicleDao, ShareRepository shareRepository, ApplicationSingleton ss) {
    return new VehicleRepository(vehicleDao, shareRepository, ss);
  }
}

/*
 * Dagger Factory that yields the VehicleDao: the database comes from dbProvider at each get(), and
 * the static provideVehicleDao turns it into the DAO through DatabaseModule.provideVehicleDao,
 * rejecting null.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideVehicleDaoFactory implements Factory {
  private final DatabaseModule module;
  private final Provider dbProvider;

  private DatabaseModule_ProvideVehicleDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideVehicleDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideVehicleDaoFactory(module, dbProvider);
  }

  public static VehicleDao provideVehicleDao(DatabaseModule instance, AppDatabase appDatabase) {
    VehicleDao vehicleDao = instance.provideVehicleDao(appDatabase);
    // A null DAO throws here, so callers of this method never receive null.
    Preconditions.checkNotNullFromProvides(vehicleDao);
    return vehicleDao;
  }

  @Override
  public VehicleDao get() {
    // Fails with ClassCastException if dbProvider supplies something other than an AppDatabase.
    return provideVehicleDao(module, (AppDatabase) dbProvider.get());
  }
}

/*
 * Dagger Factory producing the VehicleWorldDao. get() fetches the AppDatabase from dbProvider and
 * calls the static provideVehicleWorldDao, which asks DatabaseModule for the DAO and throws if it
 * is null; code already holding a module and database can call that static method directly.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideVehicleWorldDaoFactory implements Factory {
  private final DatabaseModule module;
  /**
   * Looked up on every get(); the factory keeps neither database nor DAO between calls.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideVehicleWorldDaoFactory(DatabaseModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DatabaseModule_ProvideVehicleWorldDaoFactory create(
      DatabaseModule module, Provider dbProvider) {
    return new DatabaseModule_ProvideVehicleWorldDaoFactory(module, dbProvider);
  }

  public static VehicleWorldDao provideVehicleWorldDao(
      DatabaseModule instance, AppDatabase appDatabase) {
    VehicleWorldDao vehicleWorldDao = instance.provideVehicleWorldDao(appDatabase);
    Preconditions.checkNotNullFromProvides(vehicleWorldDao);
    return vehicleWorldDao;
  }

  @Override
  public VehicleWorldDao get() {
    return provideVehicleWorldDao(module, (AppDatabase) dbProvider.get());
  }
}

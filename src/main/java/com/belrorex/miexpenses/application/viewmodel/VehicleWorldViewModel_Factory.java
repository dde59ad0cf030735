/*
 * Builds VehicleWorldViewModel instances for dependency injection from seven Provider objects, one
 * per constructor argument. create stores the providers. get asks each provider for a value, casts
 * it, and passes all seven to newInstance in constructor order; newInstance calls the constructor
 * directly. Every get call yields a new view model.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.VehicleWorldService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The providers are raw, so get casts each value; a provider returning another type fails there
 * with ClassCastException.
 */
public final class VehicleWorldViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider remoteServiceProvider;

  private final Provider serviceProvider;

  private final Provider converterProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider vehicleWorldDaoProvider;

  private final Provider vehicleDaoProvider;

  private VehicleWorldViewModel_Factory(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider serviceProvider, Provider converterProvider,
      Provider vehicleRepositoryProvider,
      Provider vehicleWorldDaoProvider, Provider vehicleDaoProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleWorldDaoProvider = vehicleWorldDaoProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
  }

  /**
   * Pulls from every provider on each call, so any sharing of dependencies is up to the providers
   * themselves.
   */
  @Override
  public VehicleWorldViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (VehicleWorldService) serviceProvider.get(), (ConverterService) converterProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (VehicleWorldDao) vehicleWorldDaoProvider.get(), (VehicleDao) vehicleDaoProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private. Arguments are positional,
   * so swapping two of them would feed the wrong provider to a field.
   */
  public static VehicleWorldViewModel_Factory create(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider serviceProvider, Provider converterProvider,
      Provider vehicleRepositoryProvider,
      Provider vehicleWorldDaoProvider, Provider vehicleDaoProvider) {
    return new VehicleWorldViewModel_Factory(ssProvider, remoteServiceProvider, serviceProvider, converterProvider, vehicleRepositoryProvider, vehicleWorldDaoProvider, vehicleDaoProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without providers.
   */
  public static VehicleWorldViewModel newInstance(ApplicationSingleton ss,
      RemoteServiceInterface remoteService, VehicleWorldService service,
      ConverterService converter, VehicleRepository vehicleRepository,
      VehicleWorldDao vehicleWorldDao, VehicleDao vehicleDao) {
    return new VehicleWorldViewModel(ss, remoteService, service, converter, vehicleRepository, vehicleWorldDao, vehicleDao);
  }
}

package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import unnamed.InstanceProvider;

/**
 * Each get() fetches all four dependencies anew and builds a new view model.
 */
public final class VehicleWorldListViewModel_Factory implements InstanceProvider {
  private final InstanceProvider ssProvider;

  private final InstanceProvider converterServiceProvider;

  private final InstanceProvider psProvider;

  private final InstanceProvider repositoryProvider;

  private VehicleWorldListViewModel_Factory(InstanceProvider ssProvider,
      InstanceProvider converterServiceProvider, InstanceProvider psProvider,
      InstanceProvider repositoryProvider) {
    this.ssProvider = ssProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.psProvider = psProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleWorldListViewModel get() {
    // Providers are untyped. The casts assume each one supplies the matching type; any other type
    // throws ClassCastException here.
    return newInstance((ApplicationSingleton) ssProvider.get(), (ConverterService) converterServiceProvider.get(), (PreferenceService) psProvider.get(), (VehicleWorldRepository) repositoryProvider.get());
  }

  public static VehicleWorldListViewModel_Factory create(InstanceProvider ssProvider,
      InstanceProvider converterServiceProvider, InstanceProvider psProvider,
      InstanceProvider repositoryProvider) {
    return new VehicleWorldListViewModel_Factory(ssProvider, converterServiceProvider, psProvider, repositoryProvider);
  }

  /**
   * Builds directly from instances, without providers.
   */
  public static VehicleWorldListViewModel newInstance(ApplicationSingleton ss,
      ConverterService converterService, PreferenceService ps,
      VehicleWorldRepository repository) {
    return new VehicleWorldListViewModel(ss, converterService, ps, repository);
  }
}

/*
 * Builds VehicleWorldListViewModel instances from four providers, one for each constructor
 * dependency. create stores the providers. Each call to get pulls a value from each provider,
 * casts it to the parameter type and passes it to newInstance. newInstance simply calls the
 * constructor, so it can also be used directly with ready-made dependencies.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleWorldListViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider converterServiceProvider;

  private final Provider psProvider;

  private final Provider repositoryProvider;

  private VehicleWorldListViewModel_Factory(Provider ssProvider,
      Provider converterServiceProvider, Provider psProvider,
      Provider repositoryProvider) {
    this.ssProvider = ssProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.psProvider = psProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleWorldListViewModel get() {
    // Each call asks every provider again and returns a new view model; no instance is cached
    // here.
    return newInstance((ApplicationSingleton) ssProvider.get(), (ConverterService) converterServiceProvider.get(), (PreferenceService) psProvider.get(), (VehicleWorldRepository) repositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static VehicleWorldListViewModel_Factory create(Provider ssProvider,
      Provider converterServiceProvider, Provider psProvider,
      Provider repositoryProvider) {
    return new VehicleWorldListViewModel_Factory(ssProvider, converterServiceProvider, psProvider, repositoryProvider);
  }

  public static VehicleWorldListViewModel newInstance(ApplicationSingleton ss,
      ConverterService converterService, PreferenceService ps,
      VehicleWorldRepository repository) {
    return new VehicleWorldListViewModel(ss, converterService, ps, repository);
  }
}

/*
 * A Dagger Factory that builds PreferencesViewModel from five javax.inject Providers. The create
 * method only stores the providers. Each get call asks every provider for a value, casts it to the
 * matching constructor parameter type and passes the values to newInstance, which calls the
 * @Inject constructor. Because the providers are raw-typed, a provider bound to the wrong type
 * fails with a ClassCastException only when get runs.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory {
  /**
   * There is one provider per constructor parameter, kept in the same order as the
   * PreferencesViewModel constructor.
   */
  private final Provider singletonProvider;

  private final Provider remoteServiceProvider;

  private final Provider dtoServiceProvider;

  private final Provider currencyServiceProvider;

  private final Provider currencyDaoProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private PreferencesViewModel_Factory(Provider singletonProvider,
      Provider remoteServiceProvider,
      Provider dtoServiceProvider, Provider currencyServiceProvider,
      Provider currencyDaoProvider) {
    this.singletonProvider = singletonProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.currencyServiceProvider = currencyServiceProvider;
    this.currencyDaoProvider = currencyDaoProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Casts are applied in constructor order: singleton, remote service, DTO service, currency
    // service, DAO. Every get call builds a new view model.
    return newInstance((ApplicationSingleton) singletonProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (DTOService) dtoServiceProvider.get(), (CurrencyService) currencyServiceProvider.get(), (CurrencyDao) currencyDaoProvider.get());
  }

  public static PreferencesViewModel_Factory create(Provider singletonProvider,
      Provider remoteServiceProvider,
      Provider dtoServiceProvider, Provider currencyServiceProvider,
      Provider currencyDaoProvider) {
    return new PreferencesViewModel_Factory(singletonProvider, remoteServiceProvider, dtoServiceProvider, currencyServiceProvider, currencyDaoProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static PreferencesViewModel newInstance(ApplicationSingleton applicationSingleton,
      RemoteServiceInterface remoteService, DTOService dtoService,
      CurrencyService currencyService, CurrencyDao currencyDao) {
    return new PreferencesViewModel(applicationSingleton, remoteService, dtoService, currencyService, currencyDao);
  }
}

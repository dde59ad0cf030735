/*
 * Builds WelcomeViewModel instances for Dagger. create stores seven providers. get pulls one value
 * from each, casts it to its parameter type in constructor order, and passes the values to
 * newInstance, which calls the constructor directly. Because the providers are raw, a provider
 * yielding the wrong type fails only at the cast inside get.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.content.Context;

import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider remoteServiceProvider;

  private final Provider prefServiceProvider;

  private final Provider dtoServiceProvider;

  private final Provider currencyServiceProvider;

  private final Provider currencyDaoProvider;

  private final Provider contextProvider;

  private WelcomeViewModel_Factory(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider prefServiceProvider, Provider dtoServiceProvider,
      Provider currencyServiceProvider, Provider currencyDaoProvider,
      Provider contextProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.currencyServiceProvider = currencyServiceProvider;
    this.currencyDaoProvider = currencyDaoProvider;
    this.contextProvider = contextProvider;
  }

  // Builds a new view model on every call; nothing is cached here.
  @Override
  public WelcomeViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(),
        (RemoteServiceInterface) remoteServiceProvider.get(), (PreferenceService) prefServiceProvider.get(),
        (DTOService) dtoServiceProvider.get(), (CurrencyService) currencyServiceProvider.get(),
        (CurrencyDao) currencyDaoProvider.get(), (Context) contextProvider.get());
  }

  // The only way to obtain a factory, since the constructor is private; argument order must match
  // the seven constructor parameters.
  public static WelcomeViewModel_Factory create(
      Provider singletonProvider,
      Provider remoteServiceProvider,
      Provider prefServiceProvider, Provider dtoServiceProvider,
      Provider currencyServiceProvider, Provider currencyDaoProvider,
      Provider contextProvider) {
    return new WelcomeViewModel_Factory(singletonProvider, remoteServiceProvider, prefServiceProvider, dtoServiceProvider, currencyServiceProvider, currencyDaoProvider, contextProvider);
  }

  // Builds the view model from ready dependencies, without going through providers.
  public static WelcomeViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, PreferenceService prefService, DTOService dtoService,
      CurrencyService currencyService, CurrencyDao currencyDao, Context appContext) {
    return new WelcomeViewModel(singleton, remoteService, prefService, dtoService, currencyService, currencyDao, appContext);
  }
}

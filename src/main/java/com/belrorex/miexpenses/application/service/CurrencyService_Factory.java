/*
 * Dagger factory that builds CurrencyService from a Provider of ApplicationSingleton.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrencyService_Factory implements Factory {
  private final Provider applicationSingletonProvider;

  private CurrencyService_Factory(Provider applicationSingletonProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
  }

  public static CurrencyService_Factory create(Provider applicationSingletonProvider) {
    return new CurrencyService_Factory(applicationSingletonProvider);
  }

  public static CurrencyService newInstance(ApplicationSingleton applicationSingleton) {
    return new CurrencyService(applicationSingleton);
  }

  /**
   * Resolves the provider and builds a new CurrencyService on each call. This factory does not
   * cache the instance.
   */
  @Override
  public CurrencyService get() {
    return newInstance((ApplicationSingleton) applicationSingletonProvider.get());
  }
}

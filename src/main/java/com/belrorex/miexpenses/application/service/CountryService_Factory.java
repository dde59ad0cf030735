package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies CountryService from one Provider provider. Every get() builds a new instance with its own
 * HTTP client.
 */
public final class CountryService_Factory implements Factory {
  private final Provider ssProvider;

  private CountryService_Factory(Provider ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public CountryService get() {
    return newInstance((ApplicationSingleton) ssProvider.get());
  }

  public static CountryService_Factory create(Provider ssProvider) {
    return new CountryService_Factory(ssProvider);
  }

  public static CountryService newInstance(ApplicationSingleton applicationSingleton) {
    return new CountryService(applicationSingleton);
  }
}

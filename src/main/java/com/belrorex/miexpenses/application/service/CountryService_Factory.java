package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.jv0;

/**
 * Supplies CountryService from one jv0 provider. Every get() builds a new instance with its own
 * HTTP client.
 */
public final class CountryService_Factory implements jv0 {
  private final jv0 ssProvider;

  private CountryService_Factory(jv0 ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public CountryService get() {
    return newInstance((ApplicationSingleton) ssProvider.get());
  }

  public static CountryService_Factory create(jv0 ssProvider) {
    return new CountryService_Factory(ssProvider);
  }

  public static CountryService newInstance(ApplicationSingleton applicationSingleton) {
    return new CountryService(applicationSingleton);
  }
}

/*
 * Builds ConverterService objects for dependency injection. create() stores a preference-service
 * provider and an application-singleton provider. get() casts what they return and passes both to
 * newInstance(), which calls the constructor. Nothing is cached here, so each get() produces a
 * separate ConverterService.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ConverterService from two Provider providers. Each get() builds a new instance, and the
 * providers must return the types they are cast to.
 */
public final class ConverterService_Factory implements Factory {
  private final Provider prefServiceProvider;

  private final Provider ssProvider;

  private ConverterService_Factory(
      Provider prefServiceProvider,
      Provider ssProvider) {
    this.prefServiceProvider = prefServiceProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public ConverterService get() {
    return newInstance(
        (PreferenceService) prefServiceProvider.get(), (ApplicationSingleton) ssProvider.get());
  }

  public static ConverterService_Factory create(Provider prefServiceProvider,
      Provider ssProvider) {
    return new ConverterService_Factory(prefServiceProvider, ssProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the service without any
   * providers.
   */
  public static ConverterService newInstance(PreferenceService prefService,
      ApplicationSingleton applicationSingleton) {
    return new ConverterService(prefService, applicationSingleton);
  }
}

/*
 * Builds CalculateServiceFactory objects for dependency injection. create() captures three
 * providers. get() pulls a repository, a converter and a preference service from them and hands
 * them to newInstance(), which calls the constructor directly. The factory keeps no instance of
 * its own, so each get() yields a new object and queries every provider again.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies CalculateServiceFactory from three Provider providers. Each get() builds a fresh instance
 * and asks every provider again.
 */
public final class CalculateServiceFactory_Factory implements Factory {
  /**
   * The provider fields are raw Provider types, so get() has to cast each result. A provider that
   * returns the wrong type fails with ClassCastException only when get() runs, not at create().
   */
  private final Provider expenseRepositoryProvider;

  private final Provider converterServiceProvider;

  private final Provider preferenceServiceProvider;

  private CalculateServiceFactory_Factory(
      Provider expenseRepositoryProvider,
      Provider converterServiceProvider,
      Provider preferenceServiceProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public CalculateServiceFactory get() {
    // The arguments go in constructor order: repository, then converter, then preference service.
    return newInstance(
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ConverterService) converterServiceProvider.get(),
        (PreferenceService) preferenceServiceProvider.get());
  }

  public static CalculateServiceFactory_Factory create(
      Provider expenseRepositoryProvider,
      Provider converterServiceProvider,
      Provider preferenceServiceProvider) {
    return new CalculateServiceFactory_Factory(
        expenseRepositoryProvider,
        converterServiceProvider,
        preferenceServiceProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the object without any
   * providers.
   */
  public static CalculateServiceFactory newInstance(ExpenseRepository expenseRepository,
      ConverterService converterService, PreferenceService prefService) {
    return new CalculateServiceFactory(expenseRepository, converterService, prefService);
  }
}

package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import unnamed.jv0;

/**
 * Supplies CalculateServiceFactory from three jv0 providers. Each get() builds a fresh instance
 * and asks every provider again.
 */
public final class CalculateServiceFactory_Factory implements jv0 {
  private final jv0 expenseRepositoryProvider;

  private final jv0 converterServiceProvider;

  private final jv0 preferenceServiceProvider;

  private CalculateServiceFactory_Factory(
      jv0 expenseRepositoryProvider,
      jv0 converterServiceProvider,
      jv0 preferenceServiceProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public CalculateServiceFactory get() {
    // Each provider must return the type it is cast to, or a ClassCastException is thrown here.
    return newInstance(
        (ExpenseRepository) expenseRepositoryProvider.get(),
        (ConverterService) converterServiceProvider.get(),
        (PreferenceService) preferenceServiceProvider.get());
  }

  public static CalculateServiceFactory_Factory create(
      jv0 expenseRepositoryProvider,
      jv0 converterServiceProvider,
      jv0 preferenceServiceProvider) {
    return new CalculateServiceFactory_Factory(
        expenseRepositoryProvider,
        converterServiceProvider,
        preferenceServiceProvider);
  }

  /**
   * Builds the instance directly from the given objects, without going through the providers.
   */
  public static CalculateServiceFactory newInstance(ExpenseRepository expenseRepository,
      ConverterService converterService, PreferenceService prefService) {
    return new CalculateServiceFactory(expenseRepository, converterService, prefService);
  }
}

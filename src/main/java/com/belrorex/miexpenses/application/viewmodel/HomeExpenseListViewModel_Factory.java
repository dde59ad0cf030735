package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.jv0;

/**
 * Builds HomeExpenseListViewModel from two providers. Both are resolved on every get(), so each
 * call yields a new view model.
 */
public final class HomeExpenseListViewModel_Factory implements jv0 {
  private final jv0 ssProvider;

  private final jv0 calculateServiceFactoryProvider;

  private HomeExpenseListViewModel_Factory(jv0 ssProvider,
      jv0 calculateServiceFactoryProvider) {
    this.ssProvider = ssProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
  }

  @Override
  public HomeExpenseListViewModel get() {
    // Unchecked casts. A provider bound to another type fails here with ClassCastException.
    return newInstance((ApplicationSingleton) ssProvider.get(), (CalculateServiceFactory) calculateServiceFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static HomeExpenseListViewModel_Factory create(jv0 ssProvider,
      jv0 calculateServiceFactoryProvider) {
    return new HomeExpenseListViewModel_Factory(ssProvider, calculateServiceFactoryProvider);
  }

  public static HomeExpenseListViewModel newInstance(ApplicationSingleton ss,
      CalculateServiceFactory calculateServiceFactory) {
    return new HomeExpenseListViewModel(ss, calculateServiceFactory);
  }
}

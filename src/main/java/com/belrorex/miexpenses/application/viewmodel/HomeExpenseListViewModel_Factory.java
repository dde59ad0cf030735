/*
 * Builds HomeExpenseListViewModel from two stored providers. get pulls an ApplicationSingleton and
 * a CalculateServiceFactory on every call, casts them and passes them to newInstance, which calls
 * the constructor.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeExpenseListViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider calculateServiceFactoryProvider;

  private HomeExpenseListViewModel_Factory(Provider ssProvider,
      Provider calculateServiceFactoryProvider) {
    this.ssProvider = ssProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
  }

  /**
   * Each call yields a new ViewModel; a provider of the wrong type throws ClassCastException here.
   */
  @Override
  public HomeExpenseListViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(), (CalculateServiceFactory) calculateServiceFactoryProvider.get());
  }

  /**
   * Only way to get an instance, because the constructor is private; both providers are forwarded
   * unchecked.
   */
  public static HomeExpenseListViewModel_Factory create(Provider ssProvider,
      Provider calculateServiceFactoryProvider) {
    return new HomeExpenseListViewModel_Factory(ssProvider, calculateServiceFactoryProvider);
  }

  public static HomeExpenseListViewModel newInstance(ApplicationSingleton ss,
      CalculateServiceFactory calculateServiceFactory) {
    return new HomeExpenseListViewModel(ss, calculateServiceFactory);
  }
}

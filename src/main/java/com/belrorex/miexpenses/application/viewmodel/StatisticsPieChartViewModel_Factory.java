/*
 * Creates StatisticsPieChartViewModel instances for dependency injection. create wraps a provider
 * of the application singleton, and each get() call fetches the singleton from that provider and
 * builds a new view model through newInstance.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsPieChartViewModel_Factory implements Factory<StatisticsPieChartViewModel> {
  private final Provider<ApplicationSingleton> singletonProvider;

  private StatisticsPieChartViewModel_Factory(Provider<ApplicationSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public StatisticsPieChartViewModel get() {
    return newInstance(singletonProvider.get());
  }

  public static StatisticsPieChartViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider) {
    return new StatisticsPieChartViewModel_Factory(singletonProvider);
  }

  /**
   * Can be called directly with an already resolved singleton, which skips the provider.
   */
  public static StatisticsPieChartViewModel newInstance(ApplicationSingleton singleton) {
    return new StatisticsPieChartViewModel(singleton);
  }
}

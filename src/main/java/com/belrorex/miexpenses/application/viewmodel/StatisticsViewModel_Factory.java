/*
 * Builds StatisticsViewModel instances for dependency injection. create stores four providers: one
 * each for the application singleton, the calculation service factory, the converter service and
 * the expense category DAO. Each get() call pulls one object from each provider and passes them to
 * newInstance, which calls the view model's constructor.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  /**
   * Kept as providers rather than values, so each get() resolves its dependencies at call time.
   */
  private final Provider<ApplicationSingleton> singletonProvider;

  private final Provider<CalculateServiceFactory> calculateServiceFactoryProvider;

  private final Provider<ConverterService> converterServiceProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  private StatisticsViewModel_Factory(Provider<ApplicationSingleton> singletonProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    this.singletonProvider = singletonProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // The providers are queried in constructor order on every call, so each call yields a new view
    // model. Whether the dependencies themselves are new depends on how each provider is bound.
    return newInstance(singletonProvider.get(), calculateServiceFactoryProvider.get(), converterServiceProvider.get(), expenseCategoryDaoProvider.get());
  }

  public static StatisticsViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    return new StatisticsViewModel_Factory(singletonProvider, calculateServiceFactoryProvider, converterServiceProvider, expenseCategoryDaoProvider);
  }

  /**
   * Can be called directly when all four dependencies are already resolved.
   */
  public static StatisticsViewModel newInstance(ApplicationSingleton singleton,
      CalculateServiceFactory calculateServiceFactory, ConverterService converterService,
      ExpenseCategoryDao expenseCategoryDao) {
    return new StatisticsViewModel(singleton, calculateServiceFactory, converterService, expenseCategoryDao);
  }
}

package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import unnamed.jv0;

/**
 * Each get() builds a new ExpenseChartViewModel from one get() on each of the five providers.
 */
public final class ExpenseChartViewModel_Factory implements jv0<ExpenseChartViewModel> {
  private final jv0<ApplicationSingleton> singletonProvider;

  private final jv0<CalculateServiceFactory> calculateServiceFactoryProvider;

  private final jv0<ConverterService> converterServiceProvider;

  private final jv0<ExpenseRepository> expenseRepositoryProvider;

  private final jv0<ExpenseCategoryDao> expenseCategoryDaoProvider;

  /**
   * The provider order matches the constructor parameter order of ExpenseChartViewModel.
   */
  private ExpenseChartViewModel_Factory(jv0<ApplicationSingleton> singletonProvider,
      jv0<CalculateServiceFactory> calculateServiceFactoryProvider,
      jv0<ConverterService> converterServiceProvider,
      jv0<ExpenseRepository> expenseRepositoryProvider,
      jv0<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    this.singletonProvider = singletonProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  @Override
  public ExpenseChartViewModel get() {
    return newInstance(singletonProvider.get(), calculateServiceFactoryProvider.get(), converterServiceProvider.get(), expenseRepositoryProvider.get(), expenseCategoryDaoProvider.get());
  }

  public static ExpenseChartViewModel_Factory create(
      jv0<ApplicationSingleton> singletonProvider,
      jv0<CalculateServiceFactory> calculateServiceFactoryProvider,
      jv0<ConverterService> converterServiceProvider,
      jv0<ExpenseRepository> expenseRepositoryProvider,
      jv0<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    return new ExpenseChartViewModel_Factory(singletonProvider, calculateServiceFactoryProvider, converterServiceProvider, expenseRepositoryProvider, expenseCategoryDaoProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, without going through any provider.
   */
  public static ExpenseChartViewModel newInstance(ApplicationSingleton applicationSingleton,
      CalculateServiceFactory calculateServiceFactory, ConverterService converterService,
      ExpenseRepository expenseRepository, ExpenseCategoryDao expenseCategoryDao) {
    return new ExpenseChartViewModel(applicationSingleton, calculateServiceFactory, converterService, expenseRepository, expenseCategoryDao);
  }
}

/*
 * Dagger Factory for ExpenseChartViewModel: it stores one Provider per constructor dependency, and
 * on each get it takes a value from every provider and builds a new view model through
 * newInstance. create wraps the five providers in a factory, and newInstance calls the view
 * model's injected constructor directly with already-resolved dependencies.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The providers are kept instead of their values, so each get asks them again, and whatever scope
 * they apply decides whether dependencies are shared between view models.
 */
public final class ExpenseChartViewModel_Factory implements Factory<ExpenseChartViewModel> {
  private final Provider<ApplicationSingleton> singletonProvider;

  private final Provider<CalculateServiceFactory> calculateServiceFactoryProvider;

  private final Provider<ConverterService> converterServiceProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExpenseChartViewModel_Factory(Provider<ApplicationSingleton> singletonProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    this.singletonProvider = singletonProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  @Override
  public ExpenseChartViewModel get() {
    // Argument order must match the view model constructor: singleton, calculate service factory,
    // converter service, repository, category DAO.
    return newInstance(singletonProvider.get(), calculateServiceFactoryProvider.get(), converterServiceProvider.get(), expenseRepositoryProvider.get(), expenseCategoryDaoProvider.get());
  }

  public static ExpenseChartViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    return new ExpenseChartViewModel_Factory(singletonProvider, calculateServiceFactoryProvider, converterServiceProvider, expenseRepositoryProvider, expenseCategoryDaoProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without any providers.
   */
  public static ExpenseChartViewModel newInstance(ApplicationSingleton applicationSingleton,
      CalculateServiceFactory calculateServiceFactory, ConverterService converterService,
      ExpenseRepository expenseRepository, ExpenseCategoryDao expenseCategoryDao) {
    return new ExpenseChartViewModel(applicationSingleton, calculateServiceFactory, converterService, expenseRepository, expenseCategoryDao);
  }
}

/*
 * Creates ExpenseCategoryViewModel instances for the dependency-injection graph from six
 * providers. The constructor is private, so create is the only way to get a factory. get() pulls
 * one value from each provider, casts it and hands all six to newInstance, which calls the view
 * model constructor in the order singleton, remote service, category service, repository, DAO,
 * update service.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ExpenseCategoryViewModel from six Provider providers, calling each one on every get().
 */
public final class ExpenseCategoryViewModel_Factory implements Factory {
  /**
   * Each field holds the provider for the constructor parameter of the same position and nothing
   * is resolved until get() runs.
   */
  private final Provider ssProvider;

  private final Provider remoteServiceProvider;

  private final Provider serviceProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider updateServiceProvider;

  /**
   * Reached only through create, which passes the providers in the same order.
   */
  private ExpenseCategoryViewModel_Factory(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider serviceProvider,
      Provider categoryRepositoryProvider,
      Provider expenseCategoryDaoProvider,
      Provider updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.serviceProvider = serviceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  @Override
  public ExpenseCategoryViewModel get() {
    // The providers are untyped, so every value is cast here; a provider bound to the wrong type
    // fails with a ClassCastException at this point. The providers are called left to right in
    // constructor order.
    return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (ExpenseCategoryService) serviceProvider.get(), (ExpenseCategoryRepository) categoryRepositoryProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (UpdateService) updateServiceProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory has no side effects on the
   * dependencies.
   */
  public static ExpenseCategoryViewModel_Factory create(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider serviceProvider,
      Provider categoryRepositoryProvider,
      Provider expenseCategoryDaoProvider,
      Provider updateServiceProvider) {
    return new ExpenseCategoryViewModel_Factory(ssProvider, remoteServiceProvider, serviceProvider, categoryRepositoryProvider, expenseCategoryDaoProvider, updateServiceProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the providers; the argument order
   * must match the constructor.
   */
  public static ExpenseCategoryViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, ExpenseCategoryService service,
      ExpenseCategoryRepository categoryRepository, ExpenseCategoryDao expenseCategoryDao,
      UpdateService updateService) {
    return new ExpenseCategoryViewModel(singleton, remoteService, service, categoryRepository, expenseCategoryDao, updateService);
  }
}

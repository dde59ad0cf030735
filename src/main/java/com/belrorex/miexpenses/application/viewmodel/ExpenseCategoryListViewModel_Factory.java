/*
 * Creates ExpenseCategoryListViewModel instances for the dependency-injection graph. The
 * constructor is private, so instances come only from create. get() passes the three provider
 * values through newInstance, which calls the view model constructor in the order singleton,
 * repository, service.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ExpenseCategoryListViewModel from three Provider providers, calling each one on every get().
 */
public final class ExpenseCategoryListViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider categoryServiceProvider;

  private ExpenseCategoryListViewModel_Factory(Provider ssProvider,
      Provider categoryRepositoryProvider,
      Provider categoryServiceProvider) {
    this.ssProvider = ssProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public ExpenseCategoryListViewModel get() {
    // The providers are untyped, so each value is cast here; a provider bound to the wrong type
    // fails with a ClassCastException at this point rather than at construction.
    return newInstance((ApplicationSingleton) ssProvider.get(),
        (ExpenseCategoryRepository) categoryRepositoryProvider.get(),
        (ExpenseCategoryService) categoryServiceProvider.get());
  }

  /**
   * Keeps only the provider references; nothing is resolved until get() is called.
   */
  public static ExpenseCategoryListViewModel_Factory create(
      Provider ssProvider,
      Provider categoryRepositoryProvider,
      Provider categoryServiceProvider) {
    return new ExpenseCategoryListViewModel_Factory(ssProvider, categoryRepositoryProvider, categoryServiceProvider);
  }

  /**
   * Lets a caller build the view model directly from ready values without any providers.
   */
  public static ExpenseCategoryListViewModel newInstance(ApplicationSingleton ss,
      ExpenseCategoryRepository categoryRepository, ExpenseCategoryService categoryService) {
    return new ExpenseCategoryListViewModel(ss, categoryRepository, categoryService);
  }
}

/*
 * A Dagger Factory that builds ExpenseListViewModel from four Providers, one for each constructor
 * argument. create only stores the providers. Each get() call reads every provider anew and passes
 * the values to newInstance, which calls the @Inject constructor, so each call returns a new view
 * model.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseListViewModel_Factory implements Factory<ExpenseListViewModel> {
  private final Provider<ApplicationSingleton> singletonProvider;

  private final Provider<ExpenseService> expenseServiceProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ExpenseListViewModel_Factory(Provider<ApplicationSingleton> singletonProvider,
      Provider<ExpenseService> expenseServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    this.singletonProvider = singletonProvider;
    this.expenseServiceProvider = expenseServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  @Override
  public ExpenseListViewModel get() {
    // Dependencies are resolved at each get() rather than at create time, in constructor parameter
    // order.
    return newInstance(singletonProvider.get(), expenseServiceProvider.get(), expenseRepositoryProvider.get(), shareRepositoryProvider.get());
  }

  public static ExpenseListViewModel_Factory create(
      Provider<ApplicationSingleton> singletonProvider,
      Provider<ExpenseService> expenseServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    return new ExpenseListViewModel_Factory(singletonProvider, expenseServiceProvider, expenseRepositoryProvider, shareRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without going
   * through Providers.
   */
  public static ExpenseListViewModel newInstance(ApplicationSingleton singleton,
      ExpenseService expenseService, ExpenseRepository expenseRepository,
      ShareRepository shareRepository) {
    return new ExpenseListViewModel(singleton, expenseService, expenseRepository, shareRepository);
  }
}

package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import unnamed.jv0;

/**
 * Builds ExpenseCategoryViewModel from six jv0 providers, calling each one on every get().
 */
public final class ExpenseCategoryViewModel_Factory implements jv0 {
  private final jv0 ssProvider;

  private final jv0 remoteServiceProvider;

  private final jv0 serviceProvider;

  private final jv0 categoryRepositoryProvider;

  private final jv0 expenseCategoryDaoProvider;

  private final jv0 updateServiceProvider;

  private ExpenseCategoryViewModel_Factory(jv0 ssProvider,
      jv0 remoteServiceProvider,
      jv0 serviceProvider,
      jv0 categoryRepositoryProvider,
      jv0 expenseCategoryDaoProvider,
      jv0 updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.serviceProvider = serviceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  @Override
  public ExpenseCategoryViewModel get() {
    // The casts assume the order used by create: singleton, remote service, service, repository,
    // DAO, update service. Swapping two providers fails only at runtime, with ClassCastException.
    return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (ExpenseCategoryService) serviceProvider.get(), (ExpenseCategoryRepository) categoryRepositoryProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (UpdateService) updateServiceProvider.get());
  }

  /**
   * The parameter order here must match the casts in get().
   */
  public static ExpenseCategoryViewModel_Factory create(jv0 ssProvider,
      jv0 remoteServiceProvider,
      jv0 serviceProvider,
      jv0 categoryRepositoryProvider,
      jv0 expenseCategoryDaoProvider,
      jv0 updateServiceProvider) {
    return new ExpenseCategoryViewModel_Factory(ssProvider, remoteServiceProvider, serviceProvider, categoryRepositoryProvider, expenseCategoryDaoProvider, updateServiceProvider);
  }

  /**
   * Builds the ViewModel directly from ready instances, in constructor argument order.
   */
  public static ExpenseCategoryViewModel newInstance(ApplicationSingleton singleton,
      RemoteServiceInterface remoteService, ExpenseCategoryService service,
      ExpenseCategoryRepository categoryRepository, ExpenseCategoryDao expenseCategoryDao,
      UpdateService updateService) {
    return new ExpenseCategoryViewModel(singleton, remoteService, service, categoryRepository, expenseCategoryDao, updateService);
  }
}

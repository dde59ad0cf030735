/*
 * Supplies an ExpenseListFragment with five dependencies, each taken from its own Provider. create
 * keeps the providers. injectMembers asks each provider for a value in turn and passes it to a
 * public static setter that writes the fragment's matching package-visible field. The fragment
 * uses ss from onViewCreated onward, so injection has to happen before the fragment's view is
 * created.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ExpenseListFragment_MembersInjector implements MembersInjector<ExpenseListFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call fetches again.
   */
  private final Provider<ApplicationSingleton> applicationSingletonProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<ConverterService> sysConverterProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  /**
   * Private, so callers go through create.
   */
  private ExpenseListFragment_MembersInjector(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  /**
   * Parameter order must match the constructor's; providers are stored exactly as passed.
   */
  public static MembersInjector<ExpenseListFragment> create(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    return new ExpenseListFragment_MembersInjector(applicationSingletonProvider, prefServiceProvider, sysConverterProvider, shareRepositoryProvider, expenseCategoryDaoProvider);
  }

  @Override
  public void injectMembers(ExpenseListFragment instance) {
    // Assignments follow the field order, and an exception from one provider's get stops the
    // remaining assignments.
    injectSs(instance, applicationSingletonProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectSysConverter(instance, sysConverterProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectExpenseCategoryDao(instance, expenseCategoryDaoProvider.get());
  }

  public static void injectSs(ExpenseListFragment instance,
      ApplicationSingleton ss) {
    // Unlike the expense screen's injector, the field written here is also named ss.
    instance.ss = ss;
  }

  public static void injectPrefService(ExpenseListFragment instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectSysConverter(ExpenseListFragment instance, ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  public static void injectShareRepository(ExpenseListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  /**
   * Overwrites the field on every call, so a repeated injection replaces the earlier instance.
   */
  public static void injectExpenseCategoryDao(ExpenseListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }
}

/*
 * Fills the five @Inject fields of HomeExpenseListFragment from the providers captured by create.
 * injectMembers takes one value from each provider per call and assigns ss, sysConverter,
 * shareRepository, expenseCategoryDao and prefService in that order. These are direct field
 * writes, so the fields must stay non-private in this package. The static inject methods set a
 * single field each.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class HomeExpenseListFragment_MembersInjector implements MembersInjector<HomeExpenseListFragment> {
  /**
   * Providers are held instead of values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<ConverterService> sysConverterProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  /**
   * Private, so instances come only from create, whose parameter order this matches.
   */
  private HomeExpenseListFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider,
      Provider<PreferenceService> prefServiceProvider) {
    this.ssProvider = ssProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  public static MembersInjector<HomeExpenseListFragment> create(
      Provider<ApplicationSingleton> ssProvider, Provider<ConverterService> sysConverterProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider,
      Provider<PreferenceService> prefServiceProvider) {
    return new HomeExpenseListFragment_MembersInjector(ssProvider, sysConverterProvider, shareRepositoryProvider, expenseCategoryDaoProvider, prefServiceProvider);
  }

  @Override
  public void injectMembers(HomeExpenseListFragment instance) {
    // Values are taken in this order, and a provider that throws leaves its own field and every
    // later field unset.
    injectSs(instance, ssProvider.get());
    injectSysConverter(instance, sysConverterProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectExpenseCategoryDao(instance, expenseCategoryDaoProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
  }

  /**
   * Assigns the argument as given, so a null argument leaves the field null.
   */
  public static void injectSs(HomeExpenseListFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectSysConverter(HomeExpenseListFragment instance,
      ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  public static void injectShareRepository(HomeExpenseListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectExpenseCategoryDao(HomeExpenseListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }

  public static void injectPrefService(HomeExpenseListFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }
}

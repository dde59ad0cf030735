/*
 * Fills the five @Inject fields of StatisticsExpenseListFragment from five Provider objects.
 * create stores the providers through the private constructor. injectMembers calls get() on each
 * provider once per injection and passes the result to a static setter that assigns the
 * package-visible field directly. The providers are raw-typed, so each value is cast, and a
 * provider yielding the wrong type fails with ClassCastException at injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class StatisticsExpenseListFragment_MembersInjector implements MembersInjector<StatisticsExpenseListFragment> {
  private final Provider ssProvider;

  private final Provider sysConverterProvider;

  private final Provider shareRepositoryProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider prefServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private StatisticsExpenseListFragment_MembersInjector(
      Provider ssProvider,
      Provider sysConverterProvider,
      Provider shareRepositoryProvider,
      Provider expenseCategoryDaoProvider,
      Provider prefServiceProvider) {
    this.ssProvider = ssProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  /**
   * All five parameters share the raw Provider type, so their order must match the constructor; a
   * swapped pair still compiles but assigns the wrong provider.
   */
  public static MembersInjector<StatisticsExpenseListFragment> create(
      Provider ssProvider,
      Provider sysConverterProvider,
      Provider shareRepositoryProvider,
      Provider expenseCategoryDaoProvider,
      Provider prefServiceProvider) {
    return new StatisticsExpenseListFragment_MembersInjector(ssProvider, sysConverterProvider, shareRepositoryProvider, expenseCategoryDaoProvider, prefServiceProvider);
  }

  @Override
  public void injectMembers(StatisticsExpenseListFragment instance) {
    // Each injection asks every provider again, so whether fragments share instances depends on
    // the providers, not on this class.
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectSysConverter(instance, (ConverterService) sysConverterProvider.get());
    injectShareRepository(instance, (ShareRepository) shareRepositoryProvider.get());
    injectExpenseCategoryDao(instance, (ExpenseCategoryDao) expenseCategoryDaoProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
  }

  /**
   * The static setters let a single field be assigned without the stored providers.
   */
  public static void injectSs(StatisticsExpenseListFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectSysConverter(StatisticsExpenseListFragment instance,
      ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  public static void injectShareRepository(StatisticsExpenseListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectExpenseCategoryDao(StatisticsExpenseListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }

  public static void injectPrefService(StatisticsExpenseListFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }
}

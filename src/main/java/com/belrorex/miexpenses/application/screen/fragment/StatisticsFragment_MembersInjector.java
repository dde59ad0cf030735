/*
 * Fills the four @Inject fields of StatisticsFragment from four stored Provider objects. create
 * builds the injector, and injectMembers calls get() on each provider once per injection. Each
 * value is cast and handed to a static setter that writes the field directly. Because the
 * providers are raw-typed, a mismatched provider fails with ClassCastException only when injection
 * runs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider sysConverterProvider;

  private final Provider expenseCategoryDaoProvider;

  private StatisticsFragment_MembersInjector(
      Provider ssProvider,
      Provider prefServiceProvider,
      Provider sysConverterProvider,
      Provider expenseCategoryDaoProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  /**
   * Parameter order must match the constructor exactly, since identical raw types let swapped
   * arguments compile.
   */
  public static MembersInjector<StatisticsFragment> create(
      Provider ssProvider,
      Provider prefServiceProvider,
      Provider sysConverterProvider,
      Provider expenseCategoryDaoProvider) {
    return new StatisticsFragment_MembersInjector(ssProvider, prefServiceProvider, sysConverterProvider, expenseCategoryDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Providers are queried again for every fragment instance injected.
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectSysConverter(instance, (ConverterService) sysConverterProvider.get());
    injectExpenseCategoryDao(instance, (ExpenseCategoryDao) expenseCategoryDaoProvider.get());
  }

  public static void injectSs(StatisticsFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectPrefService(StatisticsFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectSysConverter(StatisticsFragment instance,
      ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  public static void injectExpenseCategoryDao(StatisticsFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }
}

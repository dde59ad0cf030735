package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import dagger.MembersInjector;

import unnamed.jv0;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final jv0 ssProvider;

  private final jv0 prefServiceProvider;

  private final jv0 sysConverterProvider;

  private final jv0 expenseCategoryDaoProvider;

  private StatisticsFragment_MembersInjector(
      jv0 ssProvider,
      jv0 prefServiceProvider,
      jv0 sysConverterProvider,
      jv0 expenseCategoryDaoProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      jv0 ssProvider,
      jv0 prefServiceProvider,
      jv0 sysConverterProvider,
      jv0 expenseCategoryDaoProvider) {
    return new StatisticsFragment_MembersInjector(ssProvider, prefServiceProvider, sysConverterProvider, expenseCategoryDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Each provider result is cast to the field type, so a mismatched binding fails here with
    // ClassCastException.
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectSysConverter(instance, (ConverterService) sysConverterProvider.get());
    injectExpenseCategoryDao(instance, (ExpenseCategoryDao) expenseCategoryDaoProvider.get());
  }

  /**
   * The static setters allow injecting a single field on its own.
   */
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

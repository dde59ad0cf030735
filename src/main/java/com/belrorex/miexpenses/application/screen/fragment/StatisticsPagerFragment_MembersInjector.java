/*
 * Fills the two @Inject fields of StatisticsPagerFragment, ss and expenseRepository, from two
 * stored Provider objects. injectMembers calls get() on each provider once per injection, casts
 * the raw value and assigns it through a static setter. A provider yielding the wrong type fails
 * with ClassCastException at injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class StatisticsPagerFragment_MembersInjector implements MembersInjector<StatisticsPagerFragment> {
  private final Provider ssProvider;

  private final Provider expenseRepositoryProvider;

  private StatisticsPagerFragment_MembersInjector(
      Provider ssProvider,
      Provider expenseRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  /**
   * Both parameters are raw Provider, so swapping them compiles but injects the wrong objects.
   */
  public static MembersInjector<StatisticsPagerFragment> create(
      Provider ssProvider,
      Provider expenseRepositoryProvider) {
    return new StatisticsPagerFragment_MembersInjector(ssProvider, expenseRepositoryProvider);
  }

  @Override
  public void injectMembers(StatisticsPagerFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectExpenseRepository(instance, (ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static void injectSs(StatisticsPagerFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectExpenseRepository(StatisticsPagerFragment instance,
      ExpenseRepository expenseRepository) {
    instance.expenseRepository = expenseRepository;
  }
}

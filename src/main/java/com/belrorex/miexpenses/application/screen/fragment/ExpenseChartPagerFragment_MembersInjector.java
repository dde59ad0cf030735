/*
 * Fills the ss field of an ExpenseChartPagerFragment with an ApplicationSingleton taken from a
 * Provider. create wraps the provider in an injector. injectMembers asks the provider for a value
 * on each call and hands it to the static injectSs, which does the assignment and can also be
 * called on its own.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ExpenseChartPagerFragment_MembersInjector implements MembersInjector<ExpenseChartPagerFragment> {
  private final Provider<ApplicationSingleton> applicationSingletonProvider;

  private ExpenseChartPagerFragment_MembersInjector(
      Provider<ApplicationSingleton> applicationSingletonProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
  }

  public static MembersInjector<ExpenseChartPagerFragment> create(
      Provider<ApplicationSingleton> applicationSingletonProvider) {
    return new ExpenseChartPagerFragment_MembersInjector(applicationSingletonProvider);
  }

  @Override
  public void injectMembers(ExpenseChartPagerFragment instance) {
    injectSs(instance, applicationSingletonProvider.get());
  }

  public static void injectSs(ExpenseChartPagerFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}

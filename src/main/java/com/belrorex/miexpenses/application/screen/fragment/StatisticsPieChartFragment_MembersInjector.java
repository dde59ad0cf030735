/*
 * Fills the two @Inject fields of StatisticsPieChartFragment, ss and prefService, with values
 * taken from the providers passed to create.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class StatisticsPieChartFragment_MembersInjector implements MembersInjector<StatisticsPieChartFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private StatisticsPieChartFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  /**
   * The constructor is private, so this is the only way to build an injector.
   */
  public static MembersInjector<StatisticsPieChartFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider) {
    return new StatisticsPieChartFragment_MembersInjector(ssProvider, prefServiceProvider);
  }

  @Override
  public void injectMembers(StatisticsPieChartFragment instance) {
    // Each call asks each provider once; whether that returns a new object or a shared one depends
    // on how the provider is bound.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
  }

  /**
   * Writes the field directly, so ss and prefService must stay visible to this package and cannot
   * be private.
   */
  public static void injectSs(StatisticsPieChartFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectPrefService(StatisticsPieChartFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }
}

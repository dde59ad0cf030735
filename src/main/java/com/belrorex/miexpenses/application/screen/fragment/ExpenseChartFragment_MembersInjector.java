/*
 * Dagger members injector for ExpenseChartFragment: create stores Providers for
 * ApplicationSingleton and PreferenceService, and injectMembers takes one value from each and
 * passes it to a static helper that assigns the fragment's field.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpenseChartFragment_MembersInjector implements MembersInjector<ExpenseChartFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private ExpenseChartFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  public static MembersInjector<ExpenseChartFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider) {
    return new ExpenseChartFragment_MembersInjector(ssProvider, prefServiceProvider);
  }

  @Override
  public void injectMembers(ExpenseChartFragment instance) {
    // The singleton is fetched and assigned before the preference service is fetched.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
  }

  // Despite its name, this helper writes the fragment's applicationSingleton field, which must be
  // visible within this package.
  public static void injectSs(ExpenseChartFragment instance,
      ApplicationSingleton ss) {
    instance.applicationSingleton = ss;
  }

  public static void injectPrefService(ExpenseChartFragment instance,
      PreferenceService prefService) {
    // Direct assignment requires prefService to be visible within this package rather than
    // private.
    instance.prefService = prefService;
  }
}

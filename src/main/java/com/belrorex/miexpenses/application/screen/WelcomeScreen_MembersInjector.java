/*
 * Dagger members injector that fills the three @Inject fields of WelcomeScreen from providers.
 * create stores the providers, and injectMembers asks each one for a value and assigns it, in this
 * order: ss, prefService, countryService. The static inject methods can also set one field at a
 * time.
 */
package com.belrorex.miexpenses.application.screen;

import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class WelcomeScreen_MembersInjector implements MembersInjector<WelcomeScreen> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<CountryService> countryServiceProvider;

  /**
   * Private; instances come only from create.
   */
  private WelcomeScreen_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<CountryService> countryServiceProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.countryServiceProvider = countryServiceProvider;
  }

  @Override
  public void injectMembers(WelcomeScreen instance) {
    // Each call asks the provider again; whether the same object comes back depends on its binding
    // scope.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectCountryService(instance, countryServiceProvider.get());
  }

  public static MembersInjector<WelcomeScreen> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<CountryService> countryServiceProvider) {
    return new WelcomeScreen_MembersInjector(ssProvider, prefServiceProvider, countryServiceProvider);
  }

  /**
   * Writes straight to the package-visible field, which is why those fields in WelcomeScreen are
   * not private.
   */
  public static void injectCountryService(WelcomeScreen instance, CountryService countryService) {
    instance.countryService = countryService;
  }

  public static void injectPrefService(WelcomeScreen instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectSs(WelcomeScreen instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }
}

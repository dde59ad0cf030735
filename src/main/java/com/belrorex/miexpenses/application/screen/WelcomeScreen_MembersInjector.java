package com.belrorex.miexpenses.application.screen;

import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import unnamed.InstanceProvider;
import unnamed.FieldInjector;

public final class WelcomeScreen_MembersInjector implements FieldInjector<WelcomeScreen> {
  private final InstanceProvider<ApplicationSingleton> ssProvider;

  private final InstanceProvider<PreferenceService> prefServiceProvider;

  private final InstanceProvider<CountryService> countryServiceProvider;

  private WelcomeScreen_MembersInjector(InstanceProvider<ApplicationSingleton> ssProvider,
      InstanceProvider<PreferenceService> prefServiceProvider,
      InstanceProvider<CountryService> countryServiceProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.countryServiceProvider = countryServiceProvider;
  }

  @Override
  public void injectMembers(WelcomeScreen instance) {
    // Each provider's get() is called once per injection; whether it returns a shared instance
    // depends on the provider.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectCountryService(instance, countryServiceProvider.get());
  }

  public static FieldInjector<WelcomeScreen> create(
      InstanceProvider<ApplicationSingleton> ssProvider,
      InstanceProvider<PreferenceService> prefServiceProvider,
      InstanceProvider<CountryService> countryServiceProvider) {
    return new WelcomeScreen_MembersInjector(ssProvider, prefServiceProvider, countryServiceProvider);
  }

  /**
   * Static setters let one field be set on its own, without going through injectMembers.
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

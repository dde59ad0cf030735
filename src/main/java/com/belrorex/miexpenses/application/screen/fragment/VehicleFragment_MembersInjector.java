/*
 * Fills the three @Inject fields of VehicleFragment, ss, prefService and converterService, with
 * values taken from the providers passed to create.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class VehicleFragment_MembersInjector implements MembersInjector<VehicleFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<ConverterService> converterServiceProvider;

  private VehicleFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> converterServiceProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.converterServiceProvider = converterServiceProvider;
  }

  /**
   * The constructor is private, so this is the only way to build an injector.
   */
  public static MembersInjector<VehicleFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> converterServiceProvider) {
    return new VehicleFragment_MembersInjector(ssProvider, prefServiceProvider, converterServiceProvider);
  }

  @Override
  public void injectMembers(VehicleFragment instance) {
    // Fields are set in a fixed order, each from one get() call per injection; whether get()
    // returns a new object or a shared one depends on the provider's binding.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectConverterService(instance, converterServiceProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so VehicleFragment's injected fields must not
   * be private and must be reachable from this package.
   */
  public static void injectSs(VehicleFragment instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectPrefService(VehicleFragment instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  /**
   * Can be called on its own to set just this one dependency, without the other two providers.
   */
  public static void injectConverterService(VehicleFragment instance,
      ConverterService converterService) {
    instance.converterService = converterService;
  }
}

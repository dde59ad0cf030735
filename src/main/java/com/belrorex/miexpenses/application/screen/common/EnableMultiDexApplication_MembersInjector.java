/*
 * Fills the two injected fields of the application object from two providers. injectMembers asks
 * the theme initializer provider first, then the preference service provider, and writes each
 * result into the matching field. The static inject methods can also set a single field directly.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.ThemeInitializer;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class EnableMultiDexApplication_MembersInjector implements MembersInjector {
  /**
   * Raw Provider; its result is cast to ThemeInitializer in injectMembers, so a provider that
   * yields another type fails with ClassCastException.
   */
  private final Provider themeInitializerProvider;

  private final Provider prefServiceProvider;

  private EnableMultiDexApplication_MembersInjector(
      Provider themeInitializerProvider,
      Provider prefServiceProvider) {
    this.themeInitializerProvider = themeInitializerProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  public void injectMembers(EnableMultiDexApplication instance) {
    // Each provider's get() is called once per injection, so whether the two fields share
    // instances across injections depends on the providers.
    injectThemeInitializer(instance, (ThemeInitializer) themeInitializerProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
  }

  /**
   * Satisfies the raw MembersInjector interface; passing anything other than an
   * EnableMultiDexApplication throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((EnableMultiDexApplication) instance);
  }

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static MembersInjector create(
      Provider themeInitializerProvider,
      Provider prefServiceProvider) {
    return new EnableMultiDexApplication_MembersInjector(themeInitializerProvider, prefServiceProvider);
  }

  public static void injectPrefService(EnableMultiDexApplication instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectThemeInitializer(EnableMultiDexApplication instance,
      ThemeInitializer themeInitializer) {
    instance.themeInitializer = themeInitializer;
  }
}

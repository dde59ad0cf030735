/*
 * Fills a WelcomeRegisterFragment's ss field with an ApplicationSingleton. create wraps a
 * provider, and each injectMembers call asks that provider for a value and passes it to injectSs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeRegisterFragment_MembersInjector implements MembersInjector<WelcomeRegisterFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private WelcomeRegisterFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public void injectMembers(WelcomeRegisterFragment instance) {
    injectSs(instance, ssProvider.get());
  }

  public static MembersInjector<WelcomeRegisterFragment> create(
      Provider<ApplicationSingleton> ssProvider) {
    return new WelcomeRegisterFragment_MembersInjector(ssProvider);
  }

  public static void injectSs(WelcomeRegisterFragment instance,
      ApplicationSingleton ss) {
    // Writes the package-private field directly, which is only possible because this class is in
    // the fragment's package.
    instance.ss = ss;
  }
}

/*
 * Fills a WelcomeOneFragment's ss field: injectMembers takes an ApplicationSingleton from the
 * stored provider and passes it to injectSs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class WelcomeOneFragment_MembersInjector implements MembersInjector<WelcomeOneFragment> {
  /**
   * Raw Provider, so get() returns Object and injectMembers must cast it.
   */
  private final Provider ssProvider;

  private WelcomeOneFragment_MembersInjector(Provider ssProvider) {
    this.ssProvider = ssProvider;
  }

  public static MembersInjector<WelcomeOneFragment> create(Provider ssProvider) {
    return new WelcomeOneFragment_MembersInjector(ssProvider);
  }

  @Override
  public void injectMembers(WelcomeOneFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
  }

  public static void injectSs(WelcomeOneFragment instance, ApplicationSingleton ss) {
    // A direct assignment works because ss is package-private and this class is in the same
    // package.
    instance.ss = ss;
  }
}

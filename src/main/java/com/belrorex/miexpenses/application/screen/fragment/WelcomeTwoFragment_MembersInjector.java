/*
 * Dagger member injector for WelcomeTwoFragment: it holds providers for the application singleton
 * and the currency repository, and injectMembers takes one instance from each and assigns it to
 * the fragment's fields, singleton first, then currencyRepository. The static inject methods each
 * set a single field, so other generated code can set fields one at a time.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.CurrencyRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WelcomeTwoFragment_MembersInjector implements MembersInjector<WelcomeTwoFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private WelcomeTwoFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  /**
   * The constructor is private, so instances come only through this factory method.
   */
  public static MembersInjector<WelcomeTwoFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new WelcomeTwoFragment_MembersInjector(ssProvider, currencyRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeTwoFragment instance) {
    // Each provider is asked at injection time, so the provider decides whether the fragment gets
    // a shared or a fresh instance.
    injectSs(instance, ssProvider.get());
    injectCurrencyRepository(instance, currencyRepositoryProvider.get());
  }

  public static void injectSs(WelcomeTwoFragment instance, ApplicationSingleton ss) {
    instance.singleton = ss;
  }

  public static void injectCurrencyRepository(WelcomeTwoFragment instance,
      CurrencyRepository currencyRepository) {
    instance.currencyRepository = currencyRepository;
  }
}

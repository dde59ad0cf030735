/*
 * Fills four package-private fields of PreferencesFragment: ss, prefService, dtoService and
 * currencyRepository. create stores one untyped Provider per field in that positional order.
 * injectMembers calls each Provider's get in the same order, casts the result to the field's type
 * and assigns it through that field's static inject method.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.CurrencyRepository;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider dtoServiceProvider;

  private final Provider currencyRepositoryProvider;

  /**
   * Only create calls this; swapping two arguments there still compiles because all of them are
   * Provider, and the mistake shows later at the matching cast.
   */
  private PreferencesFragment_MembersInjector(Provider ssProvider,
      Provider prefServiceProvider, Provider dtoServiceProvider,
      Provider currencyRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  public static MembersInjector<PreferencesFragment> create(
      Provider ssProvider, Provider prefServiceProvider,
      Provider dtoServiceProvider,
      Provider currencyRepositoryProvider) {
    return new PreferencesFragment_MembersInjector(ssProvider, prefServiceProvider, dtoServiceProvider, currencyRepositoryProvider);
  }

  /**
   * A failed cast stops injection at that point. For example, if dtoServiceProvider yields
   * something other than a DTOService, ss and prefService are already set and currencyRepository
   * stays unassigned.
   */
  @Override
  public void injectMembers(PreferencesFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectDtoService(instance, (DTOService) dtoServiceProvider.get());
    injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
  }

  public static void injectSs(PreferencesFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectPrefService(PreferencesFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectDtoService(PreferencesFragment instance, DTOService dtoService) {
    instance.dtoService = dtoService;
  }

  public static void injectCurrencyRepository(PreferencesFragment instance,
      CurrencyRepository currencyRepository) {
    instance.currencyRepository = currencyRepository;
  }
}

/*
 * Fills ExpenseCategoryFragment's ss field. create wraps an ApplicationSingleton provider, and
 * each injectMembers call asks that provider for an instance and passes it to injectSs, which
 * assigns the package-private field directly.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpenseCategoryFragment_MembersInjector implements MembersInjector<ExpenseCategoryFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private ExpenseCategoryFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public void injectMembers(ExpenseCategoryFragment instance) {
    injectSs(instance, ssProvider.get());
  }

  public static MembersInjector<ExpenseCategoryFragment> create(
      Provider<ApplicationSingleton> ssProvider) {
    return new ExpenseCategoryFragment_MembersInjector(ssProvider);
  }

  // Static, so the field can be set for a given instance without holding an injector.
  public static void injectSs(ExpenseCategoryFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}

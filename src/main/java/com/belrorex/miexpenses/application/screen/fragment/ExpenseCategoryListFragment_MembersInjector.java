/*
 * Dagger members injector for ExpenseCategoryListFragment: create wraps a Provider of
 * ApplicationSingleton, and each injectMembers call takes a value from it and writes it into the
 * fragment's ss field through injectSs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpenseCategoryListFragment_MembersInjector implements MembersInjector<ExpenseCategoryListFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private ExpenseCategoryListFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider) {
    this.ssProvider = ssProvider;
  }

  public static MembersInjector<ExpenseCategoryListFragment> create(
      Provider<ApplicationSingleton> ssProvider) {
    return new ExpenseCategoryListFragment_MembersInjector(ssProvider);
  }

  @Override
  public void injectMembers(ExpenseCategoryListFragment instance) {
    injectSs(instance, ssProvider.get());
  }

  public static void injectSs(ExpenseCategoryListFragment instance,
      ApplicationSingleton ss) {
    // Writes the field directly, which requires ss to be visible within this package rather than
    // private.
    instance.ss = ss;
  }
}

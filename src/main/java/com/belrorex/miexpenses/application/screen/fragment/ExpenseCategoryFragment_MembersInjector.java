package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.InstanceProvider;
import unnamed.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpenseCategoryFragment_MembersInjector implements MembersInjector<ExpenseCategoryFragment> {
  // Queried on every injection, so each call gets whatever instance the provider returns.
  private final InstanceProvider<ApplicationSingleton> ssProvider;

  private ExpenseCategoryFragment_MembersInjector(
      InstanceProvider<ApplicationSingleton> ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public void injectMembers(ExpenseCategoryFragment instance) {
    injectSs(instance, ssProvider.get());
  }

  public static MembersInjector<ExpenseCategoryFragment> create(
      InstanceProvider<ApplicationSingleton> ssProvider) {
    return new ExpenseCategoryFragment_MembersInjector(ssProvider);
  }

  // Writes the package-private field directly, so ss must stay non-private and in this package.
  public static void injectSs(ExpenseCategoryFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}

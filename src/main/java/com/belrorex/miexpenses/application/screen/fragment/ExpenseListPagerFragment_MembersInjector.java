/*
 * Fills the two @Inject fields of ExpenseListPagerFragment from the providers passed to create.
 * Each injectMembers call takes a value from both providers, setting ss before expenseRepository.
 * The static inject methods write one field each by direct assignment, which needs those fields to
 * stay package-private in this package.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ExpenseListPagerFragment_MembersInjector implements MembersInjector<ExpenseListPagerFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private ExpenseListPagerFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  public static MembersInjector<ExpenseListPagerFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new ExpenseListPagerFragment_MembersInjector(ssProvider, expenseRepositoryProvider);
  }

  /**
   * Calls get() on each provider per fragment, so the providers decide whether fragments share
   * instances; if the first get() throws, neither field is set.
   */
  @Override
  public void injectMembers(ExpenseListPagerFragment instance) {
    injectSs(instance, ssProvider.get());
    injectExpenseRepository(instance, expenseRepositoryProvider.get());
  }

  public static void injectSs(ExpenseListPagerFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectExpenseRepository(ExpenseListPagerFragment instance,
      ExpenseRepository expenseRepository) {
    instance.expenseRepository = expenseRepository;
  }
}

/*
 * Dagger members injector for ExpenseCategoryListPagerFragment: create stores one Provider for
 * ApplicationSingleton and one for ExpenseCategoryRepository, and injectMembers takes a value from
 * each and writes it into the fragment through the matching static helper.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpenseCategoryListPagerFragment_MembersInjector implements MembersInjector<ExpenseCategoryListPagerFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<ExpenseCategoryRepository> categoryRepositoryProvider;

  // Private, so instances come only from create.
  private ExpenseCategoryListPagerFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider,
      Provider<ExpenseCategoryRepository> categoryRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<ExpenseCategoryListPagerFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<ExpenseCategoryRepository> categoryRepositoryProvider) {
    return new ExpenseCategoryListPagerFragment_MembersInjector(ssProvider, categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(ExpenseCategoryListPagerFragment instance) {
    // Each call asks both providers for a value, ss first and then the repository; whether these
    // are new or shared objects depends on the providers.
    injectSs(instance, ssProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
  }

  // Assigns the package-visible field directly, so it can also be called on its own with a ready
  // value.
  public static void injectSs(ExpenseCategoryListPagerFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  // Same direct assignment, which requires categoryRepository to be visible within this package.
  public static void injectCategoryRepository(ExpenseCategoryListPagerFragment instance,
      ExpenseCategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }
}

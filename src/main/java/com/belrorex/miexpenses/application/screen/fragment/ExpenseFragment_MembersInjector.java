/*
 * Supplies an ExpenseFragment with six dependencies, each taken from its own Provider. create
 * stores the providers. injectMembers asks each one for a value and passes it to a matching public
 * static setter, which writes a package-visible field of the fragment. Because the setters are
 * static and public, the fields can also be filled one at a time without an injector instance.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ExpenseFragment_MembersInjector implements MembersInjector<ExpenseFragment> {
  /**
   * Providers are held instead of values, so every injectMembers call asks them again.
   */
  private final Provider<ApplicationSingleton> applicationSingletonProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<ConverterService> sysConverterProvider;

  private final Provider<ExpenseCategoryRepository> categoryRepositoryProvider;

  private final Provider<ReminderService> reminderServiceProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private ExpenseFragment_MembersInjector(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ExpenseCategoryRepository> categoryRepositoryProvider,
      Provider<ReminderService> reminderServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  /**
   * Argument order must match the constructor's; the six providers are stored exactly as passed,
   * with no null checks.
   */
  public static MembersInjector<ExpenseFragment> create(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ExpenseCategoryRepository> categoryRepositoryProvider,
      Provider<ReminderService> reminderServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new ExpenseFragment_MembersInjector(applicationSingletonProvider, prefServiceProvider, sysConverterProvider, categoryRepositoryProvider, reminderServiceProvider, expenseRepositoryProvider);
  }

  @Override
  public void injectMembers(ExpenseFragment instance) {
    // Assignments run in the order listed, and each provider's get is called right here, so an
    // exception from one provider leaves every field after it unset.
    injectSs(instance, applicationSingletonProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectSysConverter(instance, sysConverterProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectReminderService(instance, reminderServiceProvider.get());
    injectExpenseRepository(instance, expenseRepositoryProvider.get());
  }

  /**
   * The ApplicationSingleton goes into the fragment's field named singleton, not ss, despite the
   * setter's name.
   */
  public static void injectSs(ExpenseFragment instance,
      ApplicationSingleton ss) {
    instance.singleton = ss;
  }

  public static void injectPrefService(ExpenseFragment instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectSysConverter(ExpenseFragment instance, ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  /**
   * Each setter overwrites its field unconditionally, so a repeated call replaces the earlier
   * value, null included.
   */
  public static void injectCategoryRepository(ExpenseFragment instance,
      ExpenseCategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectReminderService(ExpenseFragment instance,
      ReminderService reminderService) {
    instance.reminderService = reminderService;
  }

  public static void injectExpenseRepository(ExpenseFragment instance,
      ExpenseRepository expenseRepository) {
    instance.expenseRepository = expenseRepository;
  }
}

/*
 * Fills the five injected fields of ReminderListFragment from Dagger providers. create wraps the
 * providers, since the constructor is private. injectMembers asks each provider for a value in a
 * fixed order and passes it to the matching static setter, which writes the fragment's
 * package-private field directly.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ReminderListFragment_MembersInjector implements MembersInjector {
  /**
   * Raw Providers; each get result is cast to the field's type in injectMembers, so a provider of
   * the wrong type fails there with ClassCastException.
   */
  private final Provider ssProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider converterServiceProvider;

  private final Provider reminderServiceProvider;

  private final Provider expenseCategoryDaoProvider;

  private ReminderListFragment_MembersInjector(
      Provider ssProvider,
      Provider vehicleRepositoryProvider,
      Provider converterServiceProvider,
      Provider reminderServiceProvider,
      Provider expenseCategoryDaoProvider) {
    this.ssProvider = ssProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  /**
   * The providers are stored as given and are not read until injectMembers runs.
   */
  public static MembersInjector create(
      Provider ssProvider,
      Provider vehicleRepositoryProvider,
      Provider converterServiceProvider,
      Provider reminderServiceProvider,
      Provider expenseCategoryDaoProvider) {
    return new ReminderListFragment_MembersInjector(ssProvider, vehicleRepositoryProvider, converterServiceProvider, reminderServiceProvider, expenseCategoryDaoProvider);
  }

  /**
   * Calls get on each provider on every invocation, so whether a fragment receives shared or fresh
   * instances depends on each provider's scoping.
   */
  public void injectMembers(ReminderListFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectVehicleRepository(instance, (VehicleRepository) vehicleRepositoryProvider.get());
    injectConverterService(instance, (ConverterService) converterServiceProvider.get());
    injectReminderService(instance, (ReminderService) reminderServiceProvider.get());
    injectExpenseCategoryDao(instance, (ExpenseCategoryDao) expenseCategoryDaoProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ReminderListFragment) instance);
  }

  /**
   * The static setters let one field be injected without building an injector; each writes its
   * argument straight into the field, with no null check.
   */
  public static void injectSs(ReminderListFragment instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectVehicleRepository(ReminderListFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectConverterService(ReminderListFragment instance,
      ConverterService converterService) {
    instance.converterService = converterService;
  }

  public static void injectReminderService(ReminderListFragment instance,
      ReminderService reminderService) {
    instance.reminderService = reminderService;
  }

  public static void injectExpenseCategoryDao(ReminderListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }
}

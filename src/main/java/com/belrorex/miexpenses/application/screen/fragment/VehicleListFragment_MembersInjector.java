/*
 * Fills the dependency fields of a VehicleListFragment through Dagger's MembersInjector contract.
 * A caller gets an injector from create by passing one Provider per dependency. injectMembers then
 * takes one value from each Provider and hands it to the matching static inject method, which
 * writes it straight into the fragment's field. The twelve static inject methods can also be
 * called on their own to set one field without any Provider. The injector keeps only the Providers
 * and reads them again on every injection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Because values are written directly into the fragment's fields, each target field of
 * VehicleListFragment must be visible from this package, so none of them can be private.
 */
public final class VehicleListFragment_MembersInjector implements MembersInjector<VehicleListFragment> {
  /**
   * Supplies the value stored in the fragment's applicationSingleton field. The ss prefix does not
   * match that field name, so trace it by the field it fills.
   */
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<RemoteServiceInterface> remoteServiceProvider;

  private final Provider<CalculateServiceFactory> calculateServiceFactoryProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ConverterService> converterServiceProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  private final Provider<UpdateService> updateServiceProvider;

  /**
   * Private, so create is the only way to build an injector. The Providers are stored without null
   * checks, so a null Provider fails only later, with a NullPointerException when injectMembers
   * calls get on it.
   */
  private VehicleListFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<PreferenceService> prefServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider,
      Provider<UpdateService> updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  /**
   * Each Provider has a distinct type argument, so passing two of them in the wrong order fails to
   * compile rather than wiring the wrong field.
   */
  public static MembersInjector<VehicleListFragment> create(
      Provider<ApplicationSingleton> ssProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<RemoteServiceInterface> remoteServiceProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<PreferenceService> prefServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<ConverterService> converterServiceProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider,
      Provider<UpdateService> updateServiceProvider) {
    return new VehicleListFragment_MembersInjector(ssProvider, shareRepositoryProvider, vehicleRepositoryProvider, userServiceProvider, remoteServiceProvider, calculateServiceFactoryProvider, prefServiceProvider, userDaoProvider, converterServiceProvider, expenseRepositoryProvider, expenseCategoryDaoProvider, updateServiceProvider);
  }

  /**
   * Calls get on every Provider once per call, in field order. Whether the fragment receives a
   * fresh or a shared object therefore depends on each Provider's own scoping. Calling this twice
   * on the same fragment overwrites all twelve fields.
   */
  @Override
  public void injectMembers(VehicleListFragment instance) {
    // Values are fetched and assigned one at a time. If remoteServiceProvider, the fifth, throws
    // from get, the first four fields stay injected and the remaining eight keep their previous
    // values.
    injectSs(instance, ssProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectRemoteService(instance, remoteServiceProvider.get());
    injectCalculateServiceFactory(instance, calculateServiceFactoryProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectConverterService(instance, converterServiceProvider.get());
    injectExpenseRepository(instance, expenseRepositoryProvider.get());
    injectExpenseCategoryDao(instance, expenseCategoryDaoProvider.get());
    injectUpdateService(instance, updateServiceProvider.get());
  }

  /**
   * Writes to applicationSingleton, not to a field named ss. Like every inject method here, it
   * assigns the argument as given, so passing null clears the field rather than failing.
   */
  public static void injectSs(VehicleListFragment instance, ApplicationSingleton ss) {
    instance.applicationSingleton = ss;
  }

  public static void injectShareRepository(VehicleListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectVehicleRepository(VehicleListFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectUserService(VehicleListFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectRemoteService(VehicleListFragment instance,
      RemoteServiceInterface remoteService) {
    instance.remoteService = remoteService;
  }

  public static void injectCalculateServiceFactory(VehicleListFragment instance,
      CalculateServiceFactory calculateServiceFactory) {
    instance.calculateServiceFactory = calculateServiceFactory;
  }

  public static void injectPrefService(VehicleListFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }

  /**
   * Static setters like this let a caller set a single dependency without building Providers for
   * the other eleven.
   */
  public static void injectUserDao(VehicleListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectConverterService(VehicleListFragment instance,
      ConverterService converterService) {
    instance.converterService = converterService;
  }

  public static void injectExpenseRepository(VehicleListFragment instance,
      ExpenseRepository expenseRepository) {
    instance.expenseRepository = expenseRepository;
  }

  public static void injectExpenseCategoryDao(VehicleListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }

  public static void injectUpdateService(VehicleListFragment instance,
      UpdateService updateService) {
    // This is the last write made by injectMembers, so once it returns, all twelve dependency
    // fields have been assigned.
    instance.updateService = updateService;
  }
}

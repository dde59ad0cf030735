/*
 * Builds HomeViewModel from sixteen stored providers covering services, repositories, a
 * notification helper, a converter, a calculation-service factory and two DAOs. create stores
 * them. Each get call pulls one value from every provider, casts it to the matching newInstance
 * parameter type and reaches the HomeViewModel constructor through newInstance. Nothing is cached
 * between calls, and newInstance can be used on its own with ready-made dependencies.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory {
  /**
   * Cast to ApplicationSingleton in get; it comes first in every argument list.
   */
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider remoteServiceProvider;

  /**
   * Supplies the DTOService argument, fourth in order, after the preference and remote-service
   * providers.
   */
  private final Provider dtoServiceProvider;

  private final Provider reminderServiceProvider;

  private final Provider vehicleServiceProvider;

  private final Provider expenseServiceProvider;

  private final Provider expenseCategoryServiceProvider;

  /**
   * The two repository providers follow the four service providers; get casts them to
   * VehicleRepository and ExpenseCategoryRepository.
   */
  private final Provider vehicleRepositoryProvider;

  private final Provider expenseCategoryRepositoryProvider;

  private final Provider notificationHelperProvider;

  /**
   * get casts this provider's value to ConverterService and passes it as the twelfth argument.
   */
  private final Provider sysConverterProvider;

  private final Provider userServiceProvider;

  /**
   * Yields the CalculateServiceFactory itself, not a calculation service, so the ViewModel
   * receives the factory and builds services from it.
   */
  private final Provider calculateServiceFactoryProvider;

  /**
   * The two DAO providers come last; get casts them to ExpenseDao and UserDao.
   */
  private final Provider expenseDaoProvider;

  private final Provider userDaoProvider;

  /**
   * Private, so instances come from create. All sixteen parameters share the type Provider, so a
   * swapped argument still compiles. It only shows up later, at get(), as a ClassCastException or
   * as a wrong dependency of the same type. Keep this list, create's list and the fields in the
   * same order.
   */
  private HomeViewModel_Factory(Provider ssProvider,
      Provider prefServiceProvider,
      Provider remoteServiceProvider,
      Provider dtoServiceProvider, Provider reminderServiceProvider,
      Provider vehicleServiceProvider, Provider expenseServiceProvider,
      Provider expenseCategoryServiceProvider,
      Provider vehicleRepositoryProvider,
      Provider expenseCategoryRepositoryProvider,
      Provider notificationHelperProvider,
      Provider sysConverterProvider, Provider userServiceProvider,
      Provider calculateServiceFactoryProvider,
      Provider expenseDaoProvider, Provider userDaoProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.expenseServiceProvider = expenseServiceProvider;
    this.expenseCategoryServiceProvider = expenseCategoryServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.expenseCategoryRepositoryProvider = expenseCategoryRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.userServiceProvider = userServiceProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.expenseDaoProvider = expenseDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Calls all sixteen providers on every invocation, in field order, and casts each result; for
   * example, the fourteenth value must be a CalculateServiceFactory. A wrong type throws
   * ClassCastException here, while a provider wired to another object of the right type goes
   * unnoticed. Whether dependencies are shared between ViewModels depends on each provider's own
   * scoping.
   */
  @Override
  public HomeViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(), (PreferenceService) prefServiceProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (DTOService) dtoServiceProvider.get(), (ReminderService) reminderServiceProvider.get(), (VehicleService) vehicleServiceProvider.get(), (ExpenseService) expenseServiceProvider.get(), (ExpenseCategoryService) expenseCategoryServiceProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (ExpenseCategoryRepository) expenseCategoryRepositoryProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ConverterService) sysConverterProvider.get(), (UserService) userServiceProvider.get(), (CalculateServiceFactory) calculateServiceFactoryProvider.get(), (ExpenseDao) expenseDaoProvider.get(), (UserDao) userDaoProvider.get());
  }

  /**
   * Static entry point, needed because the constructor is private. It forwards the sixteen
   * providers in order without null checks, so a null provider surfaces only when get calls it.
   */
  public static HomeViewModel_Factory create(Provider ssProvider,
      Provider prefServiceProvider,
      Provider remoteServiceProvider,
      Provider dtoServiceProvider, Provider reminderServiceProvider,
      Provider vehicleServiceProvider, Provider expenseServiceProvider,
      Provider expenseCategoryServiceProvider,
      Provider vehicleRepositoryProvider,
      Provider expenseCategoryRepositoryProvider,
      Provider notificationHelperProvider,
      Provider sysConverterProvider, Provider userServiceProvider,
      Provider calculateServiceFactoryProvider,
      Provider expenseDaoProvider, Provider userDaoProvider) {
    return new HomeViewModel_Factory(ssProvider, prefServiceProvider, remoteServiceProvider, dtoServiceProvider, reminderServiceProvider, vehicleServiceProvider, expenseServiceProvider, expenseCategoryServiceProvider, vehicleRepositoryProvider, expenseCategoryRepositoryProvider, notificationHelperProvider, sysConverterProvider, userServiceProvider, calculateServiceFactoryProvider, expenseDaoProvider, userDaoProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the HomeViewModel constructor with them
   * in the same order. get delegates here after casting, and callers holding ready objects can use
   * it directly.
   */
  public static HomeViewModel newInstance(ApplicationSingleton ss, PreferenceService prefService,
      RemoteServiceInterface remoteService, DTOService dtoService,
      ReminderService reminderService, VehicleService vehicleService, ExpenseService expenseService,
      ExpenseCategoryService expenseCategoryService, VehicleRepository vehicleRepository,
      ExpenseCategoryRepository expenseCategoryRepository,
      NotificationHelper notificationHelper, ConverterService sysConverter,
      UserService userService, CalculateServiceFactory calculateServiceFactory,
      ExpenseDao expenseDao, UserDao userDao) {
    return new HomeViewModel(ss, prefService, remoteService, dtoService, reminderService, vehicleService, expenseService, expenseCategoryService, vehicleRepository, expenseCategoryRepository, notificationHelper, sysConverter, userService, calculateServiceFactory, expenseDao, userDao);
  }
}

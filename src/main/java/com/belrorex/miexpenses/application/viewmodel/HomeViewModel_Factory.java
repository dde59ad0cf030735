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

import unnamed.jv0;

/**
 * Builds a HomeViewModel from sixteen providers. Every get() resolves all sixteen and constructs a
 * new view model. Whether a dependency is shared between view models is decided by the providers
 * passed to create, not here.
 */
public final class HomeViewModel_Factory implements jv0 {
  private final jv0 ssProvider;

  private final jv0 prefServiceProvider;

  private final jv0 remoteServiceProvider;

  private final jv0 dtoServiceProvider;

  private final jv0 reminderServiceProvider;

  private final jv0 vehicleServiceProvider;

  private final jv0 expenseServiceProvider;

  private final jv0 expenseCategoryServiceProvider;

  private final jv0 vehicleRepositoryProvider;

  private final jv0 expenseCategoryRepositoryProvider;

  private final jv0 notificationHelperProvider;

  private final jv0 sysConverterProvider;

  private final jv0 userServiceProvider;

  private final jv0 calculateServiceFactoryProvider;

  private final jv0 expenseDaoProvider;

  private final jv0 userDaoProvider;

  /**
   * Private, so instances come from create. All sixteen parameters share the type jv0, so a
   * swapped argument still compiles. It only shows up later, at get(), as a ClassCastException or
   * as a wrong dependency of the same type. Keep this list, create's list and the fields in the
   * same order.
   */
  private HomeViewModel_Factory(jv0 ssProvider,
      jv0 prefServiceProvider,
      jv0 remoteServiceProvider,
      jv0 dtoServiceProvider, jv0 reminderServiceProvider,
      jv0 vehicleServiceProvider, jv0 expenseServiceProvider,
      jv0 expenseCategoryServiceProvider,
      jv0 vehicleRepositoryProvider,
      jv0 expenseCategoryRepositoryProvider,
      jv0 notificationHelperProvider,
      jv0 sysConverterProvider, jv0 userServiceProvider,
      jv0 calculateServiceFactoryProvider,
      jv0 expenseDaoProvider, jv0 userDaoProvider) {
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

  @Override
  public HomeViewModel get() {
    // Each cast is unchecked. The providers are resolved left to right in this order, because Java
    // evaluates arguments left to right. That order matters if resolving one provider has side
    // effects that another depends on.
    return newInstance((ApplicationSingleton) ssProvider.get(), (PreferenceService) prefServiceProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (DTOService) dtoServiceProvider.get(), (ReminderService) reminderServiceProvider.get(), (VehicleService) vehicleServiceProvider.get(), (ExpenseService) expenseServiceProvider.get(), (ExpenseCategoryService) expenseCategoryServiceProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (ExpenseCategoryRepository) expenseCategoryRepositoryProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ConverterService) sysConverterProvider.get(), (UserService) userServiceProvider.get(), (CalculateServiceFactory) calculateServiceFactoryProvider.get(), (ExpenseDao) expenseDaoProvider.get(), (UserDao) userDaoProvider.get());
  }

  /**
   * Stores the providers without calling get on any of them, so creating the factory builds no
   * dependency.
   */
  public static HomeViewModel_Factory create(jv0 ssProvider,
      jv0 prefServiceProvider,
      jv0 remoteServiceProvider,
      jv0 dtoServiceProvider, jv0 reminderServiceProvider,
      jv0 vehicleServiceProvider, jv0 expenseServiceProvider,
      jv0 expenseCategoryServiceProvider,
      jv0 vehicleRepositoryProvider,
      jv0 expenseCategoryRepositoryProvider,
      jv0 notificationHelperProvider,
      jv0 sysConverterProvider, jv0 userServiceProvider,
      jv0 calculateServiceFactoryProvider,
      jv0 expenseDaoProvider, jv0 userDaoProvider) {
    return new HomeViewModel_Factory(ssProvider, prefServiceProvider, remoteServiceProvider, dtoServiceProvider, reminderServiceProvider, vehicleServiceProvider, expenseServiceProvider, expenseCategoryServiceProvider, vehicleRepositoryProvider, expenseCategoryRepositoryProvider, notificationHelperProvider, sysConverterProvider, userServiceProvider, calculateServiceFactoryProvider, expenseDaoProvider, userDaoProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them unchanged, in this order, to the
   * HomeViewModel constructor. sysConverter is the ConverterService argument.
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

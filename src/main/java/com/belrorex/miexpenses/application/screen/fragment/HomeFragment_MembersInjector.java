/*
 * Fills nine @Inject fields of HomeFragment from the providers handed to create: the singleton,
 * preferences, vehicle and share repositories, user service, calculate-service factory, user DAO,
 * converter and expense-category DAO. injectMembers calls each provider's get() once per fragment
 * and writes the results directly into the fields in a fixed order, so those fields must stay
 * non-private and in this package. The static inject methods each write one field. No state is
 * kept beyond the providers, so one injector serves any number of fragments.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each dependency is held as a provider, so no value exists until injectMembers asks for it.
   */
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CalculateServiceFactory> calculateServiceFactoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ConverterService> sysConverterProvider;

  private final Provider<ExpenseCategoryDao> expenseCategoryDaoProvider;

  /**
   * Private, so construction goes through create, which passes the providers in this same order.
   */
  private HomeFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ConverterService> sysConverterProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.sysConverterProvider = sysConverterProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
  }

  /**
   * Every caller must pass the providers in this parameter order; each one is stored in the field
   * of matching type.
   */
  public static MembersInjector<HomeFragment> create(Provider<ApplicationSingleton> ssProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<CalculateServiceFactory> calculateServiceFactoryProvider,
      Provider<UserDao> userDaoProvider, Provider<ConverterService> sysConverterProvider,
      Provider<ExpenseCategoryDao> expenseCategoryDaoProvider) {
    return new HomeFragment_MembersInjector(ssProvider, prefServiceProvider, vehicleRepositoryProvider, shareRepositoryProvider, userServiceProvider, calculateServiceFactoryProvider, userDaoProvider, sysConverterProvider, expenseCategoryDaoProvider);
  }

  /**
   * The singleton is injected first and the expense-category DAO last; a provider that throws
   * leaves its own field and all later fields unset.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Each value comes from a fresh get() call, so the provider decides whether this fragment
    // shares the instance with others.
    injectSs(instance, ssProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectCalculateServiceFactory(instance, calculateServiceFactoryProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectSysConverter(instance, sysConverterProvider.get());
    injectExpenseCategoryDao(instance, expenseCategoryDaoProvider.get());
  }

  /**
   * Assigns the argument as given with no check, so a null argument leaves the field null; every
   * static inject method below works the same way.
   */
  public static void injectSs(HomeFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  /**
   * Lets a caller set the preference service alone, without running the other eight injections.
   */
  public static void injectPrefService(HomeFragment instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectVehicleRepository(HomeFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectShareRepository(HomeFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  /**
   * Sets only the user service field.
   */
  public static void injectUserService(HomeFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectCalculateServiceFactory(HomeFragment instance,
      CalculateServiceFactory calculateServiceFactory) {
    instance.calculateServiceFactory = calculateServiceFactory;
  }

  /**
   * Sets only the user DAO field.
   */
  public static void injectUserDao(HomeFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  /**
   * Stores the converter under the field name sysConverter.
   */
  public static void injectSysConverter(HomeFragment instance, ConverterService sysConverter) {
    instance.sysConverter = sysConverter;
  }

  /**
   * Sets only the expense-category DAO field, which injectMembers writes last.
   */
  public static void injectExpenseCategoryDao(HomeFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }
}

package com.belrorex.miexpenses.application.screen.common;

import com.google.common.collect.ImmutableSet;
import com.belrorex.miexpenses.application.di.DatabaseModule;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideCurrencyDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideExpenseCategoryDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideExpenseDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideReminderDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideShareDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideUserDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideVehicleDaoFactory;
import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideVehicleWorldDaoFactory;
import com.belrorex.miexpenses.application.di.NetworkModule;
import com.belrorex.miexpenses.application.di.SingletonModule;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.ThemeInitializer;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import java.util.Set;

import unnamed.AppContextModule;
import unnamed.MathUtils;
import unnamed.RetainedComponentFactory;
import unnamed.ScopedProvider;
import unnamed.ServiceComponentFactory;

/**
 * ApplicationComponent class for the dependency injection manager
 */
public final class ApplicationComponent extends EnableMultiDexApplication_HiltComponents.SingletonC {
  public final NetworkModule networkModule;

  public final SingletonModule singletonModule;

  public final AppContextModule appContext;

  public final DatabaseModule databaseModule;

  /**
   * Field initializers run before the constructor body, so this is set before any provider is
   * created and can be handed to ServiceComponentBuilder.
   */
  public final ApplicationComponent selfComponent = this;

  public final ScopedProvider applicationSingletonProvider;

  public final ScopedProvider preferenceServiceProvider;

  public final ScopedProvider themeInitializerProvider;

  public final ScopedProvider appDatabaseProvider;

  public final ScopedProvider binding7Provider;

  public final ScopedProvider binding6Provider;

  public final ScopedProvider binding5Provider;

  public final ScopedProvider binding10Provider;

  public final ScopedProvider binding9Provider;

  public final ScopedProvider remoteServiceProvider;

  public final ScopedProvider notificationHelperProvider;

  public final ScopedProvider binding12Provider;

  public final ScopedProvider dtoServiceProvider;

  public final ScopedProvider binding13Provider;

  public final ScopedProvider binding14Provider;

  public final ScopedProvider binding15Provider;

  public final ScopedProvider binding16Provider;

  public final ScopedProvider binding17Provider;

  public final ScopedProvider binding18Provider;

  public final ScopedProvider binding19Provider;

  public ApplicationComponent(AppContextModule appContextParam, DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam, SingletonModule singletonModuleParam) {
    this.appContext = appContextParam;
    this.singletonModule = singletonModuleParam;
    this.databaseModule = databaseModuleParam;
    this.networkModule = networkModuleParam;
    // Ids 0 through 19 are each used exactly once, but not in field order. Keep each field tied to
    // its id, since the getters below cast whatever get() returns. A mismatched id shows up as a
    // ClassCastException at those casts.
    this.applicationSingletonProvider = MathUtils.scopedProvider(this, 2);
    this.preferenceServiceProvider = MathUtils.scopedProvider(this, 1);
    this.themeInitializerProvider = MathUtils.scopedProvider(this, 0);
    this.appDatabaseProvider = MathUtils.scopedProvider(this, 4);
    this.binding7Provider = MathUtils.scopedProvider(this, 7);
    this.binding6Provider = MathUtils.scopedProvider(this, 6);
    this.binding5Provider = MathUtils.scopedProvider(this, 5);
    this.binding10Provider = MathUtils.scopedProvider(this, 10);
    this.binding9Provider = MathUtils.scopedProvider(this, 9);
    this.remoteServiceProvider = MathUtils.scopedProvider(this, 8);
    this.notificationHelperProvider = MathUtils.scopedProvider(this, 3);
    this.binding12Provider = MathUtils.scopedProvider(this, 12);
    this.dtoServiceProvider = MathUtils.scopedProvider(this, 11);
    this.binding13Provider = MathUtils.scopedProvider(this, 13);
    this.binding14Provider = MathUtils.scopedProvider(this, 14);
    this.binding15Provider = MathUtils.scopedProvider(this, 15);
    this.binding16Provider = MathUtils.scopedProvider(this, 16);
    this.binding17Provider = MathUtils.scopedProvider(this, 17);
    this.binding18Provider = MathUtils.scopedProvider(this, 18);
    this.binding19Provider = MathUtils.scopedProvider(this, 19);
  }

  @Override
  public final void injectEnableMultiDexApplication(EnableMultiDexApplication enableMultipleDexApplication) {
    // Both values come from the same providers used by preferenceService() and the other getters,
    // so the application receives those same handles.
    EnableMultiDexApplication_MembersInjector.injectThemeInitializer(enableMultipleDexApplication, (ThemeInitializer) themeInitializerProvider.get());
    EnableMultiDexApplication_MembersInjector.injectPrefService(enableMultipleDexApplication, (PreferenceService) preferenceServiceProvider.get());
  }

  @Override
  public final NotificationHelper notificationHelper() {
    return (NotificationHelper) notificationHelperProvider.get();
  }

  @Override
  public final ApplicationSingleton applicationSingleton() {
    return (ApplicationSingleton) applicationSingletonProvider.get();
  }

  @Override
  public final PreferenceService preferenceService() {
    return (PreferenceService) preferenceServiceProvider.get();
  }

  @Override
  public final RemoteServiceInterface remoteService() {
    return (RemoteServiceInterface) remoteServiceProvider.get();
  }

  @Override
  public final DTOService dtoService() {
    return (DTOService) dtoServiceProvider.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set: nothing is contributed for this flag.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public final ServiceComponentFactory serviceComponentBuilder() {
    // Each call returns a new builder object; nothing is kept here.
    return new ApplicationComponentBuilder();
  }

  @Override
  public final RetainedComponentFactory retainedComponentBuilder() {
    // The builder is given this component as its parent.
    return new ServiceComponentBuilder(selfComponent);
  }

  /**
   * No DAO is cached here. Each call fetches the database from appDatabaseProvider again and asks
   * DatabaseModule for a new DAO. The other DAO getters follow the same pattern.
   */
  public final UserDao userDao() {
    return DatabaseModule_ProvideUserDaoFactory.provideUserDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final ShareDao shareDao() {
    return DatabaseModule_ProvideShareDaoFactory.provideShareDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final VehicleDao vehicleDao() {
    return DatabaseModule_ProvideVehicleDaoFactory.provideVehicleDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final ReminderDao reminderDao() {
    return DatabaseModule_ProvideReminderDaoFactory.provideReminderDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final ExpenseDao expenseDao() {
    return DatabaseModule_ProvideExpenseDaoFactory.provideExpenseDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final ExpenseCategoryDao expenseCategoryDao() {
    return DatabaseModule_ProvideExpenseCategoryDaoFactory.provideExpenseCategoryDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final CurrencyDao currencyDao() {
    return DatabaseModule_ProvideCurrencyDaoFactory.provideCurrencyDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  public final VehicleWorldDao vehicleWorldDao() {
    return DatabaseModule_ProvideVehicleWorldDaoFactory.provideVehicleWorldDao(databaseModule, (AppDatabase) appDatabaseProvider.get());
  }

  /**
   * Each call creates a new repository together with a new ShareRepository. Only
   * ApplicationSingleton and AppDatabase come from the scoped providers.
   */
  public final VehicleRepository vehicleRepository() {
    return new VehicleRepository(vehicleDao(), shareRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  public final ShareRepository shareRepository() {
    return new ShareRepository(shareDao(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  /**
   * This builds a fresh VehicleRepository, and with it a fresh ShareRepository. So two
   * ReminderRepository instances never share those objects through this method.
   */
  public final ReminderRepository reminderRepository() {
    return new ReminderRepository(reminderDao(), vehicleRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  /**
   * This pulls in two DAOs and a new VehicleRepository chain, so one call creates several objects.
   */
  public final ExpenseRepository expenseRepository() {
    return new ExpenseRepository(expenseDao(), expenseCategoryDao(), vehicleRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }
}

/*
 * Holds the app-wide dependency graph: the four modules it was given, plus twenty providers, each
 * a memoizing DoubleCheck around a SwitchingProvider whose integer id picks what to build. A
 * binding asks this component for its own dependencies when it is first resolved, so one request
 * (say NotificationHelper) pulls in a chain of others, and ApplicationSingleton is created before
 * any other binding. DAO and repository methods are not memoized: they call the module or a
 * constructor on every call, and share only the one AppDatabase and ApplicationSingleton. The
 * accessors and the injector read providers only through get, so every provider field must be
 * assigned before any of them is used.
 */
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

import com.belrorex.miexpenses.application.di.DatabaseModule_ProvideDatabaseFactory;
import com.belrorex.miexpenses.application.di.NetworkModule_ProvideOkHttpClientFactory;
import com.belrorex.miexpenses.application.di.NetworkModule_ProvideRemoteServiceFactory;
import com.belrorex.miexpenses.application.di.NetworkModule_ProvideRetrofitFactory;
import com.belrorex.miexpenses.application.di.SingletonModule_ProvideApplicationSingletonFactory;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.service.VehicleWorldService;
import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.util.Set;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * ApplicationComponent class for the dependency injection manager
 */
public final class ApplicationComponent extends EnableMultiDexApplication_HiltComponents.SingletonC {
  /**
   * The modules are kept so that SwitchingProvider.get and the DAO methods can call factory
   * methods on them later; the constructor only stores them.
   */
  public final NetworkModule networkModule;

  public final SingletonModule singletonModule;

  /**
   * Supplies the Context that is handed to PreferenceService (id 1) and to the database factory
   * (id 4).
   */
  public final ApplicationContextModule appContext;

  public final DatabaseModule databaseModule;

  /**
   * Same object as this; it is given to the builder that retainedComponentBuilder returns.
   */
  public final ApplicationComponent selfComponent = this;

  /**
   * Every other binding resolves this provider first inside SwitchingProvider.get, so it holds the
   * first instance created in the graph.
   */
  public final Provider<ApplicationSingleton> applicationSingletonProvider;

  public final Provider<PreferenceService> preferenceServiceProvider;

  public final Provider<ThemeInitializer> themeInitializerProvider;

  /**
   * The single database behind every DAO method below; the first DAO request creates it through id
   * 4.
   */
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<ConverterService> converterServiceProvider;

  public final Provider<VehicleService> vehicleServiceProvider;

  public final Provider<ReminderService> reminderServiceProvider;

  /**
   * OkHttpClient (id 10) feeds Retrofit (id 9), which feeds RemoteServiceInterface (id 8);
   * resolving the remote service builds all three once.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<RemoteServiceInterface> remoteServiceProvider;

  /**
   * Creating this resolves ReminderService, which resolves VehicleService and then
   * ConverterService, plus the remote-service chain and PreferenceService.
   */
  public final Provider<NotificationHelper> notificationHelperProvider;

  public final Provider<UpdateService> updateServiceProvider;

  /**
   * Creating this also resolves UpdateService (id 12) and PreferenceService.
   */
  public final Provider<DTOService> dtoServiceProvider;

  public final Provider<CurrencyService> currencyServiceProvider;

  public final Provider<CountryService> countryServiceProvider;

  public final Provider<UserService> userServiceProvider;

  public final Provider<CalculateServiceFactory> calculateServiceFactoryProvider;

  public final Provider<ExpenseCategoryService> expenseCategoryServiceProvider;

  public final Provider<ExpenseService> expenseServiceProvider;

  public final Provider<VehicleWorldService> vehicleWorldServiceProvider;

  /**
   * DoubleCheck.provider defers each creation to the first get, so the assignment order here does
   * not decide creation order; the dependency order inside SwitchingProvider.get does.
   */
  public ApplicationComponent(ApplicationContextModule appContextParam, DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam, SingletonModule singletonModuleParam) {
    this.appContext = appContextParam;
    this.singletonModule = singletonModuleParam;
    this.databaseModule = databaseModuleParam;
    this.networkModule = networkModuleParam;
    // Each id must match its field's type, but the unchecked cast in get lets a mismatch compile
    // and fail only at a caller's cast: for example, giving remoteServiceProvider id 11 would make
    // remoteService() throw ClassCastException on a DTOService.
    this.applicationSingletonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.preferenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    this.themeInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    this.converterServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    this.vehicleServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.reminderServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.remoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.updateServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.dtoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    this.currencyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.countryServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    this.calculateServiceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.expenseCategoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.expenseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    this.vehicleWorldServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
  }

  @Override
  public final void injectEnableMultiDexApplication(EnableMultiDexApplication enableMultipleDexApplication) {
    // Getting ThemeInitializer first already creates PreferenceService (case 0 resolves it), so
    // the second injection receives that same cached instance rather than a new one.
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
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ApplicationComponentBuilder();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ServiceComponentBuilder(selfComponent);
  }

  /**
   * The DAO methods are unscoped: each call runs the module's provide method again with the one
   * memoized AppDatabase.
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
   * Unscoped: every call builds a new VehicleRepository, and a new ShareRepository inside it.
   */
  public final VehicleRepository vehicleRepository() {
    return new VehicleRepository(vehicleDao(), shareRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  public final ShareRepository shareRepository() {
    return new ShareRepository(shareDao(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  /**
   * Each call builds its own VehicleRepository (and ShareRepository) through vehicleRepository(),
   * so repositories are not shared between the services that receive them.
   */
  public final ReminderRepository reminderRepository() {
    return new ReminderRepository(reminderDao(), vehicleRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }

  /**
   * Same pattern, with a fresh VehicleRepository per call. Example: creating
   * ExpenseCategoryService (id 17) calls expenseRepository(), reminderRepository() and
   * vehicleRepository(), which gives three distinct VehicleRepository objects.
   */
  public final ExpenseRepository expenseRepository() {
    return new ExpenseRepository(expenseDao(), expenseCategoryDao(), vehicleRepository(), (ApplicationSingleton) applicationSingletonProvider.get());
  }
  /**
   * Creates the binding of its id; the DoubleCheck around it keeps one instance per component.
   */
  private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    /**
     * Back-reference used to read the other providers and the modules at get time, not at
     * construction.
     */
    private final ApplicationComponent singletonComponent;

    /**
     * Selects the binding in get; each ApplicationComponent provider field is given one fixed id.
     */
    private final int id;

    SwitchingProvider(ApplicationComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      ApplicationComponent c = singletonComponent;
      // Id 2 is handled before ss is fetched because applicationSingletonProvider wraps this very
      // provider, so calling it here would recurse into this method without end.
      if (id == 2) { // ApplicationSingleton
        return (T) SingletonModule_ProvideApplicationSingletonFactory.provideApplicationSingleton(c.singletonModule);
      }
      // This is resolved for every other id, even ones that never use it, such as 0, 8, 9 and 10,
      // so creating any of them first creates the ApplicationSingleton.
      ApplicationSingleton ss = (ApplicationSingleton) c.applicationSingletonProvider.get();
      switch (id) {
        case 0: // ThemeInitializer
        // Resolving the memoized PreferenceService here means the theme initializer and the
        // injected application field hold one PreferenceService.
        return (T) new ThemeInitializer((PreferenceService) c.preferenceServiceProvider.get());
        case 1: // PreferenceService
        // Both this and the database (id 4) get the Context supplied by ApplicationContextModule.
        return (T) new PreferenceService(ApplicationContextModule_ProvideContextFactory.provideContext(c.appContext), ss);
        case 3: // NotificationHelper
        return (T) new NotificationHelper(c.vehicleRepository(), (ReminderService) c.reminderServiceProvider.get(), c.shareRepository(), (RemoteServiceInterface) c.remoteServiceProvider.get(), ss, (PreferenceService) c.preferenceServiceProvider.get(), c.expenseCategoryDao(), c.vehicleDao());
        case 4: // AppDatabase
        return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(c.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(c.appContext), ss);
        case 5: // ReminderService
        // Resolves VehicleService (id 6), which resolves ConverterService (id 7); the repositories
        // and the DAO passed here are built fresh by the unscoped methods.
        return (T) new ReminderService(c.vehicleRepository(), (VehicleService) c.vehicleServiceProvider.get(), c.reminderRepository(), c.expenseRepository(), c.reminderDao());
        case 6: // VehicleService
        return (T) new VehicleService(c.expenseRepository(), (ConverterService) c.converterServiceProvider.get(), ss, c.vehicleDao());
        case 7: // ConverterService
        return (T) new ConverterService((PreferenceService) c.preferenceServiceProvider.get(), ss);
        case 8: // RemoteServiceInterface
        // Resolves Retrofit (id 9), which resolves OkHttpClient (id 10), so the network chain is
        // built from the innermost part outward on first use.
        return (T) NetworkModule_ProvideRemoteServiceFactory.provideRemoteService(c.networkModule, (Retrofit) c.retrofitProvider.get());
        case 9: // Retrofit
        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(c.networkModule, (OkHttpClient) c.okHttpClientProvider.get());
        case 10: // OkHttpClient
        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(c.networkModule);
        case 11: // DTOService
        // Depends on UpdateService (id 12), which takes six DAOs; both are memoized, so DTOService
        // and any later user of updateServiceProvider share one UpdateService.
        return (T) new DTOService(c.userDao(), c.expenseCategoryDao(), c.vehicleDao(), c.shareDao(), c.reminderDao(), c.expenseDao(), ss, (PreferenceService) c.preferenceServiceProvider.get(), c.currencyDao(), (UpdateService) c.updateServiceProvider.get());
        case 12: // UpdateService
        return (T) new UpdateService(c.reminderDao(), c.shareDao(), c.expenseCategoryDao(), c.expenseDao(), c.vehicleDao(), c.userDao());
        case 13: // CurrencyService
        return (T) new CurrencyService(ss);
        case 14: // CountryService
        return (T) new CountryService(ss);
        case 15: // UserService
        return (T) new UserService((RemoteServiceInterface) c.remoteServiceProvider.get(), ss);
        case 16: // CalculateServiceFactory
        return (T) new CalculateServiceFactory(c.expenseRepository(), (ConverterService) c.converterServiceProvider.get(), (PreferenceService) c.preferenceServiceProvider.get());
        case 17: // ExpenseCategoryService
        return (T) new ExpenseCategoryService(c.expenseRepository(), c.reminderRepository(), c.vehicleRepository(), ss, c.expenseCategoryDao(), c.expenseDao(), c.reminderDao());
        case 18: // ExpenseService
        return (T) new ExpenseService(c.vehicleRepository(), c.expenseRepository(), (ConverterService) c.converterServiceProvider.get(), (PreferenceService) c.preferenceServiceProvider.get(), ss, c.expenseDao());
        case 19: // VehicleWorldService
        // The VehicleWorldRepository is created inline for this service and is not held by the
        // component; DoubleCheck limits this to one per component.
        return (T) new VehicleWorldService(new VehicleWorldRepository(c.vehicleWorldDao(), c.vehicleRepository(), ss), c.vehicleWorldDao());
        default:
        // Reached only for an id outside 0 to 19 (2 returns earlier), and only after
        // ApplicationSingleton has been resolved; the error carries the bad id.
        throw new AssertionError(id);
      }
    }
  }
}

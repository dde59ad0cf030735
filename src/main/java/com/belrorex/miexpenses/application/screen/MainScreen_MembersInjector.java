/*
 * Holds one Provider per injected MainScreen field. On injectMembers it pulls an instance from
 * each Provider and writes it straight into the matching field through a static helper. Because
 * the providers are raw types, each value is cast to the field's type before assignment. The
 * static helpers can also be called on their own to set a single field, for example when a test
 * wants to substitute one dependency.
 */
package com.belrorex.miexpenses.application.screen;

import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import dagger.MembersInjector;
import javax.inject.Provider;


/**
 * The raw MembersInjector type makes injectMembers(Object) the interface method; the typed
 * overload below does the actual work.
 */
public final class MainScreen_MembersInjector implements MembersInjector {
  /**
   * Each provider is stored once at construction and is asked for a fresh value on every
   * injectMembers call; whether that value is shared depends on the provider's own scope.
   */
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider remoteServiceInterfaceProvider;

  private final Provider dtoServiceProvider;

  private final Provider currencyServiceProvider;

  private final Provider currencyDaoProvider;

  private final Provider countryServiceProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider notificationHelperProvider;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * the same order.
   */
  private MainScreen_MembersInjector(Provider ssProvider, Provider prefServiceProvider,
                                     Provider remoteServiceInterfaceProvider, Provider dtoServiceProvider,
                                     Provider currencyServiceProvider, Provider currencyDaoProvider,
                                     Provider countryServiceProvider, Provider vehicleRepositoryProvider,
                                     Provider notificationHelperProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.remoteServiceInterfaceProvider = remoteServiceInterfaceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.currencyServiceProvider = currencyServiceProvider;
    this.currencyDaoProvider = currencyDaoProvider;
    this.countryServiceProvider = countryServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector create(Provider ssProvider, Provider prefServiceProvider,
                                      Provider remoteServiceInterfaceProvider, Provider dtoServiceProvider,
                                      Provider currencyServiceProvider, Provider currencyDaoProvider,
                                      Provider countryServiceProvider, Provider vehicleRepositoryProvider,
                                      Provider notificationHelperProvider) {
    return new MainScreen_MembersInjector(ssProvider, prefServiceProvider, remoteServiceInterfaceProvider,
        dtoServiceProvider, currencyServiceProvider, currencyDaoProvider, countryServiceProvider,
        vehicleRepositoryProvider, notificationHelperProvider);
}

  /**
   * Each static helper assigns the package-private field directly, which requires this class to
   * stay in MainScreen's package and the field to stay non-private.
   */
  public static void injectCountryService(MainScreen instance, CountryService countryService) {
    instance.countryService = countryService;
  }

  public static void injectCurrencyDao(MainScreen instance, CurrencyDao currencyDao) {
    instance.currencyDao = currencyDao;
  }

  public static void injectCurrencyService(MainScreen instance, CurrencyService currencyService) {
    instance.currencyService = currencyService;
  }

  public static void injectDtoService(MainScreen instance, DTOService dtoService) {
    instance.dtoService = dtoService;
  }

  public static void injectNotificationHelper(MainScreen instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPrefService(MainScreen instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectRemoteServiceInterface(MainScreen instance,
      RemoteServiceInterface remoteServiceInterface) {
    instance.remoteServiceInterface = remoteServiceInterface;
  }

  public static void injectSs(MainScreen instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectVehicleRepository(MainScreen instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  /**
   * Casting to MainScreen throws ClassCastException for any other object before a field is
   * touched.
   */
  @Override
  public void injectMembers(Object o) {
    injectMembers((MainScreen) o);
  }

  /**
   * Fields are filled in this order, not in declaration order, and a provider returning the wrong
   * type fails the cast at that step. The fields set before it stay assigned, and the ones after
   * it stay unset.
   */
  public void injectMembers(MainScreen instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectRemoteServiceInterface(instance,
        (RemoteServiceInterface) remoteServiceInterfaceProvider.get());
    injectDtoService(instance, (DTOService) dtoServiceProvider.get());
    injectCurrencyService(instance, (CurrencyService) currencyServiceProvider.get());
    injectCurrencyDao(instance, (CurrencyDao) currencyDaoProvider.get());
    injectCountryService(instance, (CountryService) countryServiceProvider.get());
    injectVehicleRepository(instance, (VehicleRepository) vehicleRepositoryProvider.get());
    injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
  }
}

/*
 * Fills the twelve package-private @Inject fields of NotificationListFragment from Providers.
 * create receives one Provider per field in a fixed order and keeps them. injectMembers then calls
 * each Provider's get once, casts the result to the field's type and assigns it through the
 * matching static inject method. Each static method can also be called on its own to set a single
 * field.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  /**
   * The Providers are untyped, so nothing checks their types when they are stored; a Provider that
   * yields the wrong type fails only at its cast in injectMembers, with ClassCastException.
   */
  private final Provider ssProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider reminderServiceProvider;

  private final Provider converterServiceProvider;

  private final Provider notificationHelperProvider;

  private final Provider remoteServiceProvider;

  private final Provider shareRepositoryProvider;

  private final Provider prefServiceProvider;

  private final Provider expenseCategoryDaoProvider;

  private final Provider userDaoProvider;

  private final Provider shareDaoProvider;

  private final Provider updateServiceProvider;

  /**
   * Private: instances come only from create, which passes its arguments through in the same
   * order.
   */
  private NotificationListFragment_MembersInjector(Provider ssProvider,
      Provider vehicleRepositoryProvider,
      Provider reminderServiceProvider,
      Provider converterServiceProvider,
      Provider notificationHelperProvider,
      Provider remoteServiceProvider,
      Provider shareRepositoryProvider,
      Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider, Provider userDaoProvider,
      Provider shareDaoProvider, Provider updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.converterServiceProvider = converterServiceProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.shareDaoProvider = shareDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  /**
   * Arguments are positional and all have type Provider, so swapping two of them still compiles.
   * For example, if userDaoProvider and shareDaoProvider are swapped, the failure shows at
   * whichever of the two casts injectMembers reaches first, here the UserDao one.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider ssProvider,
      Provider vehicleRepositoryProvider,
      Provider reminderServiceProvider,
      Provider converterServiceProvider,
      Provider notificationHelperProvider,
      Provider remoteServiceProvider,
      Provider shareRepositoryProvider,
      Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider, Provider userDaoProvider,
      Provider shareDaoProvider, Provider updateServiceProvider) {
    return new NotificationListFragment_MembersInjector(ssProvider, vehicleRepositoryProvider, reminderServiceProvider, converterServiceProvider, notificationHelperProvider, remoteServiceProvider, shareRepositoryProvider, prefServiceProvider, expenseCategoryDaoProvider, userDaoProvider, shareDaoProvider, updateServiceProvider);
  }

  /**
   * Calls get on every Provider at each injection, with ss first and updateService last. If a cast
   * fails, the fields set before it keep their new values and the later fields are left
   * unassigned.
   */
  @Override
  public void injectMembers(NotificationListFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectVehicleRepository(instance, (VehicleRepository) vehicleRepositoryProvider.get());
    injectReminderService(instance, (ReminderService) reminderServiceProvider.get());
    injectConverterService(instance, (ConverterService) converterServiceProvider.get());
    injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
    injectRemoteService(instance, (RemoteServiceInterface) remoteServiceProvider.get());
    injectShareRepository(instance, (ShareRepository) shareRepositoryProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectExpenseCategoryDao(instance, (ExpenseCategoryDao) expenseCategoryDaoProvider.get());
    injectUserDao(instance, (UserDao) userDaoProvider.get());
    injectShareDao(instance, (ShareDao) shareDaoProvider.get());
    injectUpdateService(instance, (UpdateService) updateServiceProvider.get());
  }

  /**
   * Each static method writes one field directly, so the fragment's fields must stay non-private
   * and in this package. The order in which these methods are declared has no effect; only the
   * call order in injectMembers matters.
   */
  public static void injectVehicleRepository(NotificationListFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectSs(NotificationListFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectExpenseCategoryDao(NotificationListFragment instance,
      ExpenseCategoryDao expenseCategoryDao) {
    instance.expenseCategoryDao = expenseCategoryDao;
  }

  public static void injectUserDao(NotificationListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectShareRepository(NotificationListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectShareDao(NotificationListFragment instance, ShareDao shareDao) {
    instance.shareDao = shareDao;
  }

  public static void injectUpdateService(NotificationListFragment instance,
      UpdateService updateService) {
    instance.updateService = updateService;
  }

  public static void injectRemoteService(NotificationListFragment instance,
      RemoteServiceInterface remoteService) {
    instance.remoteService = remoteService;
  }

  public static void injectConverterService(NotificationListFragment instance,
      ConverterService converterService) {
    instance.converterService = converterService;
  }

  public static void injectNotificationHelper(NotificationListFragment instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectReminderService(NotificationListFragment instance,
      ReminderService reminderService) {
    instance.reminderService = reminderService;
  }

  public static void injectPrefService(NotificationListFragment instance,
      PreferenceService prefService) {
    instance.prefService = prefService;
  }
}

/*
 * Builds NotificationListViewModel from two stored providers. get pulls an ApplicationSingleton
 * and a NotificationHelper on every call, casts them and passes them to newInstance, which calls
 * the constructor.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory {
  private final Provider ssProvider;

  private final Provider notificationHelperProvider;

  private NotificationListViewModel_Factory(Provider ssProvider,
      Provider notificationHelperProvider) {
    this.ssProvider = ssProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Each call yields a new ViewModel; a provider of the wrong type throws ClassCastException here.
   */
  @Override
  public NotificationListViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(), (NotificationHelper) notificationHelperProvider.get());
  }

  /**
   * Only way to get an instance, because the constructor is private; both providers are forwarded
   * unchecked.
   */
  public static NotificationListViewModel_Factory create(Provider ssProvider,
      Provider notificationHelperProvider) {
    return new NotificationListViewModel_Factory(ssProvider, notificationHelperProvider);
  }

  public static NotificationListViewModel newInstance(ApplicationSingleton ss,
      NotificationHelper notificationHelper) {
    return new NotificationListViewModel(ss, notificationHelper);
  }
}

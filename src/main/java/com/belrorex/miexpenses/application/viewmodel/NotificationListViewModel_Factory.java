package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.jv0;

/**
 * Builds NotificationListViewModel from two providers. Both are resolved on each get(), giving a
 * new view model every call.
 */
public final class NotificationListViewModel_Factory implements jv0 {
  private final jv0 ssProvider;

  private final jv0 notificationHelperProvider;

  private NotificationListViewModel_Factory(jv0 ssProvider,
      jv0 notificationHelperProvider) {
    this.ssProvider = ssProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Unchecked casts. A provider bound to another type fails here with ClassCastException.
    return newInstance((ApplicationSingleton) ssProvider.get(), (NotificationHelper) notificationHelperProvider.get());
  }

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public static NotificationListViewModel_Factory create(jv0 ssProvider,
      jv0 notificationHelperProvider) {
    return new NotificationListViewModel_Factory(ssProvider, notificationHelperProvider);
  }

  public static NotificationListViewModel newInstance(ApplicationSingleton ss,
      NotificationHelper notificationHelper) {
    return new NotificationListViewModel(ss, notificationHelper);
  }
}

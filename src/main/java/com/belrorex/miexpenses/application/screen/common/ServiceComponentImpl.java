/*
 * Provides the service component, whose NotificationService injection method has an empty body and
 * sets no fields.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.application.service.notifications.NotificationService;

public final class ServiceComponentImpl extends EnableMultiDexApplication_HiltComponents.ServiceC {
  @Override
  public final void injectNotificationService(NotificationService service) {
  }
}

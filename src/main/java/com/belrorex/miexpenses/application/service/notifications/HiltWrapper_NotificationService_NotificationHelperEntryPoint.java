/*
 * Extends NotificationService.EntryPoint and repeats its five accessors. Through them the
 * application singleton, the DTO service, NotificationHelper, the preference service and the
 * remote service can be fetched from the application component.
 */
package com.belrorex.miexpenses.application.service.notifications;

import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;

public interface HiltWrapper_NotificationService_NotificationHelperEntryPoint extends NotificationService.EntryPoint {
    @Override
    ApplicationSingleton applicationSingleton();

    @Override
    DTOService dtoService();

    @Override
    NotificationHelper notificationHelper();

    @Override
    PreferenceService preferenceService();

    @Override
    RemoteServiceInterface remoteService();
}

/*
 * Receives a broadcast and, whatever its action, starts a Firebase messaging token refresh through
 * the app-wide NotificationHelper.
 */
package com.belrorex.miexpenses.application.service.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.EntryPointAccessors;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver has no injected fields, so on every broadcast the helper is fetched from
        // the application component through the nested entry point interface.
        BootNotificationEntryPoint entryPoint = (BootNotificationEntryPoint) EntryPointAccessors.fromApplication(
                context.getApplicationContext(), BootNotificationEntryPoint.class);
        entryPoint.notificationHelper().updateFcmToken();
    }

    public interface BootNotificationEntryPoint {
        NotificationHelper notificationHelper();
    }

}

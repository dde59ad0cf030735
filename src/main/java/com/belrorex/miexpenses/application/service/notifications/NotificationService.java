/*
 * Handles incoming push messages and token refreshes, and syncs reminder data through dependencies
 * resolved from the application-wide Hilt graph. Each Firebase callback records a line in
 * PushDiagnosticsTracker through track, so the stored event log shows which branch ran. A data
 * message whose "type" is "reminder" first runs NotificationHelper.execute and then starts a
 * ReminderSyncTask. syncReminderData runs its checks in a fixed order (online, stored user name,
 * restored user) before asking the remote service for changes. The static *Of and trackFor methods
 * let other classes reach the private members.
 */
package com.belrorex.miexpenses.application.service.notifications;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.server.application.dto.UserDtoRequest;
import com.belrorex.miexpenses.server.application.dto.UserDtoResponse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.time.ZoneId;
import java.util.Date;
import java.time.chrono.ChronoZonedDateTime;

import unnamed.BaseNotificationService;
import unnamed.ReminderSyncTask;
import unnamed.TextChecks;

public class NotificationService extends BaseNotificationService {
    private static final String TAG = "NotificationService";

    /**
     * Hilt entry point that gives this service its singletons, because every use below looks them
     * up on demand rather than through injected fields.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface EntryPoint {
        NotificationHelper notificationHelper();

        ApplicationSingleton applicationSingleton();

        PreferenceService preferenceService();

        DTOService dtoService();

        RemoteServiceInterface remoteService();
    }

    // Static access to private members for code outside this class
    public static NotificationHelper helperOf(NotificationService service) {
        // Resolves a fresh NotificationHelper reference from the entry point on each call.
        return service.getHelper();
    }

    public static boolean syncReminderDataOf(NotificationService service) {
        // Runs the synchronous sync on the caller's thread and returns its result.
        return service.syncReminderData();
    }

    public static void trackFor(NotificationService service, String eventMessage) {
        service.track(eventMessage);
    }

    public static String getTag() {
        return TAG;
    }

    private EntryPoint getEntryPoint() {
        // Looked up from the application context on every call; no instance is cached in a field.
        return (EntryPoint) EntryPointAccessors.fromApplication(getApplicationContext(), EntryPoint.class);
    }

    private NotificationHelper getHelper() {
        return getEntryPoint().notificationHelper();
    }

    /**
     * Returns true only when the incremental load changed at least one item; every skip or failure
     * is traced and returns false.
     */
    private boolean syncReminderData() {
        if (!Common.isOnline(this)) {
            track("skip reminder sync: offline");
            return false;
        }

        EntryPoint entryPoint = getEntryPoint();
        ApplicationSingleton applicationSingleton = entryPoint.applicationSingleton();
        PreferenceService preferenceService = entryPoint.preferenceService();
        DTOService dtoService = entryPoint.dtoService();
        RemoteServiceInterface remoteService = entryPoint.remoteService();

        // A blank or missing stored name ends the sync, because there is no user to restore.
        String userName = preferenceService.load("userName");
        if (TextChecks.isBlank(userName)) {
            track("skip reminder sync: userName is blank");
            return false;
        }

        try {
            // The name is put on the singleton before loadUser runs, and the check below confirms
            // that an id and a user name were restored.
            applicationSingleton.setUserName(userName);
            preferenceService.loadUser();
        } catch (Exception e) {
            Log.e(TAG, "Failed to load user before reminder sync", e);
            track("skip reminder sync: load user failed");
            return false;
        }

        if (applicationSingleton.getUser() == null || applicationSingleton.getUser().getId() == null || TextChecks.isBlank(applicationSingleton.getUser().getUserName())) {
            track("skip reminder sync: user is not restored");
            return false;
        }

        try {
            // The newest local update time goes into the request with the user, so the response
            // can be limited to later changes.
            ChronoZonedDateTime<?> maxUpdatedDate = dtoService.getMaxUpdatedDate().withZoneSameInstant(ZoneId.of("Europe/Moscow"));
            RemoteDto updatedRemoteDto = null;
            UserDtoResponse userDtoResponse = remoteService.getUserDto(new UserDtoRequest(applicationSingleton.getUser(), Date.from(maxUpdatedDate.toInstant())));
            // A null response and a response without a user DTO are both treated as nothing to
            // update.
            if (userDtoResponse != null) {
                updatedRemoteDto = userDtoResponse.getUserDto();
            }
            if (updatedRemoteDto == null) {
                track("reminder sync: nothing to update");
                return false;
            }

            // For example, 3 changed items sets the reload flag and returns true, while 0 leaves
            // the flag alone and returns false.
            int insertedOrUpdated = dtoService.processIncrementalLoad(updatedRemoteDto);
            if (insertedOrUpdated > 0) {
                applicationSingleton.setReload(true);
            }
            track("reminder sync updated items=" + insertedOrUpdated);
            return insertedOrUpdated > 0;
        } catch (Exception e) {
            Log.e(TAG, "Reminder sync failed", e);
            track("reminder sync failed: " + e.getClass().getSimpleName());
            return false;
        }
    }

    private void syncReminderDataInBackground() {
        // Runs the sync off the calling thread.
        new ReminderSyncTask(this).execute();
    }

    private void track(String eventMessage) {
        try {
            // Any failure here is swallowed, so tracing can never break the callback that called
            // it.
            PushDiagnosticsTracker.append(getEntryPoint().preferenceService(), eventMessage);
        } catch (Exception ignored) {
            // keep diagnostics non-blocking
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The event is traced before the token update, so it is logged even if the update throws.
        track("service created");
        // Update token every time service is created
        getHelper().updateFcmToken();
    }

    @Override
    public void onDestroy() {
        // Traced before super.onDestroy so that the service still has its context for the
        // preference lookup.
        track("service destroyed");
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        track("received from=" + remoteMessage.getFrom());

        // The notification title is only traced; only the data payload drives any behaviour.
        if (remoteMessage.getNotification() != null) {
            track("notification payload title=" + remoteMessage.getNotification().getTitle());
        }

        if (!remoteMessage.getData().isEmpty()) {
            var messageType = remoteMessage.getData().get("type");
            track("data payload type=" + messageType + ", keys=" + remoteMessage.getData().keySet());

            // For example, data {"type":"promo"} is traced as unsupported and does nothing more.
            if ("reminder".equals(messageType)) {
                try {
                    track("reminder trigger: execute helper");
                    // A failure here is caught so that the background sync below still starts.
                    getHelper().execute(this);
                } catch (Exception e) {
                    Log.e(TAG, "execute() failed", e);
                    track("helper execute failed: " + e.getClass().getSimpleName());
                }

                syncReminderDataInBackground();
            } else {
                track("skip: unsupported type=" + messageType);
            }
        } else {
            track("skip: data payload is empty");
        }
    }

    @Override
    public void onNewToken(String loadedRegistrationToken) {
        // Called if the FCM registration token is updated.
        track("token refreshed");

        // If loadedRegistrationToken is empty, skip sending to server
        if (TextChecks.isNotBlank(loadedRegistrationToken)) {
            getHelper().sendTokenToServer(loadedRegistrationToken);
        } else {
            track("skip token sync: refreshed token is blank");
        }
    }
}

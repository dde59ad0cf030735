/*
 * Decides whether to post or clear one status-bar notification about due reminders and pending
 * vehicle shares, and pushes the stored user's Firebase messaging token to the server. execute
 * restores the user from preferences and refreshes reminder mileage. Only while the app is in
 * background does it call showAndroidNotification, which builds a summary through getRecord and
 * getActual. The notification uses id 0, appears only in hours 9 to 21, and waits an 8-hour
 * cooldown kept under the "NotificationShown" preference. updateFcmToken fetches the token
 * asynchronously, and sendTokenToServer skips a token already sent for the same user before
 * starting TokenSyncTask.
 */
package com.belrorex.miexpenses.application.service.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belrorex.miexpenses.application.builder.NotificationBuilder;
import com.belrorex.miexpenses.application.enumeration.NotificationType;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.AttrIds2;
import unnamed.StringResources;
import unnamed.TokenSyncTask;
import unnamed.DrawableRes;
import unnamed.TextChecks;

@Singleton
public class NotificationHelper {
    /**
     * Serves as channel id, name and description at once; the builder and the Android O channel
     * registration must use this same id.
     */
    public static final String NOTIFICATION_CHANNEL = "DEFAULT_NOTIFICATION_CHANNEL";
    /**
     * Used both to write the "NotificationShown" value and on the first parse attempt; the ISO
     * zoned form keeps the offset, so the stored instant survives a time-zone change.
     */
    private static final DateTimeFormatter NOTIFICATION_SHOWN_FORMATTER = DateTimeFormatter.ISO_ZONED_DATE_TIME;
    /**
     * Joined with the user name so each account keeps its own last-sent token; user "user1" is
     * stored under "lastSentFcmToken:user1".
     */
    private static final String LAST_SENT_FCM_TOKEN_PREFIX = "lastSentFcmToken:";
    private static final String TAG = com.belrorex.miexpenses.application.service.notifications.NotificationHelper.class.getSimpleName();

    /**
     * Only the hour field is compared and both bounds are inclusive, so a notification may appear
     * from 09:00 to 21:59.
     */
    public final static int SHOW_TIME_HOURS_START = 9;
    private static final int SHOW_TIME_HOURS_END = 21;
    private static final int SHOW_TIME_COOLDOWN_HOURS = 8;
    private static final int TOKEN_LOG_PREFIX_LENGTH = 10;

    private final VehicleRepository vehicleRepository;
    private final ReminderService reminderService;
    private final ShareRepository shareRepository;
    private final RemoteServiceInterface remoteService;
    private final ApplicationSingleton applicationSingleton;
    private final PreferenceService prefService;
    /**
     * Both DAOs are read only inside DbExecutor calls, when reminder details go into the
     * notification text.
     */
    private final ExpenseCategoryDao expenseCategoryDao;
    private final VehicleDao vehicleDao;

    @Inject
    public NotificationHelper(VehicleRepository vehicleRepository, ReminderService reminderService, ShareRepository shareRepository, RemoteServiceInterface remoteService, ApplicationSingleton ss, PreferenceService prefService, ExpenseCategoryDao expenseCategoryDao, VehicleDao vehicleDao) {
        this.vehicleRepository = vehicleRepository;
        this.reminderService = reminderService;
        this.shareRepository = shareRepository;
        this.remoteService = remoteService;
        this.applicationSingleton = ss;
        this.prefService = prefService;
        this.expenseCategoryDao = expenseCategoryDao;
        this.vehicleDao = vehicleDao;
    }

    // Static access to private members for TokenSyncTask
    public static RemoteServiceInterface getRemoteService(NotificationHelper helper) {
        return helper.remoteService;
    }

    public static PreferenceService getPrefService(NotificationHelper helper) {
        return helper.prefService;
    }

    public static String formatTokenLogPrefix(NotificationHelper helper, String token) {
        return helper.getTokenLogPrefix(token);
    }

    public static void trackMessage(NotificationHelper helper, String message) {
        helper.track(message);
    }

    /**
     * Null becomes an empty string and longer tokens keep only their first 10 characters, so "abc"
     * stays "abc" while a 150-character token logs just its first 10.
     */
    private String getTokenLogPrefix(String token) {
        String safeToken = Objects.toString(token, "");
        return safeToken == null ? null : (safeToken.length() <= TOKEN_LOG_PREFIX_LENGTH ? safeToken : safeToken.substring(0, TOKEN_LOG_PREFIX_LENGTH));
    }

    /**
     * Needs both an allowed hour and an elapsed cooldown. With a last show at 10:00, now 17:59
     * gives false and now 18:00 gives true, because 18:00 is not after now. A null last time
     * counts as never shown, and hour 22 is refused whatever the cooldown.
     */
    private boolean isShowTime(ZonedDateTime now, ZonedDateTime lastShownAt) {
        int hour = now.getHour();
        if (hour < SHOW_TIME_HOURS_START || hour > SHOW_TIME_HOURS_END) {
            return false;
        }
        return lastShownAt == null || !lastShownAt.plusHours(SHOW_TIME_COOLDOWN_HOURS).isAfter(now);
    }

    /**
     * Called only inside DbExecutor.execute while the reminder text is built; a null result is
     * replaced by a string resource.
     */
    private ExpenseCategory lookupExpenseCategory(Reminder reminder) {
        return expenseCategoryDao.getById(reminder.getExpenseType());
    }

    /**
     * Reads through vehicleDao, not vehicleRepository; a null result makes the title fall back to
     * the app name.
     */
    private Vehicle lookupVehicle(Reminder reminder) {
        return vehicleDao.getById(reminder.getVehicleId());
    }

    /**
     * Completion callback of updateFcmToken. On failure it logs a diagnostic, shows a toast only
     * to one fixed account while the app is in foreground, and returns without syncing. On success
     * only the token prefix is logged, and a blank token never reaches sendTokenToServer.
     */
    private void handleFcmTokenResult(Task<String> task) {
        if (!task.isSuccessful()) {
            Exception fetchException = task.getException();
            track("token fetch failed");
            if (applicationSingleton.isOnForeground() && applicationSingleton.getUserName() != null) {
                if (applicationSingleton.getUserName().equalsIgnoreCase("tester@mail.example")) {
                    Toast.makeText(EnableMultiDexApplication.getContext(), "Fetching FCM registration token failed: " + task.getException(), Toast.LENGTH_LONG).show();
                }
            }
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        String tokenLog = getTokenLogPrefix(token);
        track("token fetched: " + getTokenLogPrefix(token));
        if (applicationSingleton.isOnForeground() && applicationSingleton.getUserName() != null) {
            if (applicationSingleton.getUserName().equalsIgnoreCase("tester@mail.example")) {
                Toast.makeText(EnableMultiDexApplication.getContext(), "FCM registration token: " + token, Toast.LENGTH_LONG).show();
            }
        }
        if (TextChecks.isNotBlank(token)) {
            sendTokenToServer(token);
        } else {
            track("skip token sync: fetched token is blank");
        }
    }

    /**
     * Copies the stored "userName" into the singleton, even when null, before loadUser. Any
     * failure is logged and swallowed, so execute still reaches its own login check, which then
     * decides.
     */
    private void loadCurrentUserFromPreferences() {
        String userName = prefService.load("userName");
        try {
            applicationSingleton.setUserName(userName);
            prefService.loadUser();
        } catch (Exception e) {
            Log.e(TAG, "Can't load user!", e);
            track("load user failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Returns null for a missing, blank or unreadable value. Because null lets isShowTime allow a
     * show, a corrupted flag never blocks notifications. The ISO form is tried first, then
     * Common.DATE_TIME_FORMATTER, and either result is moved to the given zone.
     */
    private ZonedDateTime loadLastShownAt(ZoneId zoneId) {
        String lastShownRaw = prefService.load("NotificationShown");
        if (TextChecks.isBlank(lastShownRaw)) {
            return null;
        }
        try {
            return ZonedDateTime.parse(lastShownRaw, NOTIFICATION_SHOWN_FORMATTER).withZoneSameInstant(zoneId);
        } catch (Exception isoException) {
            try {
                return ZonedDateTime.parse(lastShownRaw, com.belrorex.miexpenses.application.util.Common.DATE_TIME_FORMATTER).withZoneSameInstant(zoneId);
            } catch (Exception ignored) {
                track("notification shown flag parse failed: " + ignored.getClass().getSimpleName());
                return null;
            }
        }
    }

    /**
     * The summary record decides everything else: without an alarm the method only clears
     * notification 0. Otherwise it checks window and cooldown, registers the channel, builds a
     * generic or reminder-specific notification and saves the show time.
     */
    private void showAndroidNotification(Context context) {
        NotificationsRecord record = getRecord();
        track("record info=" + record.info() + ", warning=" + record.warning() + ", alarm=" + record.isAlarm());
        // Cancelling id 0 removes a notification posted earlier once nothing needs attention; a
        // failure to cancel is only logged.
        if (!record.isAlarm()) {
            track("skip show: alarm is false, cancel active notification");
            NotificationManager mNotificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager2 != null) {
                try {
                    mNotificationManager2.cancel(0);
                } catch (Exception e) {
                    Log.e(TAG, "Can't cancel notification!", e);
                    track("cancel notification failed: " + e.getClass().getSimpleName());
                }
            }
            return;
        }

        // Uses the device's default zone; loadLastShownAt converts the stored time into this zone
        // before the window and cooldown test.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        if (!isShowTime(now, loadLastShownAt(now.getZone()))) {
            track("skip show: outside show window or cooldown");
            return;
        }
        track("show notification: conditions matched");
        // NEW_TASK with CLEAR_TASK starts MainScreen in a fresh task, and MainScreen can read the
        // "NotificationService" extra set to "Y".
        Intent notificationIntent = new Intent(context, MainScreen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("NotificationService", "Y");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across shows and
        // refreshes its extras; Android 12 requires an explicit mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            track("skip show: notification manager is null");
            return;
        }

        // Channels exist only from Android O, and registering the same id again keeps the first
        // importance, so this can run on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = NOTIFICATION_CHANNEL;
            String description = NOTIFICATION_CHANNEL;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL);
        // small icon
        builder.setSmallIcon(DrawableRes.ic_notification);
        // title and text
        builder.setContentTitle(context.getString(StringResources.general_app_name));
        builder.setContentText(context.getString(StringResources.reminder_list_action_time_short));
        builder.setAutoCancel(true);
        // tap opens the main screen
        builder.setContentIntent(pendingIntent);
        // PRIORITY_MAX matters only before Android O; from O on, the channel's IMPORTANCE_HIGH
        // applies.
        builder.setPriority(Notification.PRIORITY_MAX);
        // accent color
        builder.setColor(com.belrorex.miexpenses.application.util.Common.getCustomThemeColor(context, AttrIds2.theme_dependent_color_accent));
        // When the record holds a notification with a reminder, the title becomes the generic
        // reminder text and the body names vehicle and category. Vehicle "Car", category "Oil" and
        // reminder "Filter" give "Car : Filter (Oil)"; a blank name or "?" gives "Car : Oil".
        // Missing vehicle or category names fall back to string resources.
        if (record.notification() != null && record.notification().getReminder() != null) {
            Reminder r = record.notification().getReminder();

            // Get type of reminder
            ExpenseCategory type = (ExpenseCategory) DbExecutor.execute(() -> lookupExpenseCategory(r));

            // Get vehicle by reminder
            Vehicle v = (Vehicle) DbExecutor.execute(() -> lookupVehicle(r));

            String title = v != null && TextChecks.isNotBlank(v.getName()) ? v.getName() : context.getString(StringResources.general_app_name);
            String typeTitle = type != null && TextChecks.isNotBlank(type.getName()) ? type.getName() : context.getString(StringResources.reminder_list_action_time_short);
            String description = title + " : " + typeTitle;

            if (TextChecks.isNotBlank(r.getName()) && !"?".equals(r.getName())) {
                description = title + " : " + r.getName() + " (" + typeTitle + ")";
            }

            builder.setContentTitle(context.getString(StringResources.reminder_list_action_time_short));
            builder.setContentText(description);
            // sub text
            builder.setSubText(context.getString(StringResources.notification_expense));
        }

        Notification n = builder.build();
        // The show time is saved after this try block, so a failed notify call still starts the
        // 8-hour cooldown.
        try {
            // Notification ID (0) is also used to cancel the notification
            mNotificationManager.notify(0, n);
            track("notification shown");
        } catch (Exception e) {
            Log.e(TAG, "Failed to show notification", e);
            track("notification show failed: " + e.getClass().getSimpleName());
        }

        // Mark notification as shown
        prefService.save("NotificationShown", now.format(NOTIFICATION_SHOWN_FORMATTER));
    }

    /**
     * Every diagnostic message in this class goes through here, appended by PushDiagnosticsTracker
     * with the preference service.
     */
    private void track(String message) {
        PushDiagnosticsTracker.append(prefService, message);
    }

    /**
     * Order matters: restore the user, require a user with id and user name, refresh remaining
     * mileage so reminder states are current for getRecord, then skip while the app is in
     * foreground. Failures in the mileage update and in the show step are logged and never
     * propagate.
     */
    public void execute(Context context) {
        applicationSingleton.isOnForeground();
        track("helper execute started, foreground=" + applicationSingleton.isOnForeground());

        loadCurrentUserFromPreferences();

        // Only show notification if user logged in
        if (applicationSingleton.getUser() != null && applicationSingleton.getUser().getId() != null && applicationSingleton.getUser().getUserName() != null) {
            track("user restored: " + applicationSingleton.getUser().getUserName());
        } else {
            track("skip show: user not logged in");
            return;
        }

        // Runs before the foreground check, so mileage is refreshed even when no notification
        // follows; a failure still lets the show proceed.
        try {
            reminderService.updateRemainingMileage();
        } catch (Exception e) {
            Log.e(TAG, "Can't update reminder mileage before notification!", e);
            track("updateRemainingMileage failed: " + e.getClass().getSimpleName());
        }

        // Do not show notification if app in foreground
        if (applicationSingleton.isOnForeground()) {
            track("skip show: app in foreground");
            return;
        }

        try {
            showAndroidNotification(context);
        } catch (Exception e) {
            Log.e(TAG, "Can't execute service!", e);
            track("showAndroidNotification failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * First adds one Share notification per vehicle whose share acceptance is pending. It then
     * adds a Reminder notification for each current reminder that counts as info or warning.
     * Reminders on vehicles the current user cannot edit through their share are skipped. Empty
     * inputs give an empty list.
     */
    public List<com.belrorex.miexpenses.domain.Notification> getActual() {
        List<com.belrorex.miexpenses.domain.Notification> result = new ArrayList<>();
        List<Vehicle> shared = vehicleRepository.getShareAcceptancePending();
        for (Vehicle v : shared) {
            Share s = shareRepository.getByVehicle(v, true);
            com.belrorex.miexpenses.domain.Notification n = NotificationBuilder.notificationBuilder().withType(NotificationType.Share).withShare(s).build();
            result.add(n);
        }
        List<Reminder> reminders = reminderService.getActual();
        for (Reminder r : reminders) {
            Vehicle v = vehicleRepository.getById(r.getVehicleId());

            Share s = shareRepository.getByVehicle(v, true);
            boolean permEdit = Common.isVehicleEditorByShare(s, applicationSingleton.getUser());
            if (!permEdit) {
                continue;
            }

            com.belrorex.miexpenses.domain.Notification n = NotificationBuilder.notificationBuilder().withType(NotificationType.Reminder).withReminder(r).build();
            boolean info = reminderService.isInfo(r);
            if (info || reminderService.isWarning(r)) {
                result.add(n);
            }
        }
        return result;
    }

    /**
     * The warning test comes first, so a reminder that is both counts only as a warning; other
     * info reminders, and Share notifications that fail the warning test, count as info. The kept
     * warning is the last one in list order and is passed only when one exists. Two warning
     * reminders and one info reminder give info 1, w 2 and the second warning.
     */
    public NotificationsRecord getRecord() {
        int w = 0;
        int info = 0;
        com.belrorex.miexpenses.domain.Notification warning = null;

        Collection<com.belrorex.miexpenses.domain.Notification> an = getActual();

        for (com.belrorex.miexpenses.domain.Notification n : an) {
            if (reminderService.isWarning(n.getReminder())) {
                w++;
                warning = n;
            } else if (reminderService.isInfo(n.getReminder()) || NotificationType.Share.equals(n.getNotificationType())) {
                info++;
            }
        }
        if (w > 0) {
            return new NotificationsRecord(info, w, warning);
        }
        return new NotificationsRecord(info, w);
    }

    /**
     * Reloads the user only when a "userName" is stored; otherwise the singleton's current name is
     * used. Skips on a blank user name or token, on a token equal to the one last recorded for
     * this user, or when offline; this method does not write the last-sent value.
     */
    public void sendTokenToServer(String token) {
        String userName = prefService.load("userName");
        if (TextChecks.isNotBlank(userName)) {
            applicationSingleton.setUserName(userName);
            prefService.loadUser();
        }
        userName = applicationSingleton.getUserName();

        // Do not send token to server if no user logged in on device
        if (TextChecks.isBlank(userName) || TextChecks.isBlank(token)) {
            track("skip token sync: userName or token is blank");
            return;
        }

        String lastSentTokenKey = LAST_SENT_FCM_TOKEN_PREFIX + userName;
        String lastSentToken = prefService.load(lastSentTokenKey);
        if (token.equals(lastSentToken)) {
            track("skip token sync: token already sent");
            return;
        }

        // If online - send token to remote server
        if (!Common.isOnline()) {
            track("skip token sync: offline");
            return;
        }

        // The sync continues in TokenSyncTask, which receives this helper, the token and the user
        // name.
        new TokenSyncTask(this, token, userName).execute();
    }

    /**
     * The token arrives asynchronously and every completion, successful or not, goes to
     * handleFcmTokenResult, so callers get neither result nor error back.
     */
    public void updateFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> handleFcmTokenResult(task));
    }

}

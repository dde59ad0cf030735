package com.belrorex.miexpenses.application.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.common.ApplicationComponent;
import com.belrorex.miexpenses.application.service.notifications.NotificationService;
import com.belrorex.miexpenses.application.service.notifications.PushDiagnosticsTracker;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Test
    public void conversionToTheUsersUnitsAndCurrency() {
        AppHost.prepare();
        AppHost.vehicle(AppHost.user("units@example.com"), "Rio", 100);
        AppHost.synced(AppHost.signIn("units@example.com").get());
        ConverterService converter = AppHost.component().converterServiceProvider.get();
        // the user keeps kilometres, litres and euro
        assertEquals(160.93, converter.getMileageForDisplay(100, VehicleType.Car, LengthUnitSystem.Miles), 0.01);
        assertEquals(37.85, converter.getVolumeForDisplay(10, VolumeUnitSystem.US_Gallons), 0.01);
        // 108 US dollars at 1.08 per euro
        assertEquals(100, converter.getCostForDisplay(108, 151L), 0.001);
    }

    @Test
    public void remindersClassifiedIntoWarningsAndInfo() {
        AppHost.prepare();
        User user = AppHost.user("classes@example.com");
        Vehicle car = AppHost.vehicle(user, "Jazz", 10000);
        AppHost.reminder(car, "far", 1, 5000, 9000);
        AppHost.reminder(car, "soon", 2, 1000, 9300);
        AppHost.reminder(car, "over", 5, 1000, 8000);
        AppHost.synced(AppHost.signIn("classes@example.com").get());
        ReminderService reminders = AppHost.component().reminderServiceProvider.get();
        reminders.updateRemainingMileage();
        List<Reminder> actual = reminders.getActual();
        assertEquals(3, actual.size());
        for (Reminder reminder : actual) {
            // 300 km left within a 500 km window is information, 1000 km past is a warning, 4000
            // km left is neither
            assertEquals("over".equals(reminder.getName()), reminders.isWarning(reminder));
            assertEquals("soon".equals(reminder.getName()), reminders.isInfo(reminder));
        }
        assertEquals(2, AppHost.component().notificationHelper().getActual().size());
        assertEquals(1, AppHost.component().notificationHelper().getRecord().warning());
        assertEquals(1, AppHost.component().notificationHelper().getRecord().info());
    }

    @Test
    public void reminderPushNotifiesAndSyncs() {
        // notifications show between 9 and 21 o'clock local time: the test runs at noon in a zone
        // picked for the current hour
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        AppHost.prepare();
        User user = AppHost.user("push@example.com");
        Vehicle car = AppHost.vehicle(user, "Micra", 20000);
        ActivityController<MainScreen> main = AppHost.signIn("push@example.com");
        AppHost.synced(main.get());
        // the app goes to the background; a due reminder is added elsewhere and pushed
        main.pause().stop();
        AppHost.reminder(car, "belt", 1, 1000, 18500);
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("type", "reminder").build());
        ApplicationComponent component = AppHost.component();
        AppHost.await(() -> component.appDatabaseProvider.get().reminderDao().getActive().size() == 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppHost.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // the synced reminder is past due: the notification names the vehicle, reminder and category
        assertEquals("Micra : belt (Service)", String.valueOf(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText()));
        // the service started with the install's token and sent it to the server
        AppHost.await(() -> PushDiagnosticsTracker.getSummary(component.preferenceService(), "").contains("token sync OK"));
        // after a restart the boot receiver fetches the token again; it was sent already
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.await(() -> PushDiagnosticsTracker.getSummary(component.preferenceService(), "").contains("token already sent"));
        TimeZone.setDefault(zone);
    }
}

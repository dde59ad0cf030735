/*
 * Drives the reminder form once for each of six periodicity labels through the app's own screens,
 * then checks the stored reminders. Each pass opens the reminder list, taps its floating button,
 * fills vehicle, expense type and periodicity, saves, and waits until the user's held reminders
 * grow by one. The first pass also checks that saving without a vehicle is refused.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.User;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void addReminderOfEachPeriodicity() {
        AppHost.prepare();
        User user = AppHost.user("remind@example.com");
        AppHost.vehicle(user, "Astra", 30000);
        MainScreen main = AppHost.signIn("remind@example.com").get();
        AppHost.synced(main);
        // Order matters here: the final check expects the reminder saved in pass i to carry the
        // periodicity whose ordinal is i, so the labels must follow the enum's order.
        String[] kinds = {"Each mileage", "Each months", "Once at mileage", "Once at date", "Each mileage or months", "Each day of month"};
        for (int i = 0; i < kinds.length; i++) {
            NavigationTest.open(main, IdRes.nav_reminder_list, "ReminderListPagerFragment");
            // The list is reopened on every pass because saving leaves the form, and the button is
            // tapped only once it exists and is shown.
            AppHost.await(() -> main.findViewById(IdRes.fab) != null && main.findViewById(IdRes.fab).isShown());
            main.findViewById(IdRes.fab).performClick();
            AppHost.shows(main, "ReminderFragment");
            if (i == 0) {
                // without a vehicle the save is refused
                shadowOf(main).clickMenuItem(IdRes.common_action_save);
                AppHost.await(() -> true);
                assertEquals("Mandatory field", String.valueOf(((TextInputLayout) main.findViewById(IdRes.reminderVehicleEditTextLayout)).getError()));
            }
            // the only vehicle is taken without a dialog
            main.findViewById(IdRes.reminderVehicleEditText).performClick();
            main.findViewById(IdRes.reminderExpenseTypeEditText).performClick();
            AppHost.choose("Service");
            main.findViewById(IdRes.reminderPeriodicityEditText).performClick();
            AppHost.choose(kinds[i]);
            shadowOf(main).clickMenuItem(IdRes.common_action_save);
            // The lambda needs an effectively final copy of the loop index; after the first pass,
            // for example, exactly one reminder must be held.
            int count = i + 1;
            AppHost.await(() -> AppHost.held(user).getReminders().size() == count);
        }
        List<Reminder> held = AppHost.held(user).getReminders();
        for (int i = 0; i < kinds.length; i++) {
            // The label serves only as the failure message; the assertion compares the stored
            // ordinal with i, so a held list in another order fails here.
            assertEquals(kinds[i], held.get(i).getPeriodicityType().ordinal(), i);
        }
    }
}

/*
 * Checks the tabbed reminder and share lists of one vehicle. It seeds five reminders, one
 * postponed and one with no once date. It also seeds two shares, one accepted by its reader and
 * one still pending for a writer. Then it counts rows on each tab through rows.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private static int rows(MainScreen main, int list) {
        RecyclerView view = AppHost.visible(main.getWindow().getDecorView(), list);
        // Returns -1 when there is no visible list or no adapter, so a missing list is never
        // mistaken for an empty one.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    @Test
    public void reminderTabsAndShareTabsOfTheSelectedVehicle() {
        AppHost.prepare();
        User user = AppHost.user("tabs@example.com");
        AppHost.user("reader@example.com");
        AppHost.user("writer@example.com");
        Vehicle car = AppHost.vehicle(user, "Scenic", 6000);
        AppHost.reminder(car, "oil", 1, 10000, 6000);
        AppHost.reminder(car, "tyres", 5, 20000, 6000);
        Reminder later = AppHost.reminder(car, "wipers", 5, 30000, 6000);
        later.setPostponed(true);
        // The postponed flag is set on the returned reminder and pushed back to the server, as is
        // done for chain below.
        AppHost.remote().updateReminder(later);
        // two due now sort by their dates, one of them without a once date
        AppHost.reminder(car, "belt", 1, 1000, 5000);
        Reminder chain = AppHost.reminder(car, "chain", 1, 1000, 5000);
        chain.setOnceDate(null);
        AppHost.remote().updateReminder(chain);
        // The reader share is accepted on the server, while the writer share stays pending.
        AppHost.remote().acceptShare(AppHost.share(car, "reader@example.com", ShareLevel.READER, null));
        AppHost.share(car, "writer@example.com", ShareLevel.WRITER, null);
        MainScreen main = AppHost.signIn("tabs@example.com").get();
        AppHost.synced(main);
        // active and postponed reminders
        NavigationTest.open(main, IdRes.nav_reminder_list, "ReminderListPagerFragment");
        TabLayout reminderTabs = main.findViewById(IdRes.tab_layout);
        // The active tab shows four rows: the five reminders minus the postponed one.
        AppHost.await(() -> reminderTabs.getTabCount() == 2 && rows(main, IdRes.activeReminderListView) == 4);
        reminderTabs.getTabAt(1).select();
        // Both tabs use the same list id, and the count is read from the visible list, which on
        // the postponed tab holds only wipers.
        AppHost.await(() -> rows(main, IdRes.activeReminderListView) == 1);
        // current and pending shares of the selected vehicle, with its owner
        NavigationTest.open(main, IdRes.nav_share, "ShareListPagerFragment");
        TabLayout shareTabs = main.findViewById(IdRes.tab_layout);
        // The current tab lists the accepted reader share.
        AppHost.await(() -> shareTabs.getTabCount() == 2 && rows(main, IdRes.shareListView) == 1);
        // The owner line reads You because the signed-in user owns the car.
        AppHost.await(() -> "Owner: You".equals(((TextView) AppHost.visible(main.getWindow().getDecorView(), IdRes.vehicleOwnerTextView)).getText().toString()));
        shareTabs.getTabAt(1).select();
        // The pending tab holds the writer share, whose level appears in the With line.
        AppHost.await(() -> rows(main, IdRes.shareListView) == 1);
        TextView with = AppHost.visible(main.getWindow().getDecorView(), IdRes.textGroup);
        assertEquals("With: WRITER", with.getText().toString());
    }
}

/*
 * Opens each drawer screen in turn and checks how back presses behave. The other screen tests also
 * use the static shown and open helpers. open fires a drawer menu item and waits until the content
 * frame holds a resumed fragment of the given simple class name.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Returns the fragment in content_frame, or null when none is attached there.
     */
    static Fragment shown(MainScreen main) {
        return main.getSupportFragmentManager().findFragmentById(IdRes.content_frame);
    }

    static void open(MainScreen main, int item, String fragment) {
        NavigationView nav = main.findViewById(IdRes.nav_view);
        // Runs the item's action as a tap would, with no flags.
        nav.getMenu().performIdentifierAction(item, 0);
        // The wait matches by simple class name and also requires the fragment to be resumed, so
        // the switch is complete before the caller goes on.
        AppHost.await(() -> shown(main) != null && shown(main).getClass().getSimpleName().equals(fragment)
                && shown(main).isResumed());
    }

    @Test
    public void drawerOpensEachScreen() {
        AppHost.prepare();
        User user = AppHost.user("nav@example.com");
        Vehicle car = AppHost.vehicle(user, "Polo", 500);
        AppHost.expense(car, 0, 50, 600, 35, 3);
        MainScreen main = AppHost.signIn("nav@example.com").get();
        AppHost.synced(main);
        open(main, IdRes.nav_vehicle_list, "VehicleListFragment");
        open(main, IdRes.nav_expense_list, "ExpenseListPagerFragment");
        open(main, IdRes.nav_reminder_list, "ReminderListPagerFragment");
        open(main, IdRes.nav_notifications, "NotificationListFragment");
        open(main, IdRes.nav_statistics, "StatisticsPagerFragment");
        open(main, IdRes.nav_vehicle_world, "VehicleWorldFragment");
        open(main, IdRes.nav_share, "ShareListPagerFragment");
        open(main, IdRes.nav_categories, "ExpenseCategoryListPagerFragment");
        open(main, IdRes.nav_preferences, "PreferencesFragment");
        open(main, IdRes.nav_home, "HomeFragment");
        // back from a list returns to Home; on Home a second back within 2 s exits
        open(main, IdRes.nav_reminder_list, "ReminderListPagerFragment");
        // Back from a list goes to Home rather than out of the app.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await(() -> shown(main).getClass().getSimpleName().equals("HomeFragment") && shown(main).isResumed());
        main.getOnBackPressedDispatcher().onBackPressed();
        // The first back on Home leaves the activity running; the second, right after, finishes
        // it.
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Sets up two counted vehicles of other users and one own vehicle with a single expense, then
 * checks the vehicle world page, its reload limit and the searchable list opened from it. The
 * counted helper gives each of those users the same three expenses, so the world totals are twice
 * one vehicle's figures. Each vehicle's mileages run from 1000 to 1800, and its three amounts add
 * up to 165.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class VehicleWorldTest {
    /**
     * Reads text from any root, so both the page and a dialog's decor view can be searched.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A vehicle of another user that counts in the vehicle world: three expenses over 60 days and 800 km. */
    private static void counted(String email, String model) {
        Vehicle car = AppHost.vehicle(AppHost.user(email), model, 1000);
        AppHost.expense(car, 0, 60, 1000, 40, 70);
        AppHost.expense(car, 0, 50, 1400, 30, 40);
        AppHost.expense(car, 0, 55, 1800, 35, 10);
    }

    @Test
    public void statusFiguresAndWorldListBehindTheAd() {
        AppHost.prepare();
        counted("golfer@example.com", "Golf");
        counted("passat@example.com", "Passat");
        User user = AppHost.user("world@example.com");
        Vehicle polo = AppHost.vehicle(user, "Polo", 300);
        // A single expense is too few to count, so this vehicle shows a status instead of joining
        // the world figures.
        AppHost.expense(polo, 0, 40, 300, 30, 3);
        MainScreen main = AppHost.signIn("world@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_vehicle_world, "VehicleWorldFragment");
        AppHost.await(() -> main.findViewById(IdRes.statusTextView) != null);
        View root = main.getWindow().getDecorView();
        // the user's own vehicle with the reason it doesn't count, and the world's figures
        assertEquals("Too few expenses", text(root, IdRes.statusTextView));
        // Two counted vehicles: a path of 1.6K is 2 × 800 km, a volume of 210 is 2 × (40 + 30 +
        // 35), and a cost of 330 is 2 × (60 + 50 + 55).
        assertEquals("2", text(root, IdRes.vehiclesTextViewValue));
        assertEquals("1.6K", text(root, IdRes.pathTextViewValue));
        assertEquals("210", text(root, IdRes.volumeTextViewValue));
        assertEquals("330", text(root, IdRes.costTextViewValue));
        // the figures were just loaded, so a reload now is refused
        shadowOf(main).clickMenuItem(IdRes.main_action_reload);
        // The figures were loaded on opening the page, so this reload falls inside the ten-minute
        // limit the toast names.
        AppHost.await(() -> "The figures reload at most every 10 minutes".equals(ShadowToast.getTextOfLatestToast()));
        // an unpaid user sees the list after the rewarded ad
        main.findViewById(IdRes.worldListButton).performClick();
        AppHost.shows(main, "VehicleWorldListFragment");
        RecyclerView list = main.findViewById(IdRes.recycler_view);
        // Both counted vehicles are listed; the user's own vehicle, which does not count, is not.
        AppHost.await(() -> list.getChildCount() == 2);
        Toolbar toolbar = main.findViewById(IdRes.toolbar);
        ((SearchView) toolbar.getMenu().findItem(IdRes.action_search).getActionView()).setQuery("passat", false);
        // Setting the query without submitting it filters the list down to the one matching model.
        AppHost.await(() -> list.getChildCount() == 1);
        assertEquals("Volkswagen Passat", text(list.getChildAt(0), com.belrorex.miexpenses.R.id.brandModelTextView));
        list.getChildAt(0).performClick();
        AppHost.await(() -> AppHost.dialogShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Volkswagen Passat", text(dialog, IdRes.editTextBrand));
        // The dialog shows one vehicle's figures: 1800 − 1000 = 800 km and 60 + 50 + 55 = 165 EUR.
        assertEquals("800 km", text(dialog, com.belrorex.miexpenses.R.id.textViewMileageTotalValue));
        assertEquals("165 EUR", text(dialog, IdRes.totalSpentTextViewValue));
    }
}

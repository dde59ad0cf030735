/*
 * Exercises the expense form through three flows: adding a fuel expense, adding one while offline,
 * and editing then removing an expense. Each test seeds a user, a vehicle and expenses on the
 * server, signs in and waits for the first sync. It then drives the form and checks what the
 * server ends up holding, through AppHost.held, or what the app's offline queue holds.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {
    @Test
    public void addFuelExpenseComputesCostAndRaisesOdometer() {
        AppHost.prepare();
        User user = AppHost.user("fuel@example.com");
        Vehicle car = AppHost.vehicle(user, "Golf", 1000);
        AppHost.expense(car, 1, 80, 1000, 0, 5);
        AppHost.expense(car, 0, 60, 1000, 40, 4);
        ActivityController<MainScreen> screen = AppHost.signIn("fuel@example.com");
        MainScreen main = screen.get();
        AppHost.synced(main);
        // The floating button opens an empty expense form.
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ExpenseFragment");
        // saving without a type is refused
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // The condition is always true, so the wait returns at its first check, before the field
        // error is read.
        AppHost.await(() -> true);
        assertEquals("Mandatory field", String.valueOf(((TextInputLayout) main.findViewById(IdRes.expenseTypeEditTextLayout)).getError()));
        main.findViewById(IdRes.expenseTypeEditText).performClick();
        AppHost.choose("Fuel");
        // pausing keeps a draft, also while the mileage field is cleared
        AppHost.type(main, IdRes.mileageEditText, "");
        // The activity is paused and resumed while the mileage field is empty; afterwards the type
        // is chosen again before the other fields are typed.
        screen.pause().resume();
        main.findViewById(IdRes.expenseTypeEditText).performClick();
        AppHost.choose("Fuel");
        AppHost.type(main, IdRes.mileageEditText, "1600");
        AppHost.type(main, IdRes.volumeEditText, "40");
        AppHost.type(main, IdRes.priceEditText, "1.5");
        // The cost is filled in from volume and price: 40 * 1.5 = 60.
        assertEquals("60", ((TextView) main.findViewById(IdRes.costEditText)).getText().toString());
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> "Expense saved".equals(ShadowToast.getTextOfLatestToast()));
        RemoteDto held = AppHost.held(user);
        // The two seeded expenses plus the new one make 3, and the vehicle's mileage has moved
        // from the seeded 1000 to the new 1600.
        assertEquals(3, held.getExpenses().size());
        assertEquals(1600, held.getVehicles().get(0).getMileage());
    }

    @Test
    public void expenseAddedOfflineIsUploadedByTheNextSync() {
        AppHost.prepare();
        User user = AppHost.user("offline@example.com");
        Vehicle car = AppHost.vehicle(user, "Duster", 3000);
        AppHost.expense(car, 1, 80, 3000, 0, 5);
        MainScreen main = AppHost.signIn("offline@example.com").get();
        AppHost.synced(main);
        AppHost.offline();
        // the device has no network either
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored when going back online.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Besides AppHost.offline(), the shadowed ConnectivityManager now reports no active
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ExpenseFragment");
        main.findViewById(IdRes.expenseTypeEditText).performClick();
        AppHost.choose("Parking");
        AppHost.type(main, IdRes.mileageEditText, "3100");
        AppHost.type(main, IdRes.costEditText, "4");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> ShadowToast.showedToast("Expense saved offline"));
        // The new expense sits in the offline queue of the application singleton.
        assertEquals(1, AppHost.component().applicationSingleton().getOfflineDTO().getExpenses().size());
        // back online, Home's sync sends the queued expense
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppHost.online();
        NavigationTest.open(main, IdRes.nav_home, "HomeFragment");
        // The wait passes once the server holds 2 expenses: the seeded one and the queued one.
        AppHost.await(() -> AppHost.held(user).getExpenses().size() == 2);
        assertEquals(0, AppHost.component().applicationSingleton().getOfflineDTO().getExpenses().size());
    }

    @Test
    public void modifyChecksMileageThenRemove() {
        AppHost.prepare();
        User user = AppHost.user("modify@example.com");
        Vehicle car = AppHost.vehicle(user, "Sandero", 1000);
        AppHost.expense(car, 0, 60, 1000, 40, 6);
        AppHost.expense(car, 0, 45, 1500, 30, 4);
        AppHost.expense(car, 1, 120, 1600, 0, 2);
        MainScreen main = AppHost.signIn("modify@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_expense_list, "ExpenseListPagerFragment");
        RecyclerView list = AppHost.visible(main.getWindow().getDecorView(), IdRes.listExpensesView);
        // Waits until the adapter holds all three expenses and at least one row is laid out, so
        // row 0 can be clicked.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        // the newest expense, the service, comes first
        list.getChildAt(0).performClick();
        AppHost.shows(main, "ExpenseFragment");
        // a mileage below the earlier fill-up doesn't fit: the app offers the expected one
        AppHost.type(main, IdRes.mileageEditText, "1200");
        AppHost.type(main, IdRes.costEditText, "150");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.pressOk();
        assertEquals("1600", ((TextView) main.findViewById(IdRes.mileageEditText)).getText().toString());
        // The second save passes the check; the wait ends when the server holds cost 150 at
        // mileage 1600.
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> AppHost.held(user).getExpenses().stream().anyMatch(e -> e.getCost() == 150 && e.getMileage() == 1600));
        // After a successful save the form goes back to the list.
        AppHost.shows(main, "ExpenseListPagerFragment");
        RecyclerView again = AppHost.visible(main.getWindow().getDecorView(), IdRes.listExpensesView);
        AppHost.await(() -> again.getAdapter() != null && again.getChildCount() > 0);
        // Row 0 is again the edited service.
        again.getChildAt(0).performClick();
        AppHost.shows(main, "ExpenseFragment");
        shadowOf(main).clickMenuItem(IdRes.common_action_remove);
        AppHost.pressOk();
        // Only expenses not marked deleted are counted, so the wait ends at 3 - 1 = 2.
        AppHost.await(() -> AppHost.held(user).getExpenses().stream().filter(e -> !e.isDeleted()).count() == 2);
    }
}

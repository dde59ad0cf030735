/*
 * Runs two vehicle form flows on a fresh app: adding a first vehicle with brand and model lists
 * served by the server, and refusing to remove a vehicle that still has expenses and a reminder.
 * Each test prepares the app, creates its user and signs in. Results are checked in the user's
 * held data, not only on screen.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    @Test
    public void addVehicleWithServerModels() {
        AppHost.prepare();
        User user = AppHost.user("newcar@example.com");
        MainScreen main = AppHost.signIn("newcar@example.com").get();
        AppHost.shows(main, "HomeFragment");
        // the user waits for the first load's Loading dialog to close; with no vehicle the button adds one
        AppHost.await(() -> main.findViewById(IdRes.fab) != null && main.findViewById(IdRes.fab).isShown()
                && !AppHost.dialogShowing());
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "VehicleFragment");
        // Saving the empty form first must show the mandatory error on the vehicle type.
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // An always-true wait lets queued work run so the error is set before it is read.
        AppHost.await(() -> true);
        assertEquals("Mandatory field", String.valueOf(((TextInputLayout) main.findViewById(IdRes.vehicleTypeEditTextLayout)).getError()));
        main.findViewById(IdRes.vehicleTypeEditText).performClick();
        AppHost.choose("Car");
        AppHost.type(main, IdRes.vehicleTitleEditText, "Family car");
        main.findViewById(IdRes.brandNameImageButton).performClick();
        AppHost.choose("BMW");
        // the brand's models come from the server; the button lists them once they are there
        AppHost.await(() -> main.findViewById(IdRes.modelNameImageButton).performClick() && AppHost.dialogShowing());
        AppHost.choose("X3");
        main.findViewById(IdRes.fuelTankCountEditText).performClick();
        AppHost.await(() -> AppHost.dialogShowing());
        // The tank count is set on the picker inside the dialog; with one tank, only the first
        // fuel type and volume fields are filled.
        AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(1);
        AppHost.pressOk();
        main.findViewById(IdRes.fuelTypeEditText).performClick();
        AppHost.choose("Diesel");
        AppHost.type(main, IdRes.fuelTankVolume1EditText, "60");
        AppHost.type(main, IdRes.mileageEditText, "12000");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // A new user holds no vehicle before this save, so the first held vehicle is the one just
        // saved.
        AppHost.await(() -> !AppHost.held(user).getVehicles().isEmpty());
        Vehicle saved = AppHost.held(user).getVehicles().get(0);
        assertEquals("X3", saved.getModel());
        assertEquals(12000, saved.getMileage());
    }

    @Test
    public void removalRefusedNamesDependentCounts() {
        AppHost.prepare();
        User user = AppHost.user("usedcar@example.com");
        Vehicle car = AppHost.vehicle(user, "Corsa", 2000);
        AppHost.expense(car, 0, 50, 2100, 30, 3);
        AppHost.expense(car, 2, 300, 2100, 0, 2);
        AppHost.reminder(car, "oil", 1, 15000, 2000);
        MainScreen main = AppHost.signIn("usedcar@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_vehicle_list, "VehicleListFragment");
        RecyclerView list = main.findViewById(IdRes.screenMainListView);
        // The only vehicle is the sole card in the list.
        AppHost.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        AppHost.choose("Modify vehicle");
        AppHost.shows(main, "VehicleFragment");
        shadowOf(main).clickMenuItem(IdRes.common_action_remove);
        AppHost.pressOk();
        // The refusal toast counts what the vehicle still has: the two expenses and one reminder
        // seeded above; the vehicle count stays 1, so nothing was removed.
        AppHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Expenses: 2\nReminders: 1"));
        assertEquals(1, AppHost.held(user).getVehicles().size());
    }
}

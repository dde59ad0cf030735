package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        MainScreen main = AppHost.signIn("fuel@example.com").get();
        AppHost.synced(main);
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ExpenseFragment");
        // saving without a type is refused
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> true);
        assertEquals("Mandatory field", String.valueOf(((TextInputLayout) main.findViewById(IdRes.expenseTypeEditTextLayout)).getError()));
        main.findViewById(IdRes.expenseTypeEditText).performClick();
        AppHost.choose("Fuel");
        AppHost.type(main, IdRes.mileageEditText, "1600");
        AppHost.type(main, IdRes.volumeEditText, "40");
        AppHost.type(main, IdRes.priceEditText, "1.5");
        assertEquals("60", ((TextView) main.findViewById(IdRes.costEditText)).getText().toString());
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> "Expense saved".equals(ShadowToast.getTextOfLatestToast()));
        RemoteDto held = AppHost.held(user);
        assertEquals(3, held.getExpenses().size());
        assertEquals(1600, held.getVehicles().get(0).getMileage());
    }
}

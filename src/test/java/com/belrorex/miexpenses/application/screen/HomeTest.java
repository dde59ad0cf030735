package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static String text(MainScreen main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartSyncsAndShowsSummary() {
        AppHost.prepare();
        User user = AppHost.user("home@example.com");
        Vehicle car = AppHost.vehicle(user, "Golf", 1000);
        AppHost.expense(car, 0, 60, 1100, 40, 2);
        AppHost.expense(car, 0, 45, 1500, 30, 1);
        AppHost.expense(car, 1, 120, 1500, 0, 1);
        MainScreen main = AppHost.signIn("home@example.com").get();
        AppHost.await(() -> main.findViewById(IdRes.totalRecordsValueTextView) != null
                && "3".equals(text(main, IdRes.totalRecordsValueTextView)));
        assertEquals("2", text(main, IdRes.fuelRecordsValueTextView));
        assertEquals("1", text(main, IdRes.otherRecordsValueTextView));
        assertEquals("225", text(main, IdRes.totalSpentValueTextView));
    }
}

/*
 * Checks the Home screen for a vehicle with two fill-ups and one service. The first test checks
 * the summary counts and total after the first sync. The second checks that a statistics row opens
 * a list of the expenses of its type. The two text overloads read a text view either from the
 * activity or from a list row.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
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
        // There is no AppHost.synced call here; the wait ends once the view exists and the total
        // record count reads 3.
        AppHost.await(() -> main.findViewById(IdRes.totalRecordsValueTextView) != null
                && "3".equals(text(main, IdRes.totalRecordsValueTextView)));
        assertEquals("2", text(main, IdRes.fuelRecordsValueTextView));
        assertEquals("1", text(main, IdRes.otherRecordsValueTextView));
        // 60 + 45 + 120 = 225.
        assertEquals("225", text(main, IdRes.totalSpentValueTextView));
    }

    @Test
    public void statisticsRowOpensTheExpensesOfItsType() {
        AppHost.prepare();
        User user = AppHost.user("rows@example.com");
        Vehicle car = AppHost.vehicle(user, "Kuga", 1000);
        AppHost.expense(car, 0, 60, 1100, 40, 8);
        AppHost.expense(car, 0, 45, 1500, 30, 4);
        AppHost.expense(car, 1, 120, 1500, 0, 2);
        MainScreen main = AppHost.signIn("rows@example.com").get();
        AppHost.synced(main);
        RecyclerView rows = main.findViewById(IdRes.expensesListView);
        // There is one row per expense type present, which makes two here.
        AppHost.await(() -> rows.getChildCount() == 2);
        View fuel = null;
        // Picks the row labelled Diesel; if several matched, the last one would be kept.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Diesel".equals(text(rows.getChildAt(i), IdRes.expenseTypeTextView))) {
                fuel = rows.getChildAt(i);
            }
        }
        fuel.performClick();
        AppHost.shows(main, "HomeExpenseListFragment");
        RecyclerView list = AppHost.visible(main.getWindow().getDecorView(), IdRes.listExpensesView);
        // The opened list holds only the two fill-ups; row 0 is the 30 l one at 1500, ahead of the
        // one at 1100.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("30 l", text(list.getChildAt(0), IdRes.volumeTextView));
    }
}

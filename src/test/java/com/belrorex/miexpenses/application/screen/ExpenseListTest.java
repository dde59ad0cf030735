/*
 * Checks the expense list of one vehicle in three ways. A long multi-line comment is shortened in
 * its row. A chosen type filter narrows the rows and is still in force after leaving the screen
 * and coming back. The fuel tab still lists each fill-up with its derived figures. rows counts the
 * rows laid out on screen, and text reads a text view inside a row.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ExpenseListTest {
    /** The rows of the expense list that is on screen. */
    private static int rows(MainScreen main) {
        // Counts attached child views, not adapter items, so the result depends on how many rows
        // fit; it is 0 when no visible list is found.
        RecyclerView list = AppHost.visible(main.getWindow().getDecorView(), IdRes.listExpensesView);
        return list == null ? 0 : list.getChildCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The h800dp qualifier gives a screen 800dp tall, so all three rows can be laid out and
     * counted by rows().
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void storedFilterAndFuelTab() {
        AppHost.prepare();
        User user = AppHost.user("list@example.com");
        Vehicle car = AppHost.vehicle(user, "i30", 1000);
        AppHost.expense(car, 0, 60, 1000, 40, 9);
        AppHost.expense(car, 0, 45, 1500, 30, 6);
        Expense service = AppHost.expense(car, 1, 120, 1500, 0, 3);
        service.setComment("Oil\r\nAir filter\r\nBrake pads\r\nWipers\r\nBulbs");
        // The edited comment is written back to the remote store before sign-in, so the app reads
        // it with the rest of the data.
        AppHost.remote().updateExpense(service);
        MainScreen main = AppHost.signIn("list@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_expense_list, "ExpenseListPagerFragment");
        TabLayout tabs = main.findViewById(IdRes.tab_layout);
        // with fuel expenses there is a fuel tab
        AppHost.await(() -> tabs.getTabCount() == 2 && rows(main) == 3);
        // a long comment is shown with its line breaks as spaces, cut with "..."
        RecyclerView list = AppHost.visible(main.getWindow().getDecorView(), IdRes.listExpensesView);
        // Row 0 is the service, the only expense with a comment.
        assertEquals("Oil Air filter Brake pads Wipers Bulbs...", text(list.getChildAt(0), IdRes.commentTextView));
        shadowOf(main).clickMenuItem(IdRes.menu_action_filter);
        AppHost.choose("Other than fuel");
        // Of the three expenses only the service is not fuel, which leaves one row.
        AppHost.await(() -> rows(main) == 1);
        shadowOf(main).clickMenuItem(IdRes.menu_action_filter);
        // No wait follows this choice; the next steps leave the screen and come back to it.
        AppHost.choose("Taxes");
        // the filter is kept for the next visit, where it matches none of the vehicle's expenses
        NavigationTest.open(main, IdRes.nav_home, "HomeFragment");
        NavigationTest.open(main, IdRes.nav_expense_list, "ExpenseListPagerFragment");
        AppHost.await(() -> AppHost.visible(main.getWindow().getDecorView(), IdRes.zeroExpenseCountDescriptiveFilterTextView) != null);
        assertEquals("No records\nFilter: Taxes", ((TextView) AppHost.visible(main.getWindow().getDecorView(),
                IdRes.zeroExpenseCountDescriptiveFilterTextView)).getText().toString());
        ((TabLayout) main.findViewById(IdRes.tab_layout)).getTabAt(1).select();
        AppHost.await(() -> main.findViewById(IdRes.priceTextView) != null && main.findViewById(IdRes.priceTextView).isShown());
        View parent = AppHost.visible(main.getWindow().getDecorView(), IdRes.priceTextView);
        // The fuel tab's list is reached by climbing from the shown price view up to its nearest
        // RecyclerView ancestor.
        while (!(parent instanceof RecyclerView)) {
            parent = (View) parent.getParent();
        }
        RecyclerView fuel = (RecyclerView) parent;
        // both fill-ups, the latest first with its volume, price per litre and consumption
        assertEquals(2, fuel.getAdapter().getItemCount());
        View latest = fuel.getChildAt(0);
        assertEquals("30 l", text(latest, IdRes.volumeTextView));
        // 45 / 30 = 1.50 per litre, and 30 l over 1500 - 1000 = 500 km gives 6 l/100 km.
        assertEquals("1.50 EUR/l", text(latest, IdRes.priceTextView));
        assertEquals("6 l/100 km", text(latest, IdRes.consumptionTextView));
    }
}

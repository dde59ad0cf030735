/*
 * Drives the expense-category screens of MainScreen under Robolectric against the stub server that
 * AppHost runs. Each test puts a user and a vehicle on the server, signs that user in and waits
 * for sync, then opens the categories section and works its views. Results are checked on screen,
 * as field errors or a toast, and on the server through AppHost.held.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ExpenseCategoryTest {
    /**
     * The id must name a TextInputLayout, or the generic findViewById result fails its cast here.
     */
    private static TextInputLayout layout(MainScreen main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void addCategoryThenDuplicateRefused() {
        // prepare starts the stub server and binds Room's invalidation service before any data
        // goes to the server or the app starts.
        AppHost.prepare();
        User user = AppHost.user("cat@example.com");
        // The vehicle is needed because synced waits until a vehicle is selected.
        AppHost.vehicle(user, "Fabia", 100);
        MainScreen main = AppHost.signIn("cat@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_categories, "ExpenseCategoryListPagerFragment");
        AppHost.await(() -> main.findViewById(IdRes.fab) != null && main.findViewById(IdRes.fab).isShown());
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ExpenseCategoryFragment");
        // Saving the empty form first shows the mandatory-name error. The one-pass await runs the
        // main looper so the error is set before it is read.
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        AppHost.await(() -> true);
        assertEquals("Mandatory field", String.valueOf(layout(main, IdRes.categoryNameEditTextLayout).getError()));
        main.findViewById(IdRes.baseTypeEditText).performClick();
        AppHost.choose("Service");
        AppHost.type(main, IdRes.categoryNameEditText, "Tyres");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // The save reaches the server in the background, so the held category count is polled
        // rather than read once.
        AppHost.await(() -> AppHost.held(user).getExpenseCategories().size() == 1);
        ExpenseCategory held = AppHost.held(user).getExpenseCategories().get(0);
        assertEquals("Tyres", held.getName());
        // a second one of the same name and base type is refused
        AppHost.shows(main, "ExpenseCategoryListPagerFragment");
        AppHost.await(() -> main.findViewById(IdRes.fab) != null && main.findViewById(IdRes.fab).isShown());
        main.findViewById(IdRes.fab).performClick();
        AppHost.shows(main, "ExpenseCategoryFragment");
        main.findViewById(IdRes.baseTypeEditText).performClick();
        AppHost.choose("Service");
        AppHost.type(main, IdRes.categoryNameEditText, "Tyres");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // A category with the same name and base type is refused on the name field, and the server
        // still holds only one.
        AppHost.await(() -> "Category already exists".equals(String.valueOf(layout(main, IdRes.categoryNameEditTextLayout).getError())));
        assertEquals(1, AppHost.held(user).getExpenseCategories().size());
    }

    @Test
    public void ownCategoryShowsUsageAndInUseIsNotRemoved() {
        AppHost.prepare();
        User user = AppHost.user("usedcat@example.com");
        Vehicle car = AppHost.vehicle(user, "Rapid", 100);
        ExpenseCategory wash = new ExpenseCategory();
        wash.setUser_fk(user.getId());
        wash.setName("Wash");
        wash.setBaseType(ExpenseType.Other);
        // The category is created directly on the server, and its id is used as the category of
        // both expenses below.
        wash = AppHost.remote().addExpenseCategory(wash).getExpenseCategory();
        // Two costs, 12 and 14, at 150 and 180 km, two days and one day ago and with no volume,
        // give the usage count of 2 checked later.
        AppHost.expense(car, wash.getId(), 12, 150, 0, 2);
        AppHost.expense(car, wash.getId(), 14, 180, 0, 1);
        MainScreen main = AppHost.signIn("usedcat@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_categories, "ExpenseCategoryListPagerFragment");
        ViewPager2 pager = main.findViewById(IdRes.pager);
        AppHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        // The test expects its own category on the second page, index 1. Passing false skips the
        // smooth scroll, so the page changes at once.
        pager.setCurrentItem(1, false);
        AppHost.await(() -> main.findViewById(IdRes.textUsage) != null
                && "Expenses: 2".equals(((TextView) main.findViewById(IdRes.textUsage)).getText().toString()));
        assertEquals("Wash", ((TextView) main.findViewById(IdRes.textCategoryName)).getText().toString());
        AppHost.tapRow(main.findViewById(IdRes.textCategoryName));
        AppHost.shows(main, "ExpenseCategoryFragment");
        shadowOf(main).clickMenuItem(IdRes.common_action_remove);
        // Removing a category that is in use is refused with a toast. Only the start of the toast
        // text is compared, which leaves the plural ending out of the check.
        AppHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Category is used by 2 expense"));
        assertEquals(1, AppHost.held(user).getExpenseCategories().size());
    }
}

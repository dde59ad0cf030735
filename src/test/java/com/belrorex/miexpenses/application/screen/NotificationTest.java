/*
 * Checks the notifications screen for a user whose own vehicle has a due reminder and who has a
 * pending share request from another user. The first test accepts the share and checks the owner's
 * share on the server. The second declines it, then opens a new expense from the reminder's row
 * and checks that saving it restarts the reminder. row finds a list row by the text of its
 * first-level label.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void dueReminderAndShareRequestListedAndShareAccepted() {
        AppHost.prepare();
        User owner = AppHost.user("sharer@example.com");
        Vehicle clio = AppHost.vehicle(owner, "Clio", 7000);
        User taker = AppHost.user("taker@example.com");
        Vehicle yaris = AppHost.vehicle(taker, "Yaris", 10000);
        AppHost.reminder(yaris, "oil", 1, 1000, 9100);
        AppHost.share(clio, "taker@example.com", ShareLevel.WRITER, null);
        MainScreen main = AppHost.signIn("taker@example.com").get();
        AppHost.synced(main);
        // The drawer badge counts both notifications, the due reminder and the share request.
        AppHost.await(() -> main.findViewById(IdRes.drawer_badge_text) != null
                && "2".equals(((TextView) main.findViewById(IdRes.drawer_badge_text)).getText().toString()));
        NavigationTest.open(main, IdRes.nav_notifications, "NotificationListFragment");
        RecyclerView list = main.findViewById(IdRes.notificationListView);
        // Both rows must be laid out before row() searches them.
        AppHost.await(() -> list.getChildCount() == 2);
        AppHost.tapRow(row(list, "Share request"));
        // OK on the dialog accepts the share.
        AppHost.pressOk();
        AppHost.await(() -> "Vehicle Clio is now shared with you".equals(ShadowToast.getTextOfLatestToast()));
        // The acceptance reaches the server, where the owner's first share is now ACCEPTED.
        assertEquals(ShareStatus.ACCEPTED, AppHost.held(owner).getShares().get(0).getShareStatus());
    }

    /**
     * Searches only the laid-out rows and returns the label view itself for tapping; it fails with
     * the wanted text as the message when no row shows it.
     */
    private static TextView row(RecyclerView list, String levelOne) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView level = list.getChildAt(i).findViewById(IdRes.levelOneTextView);
            if (levelOne.equals(level.getText().toString())) {
                return level;
            }
        }
        throw new AssertionError(levelOne);
    }

    @Test
    public void shareDeclinedAndReminderExpenseRestartsTheReminder() {
        AppHost.prepare();
        User owner = AppHost.user("offerer@example.com");
        Vehicle clio = AppHost.vehicle(owner, "Clio", 7000);
        User taker = AppHost.user("decliner@example.com");
        Vehicle yaris = AppHost.vehicle(taker, "Yaris", 10000);
        AppHost.reminder(yaris, "oil", 1, 1000, 8500);
        AppHost.share(clio, "decliner@example.com", ShareLevel.READER, null);
        MainScreen main = AppHost.signIn("decliner@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_notifications, "NotificationListFragment");
        RecyclerView list = main.findViewById(IdRes.notificationListView);
        AppHost.await(() -> list.getChildCount() == 2);
        AppHost.tapRow(row(list, "Share request"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.await(() -> ShadowToast.showedToast("Share of Clio declined"));
        // Declining marks the owner's share deleted on the server.
        assertTrue(AppHost.held(owner).getShares().get(0).isDeleted());
        // the due reminder opens a new expense of its category
        AppHost.await(() -> list.getChildCount() == 1);
        AppHost.tapRow(row(list, "Expense"));
        // OK on the reminder's dialog opens a new expense form whose type comes from the reminder,
        // Service here.
        AppHost.pressOk();
        AppHost.shows(main, "ExpenseFragment");
        assertEquals("Service", ((TextView) main.findViewById(IdRes.expenseTypeEditText)).getText().toString());
        // saving it restarts the reminder from the expense's mileage
        AppHost.type(main, IdRes.mileageEditText, "10050");
        AppHost.type(main, IdRes.costEditText, "95");
        shadowOf(main).clickMenuItem(IdRes.common_action_save);
        // The wait ends when the taker's reminder starts from 10050, the mileage typed into the
        // expense.
        AppHost.await(() -> AppHost.held(taker).getReminders().get(0).getStartMileage() == 10050);
    }
}

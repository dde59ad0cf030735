/*
 * Checks the vehicle list for a user with two own vehicles, one removed vehicle and a vehicle
 * accepted from another user's share, then setting a default, restoring and both exports. The tap
 * helper scrolls row by row to find a card by title, because RecyclerView binds only rows near the
 * screen. The export helper drives the export menu and follows the share chooser's Intent back to
 * the written file, whose text the test then searches.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;



import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class VehicleListTest {
    private static RecyclerView list(MainScreen main) {
        return main.findViewById(IdRes.screenMainListView);
    }

    /** Taps the card of the vehicle with this title. */
    private static void tap(MainScreen main, String title) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first and letting queued work run makes the holder at i exist before it is
            // read; without it, findViewHolderForAdapterPosition returns null for rows off screen.
            list.scrollToPosition(i);
            AppHost.await(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Titles match ignoring case; the first match is tapped and the search stops there.
            if (title.equalsIgnoreCase(((TextView) row.itemView.findViewById(IdRes.vehicleTitleTextView)).getText().toString())) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /** Exports Berlingo's expenses in this format and returns the file the share chooser is given. */
    private static File export(MainScreen main, String format) {
        // Whatever the menu id says, the format is picked in the dialog that follows, and then the
        // vehicle.
        shadowOf(main).clickMenuItem(IdRes.vehicle_list_action_pdf);
        AppHost.choose(format);
        AppHost.choose("Berlingo");
        // A one-slot array lets the lambda keep the Intent it took; getNextStartedActivity removes
        // each Intent it returns, so other started activities are passed over until the chooser
        // appears.
        Intent[] started = new Intent[1];
        AppHost.await(() -> {
            started[0] = shadowOf(main).getNextStartedActivity();
            return started[0] != null && Intent.ACTION_CHOOSER.equals(started[0].getAction());
        });
        // The chooser wraps the share Intent, whose stream extra is the content Uri of the file;
        // the file is rebuilt from the Downloads folder and the Uri's last segment, so the export
        // must have been written there under that name.
        Uri uri = started[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.belrorex.miexpenses.provider", uri.getAuthority());
        return new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uri.getLastPathSegment());
    }

    @Test
    public void ownAndSharedVehiclesDefaultRestoreCsvAndPdf() throws Exception {
        AppHost.prepare();
        User other = AppHost.user("lender@example.com");
        Vehicle civic = AppHost.vehicle(other, "Civic", 5000);
        User user = AppHost.user("fleet@example.com");
        Vehicle aygo = AppHost.vehicle(user, "Aygo", 100);
        Vehicle berlingo = AppHost.vehicle(user, "Berlingo", 200);
        AppHost.expense(berlingo, 0, 70, 250, 45, 2);
        AppHost.expense(berlingo, 1, 90, 260, 0, 1);
        Vehicle old = AppHost.vehicle(user, "Old", 300);
        // Removed on the server before sign-in, so it is absent from the first list and offered
        // for restore.
        AppHost.remote().removeVehicle(old);
        Share share = AppHost.share(civic, "fleet@example.com", ShareLevel.READER, null);
        AppHost.remote().acceptShare(share);
        MainScreen main = AppHost.signIn("fleet@example.com").get();
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_vehicle_list, "VehicleListFragment");
        // own vehicles and the accepted share
        AppHost.await(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == 3);
        tap(main, "Berlingo");
        AppHost.choose("Set as default");
        AppHost.await(() -> "Berlingo is the default vehicle now".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(berlingo.getId(), AppHost.user("fleet@example.com").getPreferenceDefaultVehicle_fk());
        // a removed vehicle comes back
        shadowOf(main).clickMenuItem(IdRes.vehicle_list_action_restore);
        // The restore list's labels begin with the vehicle title and a dash, so the match is made
        // on that prefix.
        AppHost.choose(label -> label.startsWith("Old - "));
        AppHost.pressOk();
        AppHost.await(() -> ShadowToast.showedToast("Vehicle restored"));
        assertTrue(AppHost.held(user).getVehicles().stream().noneMatch(Vehicle::isDeleted));
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_vehicle_list, "VehicleListFragment");
        // After a new sync the restored vehicle makes a fourth row.
        AppHost.await(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == 4);
        // CSV and PDF exports of a vehicle's expenses, each handed to the share chooser
        String content = new String(Files.readAllBytes(export(main, "CSV").toPath()), StandardCharsets.UTF_8);
        assertTrue(content.contains("\"Brand / Model\",\"Volkswagen / Berlingo\""));
        assertTrue(content.contains("\"Service\",\" \",") && content.contains("\"260\",\"90\",\"EUR\",\" \""));
        assertTrue(content.contains("\"Fuel\",\" \",") && content.contains("\"250\",\"70\",\"EUR\",\" \""));
        // both expenses fit on one A4 page
        String pdf = new String(Files.readAllBytes(export(main, "PDF").toPath()), StandardCharsets.US_ASCII);
        // One page and a media box of 595 by 842 points, the A4 size in PDF units.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1 ") && pdf.contains("/MediaBox [0 0 595 842]"));
    }
}

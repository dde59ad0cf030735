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
            list.scrollToPosition(i);
            AppHost.await(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (title.equalsIgnoreCase(((TextView) row.itemView.findViewById(IdRes.vehicleTitleTextView)).getText().toString())) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void ownAndSharedVehiclesDefaultRestoreAndCsv() throws Exception {
        AppHost.prepare();
        User other = AppHost.user("lender@example.com");
        Vehicle civic = AppHost.vehicle(other, "Civic", 5000);
        User user = AppHost.user("fleet@example.com");
        Vehicle aygo = AppHost.vehicle(user, "Aygo", 100);
        Vehicle berlingo = AppHost.vehicle(user, "Berlingo", 200);
        AppHost.expense(berlingo, 0, 70, 250, 45, 2);
        AppHost.expense(berlingo, 1, 90, 260, 0, 1);
        Vehicle old = AppHost.vehicle(user, "Old", 300);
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
        AppHost.choose(label -> label.startsWith("Old - "));
        AppHost.pressOk();
        AppHost.await(() -> ShadowToast.showedToast("Vehicle restored"));
        assertTrue(AppHost.held(user).getVehicles().stream().noneMatch(Vehicle::isDeleted));
        AppHost.synced(main);
        NavigationTest.open(main, IdRes.nav_vehicle_list, "VehicleListFragment");
        AppHost.await(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == 4);
        // CSV export of a vehicle's expenses, handed to the share chooser
        shadowOf(main).clickMenuItem(IdRes.vehicle_list_action_pdf);
        AppHost.choose("CSV");
        AppHost.choose("Berlingo");
        Intent[] started = new Intent[1];
        AppHost.await(() -> {
            started[0] = shadowOf(main).getNextStartedActivity();
            return started[0] != null && Intent.ACTION_CHOOSER.equals(started[0].getAction());
        });
        Intent chooser = started[0];
        Uri csv = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.belrorex.miexpenses.provider", csv.getAuthority());
        File[] files = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        String content = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(content.contains("\"Brand / Model\",\"Volkswagen / Berlingo\""));
        assertTrue(content.contains("\"Service\",\" \",") && content.contains("\"260\",\"90\",\"EUR\""));
        assertTrue(content.contains("\"Fuel\",\" \",") && content.contains("\"250\",\"70\",\"EUR\""));
    }
}

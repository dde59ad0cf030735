/*
 * Handles a click in a dialog of vehicles. It passes the dialog, the clicked position, the vehicle
 * list and the target screen to DrawerManager's static dispatch method, which does the actual work
 * and owns any follow-up.
 */
package unnamed;

import android.content.DialogInterface;

import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.DrawerManager;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;

/**
 * The pick of the drawer's vehicle dialog: opens the screen for the chosen vehicle.
 */
public final class VehicleDialogItemListener implements DialogInterface.OnClickListener {
    public final DrawerManager drawerManager;
    public final int index;
    public final List<Vehicle> vehicles;
    public final ScreenCode screen;

    public VehicleDialogItemListener(DrawerManager drawerManager, int index, List<Vehicle> vehicles, ScreenCode screen) {
        this.drawerManager = drawerManager;
        this.index = index;
        this.vehicles = vehicles;
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position the dialog reports for the click, passed on unchanged. The
        // listener keeps no state between clicks.
        DrawerManager.dispatchVehicleSelection(drawerManager, vehicles, screen, dialog, which);
    }
}

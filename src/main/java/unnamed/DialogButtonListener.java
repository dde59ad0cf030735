/*
 * Click listener that hands the dialog and the pressed button on to DrawerManager's vehicle-dialog
 * cancel handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.belrorex.miexpenses.application.screen.DrawerManager;

/**
 * The cancel button of the drawer's vehicle dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DrawerManager drawerManager;
    public final int index;

    public DialogButtonListener(DrawerManager drawerManager, int index) {
        this.drawerManager = drawerManager;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The framework reports which button was pressed, for example
        // DialogInterface.BUTTON_NEGATIVE, and it is passed through unchanged.
        DrawerManager.dispatchVehicleDialogCancel(drawerManager, dialog, which);
    }
}

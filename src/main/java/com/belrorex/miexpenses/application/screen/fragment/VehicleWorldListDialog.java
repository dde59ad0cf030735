package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.util.Objects;

import javax.inject.Inject;

import unnamed.DialogVehicleWorldListBinding;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.VehicleWorldListDialogBase;

/**
 * Dialog for Vehicle World list view
 * <br>
 * Dialog has close button that will close dialog window
 * If Spent user presses on spent "Help" button {@link #showSpentHelp()} method called, opening that help dialog
 * If CPM user presses on CPM "Help" button {@link #showCPMHelp()} method called, opening that help dialog
 * If CPMF user presses on CPMF "Help" button {@link #showCPMFHelp()} method called, opening that help dialog
 * On all buttons that opens help dialogs callbacks are added for interaction
 * <br>
 * Inner interfaces used in cooperation with data binding to handle dialog click events
 */
public class VehicleWorldListDialog extends VehicleWorldListDialogBase {

    /**
     * Set before onCreateView runs; the proxy to show is read from it there, so it must hold the
     * one chosen in the list.
     */
    @Inject
    ApplicationSingleton ss;

    /**
     * Listener interface for close button
     * Used with data binding features to specify only one click handler when creating dialog
     */
    public interface DialogClickHandler {
        void onCloseClick(View view);
    }

    /**
     * Listener interface for Spent "Help" button
     * Used with data binding features to specify only one click handler when creating dialog
     */
    public interface DialogClickHandlerSpent {
        void onSpentClick(View view);
    }

    /**
     * Listener interface for CPM "Help" button
     * Used with data binding features to specify only one click handler when creating dialog
     */
    public interface DialogClickHandlerCPM {
        void onCPMClick(View view);
    }

    /**
     * Listener interface for CPMF "Help" button
     * Used with data binding features to specify only one click handler when creating dialog
     */
    public interface DialogClickHandlerCPMF {
        void onCPMFClick(View view);
    }

    public VehicleWorldListDialog() {
    }

    /**
     * Closes dialog window
     *
     * @param view view object
     */
    private void cancelDialog(View view) {
        // Cancelling, unlike dismissing, also fires any cancel listener set on the dialog.
        getDialog().cancel();
    }

    /**
     * Handles user event when pressing CPM "Help" button
     *
     * @param view view object
     */
    private void handleCpmHelp(View view) {
        showCPMHelp();
    }

    /**
     * Handles user event when pressing CPMF "Help" button
     *
     * @param view view object
     */
    private void handleCpmfHelp(View view) {
        showCPMFHelp();
    }

    /**
     * Handles user event when pressing Spent "Help" button
     *
     * @param view view object
     */
    private void handleSpentHelp(View view) {
        showSpentHelp();
    }

    /**
     * Use this method for creating dialog
     *
     * @return new dialog instance
     */
    public static VehicleWorldListDialog newInstance() {
        return new VehicleWorldListDialog();
    }

    /**
     * Shows CPMF "Help" dialog window
     */
    private void showCPMFHelp() {
        // The close button has a null listener, so pressing it only dismisses this help dialog and
        // leaves the list dialog open.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getString(StringResources.general_help)).setMessage(StringResources.vehicle_world_summary_CPMF)
                .setPositiveButton(getString(StringResources.general_button_close), null);
        builder.create().show();
    }

    /**
     * Shows CPM "Help" dialog window
     */
    private void showCPMHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getString(StringResources.general_help)).setMessage(StringResources.vehicle_world_summary_CPM)
                .setPositiveButton(getString(StringResources.general_button_close), null);
        builder.create().show();
    }

    /**
     * Shows Spent "Help" dialog window
     */
    private void showSpentHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getString(StringResources.general_help)).setMessage(StringResources.vehicle_world_total_CPM)
                .setPositiveButton(getString(StringResources.general_button_close), null);
        builder.create().show();
    }

    /**
     * Dialogs creation time
     * Listen vehicle world database model data till close is pressed
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogVehicleWorldListBinding binder = DialogVehicleWorldListBinding.inflate(inflater, container, false);

        Dialog dialog = getDialog();
        // Fails fast with NullPointerException when the fragment is not shown as a dialog, before
        // any binding field is touched.
        Objects.requireNonNull(dialog);
        dialog.setTitle(StringResources.vehicle_world_database);

        // This holds whichever proxy was stored last; the list fragment stores it just before
        // showing this dialog.
        VehicleWorldProxy vehicleWorldProxy = ss.getVehicleWorldProxy();

        // Method references route the binding's clicks to the private handlers without exposing them.
        binder.bind(vehicleWorldProxy, this::cancelDialog, this::handleCpmHelp, this::handleCpmfHelp, this::handleSpentHelp);

        // The root of the inflated binding becomes this dialog's content view.
        return binder.root;
    }
}

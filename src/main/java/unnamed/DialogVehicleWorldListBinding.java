/*
 * Wraps the inflated dialog_vehicle_world_list view. inflate() builds it, and bind() copies each
 * text of a VehicleWorldProxy into its view by id, shows or hides the two fuel groups and attaches
 * the four click handlers. Views are found by id on each call rather than cached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrorex.miexpenses.R;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

/**
 * View binding of dialog_vehicle_world_list: one vehicle's figures and the help buttons.
 */
public final class DialogVehicleWorldListBinding {
    /**
     * Root of the inflated layout; every lookup in bind() searches below it.
     */
    public final View root;

    private DialogVehicleWorldListBinding(View root) {
        this.root = root;
    }

    public static DialogVehicleWorldListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so root would then
        // be the parent rather than the dialog's own layout.
        return new DialogVehicleWorldListBinding(inflater.inflate(LayoutResources.dialog_vehicle_world_list, parent, attachToParent));
    }

    /**
     * Assumes the id names a TextView inside root. An id missing from root makes findViewById
     * return null and setText throw.
     */
    private void text(int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Fills the dialog from the vehicle and sets the handlers of its buttons. */
    public void bind(VehicleWorldProxy proxy, View.OnClickListener close, View.OnClickListener cpmHelp,
                     View.OnClickListener cpmfHelp, View.OnClickListener spentHelp) {
        // The ids come from both IdRes and R.id, and every one must resolve to a view in this
        // layout.
        text(IdRes.textViewCountry, proxy.getCountry());
        text(IdRes.textViewYear, proxy.getYear());
        text(IdRes.editTextBrand, proxy.getBrandModel());
        text(IdRes.textViewPrimaryFuelType, proxy.getMainFuelType());
        text(IdRes.textViewPrimaryFuelVolume, proxy.getMainFuelVolume());
        text(IdRes.textViewPrimaryFuelConsumption, proxy.getMainFuelConsumption());
        text(IdRes.textViewSecondaryFuelType, proxy.getSecondaryFuelType());
        text(IdRes.textViewSecondaryFuelVolume, proxy.getSecondaryFuelVolume());
        text(IdRes.textViewSecondaryFuelConsumption, proxy.getSecondaryFuelConsumption());
        text(R.id.textViewVolumeTotalValue, proxy.getVolumeTotal());
        text(R.id.textViewMileageTotalValue, proxy.getMileageTotal());
        text(IdRes.totalSpentTextViewValue, proxy.getCostTotal());
        text(IdRes.textViewCostPerMileageUnitValue, proxy.getCostPerMileageUnit());
        text(IdRes.textViewCostPerMileageUnitFullValue, proxy.getCostPerMileageUnitFull());
        // GONE rather than INVISIBLE, so a hidden fuel group takes no space in the dialog.
        root.findViewById(R.id.primaryFuelGroup).setVisibility(proxy.isMainFuelShow() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.secondaryFuelGroup).setVisibility(proxy.isSecondaryFuelShow() ? View.VISIBLE : View.GONE);
        // Each call replaces any listener set before, so binding again with new handlers takes
        // effect.
        root.findViewById(IdRes.buttonClose).setOnClickListener(close);
        root.findViewById(IdRes.textViewCostPerMileageUnitHelpButton).setOnClickListener(cpmHelp);
        root.findViewById(IdRes.textViewCostPerMileageUnitFullHelpButton).setOnClickListener(cpmfHelp);
        root.findViewById(IdRes.textViewSpentHelpButton).setOnClickListener(spentHelp);
    }
}

/*
 * Holds the views of one vehicle card: a root layout, six text views and two image views. All are
 * set once in the constructor; the text and image views are public fields, and the root is
 * reachable only through getRoot.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class AdapterVehicleListCardviewBinding {
    /**
     * Private and final; callers attach the card through getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView consumptionTextView;

    /**
     * Image view for the default-vehicle marker, kept apart from the shared-vehicle image below.
     */
    public final AppCompatImageView defaultVehicleImageView;

    public final MaterialTextView mileageCostTextView;

    public final MaterialTextView mileageDateTextView;

    public final MaterialTextView modelNameTextView;

    /**
     * Image view for the shared-vehicle marker.
     */
    public final AppCompatImageView sharedVehicleImageView;

    public final MaterialTextView vehicleOwnerTextView;

    public final MaterialTextView vehicleTitleTextView;

    /**
     * Nine arguments, each stored under the field of the same name. Two of them are image views,
     * so swapping them with text-view arguments fails to compile, but swapping two text views of
     * the same type does not.
     */
    public AdapterVehicleListCardviewBinding(ConstraintLayout rootView, MaterialTextView consumptionTextView, AppCompatImageView defaultVehicleImageView, MaterialTextView mileageCostTextView, MaterialTextView mileageDateTextView, MaterialTextView modelNameTextView, AppCompatImageView sharedVehicleImageView, MaterialTextView vehicleOwnerTextView, MaterialTextView vehicleTitleTextView) {
        this.rootView = rootView;
        this.consumptionTextView = consumptionTextView;
        this.defaultVehicleImageView = defaultVehicleImageView;
        this.mileageCostTextView = mileageCostTextView;
        this.mileageDateTextView = mileageDateTextView;
        this.modelNameTextView = modelNameTextView;
        this.sharedVehicleImageView = sharedVehicleImageView;
        this.vehicleOwnerTextView = vehicleOwnerTextView;
        this.vehicleTitleTextView = vehicleTitleTextView;
    }

    /**
     * Always the layout given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

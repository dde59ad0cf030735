package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class AdapterVehicleListCardviewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView consumptionView;

    public final AppCompatImageView defaultVehicleView;

    public final MaterialTextView mileageCostView;

    public final MaterialTextView mileageDateView;

    public final MaterialTextView modelNameView;

    public final AppCompatImageView sharedVehicleView;

    public final MaterialTextView vehicleOwnerView;

    public final MaterialTextView vehicleTitleView;

    public AdapterVehicleListCardviewBinding(ConstraintLayout rootView, MaterialTextView consumptionView, AppCompatImageView defaultVehicleView, MaterialTextView mileageCostView, MaterialTextView mileageDateView, MaterialTextView modelNameView, AppCompatImageView sharedVehicleView, MaterialTextView vehicleOwnerView, MaterialTextView vehicleTitleView) {
        this.rootView = rootView;
        this.consumptionView = consumptionView;
        this.defaultVehicleView = defaultVehicleView;
        this.mileageCostView = mileageCostView;
        this.mileageDateView = mileageDateView;
        this.modelNameView = modelNameView;
        this.sharedVehicleView = sharedVehicleView;
        this.vehicleOwnerView = vehicleOwnerView;
        this.vehicleTitleView = vehicleTitleView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class SpinnerRowBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView consumptionTextViewView;

    public final MaterialTextView mileageCostTextViewView;

    public final MaterialTextView mileageDateTextViewView;

    public final MaterialTextView modelNameTextViewView;

    public final MaterialTextView vehicleOwnerTextViewView;

    public final MaterialTextView vehicleTitleTextViewView;

    public SpinnerRowBinding(ConstraintLayout rootView, MaterialTextView consumptionTextViewView, MaterialTextView mileageCostTextViewView, MaterialTextView mileageDateTextViewView, MaterialTextView modelNameTextViewView, MaterialTextView vehicleOwnerTextViewView, MaterialTextView vehicleTitleTextViewView) {
        this.rootView = rootView;
        this.consumptionTextViewView = consumptionTextViewView;
        this.mileageCostTextViewView = mileageCostTextViewView;
        this.mileageDateTextViewView = mileageDateTextViewView;
        this.modelNameTextViewView = modelNameTextViewView;
        this.vehicleOwnerTextViewView = vehicleOwnerTextViewView;
        this.vehicleTitleTextViewView = vehicleTitleTextViewView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

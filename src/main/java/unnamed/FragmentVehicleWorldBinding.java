/*
 * Keeps a CoordinatorLayout root and thirteen child views: ten MaterialTextView, a list, a
 * progress indicator and a button. The constructor stores each argument in the field of the same
 * name, and getRoot returns the root.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentVehicleWorldBinding {
    private final CoordinatorLayout rootView;

    /**
     * Text views come in pairs: costTextView and costTextViewValue, pathTextView and
     * pathTextViewValue, volumeTextView and volumeTextViewValue. countriesTextViewValue and
     * vehiclesTextViewValue have no partner here.
     */
    public final MaterialTextView costTextView;

    public final MaterialTextView costTextViewValue;

    public final MaterialTextView countriesTextViewValue;

    public final MaterialTextView emptyListTextView;

    public final MaterialTextView myStatusLabel;

    public final MaterialTextView pathTextView;

    public final MaterialTextView pathTextViewValue;

    /**
     * This binding sets no adapter or layout manager, and without both the list shows no rows.
     */
    public final RecyclerView vehicleWorldListView;

    public final LinearProgressIndicator vehicleWorldProgressIndicator;

    public final MaterialTextView vehiclesTextViewValue;

    public final MaterialTextView volumeTextView;

    public final MaterialTextView volumeTextViewValue;

    /**
     * The one MaterialButton here, and this binding sets no click listener on it.
     */
    public final MaterialButton worldListButton;

    /**
     * Ten of the fourteen parameters share the MaterialTextView type, so a swapped pair compiles
     * and binds the wrong text. Keep the order of the fields.
     */
    public FragmentVehicleWorldBinding(CoordinatorLayout rootView, MaterialTextView costTextView, MaterialTextView costTextViewValue, MaterialTextView countriesTextViewValue, MaterialTextView emptyListTextView, MaterialTextView myStatusLabel, MaterialTextView pathTextView, MaterialTextView pathTextViewValue, RecyclerView vehicleWorldListView, LinearProgressIndicator vehicleWorldProgressIndicator, MaterialTextView vehiclesTextViewValue, MaterialTextView volumeTextView, MaterialTextView volumeTextViewValue, MaterialButton worldListButton) {
        this.rootView = rootView;
        this.costTextView = costTextView;
        this.costTextViewValue = costTextViewValue;
        this.countriesTextViewValue = countriesTextViewValue;
        this.emptyListTextView = emptyListTextView;
        this.myStatusLabel = myStatusLabel;
        this.pathTextView = pathTextView;
        this.pathTextViewValue = pathTextViewValue;
        this.vehicleWorldListView = vehicleWorldListView;
        this.vehicleWorldProgressIndicator = vehicleWorldProgressIndicator;
        this.vehiclesTextViewValue = vehiclesTextViewValue;
        this.volumeTextView = volumeTextView;
        this.volumeTextViewValue = volumeTextViewValue;
        this.worldListButton = worldListButton;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

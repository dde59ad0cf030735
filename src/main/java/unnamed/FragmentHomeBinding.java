/*
 * Holds a CoordinatorLayout root and eighteen child views of one screen. The constructor only
 * stores the references passed in, in parameter order, and getRoot hands back the root.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentHomeBinding {
    /**
     * Private, unlike the child views, so it is read through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final MaterialTextView currentMonthLabel;

    /**
     * A RecyclerView shows nothing until it has an adapter and a layout manager, and this binding
     * sets neither.
     */
    public final RecyclerView expensesListView;

    public final FloatingActionButton fab;

    public final MaterialTextView fuelRecordsTextView;

    public final MaterialTextView fuelRecordsValueTextView;

    public final RelativeLayout homeFragmentLayout;

    /**
     * Held apart from syncProgressIndicator, which has the same type. The constructor keeps each
     * one exactly as given.
     */
    public final LinearProgressIndicator homeProgressIndicator;

    public final MaterialTextView otherRecordsTextView;

    public final MaterialTextView otherRecordsValueTextView;

    public final LinearProgressIndicator syncProgressIndicator;

    public final LinearLayout syncProgressLayout;

    public final MaterialTextView totalRecordsValueTextView;

    public final MaterialTextView totalSpentTextView;

    public final MaterialTextView totalSpentValueTextView;

    public final LinearLayout vehicleInformationBlock;

    /**
     * A plain android.widget.Spinner takes its items from a SpinnerAdapter, and this binding sets
     * none.
     */
    public final Spinner vehicleSpinner;

    public final MaterialTextView zeroVehicleCountDescriptiveTextView;

    public final ConstraintLayout zeroVehiclesConstraintLayout;

    /**
     * Nineteen parameters, nine of them MaterialTextView. Because those share a type, a swapped
     * argument compiles and silently binds the wrong text view, so callers must keep this exact
     * order.
     */
    public FragmentHomeBinding(CoordinatorLayout rootView, MaterialTextView currentMonthLabel, RecyclerView expensesListView, FloatingActionButton fab, MaterialTextView fuelRecordsTextView, MaterialTextView fuelRecordsValueTextView, RelativeLayout homeFragmentLayout, LinearProgressIndicator homeProgressIndicator, MaterialTextView otherRecordsTextView, MaterialTextView otherRecordsValueTextView, LinearProgressIndicator syncProgressIndicator, LinearLayout syncProgressLayout, MaterialTextView totalRecordsValueTextView, MaterialTextView totalSpentTextView, MaterialTextView totalSpentValueTextView, LinearLayout vehicleInformationBlock, Spinner vehicleSpinner, MaterialTextView zeroVehicleCountDescriptiveTextView, ConstraintLayout zeroVehiclesConstraintLayout) {
        this.rootView = rootView;
        this.currentMonthLabel = currentMonthLabel;
        this.expensesListView = expensesListView;
        this.fab = fab;
        this.fuelRecordsTextView = fuelRecordsTextView;
        this.fuelRecordsValueTextView = fuelRecordsValueTextView;
        this.homeFragmentLayout = homeFragmentLayout;
        this.homeProgressIndicator = homeProgressIndicator;
        this.otherRecordsTextView = otherRecordsTextView;
        this.otherRecordsValueTextView = otherRecordsValueTextView;
        this.syncProgressIndicator = syncProgressIndicator;
        this.syncProgressLayout = syncProgressLayout;
        this.totalRecordsValueTextView = totalRecordsValueTextView;
        this.totalSpentTextView = totalSpentTextView;
        this.totalSpentValueTextView = totalSpentValueTextView;
        this.vehicleInformationBlock = vehicleInformationBlock;
        this.vehicleSpinner = vehicleSpinner;
        this.zeroVehicleCountDescriptiveTextView = zeroVehicleCountDescriptiveTextView;
        this.zeroVehiclesConstraintLayout = zeroVehiclesConstraintLayout;
    }

    /**
     * Returns the same root that was passed to the constructor, typed as CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

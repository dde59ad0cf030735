/*
 * Holds the views of the vehicle list layout, which are passed in already found: a floating action
 * button, a RecyclerView, a progress indicator, and the zeroVehiclesLayout with its
 * zeroVehiclesDescription text. The constructor only stores them, and getRoot returns the
 * CoordinatorLayout root.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class VehicleListBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialTextView zeroVehiclesDescription;

    public final ConstraintLayout zeroVehiclesLayout;

    /**
     * Stores each argument as given, with no null checks. The views differ in type, so passing
     * them in the wrong parameter slots is caught at compile time.
     */
    public VehicleListBinding(CoordinatorLayout rootView, FloatingActionButton fab, RecyclerView recyclerView, LinearProgressIndicator progressIndicator, MaterialTextView zeroVehiclesDescription, ConstraintLayout zeroVehiclesLayout) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.zeroVehiclesDescription = zeroVehiclesDescription;
        this.zeroVehiclesLayout = zeroVehiclesLayout;
    }

    /**
     * Returns the same root that was passed to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

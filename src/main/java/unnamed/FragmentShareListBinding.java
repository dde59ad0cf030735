/*
 * Gathers a CoordinatorLayout root, a list, a floating button, a progress bar, a ConstraintLayout
 * and two text views, as the constructor receives them. getRoot returns the root.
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
public final class FragmentShareListBinding {
    private final CoordinatorLayout rootView;

    public final FloatingActionButton fab;

    public final ConstraintLayout ownerOnlyConstraintLayout;

    public final MaterialTextView ownerOnlyTextView;

    public final LinearProgressIndicator progressBar;

    /**
     * This binding sets no adapter or layout manager, and without both the list shows no rows.
     */
    public final RecyclerView shareListView;

    public final MaterialTextView vehicleOwnerTextView;

    /**
     * No lookup happens here: the caller finds all six child views and passes them in this order.
     * The two MaterialTextView parameters can be swapped without a compile error.
     */
    public FragmentShareListBinding(CoordinatorLayout rootView, FloatingActionButton fab, ConstraintLayout ownerOnlyConstraintLayout, MaterialTextView ownerOnlyTextView, LinearProgressIndicator progressBar, RecyclerView shareListView, MaterialTextView vehicleOwnerTextView) {
        this.rootView = rootView;
        this.fab = fab;
        this.ownerOnlyConstraintLayout = ownerOnlyConstraintLayout;
        this.ownerOnlyTextView = ownerOnlyTextView;
        this.progressBar = progressBar;
        this.shareListView = shareListView;
        this.vehicleOwnerTextView = vehicleOwnerTextView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

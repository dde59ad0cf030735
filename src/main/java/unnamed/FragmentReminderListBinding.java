/*
 * Stores a CoordinatorLayout root with the list, floating button, progress indicator and
 * ConstraintLayout the constructor receives. Nothing is looked up or checked here.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentReminderListBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final FloatingActionButton fab;

    public final LinearProgressIndicator progressIndicator;

    public final ConstraintLayout zeroRemindersLayout;

    /**
     * Each argument is stored as given in the field of the same name, with no null check, so a
     * null passed in stays null in the public field.
     */
    public FragmentReminderListBinding(CoordinatorLayout rootView, RecyclerView recyclerView, FloatingActionButton fab, LinearProgressIndicator progressIndicator, ConstraintLayout zeroRemindersLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.progressIndicator = progressIndicator;
        this.zeroRemindersLayout = zeroRemindersLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

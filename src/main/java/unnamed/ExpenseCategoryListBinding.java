/*
 * Holds the views of an expense-category list screen, passed in already found: a CoordinatorLayout
 * root with a RecyclerView, a linear progress indicator, a floating action button and a text view.
 */
package unnamed;

import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ExpenseCategoryListBinding {
    /**
     * Private and reached through getRoot(), while the other views are public fields.
     */
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final LinearProgressIndicator progressIndicator;

    public final FloatingActionButton fab;

    public final TextView emptyTextView;

    /**
     * Stores the given views as they are, with no null checks, so callers must pass views taken
     * from the same inflated layout.
     */
    public ExpenseCategoryListBinding(CoordinatorLayout rootView, RecyclerView recyclerView, LinearProgressIndicator progressIndicator, FloatingActionButton fab, TextView emptyTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.fab = fab;
        this.emptyTextView = emptyTextView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

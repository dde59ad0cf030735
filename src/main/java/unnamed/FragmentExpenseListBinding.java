/*
 * Finds seven views by id under a CoordinatorLayout root and stores each one, several under more
 * than one public name. The constructor is private, so bind is the way in. bind looks up every id,
 * reports any missing one, and then casts the found views, in the array's order, to the
 * constructor's parameter types. The alias fields point to the same view objects, so a change made
 * through one name shows through the others.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_expense_list. Its three screens know its views under different names,
 * so each view is held under each of them.
 */
public final class FragmentExpenseListBinding {
    public final CoordinatorLayout rootView;

    public final FloatingActionButton fab;
    /**
     * Set from the same constructor argument as fab, so both names refer to one button.
     */
    public final FloatingActionButton addExpenseButton;

    public final RecyclerView recyclerView;
    public final RecyclerView expenseRecyclerView;

    /**
     * loadingContainer, progressBar and loadingIndicator all hold the one progress indicator.
     */
    public final LinearProgressIndicator loadingContainer;
    public final LinearProgressIndicator progressBar;
    public final LinearProgressIndicator loadingIndicator;

    public final ConstraintLayout emptyView;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout emptyContainer;

    public final AppCompatImageView emptyIcon;

    public final MaterialTextView emptyTitle;
    public final MaterialTextView emptyLabel;
    public final MaterialTextView zeroExpensesText;

    public final MaterialTextView filterView;
    public final MaterialTextView headerView;
    public final MaterialTextView noRecordsText;

    /**
     * Takes one view for each distinct id, and copies each into all of its alias fields.
     */
    private FragmentExpenseListBinding(CoordinatorLayout rootView, FloatingActionButton fab, RecyclerView recyclerView,
                                       LinearProgressIndicator progressBar, ConstraintLayout emptyLayout,
                                       AppCompatImageView emptyIcon, MaterialTextView emptyTitle, MaterialTextView filterView) {
        this.rootView = rootView;
        this.fab = fab;
        this.addExpenseButton = fab;
        this.recyclerView = recyclerView;
        this.expenseRecyclerView = recyclerView;
        this.loadingContainer = progressBar;
        this.progressBar = progressBar;
        this.loadingIndicator = progressBar;
        this.emptyView = emptyLayout;
        this.emptyLayout = emptyLayout;
        this.emptyContainer = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.emptyLabel = emptyTitle;
        this.zeroExpensesText = emptyTitle;
        this.filterView = filterView;
        this.headerView = filterView;
        this.noRecordsText = filterView;
    }

    public static FragmentExpenseListBinding bind(View rootView) {
        // The array order is fixed: index 0 is cast to FloatingActionButton, 1 to RecyclerView, 2
        // to LinearProgressIndicator, 3 to ConstraintLayout, 4 to AppCompatImageView, and 5 and 6
        // to MaterialTextView. Adding or moving an id here must be matched in the constructor call
        // below.
        int[] ids = {IdRes.fab, IdRes.listExpensesView, IdRes.expenseListProgressIndicator, IdRes.zeroExpensesConstraintLayout,
                IdRes.noRecordsIcon, IdRes.zeroExpenseCountDescriptiveTextView, IdRes.zeroExpenseCountDescriptiveFilterTextView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            // A null lookup goes to ThrowUtil.throwNullPointer with the id's name from
            // getResourceName, so the message names the view rather than a bare number.
            if (views[i] == null) {
                ThrowUtil.throwNullPointer("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must itself be a CoordinatorLayout, and each found view must have the type of
        // its slot, or the cast throws ClassCastException.
        return new FragmentExpenseListBinding((CoordinatorLayout) rootView, (FloatingActionButton) views[0], (RecyclerView) views[1],
                (LinearProgressIndicator) views[2], (ConstraintLayout) views[3], (AppCompatImageView) views[4],
                (MaterialTextView) views[5], (MaterialTextView) views[6]);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

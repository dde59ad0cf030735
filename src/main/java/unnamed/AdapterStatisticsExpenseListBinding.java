/*
 * Holds the views of one statistics row: a root layout plus four text views for cost, expense
 * type, percent and volume. Everything is set once in the constructor, and the root is reachable
 * only through getRoot.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class AdapterStatisticsExpenseListBinding {
    /**
     * Private and final; callers add the row to a parent through getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView costTextView;

    public final MaterialTextView expenseTypeTextView;

    public final MaterialTextView percentTextView;

    public final MaterialTextView volumeTextView;

    /**
     * Each argument goes to the field of the same name, so the argument order must match the field
     * names.
     */
    public AdapterStatisticsExpenseListBinding(ConstraintLayout rootView, MaterialTextView costTextView, MaterialTextView expenseTypeTextView, MaterialTextView percentTextView, MaterialTextView volumeTextView) {
        this.rootView = rootView;
        this.costTextView = costTextView;
        this.expenseTypeTextView = expenseTypeTextView;
        this.percentTextView = percentTextView;
        this.volumeTextView = volumeTextView;
    }

    /**
     * Always the layout given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

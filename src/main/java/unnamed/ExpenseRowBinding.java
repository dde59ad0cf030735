/*
 * Holds the views of an expense row: a ConstraintLayout root and six text views for the comment,
 * cost, date, expense type, mileage and shared info, stored as given.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ExpenseRowBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView commentView;

    public final MaterialTextView costView;

    public final MaterialTextView dateView;

    public final MaterialTextView expenseTypeView;

    public final MaterialTextView mileageView;

    public final MaterialTextView sharedInfoView;

    /**
     * After the root, every parameter is a MaterialTextView in alphabetical order of its name. The
     * compiler cannot catch two swapped arguments, which would show each value in the other's
     * place.
     */
    public ExpenseRowBinding(ConstraintLayout rootView, MaterialTextView commentView, MaterialTextView costView, MaterialTextView dateView, MaterialTextView expenseTypeView, MaterialTextView mileageView, MaterialTextView sharedInfoView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.costView = costView;
        this.dateView = dateView;
        this.expenseTypeView = expenseTypeView;
        this.mileageView = mileageView;
        this.sharedInfoView = sharedInfoView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

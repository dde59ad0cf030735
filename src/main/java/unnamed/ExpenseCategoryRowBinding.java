/*
 * Holds the three text views of one expense-category row and its ConstraintLayout root, as passed
 * in by the caller.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ExpenseCategoryRowBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView nameView;

    public final MaterialTextView baseTypeView;

    public final MaterialTextView usageView;

    /**
     * All fields are final, so one binding stays tied to one row view for its whole life.
     */
    public ExpenseCategoryRowBinding(ConstraintLayout rootView, MaterialTextView nameView, MaterialTextView baseTypeView, MaterialTextView usageView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.baseTypeView = baseTypeView;
        this.usageView = usageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

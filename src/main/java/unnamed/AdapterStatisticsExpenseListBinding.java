package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class AdapterStatisticsExpenseListBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView costView;

    public final MaterialTextView expenseTypeView;

    public final MaterialTextView percentView;

    public final MaterialTextView volumeView;

    public AdapterStatisticsExpenseListBinding(ConstraintLayout rootView, MaterialTextView costView, MaterialTextView expenseTypeView, MaterialTextView percentView, MaterialTextView volumeView) {
        this.rootView = rootView;
        this.costView = costView;
        this.expenseTypeView = expenseTypeView;
        this.percentView = percentView;
        this.volumeView = volumeView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

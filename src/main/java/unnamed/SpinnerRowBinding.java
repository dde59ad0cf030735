/*
 * Holds the views of one spinner row, which are passed in already found, so code that fills the
 * row reaches its six text views without looking them up again. The class performs no lookup of
 * its own.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class SpinnerRowBinding {
    /**
     * Private, so getRoot is the only way to reach it, and it comes back typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView consumptionView;

    public final MaterialTextView costView;

    public final MaterialTextView statsView;

    public final MaterialTextView brandView;

    public final MaterialTextView ownerView;

    public final MaterialTextView nameView;

    /**
     * Stores each argument as given, with no null checks. Callers must pass the views in parameter
     * order, because all six text views share one type.
     */
    public SpinnerRowBinding(ConstraintLayout rootView, MaterialTextView consumptionView, MaterialTextView costView, MaterialTextView statsView, MaterialTextView brandView, MaterialTextView ownerView, MaterialTextView nameView) {
        this.rootView = rootView;
        this.consumptionView = consumptionView;
        this.costView = costView;
        this.statsView = statsView;
        this.brandView = brandView;
        this.ownerView = ownerView;
        this.nameView = nameView;
    }

    /**
     * Returns the same root that was passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

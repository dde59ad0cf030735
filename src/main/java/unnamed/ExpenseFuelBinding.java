/*
 * Holds the views of a fuel-expense row: a ConstraintLayout root and eleven text views for the
 * date, cost, mileage, volume, price, consumption and the other fields. Each view is handed in by
 * the caller and stored as is.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ExpenseFuelBinding {
    /**
     * Private and reached only through getRoot(), while every text view is a public final field.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView commentLine;

    public final MaterialTextView consumptionTextView;

    public final MaterialTextView costTextView;

    public final MaterialTextView dateTextView;

    public final MaterialTextView fuelTypeTextView;

    public final MaterialTextView fullTankLine;

    public final MaterialTextView incrementTextView;

    public final MaterialTextView mileageTextView;

    public final MaterialTextView priceTextView;

    public final MaterialTextView textSharedInfo;

    public final MaterialTextView volumeTextView;

    /**
     * After rootView, the arguments follow the alphabetical order of the field names. They are all
     * MaterialTextView, so swapping two still compiles but binds the wrong view.
     */
    public ExpenseFuelBinding(ConstraintLayout rootView, MaterialTextView commentLine, MaterialTextView consumptionTextView, MaterialTextView costTextView, MaterialTextView dateTextView, MaterialTextView fuelTypeTextView, MaterialTextView fullTankLine, MaterialTextView incrementTextView, MaterialTextView mileageTextView, MaterialTextView priceTextView, MaterialTextView textSharedInfo, MaterialTextView volumeTextView) {
        this.rootView = rootView;
        this.commentLine = commentLine;
        this.consumptionTextView = consumptionTextView;
        this.costTextView = costTextView;
        this.dateTextView = dateTextView;
        this.fuelTypeTextView = fuelTypeTextView;
        this.fullTankLine = fullTankLine;
        this.incrementTextView = incrementTextView;
        this.mileageTextView = mileageTextView;
        this.priceTextView = priceTextView;
        this.textSharedInfo = textSharedInfo;
        this.volumeTextView = volumeTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

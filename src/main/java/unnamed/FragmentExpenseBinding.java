/*
 * Holds the views of the expense form: a CoordinatorLayout root and nine pairs of a
 * TextInputLayout with its input field, for the comment, cost, date, category, type, fuel type,
 * mileage, price and volume. It also holds two cards, two check boxes, an image button and a
 * separator view. The constructor stores the 24 child views it is given, and getRoot() is the only
 * way to reach the root.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentExpenseBinding {
    /**
     * Private; only getRoot() exposes it, while every child view is a public final field.
     */
    private final CoordinatorLayout rootView;

    public final MaterialCardView commentCardView;

    /**
     * The comment field is an AutoCompleteTextView rather than a TextInputEditText, so it can show
     * suggestions from an adapter. Its layout is commentEditTextTextLayout, named unlike the other
     * layouts.
     */
    public final AutoCompleteTextView commentEditText;

    public final TextInputLayout commentEditTextTextLayout;

    public final TextInputEditText costEditText;

    public final TextInputLayout costEditTextLayout;

    public final TextInputEditText dateEditText;

    public final TextInputLayout dateEditTextLayout;

    public final TextInputEditText expenseCategoryEditText;

    public final TextInputLayout expenseCategoryEditTextLayout;

    public final TextInputEditText expenseTypeEditText;

    public final TextInputLayout expenseTypeEditTextLayout;

    public final View expenseTypeSeparatorView;

    public final MaterialCardView fuelCardView;

    public final TextInputEditText fuelTypeEditText;

    public final TextInputLayout fuelTypeEditTextLayout;

    public final MaterialCheckBox fullCheckBox;

    public final TextInputEditText mileageEditText;

    public final TextInputLayout mileageEditTextLayout;

    public final TextInputEditText priceEditText;

    public final TextInputLayout priceEditTextLayout;

    public final MaterialCheckBox secretCheckBox;

    public final AppCompatImageButton secretImageButton;

    public final TextInputEditText volumeEditText;

    public final TextInputLayout volumeEditTextLayout;

    /**
     * After rootView, the arguments follow the alphabetical order of the field names. Many
     * neighbours share a type, such as costEditText and dateEditText, or costEditTextLayout and
     * dateEditTextLayout, so a swap compiles and binds the wrong view.
     */
    public FragmentExpenseBinding(CoordinatorLayout rootView, MaterialCardView commentCardView, AutoCompleteTextView commentEditText, TextInputLayout commentEditTextTextLayout, TextInputEditText costEditText, TextInputLayout costEditTextLayout, TextInputEditText dateEditText, TextInputLayout dateEditTextLayout, TextInputEditText expenseCategoryEditText, TextInputLayout expenseCategoryEditTextLayout, TextInputEditText expenseTypeEditText, TextInputLayout expenseTypeEditTextLayout, View expenseTypeSeparatorView, MaterialCardView fuelCardView, TextInputEditText fuelTypeEditText, TextInputLayout fuelTypeEditTextLayout, MaterialCheckBox fullCheckBox, TextInputEditText mileageEditText, TextInputLayout mileageEditTextLayout, TextInputEditText priceEditText, TextInputLayout priceEditTextLayout, MaterialCheckBox secretCheckBox, AppCompatImageButton secretImageButton, TextInputEditText volumeEditText, TextInputLayout volumeEditTextLayout) {
        // Stores each argument as is, without null checks, so a missing view first shows up as a
        // NullPointerException where the field is used.
        this.rootView = rootView;
        this.commentCardView = commentCardView;
        this.commentEditText = commentEditText;
        this.commentEditTextTextLayout = commentEditTextTextLayout;
        this.costEditText = costEditText;
        this.costEditTextLayout = costEditTextLayout;
        this.dateEditText = dateEditText;
        this.dateEditTextLayout = dateEditTextLayout;
        this.expenseCategoryEditText = expenseCategoryEditText;
        this.expenseCategoryEditTextLayout = expenseCategoryEditTextLayout;
        this.expenseTypeEditText = expenseTypeEditText;
        this.expenseTypeEditTextLayout = expenseTypeEditTextLayout;
        this.expenseTypeSeparatorView = expenseTypeSeparatorView;
        this.fuelCardView = fuelCardView;
        this.fuelTypeEditText = fuelTypeEditText;
        this.fuelTypeEditTextLayout = fuelTypeEditTextLayout;
        this.fullCheckBox = fullCheckBox;
        this.mileageEditText = mileageEditText;
        this.mileageEditTextLayout = mileageEditTextLayout;
        this.priceEditText = priceEditText;
        this.priceEditTextLayout = priceEditTextLayout;
        this.secretCheckBox = secretCheckBox;
        this.secretImageButton = secretImageButton;
        this.volumeEditText = volumeEditText;
        this.volumeEditTextLayout = volumeEditTextLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

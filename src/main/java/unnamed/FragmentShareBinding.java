/*
 * Keeps a CoordinatorLayout root and ten child views: three inputs, each beside a TextInputLayout,
 * a MaterialCardView, an image view and two text views. The constructor stores what it is given,
 * and getRoot returns the root.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentShareBinding {
    private final CoordinatorLayout rootView;

    /**
     * Unlike the other two inputs, this is an AutoCompleteTextView, so it can take a suggestion
     * adapter through setAdapter.
     */
    public final AutoCompleteTextView emailEditText;

    public final TextInputLayout emailEditTextLayout;

    public final TextInputEditText pinCodeEditText;

    public final TextInputLayout pinCodeEditTextLayout;

    public final TextInputEditText shareLevelEditText;

    public final TextInputLayout shareLevelEditTextLayout;

    /**
     * Held as its own field, apart from validationImageView and validationTextView, so its
     * visibility can be set without touching them.
     */
    public final MaterialCardView validationArea;

    public final AppCompatImageView validationImageView;

    public final MaterialTextView validationTextView;

    public final MaterialTextView warningTextView;

    /**
     * The argument order follows the field order. The three TextInputLayout parameters share a
     * type, as do the two MaterialTextView ones, so swapping within a group still compiles.
     */
    public FragmentShareBinding(CoordinatorLayout rootView, AutoCompleteTextView emailEditText, TextInputLayout emailEditTextLayout, TextInputEditText pinCodeEditText, TextInputLayout pinCodeEditTextLayout, TextInputEditText shareLevelEditText, TextInputLayout shareLevelEditTextLayout, MaterialCardView validationArea, AppCompatImageView validationImageView, MaterialTextView validationTextView, MaterialTextView warningTextView) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailEditTextLayout = emailEditTextLayout;
        this.pinCodeEditText = pinCodeEditText;
        this.pinCodeEditTextLayout = pinCodeEditTextLayout;
        this.shareLevelEditText = shareLevelEditText;
        this.shareLevelEditTextLayout = shareLevelEditTextLayout;
        this.validationArea = validationArea;
        this.validationImageView = validationImageView;
        this.validationTextView = validationTextView;
        this.warningTextView = warningTextView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

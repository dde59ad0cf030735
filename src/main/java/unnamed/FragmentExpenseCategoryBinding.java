/*
 * Holds a CoordinatorLayout root and two text fields, each with its wrapping TextInputLayout. The
 * constructor only stores the references it is handed, so the caller finds the views, and none of
 * them is checked for null here.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of one screen's baseTypeEditTextLayout: its root and the views the screen looks up.
 */
public final class FragmentExpenseCategoryBinding {
    private final CoordinatorLayout rootView;

    public final TextInputEditText baseTypeEditText;

    public final TextInputLayout baseTypeEditTextLayout;

    public final TextInputEditText categoryNameEditText;

    public final TextInputLayout categoryNameEditTextLayout;

    /**
     * The two TextInputEditText parameters share a type, as do the two TextInputLayout ones, so a
     * swapped pair still compiles and binds the wrong view.
     */
    public FragmentExpenseCategoryBinding(CoordinatorLayout rootView, TextInputEditText baseTypeEditText, TextInputLayout baseTypeEditTextLayout, TextInputEditText categoryNameEditText, TextInputLayout categoryNameEditTextLayout) {
        this.rootView = rootView;
        this.baseTypeEditText = baseTypeEditText;
        this.baseTypeEditTextLayout = baseTypeEditTextLayout;
        this.categoryNameEditText = categoryNameEditText;
        this.categoryNameEditTextLayout = categoryNameEditTextLayout;
    }

    /**
     * The root field is private, so this is the one way to reach it from outside.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

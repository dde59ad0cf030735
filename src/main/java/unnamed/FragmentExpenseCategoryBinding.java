package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentExpenseCategoryBinding {
    private final CoordinatorLayout rootView;

    public final TextInputEditText editText;

    public final TextInputLayout layout;

    public final TextInputEditText editText2;

    public final TextInputLayout layout2;

    public FragmentExpenseCategoryBinding(CoordinatorLayout rootView, TextInputEditText editText, TextInputLayout layout, TextInputEditText editText2, TextInputLayout layout2) {
        this.rootView = rootView;
        this.editText = editText;
        this.layout = layout;
        this.editText2 = editText2;
        this.layout2 = layout2;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

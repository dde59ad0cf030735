/*
 * Inflates fragment_welcome_register, then finds sixteen views under its CoordinatorLayout root,
 * each through find, which reports a missing id by resource name. inflate always inflates detached
 * and adds the view to parent itself, so the binding's root is the inflated layout however
 * attachToParent is set. The constructor is private, so inflate is the way in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_welcome_register: the e-mail sign-up form.
 */
public final class FragmentWelcomeRegisterBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final MaterialButton signUpButton;

    public final MaterialTextView tosTextView;

    public final MaterialCheckBox tosCheckBox;

    public final TextInputEditText emailEditText;

    public final TextInputEditText password1EditText;

    public final TextInputEditText password2EditText;

    public final TextInputLayout emailEditTextLayout;

    public final TextInputLayout password1EditTextLayout;

    public final TextInputLayout password2EditTextLayout;

    public final MaterialButton backButton;

    public final MaterialTextView passwordReqLength;

    public final MaterialTextView passwordReqUppercase;

    public final MaterialTextView passwordReqSpecial;

    public final LinearProgressIndicator passwordStrengthIndicator;

    public final MaterialTextView passwordStrengthText;

    public final LinearProgressIndicator progressIndicator;

    /**
     * Each field's type fixes T for its find call; for example, signUpButton makes T
     * MaterialButton.
     */
    private FragmentWelcomeRegisterBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.signUpButton = find(IdRes.signUpButton, rootView);
        this.tosTextView = find(IdRes.tosTextView, rootView);
        this.tosCheckBox = find(IdRes.tosCheckBox, rootView);
        this.emailEditText = find(IdRes.emailEditText, rootView);
        this.password1EditText = find(IdRes.password1EditText, rootView);
        this.password2EditText = find(IdRes.password2EditText, rootView);
        this.emailEditTextLayout = find(IdRes.emailEditTextLayout, rootView);
        this.password1EditTextLayout = find(IdRes.password1EditTextLayout, rootView);
        this.password2EditTextLayout = find(IdRes.password2EditTextLayout, rootView);
        this.backButton = find(IdRes.backButton, rootView);
        this.passwordReqLength = find(IdRes.passwordReqLength, rootView);
        this.passwordReqUppercase = find(IdRes.passwordReqUppercase, rootView);
        this.passwordReqSpecial = find(IdRes.passwordReqSpecial, rootView);
        this.passwordStrengthIndicator = find(IdRes.passwordStrengthIndicator, rootView);
        this.passwordStrengthText = find(IdRes.passwordStrengthText, rootView);
        this.progressIndicator = find(IdRes.progressIndicator, rootView);
    }

    /**
     * T is inferred from the assignment target, so a view of another class passes through here and
     * fails with ClassCastException only at the field assignment in the constructor.
     */
    private static <T extends View> T find(int id, View rootView) {
        T view = ViewFinder.findChildViewById(id, rootView);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form for the message.
            ThrowUtil.throwNullPointer("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentWelcomeRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on here. Inflating with false keeps the returned view as
        // the layout's own root, so the cast below works.
        View root = inflater.inflate(LayoutResources.fragment_welcome_register, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The layout's root element must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        return new FragmentWelcomeRegisterBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) root);
    }

    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }
}

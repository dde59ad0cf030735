/*
 * Holds a CoordinatorLayout root and thirteen views of a sign-in style screen: paired text fields
 * and layouts, several buttons, a Google sign-in card with its own progress and status, and a
 * linear progress bar. Nothing is looked up here, because the public constructor only stores what
 * it is given, so whoever builds the binding must find every view first.
 */
package unnamed;

import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class WelcomeScreenOneBinding {
    /**
     * Unlike the views, the root is private and is read through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final MaterialTextView forgotPasswordTextView;

    public final ImageView googlePlusIconImageView;

    public final MaterialCardView googlePlusImageButton;

    public final CircularProgressIndicator googleSignInProgressIndicator;

    public final MaterialTextView googleSignInStatusTextView;

    public final MaterialButton loginButton;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordEditTextLayout;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialButton registerButton;

    public final MaterialButton testUserButton;

    public final TextInputEditText usernameEditText;

    public final TextInputLayout usernameEditTextLayout;

    /**
     * Each argument is stored as given, with no null checks, so a null passed in stays null until
     * that view is used. Several neighbours share a type, such as the three MaterialButtons and
     * the two text field pairs, so a swapped argument still compiles and quietly binds the wrong
     * view.
     */
    public WelcomeScreenOneBinding(CoordinatorLayout rootView, MaterialTextView forgotPasswordTextView, ImageView googlePlusIconImageView, MaterialCardView googlePlusImageButton, CircularProgressIndicator googleSignInProgressIndicator, MaterialTextView googleSignInStatusTextView, MaterialButton loginButton, TextInputEditText passwordEditText, TextInputLayout passwordEditTextLayout, LinearProgressIndicator progressIndicator, MaterialButton registerButton, MaterialButton testUserButton, TextInputEditText usernameEditText, TextInputLayout usernameEditTextLayout) {
        this.rootView = rootView;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.googlePlusIconImageView = googlePlusIconImageView;
        this.googlePlusImageButton = googlePlusImageButton;
        this.googleSignInProgressIndicator = googleSignInProgressIndicator;
        this.googleSignInStatusTextView = googleSignInStatusTextView;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.passwordEditTextLayout = passwordEditTextLayout;
        this.progressIndicator = progressIndicator;
        this.registerButton = registerButton;
        this.testUserButton = testUserButton;
        this.usernameEditText = usernameEditText;
        this.usernameEditTextLayout = usernameEditTextLayout;
    }

    /**
     * Returns the same root object that was passed to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

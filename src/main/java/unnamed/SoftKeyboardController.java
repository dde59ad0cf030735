/*
 * Hides and shows the soft keyboard through a WindowInsetsController, taken from the
 * insetsController field or else from the view. hideKeyboard falls back to the base class only
 * when no controller can be found. showKeyboard always calls the base class as well.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftKeyboardController extends KeyboardControllerBase {
    public View view;
    /**
     * When null, each call asks the view for its controller instead.
     */
    public WindowInsetsController insetsController;

    public SoftKeyboardController(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void hideKeyboard() {
        View view = this.view;
        WindowInsetsController controller = this.insetsController;
        if (controller == null) {
            controller = view != null ? view.getWindowInsetsController() : null;
        }
        if (controller != null) {
            // A listener gets the flag and is registered around the direct hide. If the flag is
            // still false after registration, InputMethodManager is asked to hide input from the
            // view's window.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(atomicBoolean);
            controller.addOnControllableInsetsChangedListener(listener);
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before the insets hide, so it only covers the registration
            // moment.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    @Override
    public final void showKeyboard() {
        View view = this.view;
        // Below API 33 the input method manager is queried with isActive and the result is
        // discarded.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController controller = this.insetsController;
        if (controller == null) {
            controller = view != null ? view.getWindowInsetsController() : null;
        }
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        // Runs whether or not the insets controller was used.
        super.showKeyboard();
    }
}

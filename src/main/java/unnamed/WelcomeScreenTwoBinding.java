/*
 * Inflates welcome_screen_two and binds its back button, finish button and linear progress bar
 * under a CoordinatorLayout root. inflate is the only way in, and the constructor looks up each
 * view through find, which reports a missing one by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of welcome_screen_two: the setup page's buttons and progress.
 */
public final class WelcomeScreenTwoBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public final MaterialButton backButton;

    public final MaterialButton finishButton;

    public final LinearProgressIndicator progressIndicator;

    private WelcomeScreenTwoBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.coordinatorLayout = rootView;
        this.backButton = find(IdRes.backButton, rootView);
        this.finishButton = find(IdRes.finishButton, rootView);
        this.progressIndicator = find(IdRes.progressIndicator, rootView);
    }

    /**
     * T is inferred from the field being assigned, so the id must name a view of that type.
     */
    private static <T extends View> T find(int id, View rootView) {
        T view = ViewFinder.findChildViewById(id, rootView);
        if (view == null) {
            ThrowUtil.throwNullPointer("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    public static WelcomeScreenTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards, so root is always the
        // layout's own root, not the parent, which the cast below requires. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutResources.welcome_screen_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WelcomeScreenTwoBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) root);
    }

    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }
}

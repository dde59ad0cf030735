/*
 * Follows one animation of an ActionBarContextView. Start calls a on the view and clears the
 * cancel flag, and cancel sets that flag. An end that was not cancelled clears the view's field f
 * and calls b with the stored visibility.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarContextCloseListener implements ViewAnimatorListener {
    public boolean animating;
    public final ActionBarContextView contextView;
    /**
     * Read only in onAnimationEnd, where it is handed to b, so it must be set before the animation
     * ends.
     */
    public int visibility;

    public ActionBarContextCloseListener(ActionBarContextView actionBarContextView) {
        this.contextView = actionBarContextView;
        this.animating = false;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a(this.contextView);
        this.animating = false;
    }

    @Override
    public final void onAnimationCancel() {
        this.animating = true;
    }

    @Override
    public final void onAnimationEnd() {
        // If onAnimationCancel ran since the last start, this end callback does nothing and the
        // view is left as it is.
        if (!this.animating) {
            ActionBarContextView actionBarContextView = this.contextView;
            actionBarContextView.f = null;
            ActionBarContextView.b(actionBarContextView, this.visibility);
        }
    }
}

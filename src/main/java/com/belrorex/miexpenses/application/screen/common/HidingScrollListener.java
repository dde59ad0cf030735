/*
 * Tells a subclass when to hide or show controls as a RecyclerView scrolls. Vertical movement is
 * summed only in the direction that would change the current visibility, and the total resets
 * whenever the state flips.
 */
package com.belrorex.miexpenses.application.screen.common;

import androidx.recyclerview.widget.RecyclerView;


public abstract class HidingScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The test reads the total from earlier calls, so a flip happens one call after the
        // threshold is crossed. Example: dy 15 then 10 gives 25 after the second call, and onHide
        // fires on the third.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // && binds tighter than ||. Movement in the opposite direction is ignored rather than
        // subtracted, so the total never goes back toward zero.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}

/*
 * Holds the views of one notification row: a root and four text views in three levels, all fixed
 * by the constructor.
 */
package unnamed;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class NotificationRowViews {
    /**
     * Private root, reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView levelOneTextView;

    /**
     * Level three has two text views, numbered 1 and 2.
     */
    public final TextView levelThree1TextView;

    public final TextView levelThree2TextView;

    public final TextView levelTwoTextView;

    public NotificationRowViews(ConstraintLayout rootView, TextView levelOneTextView, TextView levelThree1TextView, TextView levelThree2TextView, TextView levelTwoTextView) {
        this.rootView = rootView;
        this.levelOneTextView = levelOneTextView;
        this.levelThree1TextView = levelThree1TextView;
        this.levelThree2TextView = levelThree2TextView;
        this.levelTwoTextView = levelTwoTextView;
    }

    /**
     * Returns the row's root layout as given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

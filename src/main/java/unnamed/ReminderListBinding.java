/*
 * Holds the five text views of one reminder list item and its constraint layout root, each set
 * once by the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ReminderListBinding {
    /**
     * Private root, reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView carNameView;

    public final MaterialTextView titleView;

    public final MaterialTextView statusView;

    public final MaterialTextView detailView;

    public final MaterialTextView startPointView;

    /**
     * All five text views share the MaterialTextView type, so the argument order alone decides
     * which view lands in which field.
     */
    public ReminderListBinding(ConstraintLayout rootView, MaterialTextView carNameView, MaterialTextView titleView, MaterialTextView statusView, MaterialTextView detailView, MaterialTextView startPointView) {
        this.rootView = rootView;
        this.carNameView = carNameView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.startPointView = startPointView;
    }

    /**
     * Returns the item's root layout as given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

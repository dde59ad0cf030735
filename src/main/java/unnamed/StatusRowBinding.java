package unnamed;

import android.view.View;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class StatusRowBinding {
    public final View root;

    public final MaterialTextView statusView;

    public final MaterialTextView nameView;

    public final MaterialTextView detailsView;

    public StatusRowBinding(View root, MaterialTextView statusView, MaterialTextView nameView, MaterialTextView detailsView) {
        this.root = root;
        this.statusView = statusView;
        this.nameView = nameView;
        this.detailsView = detailsView;
    }

    public View getRoot() {
        return root;
    }
}

package unnamed;

import android.view.View;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class StatusRowBinding {
    private final View rootView;

    public final MaterialTextView statusTextView;

    public final MaterialTextView vehicleBrandTextView;

    public final MaterialTextView vehicleModelTextView;

    public StatusRowBinding(View rootView, MaterialTextView statusTextView, MaterialTextView vehicleBrandTextView, MaterialTextView vehicleModelTextView) {
        this.rootView = rootView;
        this.statusTextView = statusTextView;
        this.vehicleBrandTextView = vehicleBrandTextView;
        this.vehicleModelTextView = vehicleModelTextView;
    }

    public View getRoot() {
        return rootView;
    }
}

package unnamed;

import unnamed.SpinnerRowBinding;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class SpinnerRowHolder {
    private final SpinnerRowBinding rootView;

    public SpinnerRowHolder(SpinnerRowBinding rootView) {
        this.rootView = rootView;
    }

    public SpinnerRowBinding getRoot() {
        return rootView;
    }
}

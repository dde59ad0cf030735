package unnamed;

import com.belrorex.miexpenses.application.screen.common.HidingScrollListener;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment;

/**
 * Hides the vehicle list's button while the list scrolls down and shows it again on the way up.
 */
public final class FragmentScrollListener extends HidingScrollListener {
    public final VehicleListFragment fragment;
    public final int type;

    public FragmentScrollListener(VehicleListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onHide() {
        VehicleListFragment.hideFloatingButton(fragment);
    }

    @Override
    public void onShow() {
        VehicleListFragment.showFloatingButton(fragment);
    }
}

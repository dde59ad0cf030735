package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.belrorex.miexpenses.application.screen.fragment.HomeFragment;

/**
 * The home screen's vehicle spinner: a vehicle the user picks becomes the selected one; the
 * selection the screen restores itself is not passed on.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;
    public final int type;

    public SpinnerItemListener(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!HomeFragment.isSpinnerInitializing(fragment)) {
            HomeFragment.accessViewModel(fragment).onVehicleSelected(id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

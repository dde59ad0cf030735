/*
 * Comparator over vehicle world entries that delegates every comparison to the list view model's
 * static mileage comparison.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.util.Comparator;

/**
 * Orders the vehicle world list by mileage, highest first.
 */
public final class IndexedComparator implements Comparator<VehicleWorldProxy> {
    public final int type;

    public IndexedComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(VehicleWorldProxy a, VehicleWorldProxy b) {
        // The result is returned unchanged, so the sort order is whatever compareByMileage
        // defines.
        return VehicleWorldListViewModel.compareByMileage(a, b);
    }
}

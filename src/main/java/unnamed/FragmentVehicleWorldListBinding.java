/*
 * Inflates fragment_vehicle_world_list and finds three views under the result by id. The
 * constructor is private, so inflate is the way in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.R;

/**
 * View binding of fragment_vehicle_world_list: the list, its progress bar and its empty text.
 */
public final class FragmentVehicleWorldListBinding {
    public final View root;

    public final RecyclerView recyclerView;

    public final View progressBar;

    public final View emptyView;

    private FragmentVehicleWorldListBinding(View root) {
        this.root = root;
        // findViewById returns null when no view under root has the id, and nothing here checks
        // for that, so these fields can be null.
        this.recyclerView = root.findViewById(IdRes.recycler_view);
        this.progressBar = root.findViewById(R.id.vehicleWorldListProgressIndicator);
        this.emptyView = root.findViewById(IdRes.zeroVehicleWorldTextView);
    }

    public static FragmentVehicleWorldListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent rather than the new
        // view, so root and the lookups then start from parent.
        return new FragmentVehicleWorldListBinding(inflater.inflate(LayoutResources.fragment_vehicle_world_list, parent, attachToParent));
    }
}

/*
 * Binds one row of adapter_vehicle_world_list. inflate builds the row and looks up its seven text
 * views once. bind then copies a VehicleWorldProxy's country, year, brand and model, fuel lines,
 * cost per mileage unit and total mileage into them, so a recycled row is refilled by calling bind
 * again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrorex.miexpenses.R;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

/**
 * View binding of adapter_vehicle_world_list: one vehicle of the world list.
 */
public final class WorldRowBinding {
    public final View root;

    public final TextView countryTextView;

    public final TextView yearTextView;

    public final TextView brandModelTextView;

    public final TextView firstFuelTypeTextView;

    public final TextView secondFuelTypeTextView;

    public final TextView cpmCostTextView;

    public final TextView mileageTextViewValue;

    private WorldRowBinding(View root) {
        this.root = root;
        // findViewById results are used without a check, so the layout must contain each of these
        // ids.
        this.countryTextView = root.findViewById(IdRes.countryTextView);
        this.yearTextView = root.findViewById(IdRes.yearTextView);
        this.brandModelTextView = root.findViewById(R.id.brandModelTextView);
        this.firstFuelTypeTextView = root.findViewById(IdRes.firstFuelTypeTextView);
        this.secondFuelTypeTextView = root.findViewById(IdRes.secondFuelTypeTextView);
        this.cpmCostTextView = root.findViewById(IdRes.cpmCostTextView);
        this.mileageTextViewValue = root.findViewById(IdRes.mileageTextViewValue);
    }

    public static WorldRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WorldRowBinding(inflater.inflate(LayoutResources.adapter_vehicle_world_list, parent, attachToParent));
    }

    /** Shows the vehicle's figures; the second fuel only when it has one. */
    public void bind(VehicleWorldProxy item) {
        countryTextView.setText(item.getCountry());
        yearTextView.setText(item.getYear());
        brandModelTextView.setText(item.getBrandModel());
        // Fuel type and consumption are joined with one space, so a type Diesel with consumption
        // 5.2 reads "Diesel 5.2".
        firstFuelTypeTextView.setText(item.getMainFuelType() + " " + item.getMainFuelConsumption());
        secondFuelTypeTextView.setText(item.getSecondaryFuelType() + " " + item.getSecondaryFuelConsumption());
        // The second line's text is set even when it is hidden. GONE, unlike INVISIBLE, makes it
        // take no room in the row.
        secondFuelTypeTextView.setVisibility(item.isSecondaryFuelShow() ? View.VISIBLE : View.GONE);
        cpmCostTextView.setText(item.getCostPerMileageUnit());
        mileageTextViewValue.setText(item.getMileageTotal());
    }
}

/*
 * Lists vehicles in a RecyclerView, each with its name, "brand model" line and a status text.
 * onCreateViewHolder inflates a row, checks each required child view in turn and wraps them in a
 * StatusRowBinding. onBindViewHolder fills the texts and picks the status string from the
 * vehicle's first validation code.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;

import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StatusRowBinding;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class VehicleWorldStatusAdapter extends RecyclerView.Adapter<VehicleWorldStatusAdapter.ViewHolder> {
    private final FragmentActivity mContext;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private final List<Vehicle> mGroups;

    public VehicleWorldStatusAdapter(FragmentActivity context, List<Vehicle> objects) {
        super();
        mContext = context;
        mGroups = objects;
    }

    @Override
    public VehicleWorldStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.adapter_vehicle_world_status_list, parent, false);

        // status holds the id of the view being checked and is moved on before each lookup, so the
        // error names the first view that is missing.
        int status = IdRes.app;

        View mCard = parentView;

        MaterialCardView statusView = ViewFinder.findChildViewById(status, mCard);
        if (null != statusView) {
            status = IdRes.statusTextView;

            MaterialTextView statusTextView = ViewFinder.findChildViewById(status, mCard);

            if (null != statusTextView) {
                status = IdRes.topSeparatorView;

                View view = ViewFinder.findChildViewById(status, mCard);

                if (null != view) {
                    status = IdRes.vehicleBrandTextView;

                    MaterialTextView vehicleBrandTextView = ViewFinder.findChildViewById(status, mCard);

                    if (null != vehicleBrandTextView) {
                        status = IdRes.vehicleModelTextView;

                        MaterialTextView vehicleModelTextView = ViewFinder.findChildViewById(status, mCard);

                        if (null != vehicleModelTextView) {
                            // The row root must be a ConstraintLayout. The card and the separator
                            // are checked to exist but are not stored in the binding.
                            StatusRowBinding binding = new StatusRowBinding((ConstraintLayout) mCard, statusTextView, vehicleBrandTextView, vehicleModelTextView);

                            return new VehicleWorldStatusAdapter.ViewHolder(binding);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message ends with that view's full
        // resource name.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(mCard.getResources().getResourceName(status)));
        return null;
    }

    @Override
    public void onBindViewHolder(VehicleWorldStatusAdapter.ViewHolder holder, int position) {
        // Uses the holder's current position within this adapter instead of the position argument
        // passed in.
        position = holder.getBindingAdapterPosition();
        StatusRowBinding binding = holder.binding;

        Vehicle item = mGroups.get(position);
        binding.nameView.setText(item.getName());
        // Example: brand B and model M give "B M".
        binding.detailsView.setText("%#% %##%".replace("%#%", item.getBrand()).replace("%##%", item.getModel()));

        // Only the first status code is shown. An empty status list makes get(0) throw
        // IndexOutOfBoundsException.
        VehicleWorldValidationCode statusCode = item.getStatus().get(0);

        String statusString;
        mContext.getString(StringResources.vehicle_world_status_NOK);

        switch (statusCode) {
            // CODE_OK and CODE_IS_NOT_PAID show the same OK text.
            case CODE_OK:
            case CODE_IS_NOT_PAID:
                statusString = mContext.getString(StringResources.vehicle_world_status_OK);
                break;
            case CODE_ACTIVITY_IDLE:
                statusString = mContext.getString(StringResources.vehicle_world_status_activity_idle);
                break;
            case CODE_ACTIVITY_TIME_TOO_SHORT:
                statusString = mContext.getString(StringResources.vehicle_world_status_activity_time_too_short);
                break;
            case CODE_EXPENSE_COUNT_TOO_LOW:
                statusString = mContext.getString(StringResources.vehicle_world_status_expense_count_too_low);
                break;
            case CODE_MILEAGE_IS_TOO_LOW:
                statusString = mContext.getString(StringResources.vehicle_world_status_mileage_too_low);
                break;
            case CODE_BRAND_INCORRECT:
                statusString = mContext.getString(StringResources.vehicle_world_status_brand_incorrect);
                break;
            case CODE_MODEL_INCORRECT:
                statusString = mContext.getString(StringResources.vehicle_world_status_model_incorrect);
                break;
            // Any code not listed above throws a RuntimeException with no message while the row is
            // being bound.
            default:
                throw new RuntimeException(null, null);
        }

        binding.statusView.setText(statusString);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return mGroups == null ? 0 : mGroups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's child views, found once in onCreateViewHolder and reused on every bind.
         */
        final StatusRowBinding binding;

        public ViewHolder(StatusRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

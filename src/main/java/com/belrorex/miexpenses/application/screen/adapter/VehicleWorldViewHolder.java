/*
 * Holds a row's WorldRowBinding, whose root becomes the item view, together with the
 * VehicleWorldListAdapter that created it.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.WorldRowBinding;

public final class VehicleWorldViewHolder extends RecyclerView.ViewHolder {

    public final VehicleWorldListAdapter adapter;
    public final WorldRowBinding binding;

    public VehicleWorldViewHolder(VehicleWorldListAdapter adapter, WorldRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

package com.belrorex.miexpenses.application.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items are replaced by a filtered or sorted copy of the caller's list.
 */
public abstract class FilterSortListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected FilterSortListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** Shows a copy of the list, so later changes to the caller's list don't reach the adapter. */
    public void setItems(List<T> items) {
        submitList(items == null ? null : new ArrayList<>(items));
    }
}

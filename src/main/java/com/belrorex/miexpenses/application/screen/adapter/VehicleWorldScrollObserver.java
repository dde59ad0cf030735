/*
 * Scrolls the attached RecyclerView back to the first row whenever the adapter reports a change,
 * insertion, removal, move or changed item range. scrollToTop does nothing before attachTo, after
 * the recycler has been garbage-collected, or while the list is empty.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;


public final class VehicleWorldScrollObserver extends AdapterDataObserver {

    public final VehicleWorldListAdapter adapter;

    public VehicleWorldScrollObserver(VehicleWorldListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public final void scrollToTop() {
        RecyclerView rv = (RecyclerView) VehicleWorldListAdapter.getRecyclerRef(adapter).get();
        if (rv == null) return;
        // The count check stops it from asking to scroll to position 0 of an empty list.
        if (adapter.getItemCount() > 0) {
            rv.scrollToPosition(0);
        }
    }

    @Override
    public final void onChanged() {
        this.scrollToTop();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.scrollToTop();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.scrollToTop();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.scrollToTop();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.scrollToTop();
    }
}

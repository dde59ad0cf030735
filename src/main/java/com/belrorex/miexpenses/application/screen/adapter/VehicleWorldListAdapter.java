/*
 * Shows VehicleWorldProxy cards in a RecyclerView and lets callers change the list in batches.
 * edit() returns an Editor that copies the current data, stages adds, removes or a full
 * replacement, and on commit copies the staged list back into data and passes it to setItems. A
 * VehicleWorldScrollObserver registered in the constructor reads the weak recycler reference set
 * by attachTo. Each bound row gets a click listener built from its holder and item.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.application.util.FilterSortListAdapter;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.DiffCallback;
import unnamed.LayoutResources;
import unnamed.ViewClickListener;
import unnamed.WorldRowBinding;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public class VehicleWorldListAdapter extends FilterSortListAdapter<VehicleWorldProxy, VehicleWorldViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Holds the last committed list. Editors work on their own copies and change this list only in
     * commit.
     */
    private final List<VehicleWorldProxy> data = new ArrayList<>();
    private final Listener mListener;
    static final ItemCallback DIFF = new DiffCallback(2);
    /**
     * A weak reference, so the adapter does not keep the RecyclerView alive. It starts empty, so
     * the scroll observer does nothing until attachTo is called.
     */
    private WeakReference<RecyclerView> recyclerRef = new WeakReference<>(null);

    public VehicleWorldListAdapter(Context context, Listener listener) {
        super(DIFF);
        this.mInflater = LayoutInflater.from(context);
        this.mListener = listener;
        // Must come before registerAdapterDataObserver, because RecyclerView rejects a change to
        // stable-id mode once observers are registered.
        setHasStableIds(true);
        registerAdapterDataObserver(new VehicleWorldScrollObserver(this));
    }

    // Accessors for the helper classes of this package
    public static List<VehicleWorldProxy> getData(VehicleWorldListAdapter adapter) {
        return adapter.data;
    }

    public static Listener getListener(VehicleWorldListAdapter adapter) {
        return adapter.mListener;
    }

    public static WeakReference<RecyclerView> getRecyclerRef(VehicleWorldListAdapter adapter) {
        return adapter.recyclerRef;
    }

    public void attachTo(RecyclerView recycler) {
        this.recyclerRef = new WeakReference<>(recycler);
    }

    @Override
    public long getItemId(int position) {
        VehicleWorldProxy item = getItem(position);
        try {
            // A numeric id is used directly: "42" gives 42. A non-numeric id falls back to its
            // hashCode. A null id becomes the text "null", fails to parse and gives NO_ID.
            return Long.parseLong(String.valueOf(item.getId()));
        } catch (Exception e) {
            return item.getId() != null ? item.getId().hashCode() : RecyclerView.NO_ID;
        }
    }

    public Editor edit() {
        return new Editor();
    }

    @Override
    public VehicleWorldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.mInflater;
        WorldRowBinding binding = WorldRowBinding.inflate(inflater, parent, false);

        VehicleWorldViewHolder holder = new VehicleWorldViewHolder(this, binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(VehicleWorldViewHolder holder, int position) {
        VehicleWorldProxy item = getItem(position);

        holder.binding.bind(item);
        holder.itemView.setOnClickListener(new ViewClickListener(9, holder, item));
    }

    public interface Listener {
        void onCardClicked(VehicleWorldProxy item);

    }

    public final class Editor {
        /**
         * The copy is taken when edit() creates the Editor. Committing an older editor therefore
         * overwrites anything committed after it was created.
         */
        private final List<VehicleWorldProxy> staged = new ArrayList<>(data);

        public Editor add(VehicleWorldProxy item) {
            staged.add(item);
            return this;
        }

        public Editor remove(VehicleWorldProxy item) {
            // Removes only the first equal element; an item not in the list leaves it unchanged.
            staged.remove(item);
            return this;
        }

        public Editor replaceAll(Collection<VehicleWorldProxy> newList) {
            staged.clear();
            staged.addAll(newList);
            return this;
        }

        public void commit() {
            // The list is cleared and refilled rather than replaced, so the object returned by
            // getData stays the same list.
            data.clear();
            data.addAll(staged);
            setItems(data);
        }
    }
}

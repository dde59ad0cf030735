/*
 * Base class for RecyclerView scroll callbacks. Subclasses must handle scroll deltas, while state
 * changes default to doing nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

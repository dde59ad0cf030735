/*
 * Reserves space under RecyclerView children and paints a divider drawable into that space.
 * shouldDrawDividerBelow makes the decision for each child. The child's holder must be a
 * DividerViewHolder that allows a divider below. Then either the next attached child's holder
 * allows one above, or, for the last attached child, drawLastDivider is set. getItemOffsets and
 * onDrawOver both ask this same question, so the reserved gap and the painted strip always match.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    /**
     * Used both as the bottom offset and as the drawn strip's height; zero leaves no gap and gives
     * the drawable empty bounds.
     */
    public int dividerHeight;

    /**
     * Starts true, so the last attached child gets a divider unless this is cleared.
     */
    public boolean drawLastDivider;
    public final AdapterHelper owner;

    public BottomDividerDecoration(AdapterHelper adapterHelper) {
        this.owner = adapterHelper;
        this.drawLastDivider = true;
    }

    public final boolean shouldDrawDividerBelow(RecyclerView recyclerView, View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof DividerViewHolder) {
            if (((DividerViewHolder) holder).dividerAllowedBelow) {
                boolean drawLast = this.drawLastDivider;
                int indexOfChild = recyclerView.indexOfChild(view);
                // Index of the last attached child; only views currently laid out count, so the
                // last one on screen need not be the adapter's last item.
                int childCount = recyclerView.getChildCount() - 1;
                if (indexOfChild < childCount) {
                    View childAt = recyclerView.getChildAt(indexOfChild + 1);
                    RecyclerView.ViewHolder nextHolder = recyclerView.getChildViewHolder(childAt);
                    // The divider only shows when the next item allows one above it.
                    return nextHolder instanceof DividerViewHolder
                            && ((DividerViewHolder) nextHolder).dividerAllowedAbove;
                }
                // Last attached child: there is no neighbour to consult, so the flag alone
                // decides.
                return drawLast;
            }
            return false;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        if (shouldDrawDividerBelow(recyclerView, view)) {
            rect.bottom = this.dividerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        // With no drawable nothing is painted, yet getItemOffsets still reserves the gap.
        if (this.divider == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        int width = recyclerView.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (shouldDrawDividerBelow(recyclerView, childAt)) {
                // getY includes translation, so the strip follows moving children; e.g. a child at
                // y 100 with height 50 gets bounds 0,150 to width,150 plus dividerHeight.
                int top = (int) childAt.getY();
                int height = childAt.getHeight() + top;
                this.divider.setBounds(0, height, width, this.dividerHeight + height);
                this.divider.draw(canvas);
            }
        }
    }
}

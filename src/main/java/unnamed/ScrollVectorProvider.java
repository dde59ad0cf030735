package unnamed;

import android.graphics.PointF;

/**
 * Provides the direction in which to scroll to reach an adapter position.
 */
public interface ScrollVectorProvider {
    /**
     * Should calculate the vector that points to the direction where the target position
     * can be found.
     *
     * @param targetPosition The position of the item in the adapter.
     * @return The vector that points to the direction of this scroll for the first step which
     * determines the direction using x and y values.
     */
    PointF computeScrollVectorForPosition(int targetPosition);
}

/*
 * Static wrapper that sets all four edges of a View in one call.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundsHelper {
    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }
}

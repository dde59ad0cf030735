/*
 * Interpolates between two animation values, with the kind fixed at construction choosing float
 * arrays (kind 0) or rectangles (any other kind). The cache field lets one result object be reused
 * across frames instead of allocating a new one on each call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class MultiTypeEvaluator implements TypeEvaluator {
    /**
     * Result holder reused by evaluate. For kind 0 it must already hold a float array; for
     * rectangles it may be null.
     */
    public Object cache;
    public final int kind;

    public MultiTypeEvaluator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (this.kind) {
            case 0:
                // interpolates each element into the cached array
                float[] startArray = (float[]) startValue;
                float[] endArray = (float[]) endValue;
                int index = 0;
                // The loop length comes from the cached array, not from the inputs. Both inputs
                // must be at least that long, or the element read throws
                // ArrayIndexOutOfBoundsException.
                float[] resultArray = (float[]) this.cache;

                while (index < resultArray.length) {
                    float start = startArray[index];
                    // Passes the end element, the start element, the fraction and the start
                    // element again.
                    resultArray[index] = MathUtils.interpolate(endArray[index], start, fraction, start);
                    ++index;
                }

                return resultArray;
            default:
                Rect startRect = (Rect) startValue;
                Rect endRect = (Rect) endValue;
                // Each edge moves linearly and the int cast truncates toward zero: going from left
                // 0 to left 10 at fraction 0.55 gives 5.5, stored as 5.
                int left = startRect.left + (int) ((endRect.left - startRect.left) * fraction);
                int top = startRect.top + (int) ((endRect.top - startRect.top) * fraction);
                int right = startRect.right + (int) ((endRect.right - startRect.right) * fraction);
                int bottom = startRect.bottom + (int) ((endRect.bottom - startRect.bottom) * fraction);

                Rect resultRect = (Rect) this.cache;
                // With no cache, a new Rect is returned on every call. Otherwise the cached Rect
                // is overwritten, so any previously returned Rect changes too.
                if (resultRect == null) {
                    resultRect = new Rect(left, top, right, bottom);
                } else {
                    resultRect.set(left, top, right, bottom);
                }
                return resultRect;
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Exposes a host's drawable, context, attached state, alpha and indexed drawable setter.
 */
public interface ThemedHost {
    Drawable getDrawable();

    Context getContext();

    boolean isAttached();

    void setAlpha(int i);

    void setDrawableAt(Drawable drawable, int i);
}

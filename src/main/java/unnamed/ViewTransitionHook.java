package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A hook applied to a view within a scene root, plus a visibility setter.
 */
public interface ViewTransitionHook {
    void applyTo(ViewGroup sceneRoot, View view);

    void setVisibility(int visibility);
}

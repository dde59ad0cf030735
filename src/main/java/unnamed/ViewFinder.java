package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup of the app's view bindings.
 */
public final class ViewFinder {

    /** The first view with the id among the root's children, the root itself left out; else null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}

/*
 * Runnable that, when run, asks the drawer manager to switch to the fragment captured at
 * construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.belrorex.miexpenses.application.screen.DrawerManager;

/**
 * Shows the fragment the drawer chose, once the drawer has closed.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final DrawerManager drawerManager;
    public final Fragment fragment;

    public IndexedRunnable(int index, DrawerManager drawerManager, Fragment fragment) {
        this.index = index;
        this.drawerManager = drawerManager;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment is fixed when the runnable is built, so a later run shows that same
        // fragment even if the selection has changed since.
        DrawerManager.dispatchFragmentChange(drawerManager, fragment);
    }
}

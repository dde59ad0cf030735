/*
 * Drawer listener that, on each close, takes the drawer manager's pending action and runs it.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrorex.miexpenses.application.screen.DrawerManager;

/**
 * Runs the action deferred until the drawer has closed, once.
 */
public final class PendingActionDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final DrawerManager drawerManager;

    public PendingActionDrawerListener(DrawerManager drawerManager) {
        this.drawerManager = drawerManager;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Runnable action = DrawerManager.getPendingDrawerAction(drawerManager);
        // Cleared before running, so the action runs once per setting, and an action that sets a
        // new pending one during its run keeps it.
        DrawerManager.clearPendingDrawerAction(drawerManager);
        if (action != null) {
            action.run();
        }
    }
}

/*
 * A Runnable that, when run, forwards one drawer selection to a DrawerManager. The int code fixed
 * at construction picks which one: 0, 1 and 2 call the static dispatch helpers for the expense
 * list, statistics and share.
 */
package unnamed;

import com.belrorex.miexpenses.application.screen.DrawerManager;

public final class DrawerActionTask implements Runnable {
    public final int action;
    public final DrawerManager drawerManager;

    public DrawerActionTask(final DrawerManager drawerManager, final int action) {
        this.action = action;
        this.drawerManager = drawerManager;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0: {
                DrawerManager.dispatchExpenseListSelection(drawerManager);
                break;
            }
            case 1: {
                DrawerManager.dispatchStatisticsSelection(drawerManager);
                break;
            }
            case 2: {
                DrawerManager.dispatchShareSelection(drawerManager);
                break;
            }
            // Any other code, such as 3 or -1, only re-checks the drawer position and dispatches
            // nothing.
            default: {
                drawerManager.setDrawerPositionChecked();
            }
        }
    }
}

/*
 * Click listener that forwards each clicked view to the drawer manager's back-arrow dispatch.
 */
package unnamed;

import android.view.View;

import com.belrorex.miexpenses.application.screen.DrawerManager;

/**
 * The toolbar's back-arrow click of the drawer manager.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final DrawerManager drawerManager;
    public final int index;

    public IndexedClickListener(DrawerManager drawerManager, int index) {
        this.drawerManager = drawerManager;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The manager and the view go to a static dispatch method, which does the back-arrow
        // handling.
        DrawerManager.dispatchBackArrowClick(drawerManager, view);
    }
}

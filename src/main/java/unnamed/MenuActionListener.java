/*
 * Callbacks for menu changes and for selection of a menu item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuChanged(MenuModel menu, MenuItemModel item);

    void onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}

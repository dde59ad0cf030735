/*
 * Runs the navigation drawer of an AppCompatActivity. After init binds the toolbar toggle, inset
 * handling, header text and item listener, each drawer tap either becomes a new Fragment handed to
 * DrawerCallback.onFragmentChangeRequested, or, for screens that need a vehicle, a vehicle pick
 * followed by DrawerCallback.onDrawerItemSelected. While the drawer is open, work started from it
 * is stored in pendingDrawerAction instead of running at once, and listener classes reach the
 * private handlers through the static dispatch methods. The checked drawer item follows the screen
 * code read from ss, and the notifications item shows an icon and a count badge built from a
 * NotificationsRecord. init must run first, because enableDrawerIndicator uses toggle without a
 * null check, while the drawer-state and checked-item methods simply skip their work when the
 * views are still null.
 */
package com.belrorex.miexpenses.application.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeFragment;
import com.belrorex.miexpenses.application.screen.fragment.NotificationListFragment;
import com.belrorex.miexpenses.application.screen.fragment.PreferencesFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldFragment;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.Collections;
import java.util.List;

import unnamed.ColorResources;
import unnamed.DialogButtonListener;
import unnamed.DrawerActionTask;
import unnamed.IndexedClickListener;
import unnamed.IndexedRunnable;
import unnamed.LayoutResources;
import unnamed.PendingActionDrawerListener;
import unnamed.StringResources;
import unnamed.TextChecks;
import unnamed.VehicleDialogItemListener;
import unnamed.DrawableRes;
import unnamed.IdRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DrawerManager {

    private static final String TAG = DrawerManager.class.getSimpleName();

    /**
     * Integer screen positions accepted by setSelectionAtPosition; positionToMenuId maps each to a
     * drawer item, and values in the gaps (3, 6, 9, 12) or outside this set map to -1, so nothing
     * gets checked.
     */
    static final int HOME_SCREEN_CODE = 0;
    static final int VEHICLE_LIST_SCREEN_CODE = 1;
    static final int EXPENSE_LIST_SCREEN_CODE = 2;
    static final int REMINDER_LIST_SCREEN_CODE = 4;
    static final int NOTIFICATION_LIST_SCREEN_CODE = 5;
    static final int STATISTICS_SCREEN_CODE = 7;
    static final int VEHICLE_WORLD_SCREEN_CODE = 8;
    static final int SHARE_SCREEN_CODE = 10;
    static final int EXPENSE_CATEGORY_SCREEN_CODE = 11;
    static final int PREFERENCES_SCREEN_CODE = 13;
    static final int FEEDBACK_SCREEN_CODE = 14;

    private final AppCompatActivity activity;
    private final ApplicationSingleton ss;
    private final PreferenceService prefService;
    private final DrawerCallback callback;
    private final VehicleRepository vehicleRepository;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle toggle;
    /**
     * Action saved by executeAfterDrawerClose while the drawer is open. The static
     * getPendingDrawerAction and clearPendingDrawerAction accessors are how other classes read or
     * reset it, and a newer saved action overwrites one that was never consumed.
     */
    private Runnable pendingDrawerAction;

    /**
     * Receives every navigation outcome: a ready Fragment, a ScreenCode once a vehicle is settled,
     * or the feedback tap.
     */
    public interface DrawerCallback {
        void onFragmentChangeRequested(Fragment fragment);

        void onDrawerItemSelected(ScreenCode screenCode);

        void onFeedbackClicked();
    }


    public DrawerManager(AppCompatActivity activity,
                         ApplicationSingleton singletonService,
                         PreferenceService prefService,
                         VehicleRepository vehicleRepository,
                         DrawerCallback callback) {
        // Only stores collaborators; no views are looked up until init, so drawerLayout,
        // navigationView and toggle stay null until then.
        this.activity = activity;
        this.callback = callback;
        this.ss = singletonService;
        this.prefService = prefService;
        this.vehicleRepository = vehicleRepository;
    }

    // -----------------------------------------------------------------------
    // Entry points for the listener classes bound to this manager
    // -----------------------------------------------------------------------

    public static void dispatchStatisticsSelection(DrawerManager manager) {
        // These static forwarders let the listener and task classes built with this manager call
        // its private handlers without making them public.
        manager.selectStatisticsScreen();
    }

    public static void dispatchVehicleDialogCancel(DrawerManager manager, DialogInterface dialog, int which) {
        manager.onVehicleDialogCancelled(dialog, which);
    }

    public static void dispatchFragmentChange(DrawerManager manager, Fragment fragment) {
        manager.requestFragmentChange(fragment);
    }

    public static void dispatchBackArrowClick(DrawerManager manager, View view) {
        manager.onBackArrowClicked(view);
    }

    public static void dispatchShareSelection(DrawerManager manager) {
        manager.selectShareScreen();
    }

    public static void dispatchVehicleSelection(DrawerManager manager, List<Vehicle> vehicleList, ScreenCode screen,
                                                DialogInterface dialog, int which) {
        manager.onVehicleSelected(vehicleList, screen, dialog, which);
    }

    public static void dispatchExpenseListSelection(DrawerManager manager) {
        manager.selectExpenseListScreen();
    }

    public static Runnable getPendingDrawerAction(DrawerManager manager) {
        return manager.pendingDrawerAction;
    }

    public static void clearPendingDrawerAction(DrawerManager manager) {
        manager.pendingDrawerAction = null;
    }

    public void init() {
        Toolbar toolbar = activity.findViewById(IdRes.toolbar);
        // The toolbar becomes the support action bar first, so the toggle below attaches to it and
        // the getSupportActionBar checks at the end of init can find it.
        activity.setSupportActionBar(toolbar);

        drawerLayout = activity.findViewById(IdRes.drawer_layout);
        navigationView = activity.findViewById(IdRes.nav_view);

        toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, StringResources.drawer_open, StringResources.drawer_close);
        // As a drawer listener the toggle receives slide and open/close events, which keep its
        // hamburger icon in step with the drawer.
        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle icon with the current state of the start drawer
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this::handleNavItemSelected);

        // Status bar insets are routed to onApplyWindowInsets, which pads the header and consumes
        // that inset type.
        ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> {
            return onApplyWindowInsets(v, insets);
        });

        View headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            TextView drawerHeaderEmail = headerView.findViewById(IdRes.drawer_header_email);
            // The header shows the preference stored under "userName"; when nothing is saved the
            // default "" is used, and an empty value also ends up as an empty label.
            String email = prefService.load("userName", "");
            if (drawerHeaderEmail != null) {
                drawerHeaderEmail.setText(TextChecks.isEmpty(email) ? "" : email);
            }
        }

        // A second drawer listener, bound to this manager, sits beside the toggle, so both receive
        // every drawer event.
        drawerLayout.addDrawerListener(new PendingActionDrawerListener(this));

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
            // Up-arrow mode starts off; enableDrawerIndicator(false) is what later switches the
            // toolbar to an up arrow.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        toggle.setDrawerIndicatorEnabled(true);
    }

    private static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Example: a 24 px status bar top inset at density 2.75 gives paddingPx (int) 44.0 = 44,
        // so the header gets 44 px on three sides and 24 + 44 = 68 px on top; at density 1.5 the
        // padding is 24 px.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        View headerView = ((NavigationView) view).getHeaderView(0);
        if (headerView != null) {
            int paddingPx = (int) (16 * headerView.getResources().getDisplayMetrics().density);
            headerView.setPadding(paddingPx, top + paddingPx, paddingPx, paddingPx);
        }
        // The status bar part is set to Insets.NONE in the returned insets, so the
        // NavigationView's children do not add the same top offset again.
        return new WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE).build();
    }

    /**
     * true restores the drawer (hamburger) indicator and drops the custom navigation click
     * listener; false shows the up arrow and installs a listener built with this manager.
     */
    public void enableDrawerIndicator(boolean setIndicator) {
        if (setIndicator) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }

            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
        } else {
            toggle.setDrawerIndicatorEnabled(false);

            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // With the drawer indicator disabled, the toggle no longer opens the drawer on a
            // navigation tap and passes the click to this listener instead.
            toggle.setToolbarNavigationClickListener(new IndexedClickListener(this, 0));
        }

        // In both modes the checked item is re-derived from the current screen code.
        setDrawerPositionChecked();
    }

    /**
     * Only a MainScreen activity reacts; for any other activity the back arrow click does nothing.
     */
    private void onBackArrowClicked(View view) {
        if (activity instanceof MainScreen)
            ((MainScreen) activity).onBackArrowPressed();
    }

    public boolean isDrawerOpen() {
        // Before init there is no layout, so the drawer counts as closed.
        if (drawerLayout == null) {
            return false;
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            // Closing is only requested when the start drawer is open, so repeated calls on a
            // closed drawer do nothing.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
            }
        }
    }

    /**
     * When the drawer is open, the action is only stored and a close is started; it does not run
     * here, so whatever reads pendingDrawerAction has to run it. When the drawer is closed, the
     * action runs synchronously on the caller's thread.
     */
    public void executeAfterDrawerClose(Runnable action) {
        if (isDrawerOpen()) {
            pendingDrawerAction = action;
            closeDrawer();
        } else {
            action.run();
        }
    }

    // -----------------------------------------------------------------------
    // Selection helpers
    // Each delegates to selectVehicleForScreen with the target ScreenCode.
    // -----------------------------------------------------------------------

    private void selectExpenseListScreen() {
        selectVehicleForScreen(ScreenCode.ExpenseList);
    }

    private void selectStatisticsScreen() {
        selectVehicleForScreen(ScreenCode.Statistics);
    }

    private void selectShareScreen() {
        selectVehicleForScreen(ScreenCode.ShareList);
    }

    // -----------------------------------------------------------------------
    // Fragment change request
    // -----------------------------------------------------------------------

    private void requestFragmentChange(Fragment fragment) {
        callback.onFragmentChangeRequested(fragment);
    }

    // -----------------------------------------------------------------------
    // Vehicle selection for a target screen
    // -----------------------------------------------------------------------

    private void onVehicleSelected(List<Vehicle> vehicleList, ScreenCode screen, DialogInterface dialog, int which) {
        // which is the tapped row index. It indexes the same sorted list whose labels filled the
        // dialog, so the row and the vehicle line up.
        final Vehicle selectedVehicle = vehicleList.get(which);
        ss.setSelectedVehicle(selectedVehicle);
        callback.onDrawerItemSelected(screen);
    }

    private void onVehicleDialogCancelled(DialogInterface dialog, int which) {
        // Cancelling picks no vehicle and keeps the current screen, so the highlight goes back to
        // the current screen's item rather than the tapped one.
        setDrawerPositionChecked();
    }

    // -----------------------------------------------------------------------
    // Drawer item selection handling
    // -----------------------------------------------------------------------

    private boolean handleNavItemSelected(MenuItem item) {
        // Cleared on every tap, including re-taps of the active item and ids that match no branch.
        ss.getLastScreen().clear();

        int id = item.getItemId();
        Fragment fragment = null;

        if (id == IdRes.nav_home) {
            // Each branch first compares against the current screen code; re-tapping the active
            // item only closes the drawer, so its fragment is not recreated.
            if (ss.getScreenCode().equals(ScreenCode.Home)) {
                closeDrawer();
                return true;
            }
            fragment = new HomeFragment();
        } else if (id == IdRes.nav_vehicle_list) {
            if (ss.getScreenCode().equals(ScreenCode.VehicleList)) {
                closeDrawer();
                return true;
            }
            fragment = new VehicleListFragment();
        } else if (id == IdRes.nav_expense_list) {
            if (ss.getScreenCode().equals(ScreenCode.ExpenseList)) {
                closeDrawer();
                return true;
            }
            // Vehicle-dependent screens build no fragment here. Their task goes through
            // executeAfterDrawerClose, and the early return skips the shared close-and-swap tail.
            executeAfterDrawerClose(new DrawerActionTask(this, 0));
            return true;
        } else if (id == IdRes.nav_reminder_list) {
            if (ss.getScreenCode().equals(ScreenCode.ReminderList)) {
                closeDrawer();
                return true;
            }
            fragment = new ReminderListPagerFragment();
        } else if (id == IdRes.nav_notifications) {
            if (ss.getScreenCode().equals(ScreenCode.NotificationList)) {
                closeDrawer();
                return true;
            }
            fragment = new NotificationListFragment();
        } else if (id == IdRes.nav_statistics) {
            if (ss.getScreenCode().equals(ScreenCode.Statistics)) {
                closeDrawer();
                return true;
            }
            executeAfterDrawerClose(new DrawerActionTask(this, 1));
            return true;
        } else if (id == IdRes.nav_vehicle_world) {
            if (ss.getScreenCode().equals(ScreenCode.VehicleWorld)) {
                closeDrawer();
                return true;
            }
            fragment = new VehicleWorldFragment();
        } else if (id == IdRes.nav_share) {
            if (ss.getScreenCode().equals(ScreenCode.ShareList)) {
                closeDrawer();
                return true;
            }
            executeAfterDrawerClose(new DrawerActionTask(this, 2));
            return true;
        } else if (id == IdRes.nav_categories) {
            if (ss.getScreenCode().equals(ScreenCode.ExpenseCategoryList)) {
                closeDrawer();
                return true;
            }
            fragment = new ExpenseCategoryListPagerFragment();
        } else if (id == IdRes.nav_preferences) {
            if (ss.getScreenCode().equals(ScreenCode.Preferences)) {
                closeDrawer();
                return true;
            }
            fragment = new PreferencesFragment();
        } else if (id == IdRes.nav_feedback) {
            // Feedback has no screen-code check and fires the callback immediately, before the
            // drawer close and before its task is run or stored.
            callback.onFeedbackClicked();
            executeAfterDrawerClose(new DrawerActionTask(this, 3));
            return true;
        }

        // Reached with a fragment, or for an id that matches no branch; in that case fragment
        // stays null and the tap only closes the drawer. Because closing comes first,
        // executeAfterDrawerClose stores the swap if the drawer still reports open and runs it at
        // once otherwise.
        closeDrawer();
        if (fragment != null) {
            Fragment finalFragment = fragment;
            executeAfterDrawerClose(new IndexedRunnable(15, this, finalFragment));
        }
        return true;
    }

    // -----------------------------------------------------------------------
    // Programmatic position selection
    // -----------------------------------------------------------------------

    public void setSelectionAtPosition(int screenOrdinal, boolean notifyChange) {
        if (navigationView != null) {
            // Example: position 7 checks nav_statistics, while position 3 maps to -1 and leaves
            // the current check untouched.
            int menuId = positionToMenuId(screenOrdinal);
            if (menuId != -1) {
                navigationView.setCheckedItem(menuId);
            }
        }
    }

    private int positionToMenuId(int screenOrdinal) {
        switch (screenOrdinal) {
            case HOME_SCREEN_CODE:
                return IdRes.nav_home;
            case VEHICLE_LIST_SCREEN_CODE:
                return IdRes.nav_vehicle_list;
            case EXPENSE_LIST_SCREEN_CODE:
                return IdRes.nav_expense_list;
            case REMINDER_LIST_SCREEN_CODE:
                return IdRes.nav_reminder_list;
            case NOTIFICATION_LIST_SCREEN_CODE:
                return IdRes.nav_notifications;
            case STATISTICS_SCREEN_CODE:
                return IdRes.nav_statistics;
            case VEHICLE_WORLD_SCREEN_CODE:
                return IdRes.nav_vehicle_world;
            case SHARE_SCREEN_CODE:
                return IdRes.nav_share;
            case EXPENSE_CATEGORY_SCREEN_CODE:
                return IdRes.nav_categories;
            case PREFERENCES_SCREEN_CODE:
                return IdRes.nav_preferences;
            case FEEDBACK_SCREEN_CODE:
                return IdRes.nav_feedback;
            default:
                return -1;
        }
    }

    public void setDrawerPositionChecked() {
        // Nothing happens before init or while no screen code is set.
        if (navigationView != null && ss.getScreenCode() != null) {
            int menuId = screenCodeToMenuId(ss.getScreenCode());
            if (menuId != -1) {
                navigationView.setCheckedItem(menuId);
            }
        }
    }

    private int screenCodeToMenuId(ScreenCode screenCode) {
        // Detail and sub-screens map to their parent list item, so Expense checks nav_expense_list
        // and StatisticsPieChart checks nav_statistics. No case maps to nav_feedback, and any code
        // not listed returns -1.
        switch (screenCode) {
            case Home:
            case HomeExpenseList:
                return IdRes.nav_home;
            case VehicleWorld:
            case VehicleWorldList:
                return IdRes.nav_vehicle_world;
            case VehicleList:
            case Vehicle:
                return IdRes.nav_vehicle_list;
            case ExpenseList:
            case ExpenseChart:
            case Expense:
                return IdRes.nav_expense_list;
            case Statistics:
            case StatisticsPieChart:
            case StatisticsExpenseList:
                return IdRes.nav_statistics;
            case NotificationList:
                return IdRes.nav_notifications;
            case ReminderList:
            case Reminder:
                return IdRes.nav_reminder_list;
            case ExpenseCategoryList:
            case ExpenseCategory:
                return IdRes.nav_categories;
            case ShareList:
            case Share:
                return IdRes.nav_share;
            case Preferences:
                return IdRes.nav_preferences;
            default:
                return -1;
        }
    }

    // -----------------------------------------------------------------------
    // Shared vehicle-selection logic
    // -----------------------------------------------------------------------

    private void selectVehicleForScreen(ScreenCode screen) {
        // With a vehicle already chosen, the target screen opens directly with no dialog.
        if (ss.getSelectedVehicle() != null) {
            callback.onDrawerItemSelected(screen);
            return;
        }

        List<Vehicle> vehicleList = vehicleRepository.getOwnAndAcceptedShares();
        // When the repository list is null or empty, nothing opens and the callback is not called;
        // the drawer highlight is also left as the tap set it.
        if (Equality.isEmptyOrNull(vehicleList)) {
            return;
        }

        // A single vehicle is selected automatically and the dialog is skipped.
        if (vehicleList.size() == 1) {
            ss.setSelectedVehicle(vehicleList.get(0));
            callback.onDrawerItemSelected(screen);
            return;
        }

        // Sorting happens before the labels are built, so label i and vehicleList.get(i) are the
        // same vehicle, which onVehicleSelected relies on when it looks up the tapped index.
        Collections.sort(vehicleList);
        CharSequence[] vehicleListArray = vehicleList.stream()
                .map(vehicle -> vehicle.toString())
                .toArray(CharSequence[]::new);

        if (Equality.isEmptyOrNull(vehicleList)) {
            ss.setNoneSelected();
            return;
        }

        // Both listeners are built with this manager; the item listener also gets the sorted list
        // and the target screen, matching the arguments of dispatchVehicleSelection.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(StringResources.vehicle_list_popup))
                .setItems(vehicleListArray, new VehicleDialogItemListener(this, 0, vehicleList, screen))
                .setNegativeButton(activity.getString(StringResources.general_button_cancel), new DialogButtonListener(this, 0))
                .show();
    }

    // -----------------------------------------------------------------------
    // Notification badge
    // -----------------------------------------------------------------------

    public void updateNotificationBadge(NotificationsRecord notifications) {
        // Does nothing before init.
        if (navigationView == null) return;

        int warningCount = notifications.warning();
        int infoCount = notifications.info();
        // The badge count is warnings plus infos; for example, 2 warnings and 1 info give 3.
        int unread = warningCount + infoCount;
        notifications.info();
        notifications.warning();

        MenuItem menuItem = navigationView.getMenu().findItem(IdRes.nav_notifications);
        if (menuItem == null) return;

        // Icon tiers: "none" when the count is 0, the plain icon when only infos are counted, and
        // the active icon as soon as one warning exists.
        if (unread == 0) {
            menuItem.setIcon(DrawableRes.ic_drawer_notifications_none);
        } else if (notifications.warning() == 0) {
            menuItem.setIcon(DrawableRes.ic_drawer_notifications);
        } else {
            menuItem.setIcon(DrawableRes.ic_drawer_notifications_active);
        }

        // The badge layout is attached once as the item's action view and reused on later calls.
        if (menuItem.getActionView() == null) {
            menuItem.setActionView(LayoutResources.drawer_badge);
        }

        View actionView = menuItem.getActionView();
        if (actionView == null) return;

        TextView textView = actionView.findViewById(IdRes.drawer_badge_text);
        if (textView == null) return;

        if (unread > 0) {
            actionView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);

            textView.setText(String.valueOf(unread));

            // Red when any warning is present, orange for info-only counts; for example, warning 0
            // and info 4 show an orange 4.
            int badgeColor = notifications.warning() > 0
                    ? ContextCompat.getColor(activity, ColorResources.red)
                    : ContextCompat.getColor(activity, ColorResources.orange);

            textView.getBackground().setTint(badgeColor);
        } else {
            // A count of zero hides both views instead of showing 0.
            textView.setText("");
            textView.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
        }
    }
}

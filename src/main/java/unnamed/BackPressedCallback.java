/*
 * Handles the system back press for one of two screens, chosen by the type given at construction.
 * The target is cast to MainScreen for type 1 and to WelcomeScreen for any other value, so the two
 * arguments must match or the cast throws ClassCastException.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.belrorex.miexpenses.application.screen.DrawerManager;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;

/**
 * Back handling of the activities: type 1 is MainScreen (an open drawer closes first), type 2 is
 * WelcomeScreen (the sign-up form, then the setup page, go back before the screen closes).
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int type;

    public BackPressedCallback(Object target, int type) {
        // Passing true registers the callback as enabled, so it takes every back press from the
        // start.
        super(true);
        this.target = target;
        this.type = type;
    }

    @Override
    public void handleOnBackPressed() {
        switch (type) {
            case 1: {
                MainScreen screen = (MainScreen) target;
                DrawerManager drawerManager = MainScreen.accessDrawerManager(screen);
                if (drawerManager.isDrawerOpen()) {
                    drawerManager.closeDrawer();
                } else {
                    screen.onBackArrowPressed();
                }
                return;
            }
            // Any type other than 1 lands here, not only 2. The steps run in order: pop a fragment
            // first, then return the pager from a later page to the first. The activity finishes
            // only on the first page with an empty back stack.
            default: {
                WelcomeScreen screen = (WelcomeScreen) target;
                if (screen.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    screen.getSupportFragmentManager().popBackStack();
                } else if (WelcomeScreen.accessViewPager(screen).getCurrentItem() > 0) {
                    screen.getBackToWelcome();
                } else {
                    screen.finish();
                }
            }
        }
    }
}

/*
 * Contract a main screen offers so other code can switch screens, redraw its home or statistics
 * fragments, refresh drawer badge and indicator, reapply the theme, prefill chart filters and
 * track a just-logged-in flag.
 */
package com.belrorex.miexpenses.application.callback;

import com.belrorex.miexpenses.application.enumeration.ScreenCode;

public interface MainScreenCallback {

    void enableDrawerIndicator(final boolean flag);

    void onPagerAdapterDataSetChanged();

    void refreshDrawerNotificationBadge();

    void drawHomeFragment();

    void drawStatisticsFragment();

    void applyTheme();

    void changeScreenAction(final ScreenCode requestCode);

    void prepopulateExpenseBarChartSelectedFilterItems();

    void updateJustLoggedIn();

    boolean isJustLoggedIn();
}

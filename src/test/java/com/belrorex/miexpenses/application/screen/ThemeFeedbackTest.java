/*
 * Checks two flows reached from the navigation drawer and the preferences: a low rating with a
 * comment sent as feedback, and a theme picked from the theme dialog. Feedback is confirmed by its
 * toast. The theme is confirmed by the stored preference and by MainScreen finishing and starting
 * itself again.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.belrorex.miexpenses.AppHost;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ThemeFeedbackTest {
    @Test
    public void chosenThemeIsSavedAndFeedbackReachesTheServer() {
        AppHost.prepare();
        AppHost.vehicle(AppHost.user("themes@example.com"), "Swift", 100);
        MainScreen main = AppHost.signIn("themes@example.com").get();
        AppHost.synced(main);
        // feedback below the store threshold goes to the server with its comment
        NavigationView nav = main.findViewById(IdRes.nav_view);
        // The menu action is run directly on the drawer's menu, as a tap on its item would be,
        // without opening the drawer.
        nav.getMenu().performIdentifierAction(IdRes.nav_feedback, 0);
        AppHost.await(() -> AppHost.dialogShowing());
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The rating bar and the comment field are looked up by their type in the dialog's view
        // tree rather than by id.
        AppHost.find(form, RatingBar.class).setRating(2);
        AppHost.find(form, EditText.class).setText("More charts please");
        AppHost.pressOk();
        AppHost.await(() -> ShadowToast.showedToast("Your feedback is received"));
        // the theme picked in the preferences is stored and MainScreen starts again with it
        NavigationTest.open(main, IdRes.nav_preferences, "PreferencesFragment");
        ((PreferenceFragmentCompat) NavigationTest.shown(main)).findPreference("prefAppTheme").performClick();
        AppHost.await(() -> AppHost.dialogShowing());
        ListView themes = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Only rows already laid out as children are searched, matched by their theme name;
        // position and id both get the row index.
        for (int i = 0; i < themes.getChildCount(); i++) {
            if ("Dark".equals(((TextView) themes.getChildAt(i).findViewById(IdRes.theme_name)).getText().toString())) {
                themes.performItemClick(themes.getChildAt(i), i, i);
            }
        }
        // Applying a theme finishes this MainScreen; the checks below then read the stored theme
        // and the activity started in its place.
        AppHost.await(() -> main.isFinishing());
        assertEquals("Dark", AppHost.component().preferenceService().getTheme());
        assertEquals(MainScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

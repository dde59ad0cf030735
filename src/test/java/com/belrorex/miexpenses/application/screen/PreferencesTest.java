package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.domain.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /** Changes a preference as its widget does: the change listener first, then the value. */
    private static void change(Preference preference, Object value) {
        if (preference.callChangeListener(value)) {
            if (preference instanceof androidx.preference.ListPreference) {
                ((androidx.preference.ListPreference) preference).setValue((String) value);
            } else if (preference instanceof TwoStatePreference) {
                ((TwoStatePreference) preference).setChecked((Boolean) value);
            }
        }
        AppHost.await(() -> true);
    }

    /** Picks the item in a list preference's dialog, which then shows it as the summary. */
    private static void pick(PreferenceFragmentCompat screen, String key, String item) {
        screen.findPreference(key).performClick();
        AppHost.choose(item);
        assertEquals(item, String.valueOf(screen.findPreference(key).getSummary()));
    }

    @Test
    public void settingsAppliedCurrenciesServerInfoAndLogout() {
        AppHost.prepare();
        User user = AppHost.user("prefs@example.com");
        AppHost.vehicle(user, "Leon", 100);
        MainScreen main = AppHost.signIn("prefs@example.com").get();
        AppHost.synced(main);
        // a country and a currency that the app's lists lack still leave both lists to choose from
        AppHost.component().applicationSingleton().getUser().setCountry("XK");
        AppHost.component().applicationSingleton().getUser().setCurrency_fk(0L);
        NavigationTest.open(main, IdRes.nav_preferences, "PreferencesFragment");
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) NavigationTest.shown(main);
        pick(screen, "prefCountryName", "Latvia");
        pick(screen, "prefCurrency", "USD - US Dollar");
        // unit lists chosen in their dialogs
        pick(screen, "prefLengthUnitSystem", "Miles");
        pick(screen, "prefConsumptionType", "MPG");
        assertEquals(ConsumptionType.MPG, AppHost.component().preferenceService().getConsumptionType());
        change(screen.findPreference("prefPartialFillUpCalculationEnabled"), true);
        assertTrue(AppHost.component().preferenceService().isPartialFillCalculationEnabled());
        // currencies refreshed from the server, with the date of the newest rate
        screen.findPreference("prefCurrencyRefresh").performClick();
        AppHost.await(() -> String.valueOf(screen.findPreference("prefCurrencyRefresh").getSummary()).startsWith("Last updated: "));
        // five taps on the version within three seconds show the server's info
        for (int i = 0; i < 5; i++) {
            screen.findPreference("prefVersionID").performClick();
        }
        AppHost.await(() -> AppHost.dialogShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("stub-1.0"));
        AppHost.pressOk();
        // back on Home the changed setup goes to the server
        NavigationTest.open(main, IdRes.nav_home, "HomeFragment");
        AppHost.await(() -> LengthUnitSystem.Miles.equals(AppHost.user("prefs@example.com").getLengthUnitSystem()));
        NavigationTest.open(main, IdRes.nav_preferences, "PreferencesFragment");
        ((PreferenceFragmentCompat) NavigationTest.shown(main)).findPreference("prefLogoutButton").performClick();
        AppHost.pressOk();
        AppHost.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WelcomeScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

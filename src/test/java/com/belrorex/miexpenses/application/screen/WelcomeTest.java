package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.R;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import restserver.RestServer;
import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private WelcomeScreen welcome;

    @Before
    public void host() {
        RestServer server = AppHost.prepare();
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // the server answers once the screen is drawn, as a network round trip does on a device
        synchronized (server) {
            welcome = Robolectric.buildActivity(WelcomeScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
        }
        AppHost.await(() -> welcome.findViewById(IdRes.testUserButton) != null);
    }

    /** Picks the dropdown row whose text is the given one, as a tap in its list does. */
    static void pick(AutoCompleteTextView dropdown, String text) {
        ListAdapter adapter = dropdown.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private String text(int id) {
        return ((AutoCompleteTextView) welcome.findViewById(id)).getText().toString();
    }

    @Test
    public void demoUserSetupTakesCountryDefaultsAndOpensMainScreen() {
        welcome.findViewById(IdRes.testUserButton).performClick();
        welcome.findViewById(IdRes.loginButton).performClick();
        AppHost.await(() -> welcome.findViewById(IdRes.finishButton) != null
                && ((AutoCompleteTextView) welcome.findViewById(R.id.countryEditText)).getAdapter() != null);
        // the country found by the geo-IP look-up brings its currency and units; the demo user is
        // shown the demo's own country
        WelcomeViewModel model = new ViewModelProvider(welcome).get(WelcomeViewModel.class);
        AppHost.await(() -> Boolean.FALSE.equals(model.getIsCountryLoading().getValue()));
        assertEquals("Latvia", text(R.id.countryEditText));
        assertEquals("EUR - Euro", text(R.id.currencyEditText));
        assertEquals("Kilometers", text(R.id.mileageEditText));
        assertEquals("Liters", text(R.id.volumeEditText));
        // another country brings its currency and keeps the units already set
        pick(welcome.findViewById(R.id.countryEditText), "United States");
        assertEquals("USD - US Dollar", text(R.id.currencyEditText));
        assertEquals("Kilometers", text(R.id.mileageEditText));
        welcome.findViewById(IdRes.finishButton).performClick();
        AppHost.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Runs the first-start flows on WelcomeScreen: demo setup with country-based defaults,
 * registration with form checks, and log-in with refusals and a password reset. The host method
 * runs before each test: it prepares the app and server, shows that a fresh MainScreen hands over
 * to WelcomeScreen, and builds that screen from the same Intent. The tests then share the welcome
 * field and drive the form through the pick, text and error helpers.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.R;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;
import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Set anew by host before each test, so every test starts from a freshly built WelcomeScreen.
     */
    private WelcomeScreen welcome;

    @Before
    public void host() {
        RestServer server = AppHost.prepare();
        // a new install starts at MainScreen, which sends it to WelcomeScreen
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // The Intent MainScreen started is reused below, so WelcomeScreen gets the same extras a
        // real launch would give it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeScreen.class.getName(), next.getComponent().getClassName());
        // the server answers once the screen is drawn, as a network round trip does on a device
        synchronized (server) {
            // setup() takes the activity through create, start and resume, so all of the first
            // drawing happens while the server's monitor is held.
            welcome = Robolectric.buildActivity(WelcomeScreen.class, next).setup().get();
        }
        // Waiting for the demo button means the first page is shown before any test taps.
        AppHost.await(() -> welcome.findViewById(IdRes.testUserButton) != null);
    }

    /** Picks the dropdown row whose text is the given one, as a tap in its list does. */
    static void pick(AutoCompleteTextView dropdown, String text) {
        // Calls the dropdown's item listener directly, with null parent and view and the matching
        // index as both position and id, so the listener must work from the position alone; a text
        // that is not in the adapter fails the test.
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
        // The setup page counts as ready once its finish button exists and the country dropdown
        // has an adapter.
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
        // Peeking leaves the Intent in place for the get that follows.
        AppHost.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    private String error(int id) {
        return String.valueOf(((TextInputLayout) welcome.findViewById(id)).getError());
    }

    @Test
    public void registerChecksTheFormThenCreatesTheAccount() {
        welcome.findViewById(IdRes.registerButton).performClick();
        AppHost.await(() -> welcome.findViewById(IdRes.signUpButton) != null && welcome.findViewById(IdRes.signUpButton).isShown());
        // Each field has one fault: no domain in the address, a password with no upper case letter
        // or special character, and a second password that differs.
        AppHost.type(welcome, IdRes.emailEditText, "new.driver@");
        AppHost.type(welcome, IdRes.password1EditText, "weakpass");
        AppHost.type(welcome, IdRes.password2EditText, "other");
        ((CompoundButton) welcome.findViewById(IdRes.tosCheckBox)).setChecked(true);
        welcome.findViewById(IdRes.signUpButton).performClick();
        assertEquals("Malformed e-mail address", error(IdRes.emailEditTextLayout));
        assertEquals("At least 8 characters, one upper case letter and one special character", error(IdRes.password1EditTextLayout));
        AppHost.type(welcome, IdRes.emailEditText, "new.driver@example.com");
        AppHost.type(welcome, IdRes.password1EditText, "Strong#Pass1");
        welcome.findViewById(IdRes.signUpButton).performClick();
        // With the address and first password now valid, the mismatch error is the one checked.
        assertEquals("Passwords do not match", error(IdRes.password2EditTextLayout));
        AppHost.type(welcome, IdRes.password2EditText, "Strong#Pass1");
        welcome.findViewById(IdRes.signUpButton).performClick();
        AppHost.await(() -> ShadowToast.showedToast("Registered, verification e-mail sent"));
        // the form is closed over the log-in page
        AppHost.await(() -> welcome.findViewById(IdRes.signUpButton) == null);
        assertTrue(welcome.findViewById(IdRes.loginButton).isShown());
        // the new account logs in
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("new.driver@example.com", "Strong#Pass1").isSuccessful());
    }

    @Test
    public void logInRefusesWrongAddressAndUnknownUserAndResetsPassword() {
        AppHost.loaded(welcome);
        // Without an @ sign, the address is refused on the form itself.
        AppHost.type(welcome, IdRes.usernameEditText, "driver.example.com");
        AppHost.type(welcome, IdRes.passwordEditText, "Secret#123");
        welcome.findViewById(IdRes.loginButton).performClick();
        assertEquals("Malformed e-mail address", error(IdRes.usernameEditTextLayout));
        AppHost.type(welcome, IdRes.usernameEditText, "nobody.here@example.com");
        // A well-formed but unregistered address gets past the form and is refused by the sign-in,
        // as the toast below shows.
        welcome.findViewById(IdRes.loginButton).performClick();
        AppHost.await(() -> "User name does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // The account is created first so that the reset has a registered address; its task result
        // is not awaited.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("forgetful@example.com", "Secret#123");
        AppHost.type(welcome, IdRes.usernameEditText, "forgetful@example.com");
        welcome.findViewById(IdRes.forgotPasswordTextView).performClick();
        // Confirms the reset dialog; its toast is then awaited.
        AppHost.pressOk();
        AppHost.await(() -> "Password reset e-mail sent".equals(ShadowToast.getTextOfLatestToast()));
    }
}

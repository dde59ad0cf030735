/*
 * Signs in through the Google button on the welcome screen. Shadows set up the device: Play
 * services report as available, there is one Google account and no system credential service. A
 * first MainScreen is launched only to get the intent it starts, which then builds the
 * WelcomeScreen. The test waits for the Google button to be enabled, taps it and checks the setup
 * the app stored.
 */
package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.belrorex.miexpenses.AppHost;
import com.belrorex.miexpenses.application.enumeration.SocialNetwork;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;
import unnamed.IdRes;

/**
 * The device here has Play services and a Google account, and no system credential service, so
 * androidx.credentials finds the provider the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleSignInTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class GoogleSignInTest {
    /**
     * A Robolectric shadow that makes GoogleApiAvailability report ConnectionResult.SUCCESS for
     * any context; instrumentedPackages on the class lists that package so the shadow can apply to
     * it.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void googleAccountSignsIn() {
        RestServer server = AppHost.prepare();
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("road.driver@gmail.com", "com.google"));
        // MainScreen's next started intent is what builds the WelcomeScreen, so that screen gets
        // whatever MainScreen put in the intent.
        MainScreen first = Robolectric.buildActivity(MainScreen.class).setup().get();
        WelcomeScreen welcome;
        // The WelcomeScreen is set up while holding the monitor of the server that AppHost.prepare
        // returned.
        synchronized (server) {
            welcome = Robolectric.buildActivity(WelcomeScreen.class, shadowOf(first).getNextStartedActivity()).setup().get();
        }
        // The button is clicked only once it exists and is enabled.
        AppHost.await(() -> welcome.findViewById(IdRes.googlePlusImageButton) != null && welcome.findViewById(IdRes.googlePlusImageButton).isEnabled());
        welcome.findViewById(IdRes.googlePlusImageButton).performClick();
        AppHost.await(() -> ShadowToast.showedToast("Google authorisation succeeded"));
        // The stored setup names Google as the social network and the account name as the user id.
        assertEquals(SocialNetwork.GOOGLE, AppHost.component().applicationSingleton().getSetup().getSocialNetwork());
        assertEquals("road.driver@gmail.com", AppHost.component().applicationSingleton().getSetup().getUserId());
    }
}

package com.belrorex.miexpenses.application.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrorex.miexpenses.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void host() {
        AppHost.prepare();
    }

    @Test
    public void newInstallOpensWelcome() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeScreen.class.getName(), next.getComponent().getClassName());
    }
}

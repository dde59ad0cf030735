/*
 * Application entry point that keeps a static reference to itself and sets up theming at startup.
 * The theme initializer and preference service are injected fields, read in onCreate once the base
 * class has run. Material You dynamic colors are turned on only when the stored theme preference
 * asks for them.
 */
package com.belrorex.miexpenses.application.screen.common;

import android.content.Context;
import android.os.Build;

import com.google.android.material.color.DynamicColors;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.ThemeInitializer;

import javax.inject.Inject;

import unnamed.Hilt_EnableMultiDexApplication;

public class EnableMultiDexApplication extends Hilt_EnableMultiDexApplication {

    /**
     * Stays null until onCreate runs, so getInstance() returns null and getContext() throws
     * NullPointerException if either is called earlier.
     */
    private static EnableMultiDexApplication instance;

    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    public static EnableMultiDexApplication getInstance() {
        return instance;
    }

    @Inject
    ThemeInitializer themeInitializer;
    @Inject
    PreferenceService prefService;

    /**
     * Skapar en global statiskt tillgänglig instans av applikationen.
     */
    @Override
    public void onCreate() {
        // The base class runs first; themeInitializer and prefService are used below, so their
        // values must already be in place.
        super.onCreate();

        instance = this;

        themeInitializer.apply();

        // Putting the literal first means a null theme gives false instead of throwing. Dynamic
        // colors also need API level 31 (S) or higher; on older devices the saved theme alone
        // applies.
        if ("MaterialYou".equals(prefService.getTheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DynamicColors.applyToActivitiesIfAvailable(this);
        }
    }
}

/*
 * Picks the app-wide night mode from the theme name that PreferenceService saved. It must run
 * before activities are created, because the mode decides which day or night resources they load.
 */
package com.belrorex.miexpenses.application.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.belrorex.miexpenses.application.singleton.PreferenceService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Applies the night mode of the saved theme when the application starts.
 */
@Singleton
public class ThemeInitializer {
    private final PreferenceService prefService;

    @Inject
    public ThemeInitializer(PreferenceService prefService) {
        this.prefService = prefService;
    }

    public void apply() {
        String theme = prefService.getTheme();
        // These two themes take their colours from the system, so day or night follows the device
        // setting.
        if ("SystemDefault".equals(theme) || "MaterialYou".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if ("Dark".equals(theme) || "Triad".equals(theme) || "NeutralDark".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads), whose ad service can't be had here: a
 * rewarded ad loads at once, shows nothing, and grants its reward when shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads), whose ad service can't be had here: a
 * rewarded ad loads at once, shows nothing, and grants its reward when shown.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads), whose ad service can't be had here: a
 * rewarded ad loads at once, shows nothing, and grants its reward when shown.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

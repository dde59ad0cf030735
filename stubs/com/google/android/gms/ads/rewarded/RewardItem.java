/*
 * Stand-in for Google Mobile Ads (play-services-ads), whose ad service can't be had here: a
 * rewarded ad loads at once, shows nothing, and grants its reward when shown.
 */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}

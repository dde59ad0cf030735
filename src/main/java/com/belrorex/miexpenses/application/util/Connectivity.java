/*
 * Classifies the active network from the platform's NetworkInfo, as Wi-Fi or as fast enough. Both
 * checks read the active network first and answer false when there is none or it is not connected.
 */
package com.belrorex.miexpenses.application.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Connectivity {

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no active network, which both callers treat as not connected.
        return manager.getActiveNetworkInfo();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Wi-Fi, Ethernet, or a mobile network of 3G speed or more. */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Every connected type other than mobile, Wi-Fi and Ethernet included, counts as fast.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        // Only the listed 2G-era subtypes count as slow. Any other subtype, unknown and newer ones
        // included, is taken as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}

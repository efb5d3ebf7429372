/*
 * Checks whether mobile or Wi-Fi data can be used right now, in two stages. The first stage asks
 * whether either network is available; the second asks whether either one is connected or
 * connecting. A null context, a null ConnectivityManager or no available network gives false.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Comman;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {

                NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean mobileConnected = false;
                if (mobileInfo != null) {
                    mobileConnected = mobileInfo.isAvailable();
                }
                boolean wifiConnected = false;
                if (wifiInfo != null) {
                    wifiConnected = wifiInfo.isAvailable();
                }
                // Example: Wi-Fi available but disconnected, with no mobile info, passes this
                // stage yet returns false below, while Wi-Fi that is still connecting returns
                // true.
                if (mobileConnected || wifiConnected) {
                    mobileConnected = mobileInfo != null ? mobileInfo.isConnectedOrConnecting() : false;
                    wifiConnected = wifiInfo != null ? wifiInfo.isConnectedOrConnecting() : false;
                } else {
                    return false;
                }
                if (mobileConnected || wifiConnected) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }


}

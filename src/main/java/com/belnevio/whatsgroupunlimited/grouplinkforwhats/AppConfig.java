/*
 * Holds app-wide static settings and a connectivity check that uses the Context given at
 * construction. isNetworkConnected returns true as soon as any network listed by the
 * ConnectivityManager is in the CONNECTED state. It returns false when the service or its network
 * list is null, or when no network is connected.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class AppConfig {
    public static String marketPrefix = "market://details?id=";
    public static String marketUrl = "market://details?id=";
    public static ArrayList<AppItem> appList = null;
    public static boolean enabled = true;
    public static String appVersion = "1.0";
    public static String encodedValue = "aHR0cDovL3d3dy5qYWxhbm11ZHUud2Vic2l0ZS9aUGx1c0luYy8=\n";
    /**
     * Starts as null; JsonFileLoader puts it in front of its file name, so it must be assigned
     * before a load.
     */
    public static String baseUrl;
    private Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.
                        getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();

            if (networkInfo != null) {
                for (NetworkInfo network : networkInfo) {
                    if (network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

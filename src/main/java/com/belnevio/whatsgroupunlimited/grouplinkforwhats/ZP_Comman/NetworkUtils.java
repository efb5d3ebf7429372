package com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Comman;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * Returns false for a null context or a missing ConnectivityManager. Only mobile and Wi-Fi
     * networks are checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {

                // Either lookup may return null, so both are null-checked below.
                NetworkInfo info2g = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo info3g = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean connected2g = false;
                if (info2g != null) {
                    connected2g = info2g.isAvailable();
                }
                boolean connected3g = false;
                if (info3g != null) {
                    connected3g = info3g.isAvailable();
                }
                // A network counts as connected only if it is available and also connected or
                // connecting. Otherwise the method returns false early.
                if (connected2g || connected3g) {
                    connected2g = info2g != null ? info2g.isConnectedOrConnecting() : false;
                    connected3g = info3g != null ? info3g.isConnectedOrConnecting() : false;
                } else {
                    return false;
                }
                if (connected2g || connected3g) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }


}

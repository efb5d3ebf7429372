/*
 * Application subclass that keeps a static reference to itself and creates one Volley RequestQueue
 * on first use. It installs MultiDex before onCreate and starts OneSignal with a handler that logs
 * the payload's "GroupWA" value and any action button id.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ZP_GroupWA_App_ extends Application {

    public static final String TAG = ZP_GroupWA_App_.class
            .getSimpleName();

    private RequestQueue requestQueue;
    private SharedPreferences preferences;

    private static ZP_GroupWA_App_ instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized ZP_GroupWA_App_ getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before the other app
        // code runs.
        android.support.multidex.MultiDex.install(this);
    }

    public RequestQueue getRequestQueue() {
        // Created on first use with the application context and reused by every later
        // addToRequestQueue call.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = getSharedPreferences(getString(R.string.pref_key_sharedPreference), Context.MODE_PRIVATE);

        instance = this;

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .autoPromptLocation(true)
                .init();
    }

    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            String customKey;

            if (data != null) {
                // With null as the fallback, a payload without "GroupWA" gives null and nothing is
                // logged.
                customKey = data.optString("GroupWA", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "GroupWA set with value: " + customKey);
            }

            if (actionType == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

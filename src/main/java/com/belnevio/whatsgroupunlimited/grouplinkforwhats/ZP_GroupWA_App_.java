package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.onesignal.ab;
import com.onesignal.ac;
import com.onesignal.aj;

import org.json.JSONObject;

public class ZP_GroupWA_App_ extends Application {

    public static final String TAG = ZP_GroupWA_App_.class
            .getSimpleName();

    private RequestQueue requestQueue;
    private SharedPreferences preferences;

    private static ZP_GroupWA_App_ instance;

    /**
     * instance is set in onCreate and stays null until then.
     */
    public static synchronized ZP_GroupWA_App_ getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? (Object) TAG : (Object) tag);

        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    public RequestQueue getRequestQueue() {
        // Created lazily with the application context on first use, then reused.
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
        aj.b(this)
                .a(new NotificationOpenedHandler())
                .a(true)
                .a();
    }

    private class NotificationOpenedHandler implements aj.j {

        @Override
        public void a(ac result) {
            ab.a_2 actionType = result.b.a;
            JSONObject data = result.a.d.f;
            String customKey;

            if (data != null) {
                // optString with a null fallback returns null when the key is missing, so the log
                // runs only when the key exists.
                customKey = data.optString("GroupWA", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "GroupWA set with value: " + customKey);
            }

            if (actionType == ab.a_2.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
        }
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

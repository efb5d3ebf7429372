// Stand-in for the OneSignal notification payload: f is its data.
package com.onesignal;

import org.json.JSONObject;

public class ae {
    public final JSONObject f;

    ae(JSONObject data) {
        this.f = data;
    }
}

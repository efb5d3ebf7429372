// Stand-in for the OneSignal push service: init keeps the opened-notification handler, and
// openNotification hands it a notification as if the user had opened one.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class aj {
    private static j handler;

    public interface j {
        void a(ac result);
    }

    // the init builder
    public static class c {
        private j handler;

        private c() {
        }

        public c a(j handler) {
            this.handler = handler;
            return this;
        }

        // a setting that only the real service uses
        public c a(boolean value) {
            return this;
        }

        // init
        public void a() {
            aj.handler = handler;
        }
    }

    public static c b(Context context) {
        return new c();
    }

    // payload: {"data": {...}, "actionId": "button id"}; no actionId = Opened, no data = null data
    public static void openNotification(JSONObject payload) {
        if (handler == null) {
            return;
        }
        String actionId = payload.optString("actionId", null);
        ab action = new ab(actionId == null ? ab.a_2.Opened : ab.a_2.ActionTaken, actionId);
        handler.a(new ac(new aa(new ae(payload.optJSONObject("data"))), action));
    }
}

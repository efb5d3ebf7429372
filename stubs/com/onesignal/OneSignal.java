// Stand-in for the OneSignal push service: init keeps the opened-notification handler, and
// openNotification hands it a notification as if the user had opened one.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    private static NotificationOpenedHandler handler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        private Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        // a setting that only the real service uses
        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public void init() {
            OneSignal.handler = handler;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    // payload: {"data": {...}, "actionId": "button id"}; no actionId = Opened, no data = null data
    public static void openNotification(JSONObject payload) {
        if (handler == null) {
            return;
        }
        String actionId = payload.optString("actionId", null);
        OSNotificationAction action = new OSNotificationAction(actionId == null
                ? OSNotificationAction.ActionType.Opened : OSNotificationAction.ActionType.ActionTaken, actionId);
        handler.notificationOpened(new OSNotificationOpenResult(
                new OSNotification(new OSNotificationPayload(payload.optJSONObject("data"))), action));
    }
}

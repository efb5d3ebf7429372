/*
 * Checks that the application class registers itself as the app instance and logs opened
 * notifications under the tag OneSignalExample. A GroupWA data value and a button's actionId each
 * give one line. Other data keys and an empty payload log nothing.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZP_GroupWA_App_Test {

    @Test
    public void startsAndLogsOpenedNotifications() throws Exception {
        // getInstance must return the very application object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), ZP_GroupWA_App_.getInstance());

        OneSignal.openNotification(new JSONObject("{\"data\": {\"GroupWA\": \"friends\"}}"));
        OneSignal.openNotification(new JSONObject("{\"data\": {\"other\": \"x\"}, \"actionId\": \"join-button\"}"));
        OneSignal.openNotification(new JSONObject("{}"));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("GroupWA set with value: friends", "Button pressed with id: join-button"), logged);
    }
}

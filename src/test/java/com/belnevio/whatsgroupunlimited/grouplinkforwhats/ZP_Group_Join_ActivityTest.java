/*
 * Tests ZP_Group_Join_Activity with the extras the group screens send. It shows the group and
 * category names and opens the group link when joining. It shares the same text from the button
 * and from the toolbar menu, and it closes on the home button.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ZP_Group_Join_ActivityTest {

    private ZP_Group_Join_Activity start() {
        Intent intent = new Intent()
                .putExtra("categoriesName", "Friends")
                .putExtra("groupName", "Chess Club")
                .putExtra("groupLink", "https://chat.whatsapp.com/Fr01Key")
                .putExtra("groupkey", "Fr01Key");
        ActivityController<ZP_Group_Join_Activity> controller =
                Robolectric.buildActivity(ZP_Group_Join_Activity.class, intent).setup();
        return controller.get();
    }

    private String sharedText(ZP_Group_Join_Activity activity) {
        // Sharing goes through a chooser, so the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsGroupJoinsAndShares() {
        ZP_Group_Join_Activity activity = start();
        assertEquals("Chess Club", ((TextView) activity.findViewById(R.id.group_join_tv_groupName)).getText().toString());
        assertEquals("Friends", ((TextView) activity.findViewById(R.id.group_join_tv_categoryName)).getText().toString());

        activity.findViewById(R.id.group_join_btn_join).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://chat.whatsapp.com/Fr01Key", join.getDataString());

        activity.findViewById(R.id.group_join_btn_share).performClick();
        String fromButton = sharedText(activity);
        // The shared text must start with the link and a newline; the rest of it is not checked.
        assertTrue(fromButton.startsWith("https://chat.whatsapp.com/Fr01Key\n"));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The menu item must share exactly what the button shares.
        assertEquals(fromButton, sharedText(activity));

        // Passed straight to onOptionsItemSelected, as a tap on the toolbar's up button would be.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}

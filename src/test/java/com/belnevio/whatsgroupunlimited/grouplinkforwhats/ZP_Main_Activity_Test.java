/*
 * Walks through ZP_Main_Activity_ against StandInServer. It checks the grid's three types and taps
 * the second to open its groups, then checks the two listed apps and that a tap opens a store
 * page. Finally it presses back, which shows the exit dialog, and the screen finishes only on the
 * dialog's positive button.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZP_Main_Activity_Test {

    @Test
    public void showsTypesAndAppsAndAsksBeforeLeaving() throws Exception {
        // baseUrl is set before building the activity so that onCreate also loads the apps list.
        AppConfig.baseUrl = "http://127.0.0.1:" + StandInServer.start() + "/";
        final ZP_Main_Activity_ activity = Robolectric.buildActivity(ZP_Main_Activity_.class).setup().get();
        StandInServer.waitFor(() -> activity.typesView.getAdapter() != null && activity.appsView.getAdapter() != null);

        assertEquals(3, activity.typesView.getAdapter().getCount());
        // The tap is made on a view built by the adapter, which reaches the adapter's own
        // onItemClick rather than a grid listener.
        activity.typesView.getAdapter().getView(1, null, activity.typesView).performClick();
        Intent groups = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZP_GroupData_Activity_.class.getName(), groups.getComponent().getClassName());
        assertEquals("2", groups.getStringExtra("id"));
        assertEquals("Jokes", groups.getStringExtra("name"));

        assertEquals(2, activity.appsView.getAdapter().getCount());
        assertEquals("Status Saver", ((AppItem) activity.appsView.getAdapter().getItem(0)).getName());
        activity.appsView.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.stickermaker", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's list lays out its rows only when the looper runs, so the test waits for the
        // first row's image to appear.
        StandInServer.waitFor(() -> dialog.findViewById(R.id.imageView1) != null);
        View row = (View) dialog.findViewById(R.id.imageView1).getParent();
        assertEquals("Status Saver", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

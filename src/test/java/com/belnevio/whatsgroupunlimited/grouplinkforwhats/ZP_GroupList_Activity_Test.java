/*
 * Robolectric tests of ZP_GroupList_Activity_, the list of groups in one category. They cover
 * paging through StandInServer's pages, opening a group, and three ways a load can end without
 * data: no network, an answer that is not a success, and a refused connection. The tests read the
 * activity's listView, groups and page fields and use the latest dialog as the loading indicator.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZP_GroupList_Activity_Test {

    /**
     * StandInServer.start comes first so the screen's requests reach it through the proxy
     * settings.
     */
    private ZP_GroupList_Activity_ start(String categoryId) throws Exception {
        StandInServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZP_GroupList_Activity_.class)
                .putExtra("categoriesId", categoryId)
                .putExtra("categoriesName", "Friends");
        return Robolectric.buildActivity(ZP_GroupList_Activity_.class, intent).setup().get();
    }

    private void scrollToEnd(ZP_GroupList_Activity_ activity) {
        // Selecting the last row and idling the main looper lets the list lay out and report the
        // scroll, so any fetch that scrolling starts can begin.
        activity.listView.setSelection(activity.groups.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesThroughTheGroupsOfACategoryOncePerPage() throws Exception {
        final ZP_GroupList_Activity_ activity = start("1");
        // the first page does not fill the screen and its threshold, so the second follows at once
        StandInServer.waitFor(() -> activity.groups.size() == 20 && !ShadowDialog.getLatestDialog().isShowing());
        View row = activity.listView.getChildAt(1);
        assertEquals("Chess Club", text(row, R.id.group_list_row_tv_groupName));
        assertEquals("Friends", text(row, R.id.group_list_row_tv_categoryName));
        // page counts the pages fetched so far: two after the first screenful, and four once the
        // empty page has come back.
        assertEquals(2, activity.page);

        scrollToEnd(activity);
        // the last rows stay in sight, so the page after them is asked for at once: it is empty
        StandInServer.waitFor(() -> activity.groups.size() == 25 && activity.page == 4 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("New Neighbours", activity.groups.get(24).getGroupName());
        // the list stopped growing, so nothing more is asked for
        scrollToEnd(activity);
        activity.listView.setSelection(0);
        scrollToEnd(activity);
        assertEquals(4, activity.page);
        assertEquals(25, activity.listView.getAdapter().getCount());

        // The last child is row 24, New Neighbours, because the list is scrolled to the end.
        activity.listView.getChildAt(activity.listView.getChildCount() - 1).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZP_Group_Join_Activity.class.getName(), join.getComponent().getClassName());
        assertEquals("Friends", join.getStringExtra("categoriesName"));
        assertEquals("New Neighbours", join.getStringExtra("groupName"));
        assertEquals("https://chat.whatsapp.com/Fr24InviteNewNei", join.getStringExtra("groupLink"));
        assertEquals("Fr24InviteNewNei", join.getStringExtra("groupkey"));
    }

    @Test
    public void withoutNetworkTellsSo() throws Exception {
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        start("1");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // There is no dialog at all: the screen stops before creating its progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAnswerThatIsNotASuccessTellsOfAServerProblem() throws Exception {
        final ZP_GroupList_Activity_ activity = start("99");
        StandInServer.waitFor(() -> "some server problem".equals(ShadowToast.getTextOfLatestToast()));
        // The groups stay empty, so nothing from the unsuccessful answer reaches the list.
        assertEquals(0, activity.groups.size());
    }

    @Test
    public void aNetworkErrorTellsOfAServerProblem() throws Exception {
        StandInServer.start();
        // Binding port 0 picks a free port. Closing the socket again leaves a port with nothing
        // listening, so the request through the proxy is refused.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        try {
            start("1");
            StandInServer.waitFor(() -> "some server problem".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the progress dialog has been dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The proxy is pointed back at StandInServer whatever the outcome, so later tests
            // still reach it.
            System.setProperty("http.proxyPort", String.valueOf(StandInServer.start()));
        }
    }
}

/*
 * Robolectric tests of ZP_GroupData_Activity_, which lists the groups of one type in a
 * RecyclerView and fetches further pages as the user scrolls. Most tests use StandInServer.
 * answerWith swaps in a small HTTP server with scripted pages, and stopPages points the proxy back
 * after each test. The tests read the activity's own fields (adapter, groups, progressDialog,
 * responseData) and treat a non-null progressDialog as a fetch in progress.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZP_GroupData_Activity_Test {

    /**
     * StandInServer.start comes first so the proxy settings point at a server before the activity
     * makes its first request.
     */
    private ZP_GroupData_Activity_ start(String id, String name) throws Exception {
        StandInServer.start();
        Intent intent = new Intent().putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(ZP_GroupData_Activity_.class, intent).setup().get();
    }

    // Scrolls as a finger does, a little at a time, until the screen starts a fetch.
    private void scrollUntilFetch(ZP_GroupData_Activity_ activity) {
        // At most 500 steps of 20 pixels, 10000 pixels in all, so a screen that never fetches ends
        // the loop instead of hanging.
        for (int i = 0; i < 500 && activity.progressDialog == null; i++) {
            activity.recyclerView.scrollBy(0, 20);
        }
    }

    private HttpServer pages;

    // Answers the app's host through the proxy settings with the given pages in turn, in place of
    // the stand-in server, for answers it never gives.
    private void answerWith(final String... bodies) throws Exception {
        // stopPages first restores StandInServer's proxy host and port, so the host is set even if
        // no test has started that server yet. Only the port is then moved to the new server.
        stopPages();
        final AtomicInteger requests = new AtomicInteger();
        pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            // Requests past the last body get the last body again. With two bodies, request 0 gets
            // the first, and requests 1, 2 and on get the second.
            byte[] body = bodies[Math.min(requests.getAndIncrement(), bodies.length - 1)].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pages.start();
        System.setProperty("http.proxyPort", String.valueOf(pages.getAddress().getPort()));
    }

    @After
    public void stopPages() throws Exception {
        if (pages != null) {
            pages.stop(0);
            pages = null;
        }
        // Later tests must reach StandInServer again, so the port is reset even when no pages
        // server ran.
        System.setProperty("http.proxyPort", String.valueOf(StandInServer.start()));
    }

    /**
     * Builds one success page of ten rows named from "Group from" to "Group from+9". pagination is
     * inserted raw, so callers pass it with its leading comma, or an empty string to leave the key
     * out.
     */
    private static String page(int from, String pagination) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + 10; i++) {
            rows.append(i == from ? "" : ",").append("{\"group_name\":\"Group ").append(i)
                    .append("\",\"group_type\":\"Friends\",\"group_url\":\"https://chat.whatsapp.com/K").append(i).append("\"}");
        }
        return "{\"status\":\"success\",\"data\":[" + rows + "]" + pagination + "}";
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pagesThroughTheGroupsOfATypeAndOpensOne() throws Exception {
        final ZP_GroupData_Activity_ activity = start("1", "Friends");
        StandInServer.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        View card = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Morning Walkers", ((TextView) card.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Friends", ((TextView) card.findViewById(R.id.tv_group_type)).getText().toString());

        scrollUntilFetch(activity);
        StandInServer.waitFor(() -> activity.adapter.getItemCount() == 20);
        assertEquals("Travel Tips", activity.groups.get(15).getGroupName());
        scrollUntilFetch(activity);
        StandInServer.waitFor(() -> activity.adapter.getItemCount() == 25);
        assertEquals("New Neighbours", activity.groups.get(24).getGroupName());
        scrollUntilFetch(activity);
        StandInServer.waitFor(() -> "No more data available".equals(toast()));
        assertEquals(25, activity.adapter.getItemCount());

        // Scrolling back to the top and letting the main looper idle lays out the first card
        // again, so it has a view holder to click.
        activity.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = activity.recyclerView.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZP_Group_Join_Activity.class.getName(), join.getComponent().getClassName());
        assertEquals("Friends", join.getStringExtra("categoriesName"));
        assertEquals("Morning Walkers", join.getStringExtra("groupName"));
        assertEquals("https://chat.whatsapp.com/Fr00InviteMornin", join.getStringExtra("groupLink"));
        assertEquals("Fr00InviteMornin", join.getStringExtra("groupkey"));
    }

    @Test
    public void aMissingOffsetFetchesNothingMore() throws Exception {
        final ZP_GroupData_Activity_ activity = start("1", "Friends");
        StandInServer.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        // The offset is cleared in the activity's stored response, so the next attempt to page
        // finds it missing.
        activity.responseData.pagination.offset = null;
        for (int i = 0; i < 100; i++) {
            activity.recyclerView.scrollBy(0, 20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toast().startsWith("refreshItems error conditions"));
        assertEquals(null, activity.progressDialog);
    }

    @Test
    public void aFirstPageWithoutPaginationIsTheOnlyOne() throws Exception {
        answerWith(page(0, ""));
        final ZP_GroupData_Activity_ activity = start("1", "Friends");
        StandInServer.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        scrollUntilFetch(activity);
        assertEquals(null, activity.progressDialog);
        assertEquals(10, activity.adapter.getItemCount());
    }

    @Test
    public void aLastPageWithoutAValidOffsetIsFetchedOnce() throws Exception {
        // The last page is tried once with an empty offset and once with no pagination key. Each
        // round gets a new server, request count and activity.
        for (String last : new String[] {",\"pagination\":{\"offset\":\"\"}", ""}) {
            answerWith(page(0, ",\"pagination\":{\"offset\":\"10\"}"), page(10, last));
            final ZP_GroupData_Activity_ activity = start("1", "Friends");
            StandInServer.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
            scrollUntilFetch(activity);
            // progressDialog going back to null marks the second fetch as finished before
            // scrolling again.
            StandInServer.waitFor(() -> activity.adapter.getItemCount() == 20 && activity.progressDialog == null);
            scrollUntilFetch(activity);
            assertEquals(null, activity.progressDialog);
            assertEquals(20, activity.adapter.getItemCount());
        }
    }

    @Test
    public void aFailedFirstLoadLeavesTheScreen() throws Exception {
        // With id 99 the first load does not succeed, so the screen finishes itself and leaves the
        // toast.
        final ZP_GroupData_Activity_ activity = start("99", "Nothing");
        StandInServer.waitFor(activity::isFinishing);
        assertEquals("Data not Available try again later", toast());
    }
}

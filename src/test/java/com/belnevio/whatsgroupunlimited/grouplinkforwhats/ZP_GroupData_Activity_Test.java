package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZP_GroupData_Activity_Test {

    private ZP_GroupData_Activity_ start(String id, String name) throws Exception {
        StandInServer.start();
        Intent intent = new Intent().putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(ZP_GroupData_Activity_.class, intent).setup().get();
    }

    // Scrolls as a finger does, a little at a time, until the screen starts a fetch.
    private void scrollUntilFetch(ZP_GroupData_Activity_ activity) {
        for (int i = 0; i < 500 && activity.progressDialog == null; i++) {
            activity.recyclerView.scrollBy(0, 20);
        }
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
        activity.responseData.pagination.offset = null;
        for (int i = 0; i < 100; i++) {
            activity.recyclerView.scrollBy(0, 20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toast().startsWith("refreshItems error conditions"));
        assertEquals(null, activity.progressDialog);
    }

    @Test
    public void aFailedFirstLoadLeavesTheScreen() throws Exception {
        final ZP_GroupData_Activity_ activity = start("99", "Nothing");
        StandInServer.waitFor(activity::isFinishing);
        assertEquals("Data not Available try again later", toast());
    }
}

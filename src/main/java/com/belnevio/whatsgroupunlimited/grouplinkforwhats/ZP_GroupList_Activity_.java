/*
 * Lists the groups of one category, given by the "categoriesId" extra. It POSTs group_type_id and
 * offset with Volley and parses each JSON element into a GroupItem, which is appended to groups.
 * The first page sets the adapter on the list; later pages only notify it. The endless scroll
 * listener increases page, shows the rewarded video if one is loaded, and fetches the next page.
 * The rewarded ad is loaded again after it closes, rewards, leaves the app or fails to load.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Comman.NetworkUtils;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter.GroupListAdapter;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.item.GroupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZP_GroupList_Activity_ extends BaseActivity implements RewardedVideoAdListener {

    GroupListAdapter adapter;

    ArrayList<GroupItem> groups;

    private Toolbar toolbar;

    ListView listView;

    private String categoryName;

    private String groupTypeId;
    public static int pageSize = 10;
    /**
     * Starts at 1 and is increased before each load-more fetch. fetchGroups uses it to choose
     * between attaching the adapter and notifying it.
     */
    public int page = 1;
    private ProgressDialog progressDialog = null;

    /**
     * Sent with each request and replaced by the server's pagination.offset after each page that
     * parses fully.
     */
    public String offset = "0";

    private RewardedVideoAd rewardedVideoAd;

    private void loadRewardedAd() {
        // The ad unit id comes from a string resource.
        rewardedVideoAd.loadAd(getResources().getString(R.string.ads_video), new AdRequest.Builder()
                .addTestDevice("5991851E4A7102CF370742AD44A825D9")
                .build());
    }

    public void fetchGroups() {
        // A new dialog is created on each fetch. It can be cancelled with back but not by touching
        // outside it, and the dim behind it is cleared.
        progressDialog = ProgressDialog.show(this, null, "Please Wait..", true, true);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCanceledOnTouchOutside(false);

        String webapp = "GroupController/get_group_url";
        com.android.volley.Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(
                com.android.volley.Request.Method.POST,
                "http://api.example/whatsup_group/index.php/" + webapp,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each element must have all four keys, because getString throws
                                // when one is missing. The catch below then dismisses the dialog;
                                // items added before the failing element stay in groups but are
                                // not shown, and offset is not advanced.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jResult = jsonArray.getJSONObject(i);
                                    GroupItem groupItem = new GroupItem();
                                    groupItem.setCategoryName(jResult.getString("group_type"));
                                    groupItem.setGroupName(jResult.getString("group_name"));
                                    groupItem.setGroupLink(jResult.getString("group_url"));
                                    groupItem.setGroupType(jResult.getString("group_icon_url"));
                                    groups.add(groupItem);
                                }

                                // The first page hands groups to the adapter and attaches it.
                                // Later pages call notifyDataSetChanged after appending to groups.
                                if (page == 1) {
                                    adapter.setGroups(groups);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // This is read after the list has been updated. If pagination is
                                // missing, the catch runs with the items already shown and offset
                                // unchanged, so the next load-more sends the same offset again.
                                JSONObject pagination = jsonObject.getJSONObject("pagination");
                                offset = pagination.getString("offset");
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "some server problem", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "some server problem", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("group_type_id", groupTypeId);
                params.put("offset", offset);
                return params;
            }
        };
        // Uses a 20000 ms first timeout with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ZP_GroupWA_App_.getInstance().addToRequestQueue(stringRequest, "sharedpreference");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zp_activity_group_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);

        categoryName = getIntent().getStringExtra("categoriesName");
        groupTypeId = getIntent().getStringExtra("categoriesId");
        getSupportActionBar().setTitle(categoryName);
        listView = (ListView) findViewById(R.id.gridView);
        adapter = new GroupListAdapter(this);
        groups = new ArrayList<>();


        //load ad
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();


        // The fetch runs whether or not a rewarded video was ready, and the method always returns
        // true.
        listView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int currentPage, int totalItemsCount) {
                page++;
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                }
                fetchGroups();
                return true;
            }
        });


        // Only the first load checks the network; load-more fetches do not.
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchGroups();
        } else {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Closing the ad, a reward, leaving the app and a failed load each start a new load, so an ad
     * can be ready for the next load-more.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}

/*
 * Shows a paged list of group links for the group id passed in the intent extras. The first page
 * is fetched through ApiClient; when it arrives it is kept in responseData and used to build the
 * adapter. Later pages come from the adapter's load-more callback and use
 * responseData.pagination.offset as the cursor: their items are appended and the offset is moved
 * on. Tapping an item opens ZP_Group_Join_Activity, after an interstitial when the device is
 * online. The banner ad follows the activity's pause, resume and destroy calls.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response.GroupDataResponse;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter.GroupListRecyclerAdapter;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.api.ApiClient;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZP_GroupData_Activity_ extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * Replaced by a fresh list each time a first page succeeds; the adapter is built from this
     * list.
     */
    List<GroupRecord> groups = new ArrayList<>();
    GroupListRecyclerAdapter adapter;
    /**
     * Stays null until the first page succeeds, and loadGroups reads null as "nothing loaded yet".
     * After that only its pagination.offset changes; getData() keeps the first page's items.
     */
    GroupDataResponse responseData;
    Toolbar toolbar;
    String groupId, groupName;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    private AdView adView;

    private Handler handler = new Handler();

    /**
     * Three cases. With nothing loaded, it fetches the first page. With data loaded, append set
     * and a valid offset, it fetches the next page. With data loaded and either append unset or
     * the offset already cleared, it shows a toast and fetches nothing. For example, after the
     * last page has set the offset to null, each further load-more call ends in the toast. If
     * responseData exists but has no pagination, nothing happens at all.
     */
    private void loadGroups(boolean append) {
        if (responseData != null && responseData.pagination != null) {
            if (append && ValidationUtils.isValid(responseData.pagination.offset)) {
                fetchGroups(true);
                return;
            } else {
                Toast.makeText(getApplicationContext(), "refreshItems error conditions\n:this should not have occured", Toast.LENGTH_LONG).show();
            }
        } else if (responseData == null) {
            // nothing loaded yet
            fetchGroups(false);
        }
    }

    /**
     * An append call reads responseData.pagination.offset, so it needs both to be non-null;
     * loadGroups checks this first. A first-page call sends a null offset.
     */
    private void fetchGroups(final boolean append) {
        String offset=null;
        if(append){
            offset=responseData.pagination.offset;
        }

        // Both callbacks hide this dialog, so it is dismissed whether the call succeeds or fails.
        showProgress();

        AdManager.loadInterstitialAd(getApplicationContext());

        ApiClient.fetchGroupUrls(groupId, offset)
                .enqueue(new Callback<GroupDataResponse>() {
                    @Override
                    public void onFailure(Call<GroupDataResponse> call, Throwable t) {
                        hideProgress();
                        ActivityUtils.showMessage(ZP_GroupData_Activity_.this, "Something went wrong please try again later");
                    }

                    @Override
                    public void onResponse(Call<GroupDataResponse> call, Response<GroupDataResponse> response) {
                        hideProgress();
                        // Retrofit returns a null body for non-2xx responses, so those cases fall
                        // to the else branch along with replies where getIsSuccess() is false.
                        if (response.body() != null && response.body().getIsSuccess()) {

                            if (!append) {
                                responseData = response.body();
                                groups = new ArrayList<GroupRecord>();
                                groups.addAll(responseData.getData());
                                setupAdapter();
                            } else {
                                // The offset advances when the new one is valid. Otherwise it
                                // is cleared, so that load-more asks for no page again.
                                if (response.body().pagination != null && ValidationUtils.isValid(response.body().pagination.offset)) {
                                    responseData.pagination.offset = response.body().pagination.offset;
                                } else {
                                    responseData.pagination.offset = null;
                                }
                                // Only the new page's items go to the adapter, one by one; the
                                // list stored in responseData is not extended.
                                if (response.body().getData().size() > 0) {
                                    for (GroupRecord item : response.body().getData()) {
                                        adapter.addItem(item);
                                    }
                                }
                            }
                        } else {
                            // data not received;
                            if (append) {
                                ActivityUtils.showMessage(ZP_GroupData_Activity_.this, "No more data available");
                            } else {
                                // When the first page fails there is nothing to show, so the
                                // screen is closed and the message is posted through this
                                // activity.
                                onBackPressed();
                                ActivityUtils.showMessage(ZP_GroupData_Activity_.this, "Data not Available try again later");
                            }
                        }
                    }
                });
    }

    /**
     * Subclasses the adapter to supply the last visible row from layoutManager, item clicks and
     * load-more, then attaches the adapter and its scroll listener. In this class it runs only
     * after the first page arrives, because later pages take the append branch.
     */
    private void setupAdapter() {
        adapter = new GroupListRecyclerAdapter(this, groups) {
            @Override
            protected int getLastVisiblePosition() {
                return layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onItemClick(final GroupRecord group, int position) {

                super.onItemClick(group, position);

                if (AdManager2.isOnline(getApplicationContext())) {
                    // When online, navigation waits for onAdFinished; when offline, it happens at
                    // once. Both branches build the same extras, so a change to the extras must be
                    // made in both.
                    AdManager2.getInstance().showInterstitial(ZP_GroupData_Activity_.this
                            , new AdManager2.AdCallback() {
                                @Override
                                public void onAdFinished() {
                                    Intent intent = new Intent(ZP_GroupData_Activity_.this, ZP_Group_Join_Activity.class);
                                    // Takes the text after the last '/'; for ".../AbC123" the key
                                    // is "AbC123". With no '/', lastIndexOf gives -1 and the
                                    // substring starts at 0, so the key is the whole URL.
                                    String groupKey = group.getGroupUrl().substring(group.getGroupUrl().lastIndexOf("/") + 1);
                                    intent.putExtra("categoriesName", group.getGroupType());

                                    intent.putExtra("groupLink", group.getGroupUrl());
                                    intent.putExtra("groupName", group.getGroupName());
                                    intent.putExtra("groupkey", groupKey);
                                    startActivity(intent);
                                }
                            });
                } else {
                    Intent intent = new Intent(ZP_GroupData_Activity_.this, ZP_Group_Join_Activity.class);
                    String groupKey = group.getGroupUrl().substring(group.getGroupUrl().lastIndexOf("/") + 1);
                    intent.putExtra("categoriesName", group.getGroupType());

                    intent.putExtra("groupLink", group.getGroupUrl());
                    intent.putExtra("groupName", group.getGroupName());
                    intent.putExtra("groupkey", groupKey);
                    startActivity(intent);
                }


            }

            @Override
            protected void onLoadMore(boolean reset, boolean manual) {
                // The reset and manual flags go only to super; every call here asks for the next
                // page.
                super.onLoadMore(reset, manual);
                loadGroups(true);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(adapter.scrollListener);
    }

    public void showProgress() {
        try {
            // The early return happens only when all three checks are true at once. Otherwise a
            // dialog is created if needed and shown, and any exception is printed and not passed
            // on.
            if (isFinishing() && isDestroyed() && isChangingConfigurations()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = ActivityUtils.createProgressDialog(this);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the field makes the next showProgress call create a new dialog.
        progressDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zp_activity_group_data);
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with the "id" and "name" extras.
        groupId = getIntent().getExtras().getString("id");
        groupName = getIntent().getExtras().getString("name");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(groupName);
        toolbar.setTitleTextColor(Color.WHITE);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The request is queued before the banner is set up; its callbacks run later on the main
        // thread.
        loadGroups(false);

        adView = (AdView) findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("1E98A39C0B3435BE67C07CC065EDE07C")
                .build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        adView.destroy();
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

        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        adView.resume();
    }

}

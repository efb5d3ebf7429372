/*
 * Builds the launcher screen: a grid of group types fetched through ApiClient and, when online
 * with a base URL set, a list of apps read from a JSON file on a background thread. Tapping a type
 * opens ZP_GroupData_Activity_ with its id and name. Tapping an app, in the list or in the exit
 * dialog, opens its store page. The app list is also kept in the static AppConfig.appList, which
 * onBackPressed reads to decide between leaving at once and asking first with that list.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_API_Response.GroupDataResponse;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter.GroupTypeAdapter;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.api.ApiClient;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: the group types in a grid, the listed apps below them, and the banner.
 */
public class ZP_Main_Activity_ extends BaseActivity {

    GridView typesView;
    ListView appsView;

    // Opens the store page of the tapped app, in the list and in the exit dialog alike.
    private AdapterView.OnItemClickListener openApp = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AppItem app = (AppItem) parent.getItemAtPosition(position);
            // The address is AppConfig.marketUrl followed directly by the item's link, with no
            // separator added.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl + app.getLink())));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zp_activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        typesView = (GridView) findViewById(R.id.gv_group_types);
        appsView = (ListView) findViewById(R.id.lv_apps);
        appsView.setOnItemClickListener(openApp);

        AdManager.loadBannerAd(this, getWindow().getDecorView());
        loadGroupTypes();
        // The apps are read only when a connection is reported and baseUrl is set. Otherwise the
        // static appList keeps whatever an earlier load left there, and back leaves at once if
        // that is nothing.
        if (new AppConfig(this).isNetworkConnected() && AppConfig.baseUrl != null) {
            loadApps();
        }
    }

    private void loadGroupTypes() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiClient.fetchGroupTypes(deviceId).enqueue(new Callback<GroupDataResponse>() {
            @Override
            public void onResponse(Call<GroupDataResponse> call, Response<GroupDataResponse> response) {
                // A missing body or a failed flag leaves the grid without an adapter, and the user
                // sees only the toast.
                if (response.body() == null || !response.body().getIsSuccess()) {
                    ActivityUtils.showMessage(ZP_Main_Activity_.this, "Data not Available try again later");
                    return;
                }
                // The adapter is subclassed here so that a tapped type starts
                // ZP_GroupData_Activity_ with the record's id and type name under the extras "id"
                // and "name".
                typesView.setAdapter(new GroupTypeAdapter(ZP_Main_Activity_.this, response.body().getData()) {
                    @Override
                    public void onItemClick(GroupRecord item, int position) {
                        Intent intent = new Intent(ZP_Main_Activity_.this, ZP_GroupData_Activity_.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("name", item.getGroupType());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<GroupDataResponse> call, Throwable t) {
                ActivityUtils.showMessage(ZP_Main_Activity_.this, "Something went wrong please try again later");
            }
        });
    }

    /**
     * Reads the apps file off the main thread, then lists its apps.
     */
    private void loadApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result, or a JSON object without an "apps" array, ends the thread quietly
                // and leaves the list without an adapter.
                JSONObject json = JsonFileLoader.loadJsonFile();
                JSONArray array = json == null ? null : json.optJSONArray("apps");
                if (array == null) {
                    return;
                }
                final ArrayList<AppItem> apps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject app = array.optJSONObject(i);
                    AppItem item = new AppItem();
                    item.setName(app.optString("name"));
                    item.setDescription(app.optString("description"));
                    // The other fields default to an empty string, but a missing imageUrl stays
                    // null.
                    item.setImageUrl(app.optString("imageUrl", null));
                    item.setLink(app.optString("link"));
                    apps.add(item);
                }
                // The list and appList are set on the main thread. Views may be touched there, and
                // onBackPressed reads appList there, so the dialog only ever sees a fully built
                // list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.appList = apps;
                        appsView.setAdapter(new AppListAdapter(ZP_Main_Activity_.this, apps));
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // With no listed apps, back behaves as usual.
        if (AppConfig.appList == null || AppConfig.appList.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // The exit dialog reuses openApp, so tapping an app there opens its store page just as in
        // the main list.
        ListView list = new ListView(this);
        list.setAdapter(new ExitAppListAdapter(this, AppConfig.appList));
        list.setOnItemClickListener(openApp);
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setView(list)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.stay, null)
                .show();
    }
}

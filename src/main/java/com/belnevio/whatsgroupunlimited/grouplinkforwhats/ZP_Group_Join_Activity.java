/*
 * Shows one group's name and category from the intent extras and builds its join link by adding
 * the "groupkey" extra to a fixed invite prefix. The link is stored in the join button's tag. Join
 * opens it with ACTION_VIEW; the share button and the share menu item both send it, followed by
 * fixed promotional text, through a chooser. Two banner ads follow the activity's lifecycle.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ZP_Group_Join_Activity extends BaseActivity {

    private Toolbar toolbar;

    private AdView adView1;
    private AdView adView2;


    private TextView groupNameView;
    private TextView categoryNameView;
    private Button joinButton, shareButton;
    private ImageView groupIcon;

    /**
     * Both banners load with the same AdRequest.
     */
    private void loadAds() {
        adView1 = (AdView) findViewById(R.id.adView1);
        adView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest);
        adView2.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zp_activity_group_join);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Join Group");
        toolbar.setTitleTextColor(Color.WHITE);


        loadAds();

        groupNameView = (TextView) findViewById(R.id.group_join_tv_groupName);
        categoryNameView = (TextView) findViewById(R.id.group_join_tv_categoryName);
        joinButton = (Button) findViewById(R.id.group_join_btn_join);
        shareButton = (Button) findViewById(R.id.group_join_btn_share);
        groupIcon = (ImageView) findViewById(R.id.group_join_iv_groupIcon);

        categoryNameView.setText(getIntent().getStringExtra("categoriesName"));
        groupNameView.setText(getIntent().getStringExtra("groupName"));
        // The tag is the only place the link is kept; the join and share handlers read it back
        // from here. If the "groupkey" extra is missing, string concatenation appends the text
        // "null".
        joinButton.setTag("https://chat.whatsapp.com/"+getIntent().getStringExtra("groupkey"));

        // Always loads the bundled launcher drawable; nothing from the extras changes the icon.
        Glide.with(getApplicationContext())
                .load(R.drawable.ic_launcher_main)
                .placeholder(R.drawable.ic_launcher_main)
                .error(R.drawable.ic_launcher)
                .into(groupIcon);

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is trimmed before parsing, so stray whitespace does not reach the Uri.
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(v.getTag().toString().trim())), 100);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // The message is the link, a blank line, then fixed lines. The menu share builds
                // the same text, so the two must be changed together.
                String msg = joinButton.getTag().toString().trim() + "\n" + "\n" + "*Hot Girls Groups for WhatsApp*" + "\n" + "\n" + "Unlimited Hot Girls WhatsApp Groups Join Now" + "\n" + "\n" + "Only \uD83D\uDC9D Sxy \uD83D\uDC98\uD83D\uDC98Girls\uD83D\uDE0E\uD83D\uDE0E Group - Whatsapp Groups Invite Link" + "\n" + "\n" + "From: https://share.example/app";
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies action_share, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        adView1.destroy();
        adView2.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                String msg = joinButton.getTag().toString().trim() + "\n" + "\n" + "*Hot Girls Groups for WhatsApp*" + "\n" + "\n" + "Unlimited Hot Girls WhatsApp Groups Join Now" + "\n" + "\n" + "Only \uD83D\uDC9D Sxy \uD83D\uDC98\uD83D\uDC98Girls\uD83D\uDE0E\uD83D\uDE0E Group - Whatsapp Groups Invite Link" + "\n" + "\n" + "From: https://share.example/app";
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        adView1.pause();
        adView2.pause();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        adView1.resume();
        adView2.resume();
    }
}

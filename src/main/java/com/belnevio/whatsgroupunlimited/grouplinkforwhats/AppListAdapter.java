/*
 * Feeds a list of AppItem objects to an AdapterView, one row per item showing its name and a
 * thumbnail loaded by Picasso. getView reuses recycled rows through a view holder kept in each
 * row's tag, so findViewById runs only when a row is first inflated from zp_item_apps_. getItem
 * goes through getAppAt, which reads the list given to the constructor.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class AppListAdapter extends ArrayAdapter {
    Context context;
    List<AppItem> items;
    private LayoutInflater inflater;

    public AppListAdapter(Context context, List<AppItem> items) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public AppItem getAppAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAppAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        AppViewHolder holder;

        if (convertView == null) {
            // The layout's root must be a LinearLayout, because the holder keeps it as rootLayout
            // and getView returns it.
            LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.zp_item_apps_, container, false);
            holder = AppViewHolder.create(rootView);
            rootView.setTag(holder);
        } else {
            // A recycled row was built by the branch above, so its tag already holds the matching
            // holder.
            holder = (AppViewHolder) convertView.getTag();
        }

        AppItem app = getAppAt(position);
        holder.nameView.setText(app.getName());

        // The launcher icon shows while the image loads and stays if loading fails. A recycled row
        // gets a new request bound to the same ImageView.
        Picasso.with(context)
                .load(app.getImageUrl()) // thumbnail url goes here
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.logoView);

        return holder.rootLayout;
    }

    private static class AppViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final LinearLayout rootLayout;


        private AppViewHolder(LinearLayout rootLayout, ImageView logoView, TextView nameView) {
            this.rootLayout = rootLayout;
            this.logoView = logoView;
            this.nameView = nameView;

        }

        public static AppViewHolder create(LinearLayout rootView) {
            ImageView logoView = (ImageView) rootView.findViewById(R.id.applogo);
            TextView nameView = (TextView) rootView.findViewById(R.id.appname);
            return new AppViewHolder(rootView, logoView, nameView);
        }
    }

}

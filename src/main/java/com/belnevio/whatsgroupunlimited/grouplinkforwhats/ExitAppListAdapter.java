/*
 * Feeds a list of AppItem objects to an AdapterView as rows built from zp_row_applistexit_. Each
 * row shows the app's name and a thumbnail loaded by Picasso into the view with id imageView1.
 * Rows are inflated only when no recycled view is offered, and each one keeps its holder in its
 * tag so later reuse skips findViewById. getItem goes through getAppAt, which reads the list
 * passed to the constructor.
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

public class ExitAppListAdapter extends ArrayAdapter {
    Context context;
    List<AppItem> items;
    private LayoutInflater inflater;

    public ExitAppListAdapter(Context context, List<AppItem> items) {
        // Resource id 0 is passed because getView always inflates its own layout instead of
        // relying on ArrayAdapter's row.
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
        ExitViewHolder holder;

        if (convertView == null) {
            // The root of this layout must be a LinearLayout, since the holder stores it and
            // getView returns it.
            LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.zp_row_applistexit_, container, false);
            holder = ExitViewHolder.create(rootView);
            rootView.setTag(holder);
        } else {
            // A recycled row came from the branch above, so its tag already holds an
            // ExitViewHolder.
            holder = (ExitViewHolder) convertView.getTag();
        }

        AppItem app = getAppAt(position);
        holder.nameView.setText(app.getName());

        // The launcher icon is shown while loading and kept when the image URL fails to load.
        Picasso.with(context)
                .load(app.getImageUrl()) // thumbnail url goes here
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.logoView);

        return holder.rootLayout;
    }

    private static class ExitViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final LinearLayout rootLayout;


        private ExitViewHolder(LinearLayout rootLayout, ImageView logoView, TextView nameView) {
            this.rootLayout = rootLayout;
            this.logoView = logoView;
            this.nameView = nameView;

        }

        public static ExitViewHolder create(LinearLayout rootView) {
            ImageView logoView = (ImageView) rootView.findViewById(R.id.imageView1);
            TextView nameView = (TextView) rootView.findViewById(R.id.appname);
            return new ExitViewHolder(rootView, logoView, nameView);
        }
    }

}

/*
 * Grid adapter that shows one image per GroupRecord. Picasso loads the image from the record's url
 * and uses the launcher icon both as placeholder and as error image. Tapping a cell calls
 * onItemClick with that record and its position. onItemClick does nothing here unless a subclass
 * overrides it.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.R;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeAdapter extends BaseAdapter {

    private Context context;
    private List<GroupRecord> items = new ArrayList<>();


    public GroupTypeAdapter(Context context, List<GroupRecord> items) {

        this.context = context;
        // Keeps the caller's list by reference, so getCount always follows that list's current
        // size.
        this.items = items;
    }

    public void onItemClick(GroupRecord item, int position) {

    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call and the passed-in view is ignored.
        view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zp_grid_view_item, null);
        Picasso.with(this.context).load(this.items.get(position).getUrl()).placeholder(R.drawable.ic_launcher_main).error(R.drawable.ic_launcher_main).into((ImageView) view.findViewById(R.id.iv_group_type));


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClick(items.get(position), position);
            }
        });
        return view;
    }
}

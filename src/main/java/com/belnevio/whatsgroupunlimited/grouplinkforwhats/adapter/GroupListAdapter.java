/*
 * Shows a list of GroupItem rows, each with its name and category, and opens
 * ZP_Group_Join_Activity when a row is tapped. The activity gets the group's category, link, name
 * and a key cut from the link. setGroups replaces the whole backing list and calls
 * notifyDataSetChanged, so the view reads getCount and getView again. getView builds a new row on
 * every call and ignores convertView, so no row is reused.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.R;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_GroupWA_App_;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Group_Join_Activity;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.item.GroupItem;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
    private ZP_GroupWA_App_ app;
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until setGroups is called.
     */
    private ArrayList<GroupItem> groups = new ArrayList<>();
    private LayoutInflater inflater;
    private int screenHeight;
    private int screenWidth;

    class GroupRowHolder {
        ImageView icon;
        TextView categoryText;
        TextView nameText;

        GroupRowHolder() {
        }
    }

    public GroupListAdapter(Context context) {
        this.context = context;
        // The cast needs the application object to be a ZP_GroupWA_App_, or the constructor throws
        // ClassCastException.
        this.app = (ZP_GroupWA_App_) this.context.getApplicationContext();
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Keeps the caller's list by reference. If the caller later edits that list, the view only
     * shows the change after another notify.
     */
    public void setGroups(ArrayList<GroupItem> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids change meaning whenever setGroups brings a
        // different list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupRowHolder holder = new GroupRowHolder();
        // The row is inflated with a null parent, so the row root's layout parameters are not
        // resolved against the list.
        convertView = this.inflater.inflate(R.layout.zp_group_list_row, null);
        holder.icon = (ImageView) convertView.findViewById(R.id.group_list_row_iv_groupIcon);
        holder.nameText = (TextView) convertView.findViewById(R.id.group_list_row_tv_groupName);
        holder.categoryText = (TextView) convertView.findViewById(R.id.group_list_row_tv_categoryName);
        holder.nameText.setText(this.groups.get(position).getGroupName());
        holder.categoryText.setText(this.groups.get(position).getCategoryName());
        convertView.setTag(holder);
        convertView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The click handler reads groups.get(position) at click time, so it uses whatever
                // list the adapter holds when the row is tapped.
                Intent mIntent = new Intent(context, ZP_Group_Join_Activity.class);
                // The group key is the last path segment of the invite link
                String token = GroupListAdapter.this.groups.get(position).getGroupLink().substring(GroupListAdapter.this.groups.get(position).getGroupLink().lastIndexOf("/") + 1);
                mIntent.putExtra("categoriesName", GroupListAdapter.this.groups.get(position).getCategoryName());
                mIntent.putExtra("groupLink", GroupListAdapter.this.groups.get(position).getGroupLink());
                mIntent.putExtra("groupName", GroupListAdapter.this.groups.get(position).getGroupName());
                // For a link ending in /AbC12 the key is AbC12. A link with no slash gives the
                // whole link, because lastIndexOf returns -1 and substring starts at 0.
                mIntent.putExtra("groupkey", token);
                GroupListAdapter.this.context.startActivity(mIntent);
            }
        });
        return convertView;
    }
}

/*
 * Abstract RecyclerView adapter that shows GroupRecord cards and supplies a scroll listener for
 * paging. Subclasses must implement getLastVisiblePosition and may override onLoadMore and
 * onItemClick; the host must attach scrollListener to its RecyclerView. While the user scrolls
 * down, the listener compares the last visible index with the list size and calls
 * onLoadMore(false, true) at the end of the list. New rows are then added one by one with addItem.
 * Each card holder remembers the record and position it was last bound to, so a tap reports that
 * row to onItemClick.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.R;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.GroupIconTransformation;
import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupListRecyclerAdapter extends Adapter {
    List<GroupRecord> items = new ArrayList<>();
    /**
     * Nothing in this class attaches the listener, so paging only happens once the host adds it to
     * its RecyclerView.
     */
    public OnScrollListener scrollListener;
    private Context context;

    /**
     * The click listener is set up once per holder. bind then changes item and position, so a
     * reused card reports the row it currently shows.
     */
    public class GroupCardHolder extends ViewHolder {
        CardView card;
        ImageView image;
        GroupRecord item;
        TextView nameText;
        int position;
        TextView typeText;

        public GroupCardHolder(View view) {
            super(view);
            this.card = (CardView) view.findViewById(R.id.cv_cardView);
            this.image = (ImageView) view.findViewById(R.id.iv_group);
            this.nameText = (TextView) view.findViewById(R.id.tv_group_name);
            this.typeText = (TextView) view.findViewById(R.id.tv_group_type);
            this.card.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    GroupListRecyclerAdapter.this.onItemClick(GroupCardHolder.this.item, GroupCardHolder.this.position);
                }
            });
        }

        public void bind(GroupRecord item, int position) {
            this.item = item;
            this.position = position;
            // Result is not used
            item.getGroupUrl().substring(item.getGroupUrl().lastIndexOf("/") + 1);
            // Each card shows the launcher drawable through GroupIconTransformation, whatever the
            // record's url holds.
            Picasso.with(GroupListRecyclerAdapter.this.context).load(R.drawable.ic_launcher_main).transform(new GroupIconTransformation()).into(this.image);
            this.nameText.setText(item.getGroupName());
            this.typeText.setText(item.getGroupType());
        }
    }

    /**
     * Gives the index of the last row on screen. onScrollDown compares it with the list size to
     * decide when to ask for more rows.
     */
    protected abstract int getLastVisiblePosition();

    /**
     * Does nothing here. The only call in this class passes reset as false and manual as true.
     */
    protected void onLoadMore(boolean reset, boolean manual) {
    }

    public void onItemClick(GroupRecord item, int position) {
    }

    public GroupListRecyclerAdapter(Context context, final List<GroupRecord> items) {
        this.context = context;
        this.items = items;
        this.scrollListener = new OnScrollListener() {
            // Starts at -1 so the first check always runs. Afterwards it stops repeat load
            // requests while the last visible index stays the same.
            int lastPosition = -1;

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Nothing happens while the list is at its top. When the list cannot scroll
                // further down, onReachedBottom runs instead of onScrollDown. So loading only
                // starts on a downward move (dy > 0) when the list can still scroll both ways.
                if (recyclerView.canScrollVertically(-1)) {
                    if (recyclerView.canScrollVertically(1)) {
                        if (dy < 0) {
                            onScrollUp();
                        } else if (dy > 0) {
                            onScrollDown();
                        }
                    } else {
                        onReachedBottom();
                    }
                }

            }

            public void onScrollUp() {
            }

            // Requests more items once the last visible position reaches the end of the list
            public void onScrollDown() {
                // This reads the list passed to the constructor, not the items field. The two
                // differ only if the field is later given another list.
                int total = items.size();
                int current = GroupListRecyclerAdapter.this.getLastVisiblePosition();
                // Example: with 20 items and a last visible index of 19, 19 >= 19, so onLoadMore
                // runs and lastPosition becomes 19. It runs again only when that index changes. A
                // list of 0 or 1 items never triggers loading.
                if (total > 1 && current != this.lastPosition) {
                    if (current >= total - 1) {
                        GroupListRecyclerAdapter.this.onLoadMore(false, true);
                    }
                    this.lastPosition = current;
                }
            }

            public void onReachedBottom() {
            }
        };
    }

    public void addItem(GroupRecord item) {
        if (this.items.add(item)) {
            // The new item sits at the end of the list, so only that last index is reported as
            // inserted.
            notifyItemInserted(this.items.size() - 1);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates GroupCardHolder.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((GroupCardHolder) holder).bind(this.items.get(position), position);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false gives the card layout parameters from the RecyclerView without
        // attaching it; RecyclerView adds the view itself.
        return new GroupCardHolder(LayoutInflater.from(this.context).inflate(R.layout.zp_item_latest_group_list, parent, false));
    }
}

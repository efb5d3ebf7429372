package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.widget.AbsListView;

/**
 * Asks for the next page once the rows shown come within visibleThreshold of the end. While a page
 * is loading, that is until the list has grown, it asks for nothing more.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Returns true when a load has started.
     */
    public abstract boolean onLoadMore(int currentPage, int totalItemsCount);
}

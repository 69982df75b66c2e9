/*
 * Scroll listener that asks a subclass to load more items when the list nears its end. The loading
 * flag blocks repeated requests until onLoadFinished or setLoading(false) clears it.
 * setEnableLoadMore switches the check off entirely.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewInfiniteScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    private int visibleThreshold = 5;

    private boolean loading = false;
    private boolean enableLoadMore = true;


    public RecyclerViewInfiniteScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * Hook for subclasses to veto loading; the base always allows it.
     */
    public boolean loadingConditions() {
        return true;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (enableLoadMore) {
            // This is the last item index, clamped to 0 for an empty list. With 20 items it is 19,
            // so a last visible position of 15 triggers a load (15 + 5 > 19) but 14 does not.
            int totalItemCount = layoutManager.getItemCount() - 1;
            totalItemCount = Math.max(totalItemCount, 0);
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (!loading && loadingConditions()
                    && lastVisibleItem + visibleThreshold > totalItemCount) {
                // Set first, so a load that finishes within onLoadMore is not undone.
                loading = true;
                onLoadMore();
            }
        }
    }

    public void onLoadFinished() {
        loading = false;
    }
}

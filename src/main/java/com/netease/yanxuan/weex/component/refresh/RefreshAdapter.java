/*
 * Wraps a RecyclerView adapter through HTWrapperAdapter, building its own holder for the load-more
 * footer and passing recycled holders on to whatever eU() returns.
 */
package com.netease.yanxuan.weex.component.refresh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTWrapperAdapter;

import org.apache.weex.ui.view.listview.adapter.ListBaseViewHolder;

public class RefreshAdapter extends HTWrapperAdapter {
    public RefreshAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type of the load-more footer
        if (viewType == -2147483647) {
            // The footer is given full width and wrap-content height, then wrapped in a weex
            // ListBaseViewHolder; every other view type goes through the base class.
            loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ListBaseViewHolder(loadMoreView, viewType);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The base class handles recycling first; the extra call is skipped when eU() yields null.
        if (eU() != null) {
            eU().onViewRecycled(holder);
        }
    }
}

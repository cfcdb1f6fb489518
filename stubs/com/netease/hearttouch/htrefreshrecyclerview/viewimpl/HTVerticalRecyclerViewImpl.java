// Stub: stands in for the maker's vertical refresh list engine: pull down at the top refreshes, reaching the last item loads more.
package com.netease.hearttouch.htrefreshrecyclerview.viewimpl;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;

public class HTVerticalRecyclerViewImpl extends HTBaseRecyclerView {

    public HTVerticalRecyclerViewImpl(ViewGroup host, RecyclerView recyclerView) {
        super(host, recyclerView);
    }

    @Override
    public boolean canPullToRefresh() {
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    protected boolean isScrolledToEnd() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            return !mRecyclerView.canScrollVertically(1);
        }
        return last >= adapter.getItemCount() - 1 - (adapter.getItemCount() > 1 ? 1 : 0);
    }
}

// Stub: stands in for the maker's refresh list wrapper type: a view that holds a RecyclerView.
package com.netease.hearttouch.htrefreshrecyclerview.base;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewWrapper {
    RecyclerView getRecyclerView();

    void removeOnScrollListener(HTBaseRecyclerView.OnScrollListener listener);
}

// Stub: stands in for the maker's refresh list listener: the list was scrolled to its end and wants the next page.
package com.netease.hearttouch.htrefreshrecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}

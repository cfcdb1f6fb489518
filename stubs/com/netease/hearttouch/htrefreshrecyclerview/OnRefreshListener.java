// Stub: stands in for the maker's refresh list listener: the user pulled the list down to refresh it.
package com.netease.hearttouch.htrefreshrecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}

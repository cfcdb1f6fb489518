// Stub: stands in for the maker's refresh list listener for both pull-to-refresh and load-more.
package com.netease.hearttouch.htrefreshrecyclerview;

public interface RefreshListener extends OnRefreshListener, OnLoadMoreListener {
}

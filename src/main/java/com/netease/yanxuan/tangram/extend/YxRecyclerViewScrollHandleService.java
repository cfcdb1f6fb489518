/*
 * Attaches itself to one RecyclerView as a scroll listener when constructed. It then passes every
 * scroll-state change and every scroll offset on to each registered exposure listener, along with
 * the key that listener was registered under. Listeners live in a HashMap, so the order in which
 * they are called is not defined.
 */
package com.netease.yanxuan.tangram.extend;

import androidx.recyclerview.widget.RecyclerView;

import app.recyclerlistener.RecyclerExposureListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听RecyclerView反应出来滚动事件
 */
public class YxRecyclerViewScrollHandleService extends RecyclerView.OnScrollListener {
    public RecyclerView recyclerView;

    /**
     * Keyed by caller-chosen strings. Adding under a key already present replaces the earlier
     * listener.
     */
    public Map<String, RecyclerExposureListener> listeners = new HashMap();

    public YxRecyclerViewScrollHandleService(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Registration happens in the constructor, so scroll events reach the listeners as soon as
        // the object exists.
        this.recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State changes such as idle, dragging or settling go to onItemExposed together with the
        // new state value.
        for (String key : listeners.keySet()) {
            RecyclerExposureListener listener = listeners.get(key);
            if (listener != null) {
                listener.onItemExposed(key, recyclerView, newState);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each scroll step goes to onItemRangeExposed with its dx and dy deltas in pixels.
        for (String key : listeners.keySet()) {
            RecyclerExposureListener listener = listeners.get(key);
            if (listener != null) {
                listener.onItemRangeExposed(key, recyclerView, dx, dy);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addListener(String key, RecyclerExposureListener exposureListener){
        this.listeners.put(key, exposureListener);
    }

    public void removeListener(String key, RecyclerExposureListener exposureListener){
        // Removal looks up the key only.
        this.listeners.remove(key);
    }
}

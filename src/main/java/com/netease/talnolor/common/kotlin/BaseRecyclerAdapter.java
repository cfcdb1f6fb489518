/*
 * Serves as a base RecyclerView adapter that owns a list of items and leaves view creation and
 * binding to subclasses. clear and addAllItems change the list while holding the lock object and
 * then notify the RecyclerView. getItemCount reads the size without the lock. getItems returns the
 * stored list reference, not a copy.
 */
package com.netease.talnolor.common.kotlin;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final Object lock = new Object();
    public List<T> items;
    public BaseRecyclerAdapter(Context context, List<T> dataset){
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The caller's list is kept by reference; a null dataset is replaced by an empty
        // ArrayList.
        items = dataset;
        if (dataset == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * 清除全部items
     */
    public void clear() {
        synchronized (lock) {
            if (items != null) {
                items.clear();
            }
            notifyDataSetChanged();
        }
    }

    public final List<T> getItems() {
        return this.items;
    }

    /**
     * 增加items
     */
    public boolean addAllItems(Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        synchronized (lock) {
            if (items == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The start position is taken before adding: with 3 items and 2 new ones, the inserted
            // range starts at 3 with count 2.
            int loc = items.size();
            List<T> list = items;
            Boolean result = list != null ? list.addAll(collection) : null;
            if (result == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // When addAll reports no change, no notification is sent and false is returned.
            if (result) {
                notifyItemRangeInserted(loc, collection.size());
                return true;
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        Integer result = this.items != null ? this.items.size() : null;
        if (result == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return result;
    }
}

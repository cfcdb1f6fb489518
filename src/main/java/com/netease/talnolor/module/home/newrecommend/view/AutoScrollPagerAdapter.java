/*
 * Base for looping pager adapters that report a huge virtual page count and map each virtual
 * position back to a real item. instantiateItem turns the page position into a cache key.
 * getViewFromCache then reuses the cached view for that key or builds one through getView, and
 * refreshView binds the data index, which is the key modulo getRealSize. notifyDataSetChanged
 * clears the cache first through onDataSetChanged, so the next pages are rebuilt.
 */
package com.netease.talnolor.module.home.newrecommend.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.talnolor.common.util.LogUtil;

import events.EventNotifier;
import exposure.ExposureService;

/**
 * 自轮播适配器
 */
public abstract class AutoScrollPagerAdapter extends PagerAdapter {

    protected Context mContext;

    /**
     * Views are keyed by cache position, not by virtual page position; the key range depends on
     * the real item count, as chosen in instantiateItem.
     */
    protected SparseArray<View> mViewCache = new SparseArray<>();

    protected EventNotifier mEventListener;
    /**
     * Each constructor sets only one of the event listener and the exposure service; the other
     * stays null.
     */
    protected ExposureService mExposeService;

    public AutoScrollPagerAdapter(Context context, EventNotifier eventListener) {
        this.mContext = context;
        mEventListener = eventListener;
    }

    public AutoScrollPagerAdapter(Context context, ExposureService exposeService) {
        this.mContext = context;
        mExposeService = exposeService;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!(object instanceof View)) {
            return;
        }

        // Only a view still held by this container is removed; failures are reported instead of
        // thrown.
        if (((View) object).getParent() == container) {
            try {
                View staleView = (View) object;
                staleView.clearFocus();
                container.removeView(staleView);
            } catch (Throwable e) {
                LogUtil.reportException(e);
            }
        }
    }

    public void onDataSetChanged() {
        mViewCache.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is cleared before the base notification, so pages re-instantiated because of
        // it get fresh views.
        onDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getRealSize() < 2 ? getRealSize() : Integer.MAX_VALUE;
    }

    public View getViewFromCache(int position) {
        View view = mViewCache.get(position);
        // A cached view that still has a parent is in use by another page, so a new view is built
        // and replaces the cache entry.
        if (view == null || view.getParent() instanceof ViewGroup) {
            view = getView(position);
            mViewCache.put(position, view);
        }
        refreshView(position % getRealSize(), view);
        return view;
    }

    public View getViewFromCacheWhenLT3(int position) {
        View view = mViewCache.get(position);
        if (view == null || view.getParent() instanceof ViewGroup) {
            view = getView(position);
            mViewCache.put(position, view);
        }
        // Both branches yield position modulo real size, since positions below the size are
        // unchanged by it; with 2 items, key 5 binds index 1.
        if (position >= getRealSize()) {
            refreshView(position % getRealSize(), view);
        } else {
            refreshView(position, view);
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //init if needed, return the instantiated view

        if (getRealSize() < 2) {
            // With zero or one item, every page uses cache key 0.
            View view = getViewFromCache(0);
            // 从父容器中移除相同的view
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // addView throws if the child already has a parent, hence the removal just above.
            container.addView(view);
            return view;
        }
        if (getRealSize() <= 3) {
            // For 2 or 3 items the key runs over three times the item count, so three consecutive
            // pages (the current one and one on each side) get distinct keys; with 2 items,
            // position 11 gives key 5.
            int position1 = position % (getRealSize() * 3);
            View view = getViewFromCacheWhenLT3(position1);
            // 从父容器中移除相同的view
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        } else {
            // With more than three items, the key is the data index itself.
            View view = getViewFromCache(position % getRealSize());
            // 从父容器中移除相同的view
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * get the item count of ui items(not the virtual one)
     *
     * @return
     */
    public abstract int getRealSize();

    /**
     * update the item ui and corresponding logic with the data operator provided
     *
     * @param position
     * @param view
     */
    public abstract void refreshView(int position, View view);

    /**
     * get the item view from layout resource
     *
     * @param position the cache position
     * @return
     */
    public abstract View getView(int position);

    public void setItemEventListener(EventNotifier eventListener) {
        mEventListener = eventListener;
    }
}

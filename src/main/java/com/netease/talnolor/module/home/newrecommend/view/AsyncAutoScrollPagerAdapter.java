/*
 * Extends the looping pager adapter so each page starts as an empty FrameLayout while its item
 * layout is inflated off the main thread. Binding can be requested before or after that inflation
 * ends. refreshView binds at once when the container already has a child; otherwise it marks the
 * data index in mPendingPositions, and the inflation callback later binds and clears that mark.
 * Subclasses supply the layout, the item count and the bind step, and may give a fixed item size.
 */
package com.netease.talnolor.module.home.newrecommend.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.netease.talnolor.common.util.LogUtil;
import com.tmall.wireless.tangram.extend.AsyncInflatorHelper;

import events.EventNotifier;
import exposure.ExposureService;

/**
 * 异步加载的自轮播适配器
 */
public abstract class AsyncAutoScrollPagerAdapter extends AutoScrollPagerAdapter {

    /**
     * Keys are data indices (page position modulo real size); a true value marks a bind waiting
     * for inflation, and the entry is removed once bound.
     */
    public SparseArray<Boolean> mPendingPositions = new SparseArray<>();

    public AsyncAutoScrollPagerAdapter(Context context, EventNotifier eventListener) {
        super(context, eventListener);
    }

    public AsyncAutoScrollPagerAdapter(Context context, ExposureService exposeService) {
        super(context, exposeService);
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

    /**
     * Left empty, so notifyDataSetChanged no longer clears the view cache, and existing containers
     * are reused and rebound.
     */
    @Override
    public void onDataSetChanged() {
    }

    @Override
    public int getCount() {
        // Fewer than two items gives the exact count, so there is no looping; two or more gives
        // Integer.MAX_VALUE virtual pages.
        return getRealSize() < 2 ? getRealSize() : Integer.MAX_VALUE;
    }

    @CallSuper
    @Override
    public View getView(final int position) {
        FrameLayout container = new FrameLayout(mContext);

        // A non-null result is read as {width, height}; null falls back to full width and wrapped
        // height.
        int[] lp = getItemSize();
        if (lp == null) {
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new ViewGroup.LayoutParams(lp[0], lp[1]));
        }
        AsyncInflatorHelper.from(mContext).inflate(getLayoutId(), container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(View view, int resid, ViewGroup parent) {
                parent.addView(view);
                // position here is the cache position, so it is reduced modulo the real size to
                // match the data index that refreshView stored: with 3 items, cache position 7
                // maps to index 1. The real size must be non-zero when this runs.
                Boolean shouldBind = mPendingPositions.get(position % getRealSize());
                if (shouldBind != null && shouldBind) {
                    bindInflatedView(position % getRealSize(), parent);
                    mPendingPositions.remove(position % getRealSize());
                }
            }
        });
        return container;
    }

    @CallSuper
    @Override
    public void refreshView(int position, View view) {
        // A FrameLayout that already has a child means inflation has finished.
        if (view instanceof FrameLayout && ((FrameLayout) view).getChildCount() > 0) {
            bindInflatedView(position, view);
        } else {
            // bind once the asynchronous inflation has finished
            mPendingPositions.put(position, true);
        }
    }

    /**
     * get the item layout id
     *
     * @return
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * get the dynamic item size
     *
     * @return
     */
    public int[] getItemSize() {
        return null;
    }

    /**
     * bind item data to generated view
     *
     * @param position the position in data list
     * @param container the container view includes the layout resource view
     */
    public abstract void bindInflatedView(int position, View container);

    /**
     * 获取实际size
     *
     * @return 实际size
     */
    @Override
    abstract public int getRealSize();

    @Override
    public void setItemEventListener(EventNotifier eventListener) {
        mEventListener = eventListener;
    }
}

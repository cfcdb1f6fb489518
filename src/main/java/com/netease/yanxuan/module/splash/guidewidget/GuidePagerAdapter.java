/*
 * Pager adapter that shows one center-cropped image per entry of imageIds, reusing a cached
 * ImageView per position when that view is not already inside a parent. context, viewCache,
 * imageIds and clickListener are plain fields and must be set before the pager asks for pages.
 * notifyDataSetChanged empties the cache, so every page then gets a new view holding the current
 * image.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.talnolor.common.util.LogUtil;

import app.util.ResourceUtil;

public class GuidePagerAdapter extends PagerAdapter {

    public Context context;
    public SparseArray<View> viewCache;
    public SparseArray<Integer> imageIds;
    public View.OnClickListener clickListener;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!(object instanceof View)) {
            return;
        }
        // Removes the view only from this container; a view already moved elsewhere is left alone,
        // and removal errors are reported instead of thrown.
        if (((View) object).getParent() == container) {
            try {
                View view = (View) object;
                view.clearFocus();
                container.removeView(view);
            } catch (Throwable e) {
                LogUtil.reportException(e);
            }
        }
    }


    public final View getViewFromCache(int position) {
        View cacheView = viewCache.get(position);
        // A new view is made when none is cached or the cached one is still attached to a parent,
        // so one view is never placed in two containers; either way the image is reloaded for this
        // position.
        if (cacheView == null || cacheView.getParent() instanceof ViewGroup) {
            cacheView = new ImageView(context);
            ((ImageView) cacheView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            cacheView.setOnClickListener(clickListener);
            viewCache.put(position, cacheView);
        }
        refreshView(position, cacheView);
        return cacheView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View holder = getViewFromCache(position);
        // Detaches from any old parent first, since addView rejects a child that already has one.
        if (holder.getParent() instanceof ViewGroup) {
            ((ViewGroup) holder.getParent()).removeView(holder);
        }
        container.addView(holder);
        return holder;
    }


    @Override
    public void notifyDataSetChanged() {
        viewCache.clear();
        super.notifyDataSetChanged();
    }

    public final void refreshView(int position, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(ResourceUtil.getDrawable(imageIds.get(position)));
    }


    @Override
    public int getCount() {
        return imageIds == null ? 0 : imageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so identity is the whole test.
        return view == o;
    }
}

/*
 * Base PagerAdapter that reuses page views. destroyItem moves a page's view into recycledViews,
 * and instantiateItem hands a pooled view back to the subclass's createView. createView must
 * rebind that view for the new position, or build a new view when given null. viewsByPosition maps
 * live positions to their views so destroyItem can find them; entries are overwritten later rather
 * than removed.
 */
package com.netease.hearttouch.htimagepicker.core.view;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter extends PagerAdapter {

    /**
     * 存放保存着的位置上的view
     */
    public SparseArray<View> viewsByPosition = new SparseArray<>();
    /**
     * 可以复用的view缓存池
     */
    public List<View> recycledViews = new ArrayList<>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = viewsByPosition.get(position);
        recycleView(view);
        container.removeView(view);
    }

    /**
     * 从缓存池取出一个可复用的view，没有则返回null
     */
    @Nullable
    public final View obtainRecycledView() {
        // Takes the first pooled view, if any, and removes it from the pool so it cannot be handed
        // out twice.
        View retView = null;
        for (View view : recycledViews) {
            retView = view;
            break;
        }
        if (retView != null) {
            recycledViews.remove(retView);
        }
        return retView;
    }


    /**
     * 已销毁的item的回收
     */
    public final void recycleView(View view) {
        // The contains check stops one view from entering the pool twice, at the cost of a linear
        // search.
        if (!recycledViews.contains(view)) {
            recycledViews.add(view);
        }
    }


    /**
     * @param container ViewPager
     * @param position  位置
     * @return 返回和像位置关联的对象
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(obtainRecycledView(), position);

        viewsByPosition.put(position, view);
        container.addView(view);

        return view;
    }

    /**
     * 这个方法需要在子类实现创建view
     *
     * @param recycleView 复用的view
     * @param position    位置
     * @return 需要的View
     */
    public abstract View createView(@Nullable View recycleView, int position);

    /**
     * 刷新所有view的一种方式
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which sends
        // each view back through the pool and createView.
        return POSITION_NONE;
    }
}

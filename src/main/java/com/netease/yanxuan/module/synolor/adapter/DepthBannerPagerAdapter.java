/*
 * Supplies banner pages to a ViewPager from a prebuilt list of views, repeating them endlessly
 * once there are two or more. instantiateItem picks the view at position modulo count, and
 * destroyItem leaves views attached, so each banner view is reused for every virtual page that
 * maps to it. Callers fill the public count and views themselves, and views must hold at least
 * count entries.
 */
package com.netease.yanxuan.module.synolor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.talnolor.httptask.synolor.FindBannerVO;
import com.netease.yanxuan.module.synolor.view.banner.DepthInfinitePagerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 发现页Banner图
 */
public class DepthBannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public int count;
    public Context context;
    public List<View> views = new LinkedList<>();
    public Map<Integer, View> viewMap = new HashMap<>();

    public DepthBannerPagerAdapter(Context context) {
        this(context, null);
    }

    public DepthBannerPagerAdapter(Context context, DepthInfinitePagerView.BannerAction listener) {
        this.context = context;
        init(listener);
    }

    public void init(DepthInfinitePagerView.BannerAction listener) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop all current pages and request them
        // again through instantiateItem.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Zero banners gives no pages and one banner gives a single page with no looping. Two or
        // more report Integer.MAX_VALUE so the pager can scroll virtually without end, e.g. with
        // count 3, page 7 shows views[7 % 3] = views[1].
        if (count < 1) {
            return 0;
        } else if (count == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (count < 1) return null;
        View itemView = views.get(position % count);
        // A view can have only one parent, and destroyItem never detaches it, so removing it first
        // keeps the addView below from adding a view this container already holds.
        container.removeView(itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof FindBannerVO) {
            FindBannerVO banner = (FindBannerVO) v.getTag();

            if (!TextUtils.isEmpty(banner.schemeUrl)) {
            }
        }
    }
}

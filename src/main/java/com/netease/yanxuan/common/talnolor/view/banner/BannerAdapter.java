/*
 * Pager adapter for an image banner that loops by reporting a large virtual page count. Each page
 * maps to one of a small set of image views by position modulo realCount. setBanners builds those
 * views, reusing cached ones by index, loads cropped images into them and tags each with its
 * BannerItem. onClick reads that tag to open the item's link and notify the listener.
 * instantiateItem moves the shared view to the end of the container each time a position is
 * requested.
 */
package com.netease.yanxuan.common.talnolor.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import app.util3.CollectionUtils;
import ui.banner.BannerItem;
import ui.banner.BannerListener;
import ui.image.ImageLoadHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener {
    public int picHeight;
    public int picWidth;

    public Context context;
    public int realCount;

    /**
     * One view per real page, indexed 0 to realCount-1; every virtual position reuses these by
     * position % realCount.
     */
    public List<View> views = new LinkedList();
    public BannerListener bannerAction;
    /**
     * Image views keyed by page index, so repeated setBanners calls reuse the same views instead
     * of creating new ones.
     */
    public WeakHashMap<Integer, View> viewCache = new WeakHashMap();
    /**
     * Page count reported when more than one real page exists; BannerView starts near 50000, about
     * half of this, so swiping works in both directions.
     */
    public int virtualCount = 100000;

    public int cornerRadius = 0;

    public BannerAdapter(Context context) {
        this(context, ResourceUtil.getDimensionPixelSize(R.dimen.recommend_auto_scroll_height), ScreenUtils2.getScreenWidth(), null);
    }

    public BannerAdapter(Context context, int height, int width, BannerListener listener) {
        this.context = context;
        setPicHeight(height);
        setPicWidth(width);
        setBannerAction(listener);
    }

    public interface BannerUrlGenerator {
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setCornerRadius(int dimension) {
        cornerRadius = dimension;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-instantiate every page after notifyDataSetChanged, so
        // rebuilt views are picked up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Zero pages gives 0, and a single page gives 1 so it cannot be swiped. Anything more
        // gives virtualCount for looping.
        if (realCount < 1) {
            return 0;
        } else {
            return realCount == 1 ? 1 : virtualCount;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (realCount < 1) {
            return null;
        }
        // Example: with realCount 3, position 50001 maps to view 50001 % 3 = 0. removeView comes
        // first because one view backs many positions and cannot have two parents.
        View view = views.get(position % realCount);
        container.removeView(view);
        container.addView(view);
        return view;
    }

    public void setBanners(@NonNull List<BannerItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        views.clear();
        // Two banners become four pages (A, B, A, B), so the left and right neighbours of a page
        // are different views; with only two views, both neighbours would need the same one.
        realCount = list.size() == 2 ? 4 : list.size();//增加无边页面
        for (int i = 0; i < realCount; i++) {
            BannerItem banner = list.get(i % list.size());//取余：增加无边页面
            SimpleDraweeView bannerImg = (SimpleDraweeView) viewCache.get(i);
            if (bannerImg == null) {
                bannerImg = new SimpleDraweeView(context);
                bannerImg.setOnClickListener(this);
                viewCache.put(i, bannerImg);
            }
            // itemType records the real index; for example, with two banners page 3 gets 3 % 2 =
            // 1.
            banner.itemType = i % list.size();
            bannerImg.setTag(banner);
            // The image URL is built from banner.title, cropped to the current picWidth and
            // picHeight, so size setters take effect only on the next setBanners.
            ImageLoadHelper.loadWithPlaceholderDrawable(bannerImg, UrlGenerator.cropUrl(banner.title, picWidth, picHeight, 75), 0, 0, cornerRadius, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));

            //添加到viewPager
            views.add(bannerImg);
        }
        // Together with POSITION_NONE, this rebinds every visible page.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

        // Only views built in setBanners carry a BannerItem tag.
        if (!(v.getTag() instanceof BannerItem)) {
            return;
        }
        BannerItem banner = (BannerItem) v.getTag();

        if (TextUtils.isEmpty(banner.link)) {
            return;
        }

        // Items without a link neither navigate nor reach the listener.
        SchemeRouter.open(context, banner.link);

        if (bannerAction != null) {
            bannerAction.onBannerItemClick(v, banner);
        }
    }

    public void setUrlGenerator(BannerUrlGenerator urlGenerator) {
    }

    public void setBannerAction(BannerListener bannerAction) {
        this.bannerAction = bannerAction;
    }
}

/*
 * Shows a full-width, rounded-corner carousel of resource banners from a
 * LatestResourceBannerModel. inflate configures the BannerView once and registers this holder as
 * its action listener, along with a page-change listener. refresh converts each ResourceBannerVO
 * into a BannerItem. The page listener records the current page in mCurrPosition and reports each
 * selected page, and the click handler reuses mCurrPosition, so each click is attributed to the
 * page last selected.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;
import com.netease.yanxuan.module.home.newItem.model.LatestResourceBannerModel;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = NewItemResourceBannerViewHolder.Params.class)
public class NewItemResourceBannerViewHolder extends TRecycleViewHolder<LatestResourceBannerModel> implements BannerListener {
    private static final int RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
    private BannerView mBannerView;
    private LatestResourceBannerModel mModel;
    /**
     * Last selected page index, kept by the page-change listener. It is 0 until a page is
     * selected.
     */
    private int mCurrPosition = 0;

    public NewItemResourceBannerViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void adjustLayoutParams(View viewRoot) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) viewRoot.getLayoutParams();
        lp.setFullSpan(true);
        viewRoot.setLayoutParams(lp);
    }

    @Override
    public void inflate() {
        mBannerView = view.findViewById(R.id.resource_banner);
        mBannerView.setCornerRadius(RADIUS);
        mBannerView.setBannerPicHeight(ResourceUtil.getDimensionPixelSize(R.dimen.size_95dp));
        mBannerView.setIndicatorBg(R.drawable.shape_banner_indicator_5dp_selected_bg, R.drawable.shape_banner_indicator_5dp_unselected_bg);
        mBannerView.setBannerAction(this);
        mBannerView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrPosition = position;

                if (mModel != null) {
                    // Pages outside the current banner list are not reported. The event carries
                    // the 1-based page and the model's sequen.
                    if (position >= 0 && position < CollectionUtils.sizeOf(mModel.bannerVOS)) {
                        if (listener != null) {
                            listener.onEventNotify("", null, 0, 117, position + 1, mModel.sequen);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean preAutoPager(int cycle) {
        return true;
    }

    @Override
    public void onBannerItemClick(View view, BannerItem data) {
        // The reported position comes from mCurrPosition, not from data, so it reflects the page
        // last selected.
        if (data instanceof BannerItem && listener != null && mModel != null && mBannerView != null) {
            listener.onEventNotify("onClick", null, 0, 116, mCurrPosition + 1, mModel.sequen);
        }
    }

    @Override
    public void refresh(ItemModel<LatestResourceBannerModel> model) {
        // Skips rebuilding when the same model instance is bound again, so the carousel keeps its
        // current state.
        if (model == null || mModel == model.getDataModel()) {
            return;
        }
        mModel = model.getDataModel();
        if (mModel.bannerVOS != null) {
            List<BannerItem> targets = new ArrayList<>();
            for (ResourceBannerVO tmpItem : mModel.bannerVOS) {
                // Each BannerItem keeps the VO itself as well as its picture and scheme URL.
                targets.add(new BannerItem(tmpItem.picUrl, tmpItem.schemeUrl, tmpItem));
            }
            mBannerView.setBanners(targets);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_goods_resource_banner_layout;
        }
    }
}

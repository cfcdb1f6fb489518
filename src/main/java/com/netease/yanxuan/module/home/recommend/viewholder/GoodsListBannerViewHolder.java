/*
 * Shows an auto-scrolling banner carousel inside the topic list. inflate finds the BannerView,
 * registers this holder as its BannerListener and sets both the picture height and the view height
 * to the new-item banner height. refresh hands the banner list to the view. When the item model
 * carries an IAutoPager, refresh keeps it so preAutoPager can ask whether paging may continue.
 * Clicks go to the adapter listener as a banner_click event.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestBannerHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListBannerViewHolderItem;

import java.util.List;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

/**
 * 首页Tab 专题列表里的banner列表
 *
 */
@ViewHolderParams(params = GoodsListBannerViewHolder.Params.class)
public class GoodsListBannerViewHolder extends TRecycleViewHolder<List<BannerItem>> implements BannerListener {
    public static final String BANNER_CLICK_EVENT = "banner_click";

    /**
     * Taken from LatestBannerHolder, so both banner rows use the same height.
     */
    private static final int PIC_HEIGHT = LatestBannerHolder.BANNER_HEIGHT;

    /**
     * Kept across bindings: a model that is not a GoodsListBannerViewHolderItem leaves the
     * previous pager in place.
     */
    private IAutoPager mIAutoPager;

    private BannerView mBannerView;

    public GoodsListBannerViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        mBannerView = view.findViewById(R.id.v_auto_scroll_banner);
        mBannerView.setBannerAction(this);
        mBannerView.setBannerPicHeight(PIC_HEIGHT);
        mBannerView.getLayoutParams().height = PIC_HEIGHT;
    }

    @Override
    public void onBannerItemClick(View v, BannerItem item) {
        if (listener != null) {
            // Passes the event name, the clicked view, the row's adapter position and the tapped
            // item; when no listener is set, the click is dropped.
            listener.onEventNotify(BANNER_CLICK_EVENT, v, getAdapterPosition(), item);
        }
    }

    @Override
    public void refresh(ItemModel<List<BannerItem>> itemModel) {
        if (itemModel == null || itemModel.getDataModel() == null) {
            return;
        }
        if (itemModel instanceof GoodsListBannerViewHolderItem) {
            mIAutoPager = ((GoodsListBannerViewHolderItem) itemModel).getIAutoPager();
        }
        mBannerView.setBanners(itemModel.getDataModel());
    }

    @Override
    public boolean preAutoPager(int newState) {
        // newState is not consulted: paging is allowed whenever no pager was supplied, and
        // otherwise the pager decides.
        return (mIAutoPager == null || mIAutoPager.isAutoPager());
    }

    public interface IAutoPager {
        boolean isAutoPager();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_goods_item_title;
        }
    }
}

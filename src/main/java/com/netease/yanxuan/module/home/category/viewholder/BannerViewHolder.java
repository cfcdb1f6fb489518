/*
 * Binds a list of category banners into an auto-scrolling banner view inside a recycler list and
 * reports banner exposures and clicks to the holder's listener. inflate makes this holder the
 * banner's action handler, fixes the picture height and listens for page changes. refresh turns
 * each non-null CategoryBannerVO into a BannerItem and reports the first banner as shown, and
 * later page changes report the newly selected one. Whether banners page automatically is read
 * from a static flag that every instance shares.
 */
package com.netease.yanxuan.module.home.category.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestBannerHolder;

import java.util.ArrayList;
import java.util.List;

import ui.banner.BannerItem;
import ui.banner.BannerListener;
import common.adapter.ItemModel;
import app.util3.CollectionUtils;

@ViewHolderParams(params = BannerViewHolder.Params.class)
public class BannerViewHolder extends TRecycleViewHolder<List<CategoryBannerVO>> implements BannerListener {

    /**
     * Event key passed to the listener when a banner is clicked.
     */
    public static final String ADD_STATISTICS = "add_statistics";
    /**
     * Reuses the new-item banner height so both banner kinds render at the same size.
     */
    private static final int PIC_HEIGHT = LatestBannerHolder.BANNER_HEIGHT;
    /**
     * Raw data list kept from the last refresh, so page changes can look up the shown banner by
     * position.
     */
    private List<CategoryBannerVO> mBannerList;
    private BannerView mBannerView;

    @Override
    public void inflate() {
        mBannerView = (BannerView) view.findViewById(R.id.v_auto_scroll_banner);
        mBannerView.setBannerAction(this);
        mBannerView.setBannerPicHeight(PIC_HEIGHT);
        // The view's own layout height is set as well as the picture height; otherwise the
        // container would keep its layout-defined size.
        mBannerView.getLayoutParams().height = PIC_HEIGHT;
        mBannerView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Ignores positions outside the stored list, such as a page change arriving when
                // the list is shorter than the position.
                if (position >= 0 && position < CollectionUtils.sizeOf(mBannerList)) {
                    if (listener != null) {
                        listener.onEventNotify("event_show_banner", view, getAdapterPosition(), position, mBannerList.get(position));
                    }
                }
            }
        });
    }

    @Override
    public void onBannerItemClick(View view, BannerItem item) {
        if (item != null) {
            if (listener != null) {
                // Sends the fixed index 0 and the item's itemType plus one, followed by its link
                // and extras.
                listener.onEventNotify(ADD_STATISTICS, view, 0, item.itemType + 1, item.link, item.extras);
            }
        }
    }

    /**
     * Static, so calling setAutoPager changes auto-paging for every BannerViewHolder at once.
     */
    private static boolean sAutoPager = true;

    public static boolean isAutoPager() {
        return sAutoPager;
    }

    public static void setAutoPager(boolean autoPager) {
        BannerViewHolder.sAutoPager = autoPager;
    }

    @Override
    public boolean preAutoPager(int position) {
        return BannerViewHolder.sAutoPager;
    }

    @Override
    public void refresh(ItemModel<List<CategoryBannerVO>> mItemModel) {
        if (mItemModel == null || mItemModel.getDataModel() == null) {
            return;
        }

        List<BannerItem> bannerList = new ArrayList<>();
        // Null entries stay in this stored list even though they get no BannerItem below.
        mBannerList = mItemModel.getDataModel();
        // Stays 0, so every refresh reports the first banner as the shown one.
        int position = 0;
        for (CategoryBannerVO tmp : mItemModel.getDataModel()) {
            if (tmp != null) {
                bannerList.add(new BannerItem(tmp.picUrl, tmp.schemeUrl, tmp, tmp.extra));
            }
        }
        mBannerView.setBanners(bannerList);

        // Only a non-empty list reports a shown banner; an empty list still clears the banners
        // above.
        if (listener != null && CollectionUtils.sizeOf(mItemModel.getDataModel()) > 0) {
            listener.onEventNotify("event_show_banner", view, getAdapterPosition(), position, mItemModel.getDataModel().get(position));
        }
    }

    public BannerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_rec_auto_scroll_viewpager_banner;
        }
    }
}

/*
 * Shows the item's ad images in an auto-scrolling BannerView and reports which ad is shown and
 * which is clicked. renderUi stores the detail model, turns each ItemDetailAdBanner into a
 * BannerItem for the banner, and reports index 0 as shown. If there are no ads, the whole ad
 * layout is hidden instead. The page listener and the click callback read the stored
 * goodsDetailModel, so no tracking happens until renderUi has run.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemDetailAdBanner;
import com.netease.yanxuan.module.goods.model.DataModel;

import java.util.ArrayList;
import java.util.List;

import util.collection.CollectionUtils2;

import carousel.BannerAction;
import carousel.BannerItem;

import tracker.TrackerUtils;

/**
 * 图片广告位（adv_auto_scroll_banner）
 */
class AdvBannerInfoWraper extends BaseGooDetailModuleViewWrapper<View> implements BannerAction {
    public BannerView banner;
    /**
     * Set by every renderUi, even to null, so callbacks track against the latest model or skip
     * tracking.
     */
    public GoodsDetailModel goodsDetailModel;
    public View advLayout;
    public TrackerUtils tracker;

    public AdvBannerInfoWraper(View view) {
        super(view);
        tracker = new TrackerUtils();
        banner = view.findViewById(R.id.adv_auto_scroll_banner);
        advLayout = view.findViewById(R.id.lv_img_adv);
        banner.setIndicatorBg(R.drawable.shape_banner_indicator_5dp_selected_bg,
                R.drawable.shape_banner_indicator_5dp_unselected_bg);
        banner.setBannerAction(this);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bounds check stops a stale or out-of-range page index from reaching
                // adBanners.get. For example, with 3 ads a position of 3 is skipped.
                if (goodsDetailModel != null && position >= 0 && position < CollectionUtils2.size(goodsDetailModel.adBanners)) {
                    tracker.trackAdBannerShow(goodsDetailModel.id, goodsDetailModel.adBanners.get(position).extra, position);
                }
            }
        });
    }

    @Override
    public void onBannerItemClick(View view, BannerItem bannerItem) {
        if (goodsDetailModel != null) {
            TrackerUtils.trackAdBannerClick(goodsDetailModel.id, bannerItem.extra, bannerItem.picUrl);
        }
    }

    @Override
    public boolean preAutoPager(int currentItem) {
        // Returns true for any currentItem; the banner's current position never vetoes a step.
        return true;
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        goodsDetailModel = dataModel.getDetailModel();
        if (dataModel.getDetailModel() != null && !CollectionUtils2.isEmpty(dataModel.getDetailModel().adBanners)) {
            advLayout.setVisibility(View.VISIBLE);
            List<BannerItem> items = new ArrayList<>();
            for (ItemDetailAdBanner bannerImage : dataModel.getDetailModel().adBanners) {
                // The whole ItemDetailAdBanner goes in with its extra, so onBannerItemClick can
                // read extra and picUrl straight from the BannerItem.
                BannerItem item = new BannerItem(bannerImage.picUrl, bannerImage.targetUrl, bannerImage, bannerImage.extra);
                items.add(item);
            }
            banner.setBanners(items);
            // This re-checks through the stored field, which holds the same model as the branch
            // condition above.
            if (goodsDetailModel != null && CollectionUtils2.size(goodsDetailModel.adBanners) > 0) {
                // The first ad is reported here after setBanners; onPageSelected reports the pages
                // shown after it.
                tracker.trackAdBannerShow(goodsDetailModel.id, goodsDetailModel.adBanners.get(0).extra, 0);
            }
        } else {
            advLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
    }
}

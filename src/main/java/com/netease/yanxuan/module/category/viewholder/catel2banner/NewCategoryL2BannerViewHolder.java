/*
 * Shows a level-two category's banner list in a UserPageBannerView sized from the screen width.
 * inflate sets the banner height once. Each refresh reapplies the indicator, size and listener
 * settings, then converts the model's CategoryL2BannerVO list into BannerItem objects of picture
 * and scheme URL. The holder acts as its own banner action and page-change listener, and
 * onPageSelected reports an exposure for the selected page from mBannersLastData.
 */
package com.netease.yanxuan.module.category.viewholder.catel2banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO2;
import com.netease.yanxuan.module.userpage.view.UserPageBannerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.util3.CollectionUtils;

import stats.mypage.MyPageTracker;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类二级banner
 */

@ViewHolderParams(params = NewCategoryL2BannerViewHolder.Params.class)
public class NewCategoryL2BannerViewHolder extends TRecycleViewHolder<CategoryL2ItemModel> implements BannerListener, ViewPager.OnPageChangeListener {
    /**
     * Promotion entries read by onPageSelected, indexed by page position.
     */
    private List<UserPromotionVO2> mBannersLastData = new ArrayList<>();
    private UserPageBannerView mBVPromotion;
    /**
     * Screen width minus two size_10dp margins and category_l1_vertical_banner_width.
     */
    public static final int BANNER_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_vertical_banner_width));
    /**
     * Height keeps the width at 88:273 with integer division; a 546 px width gives 88 * 546 / 273
     * = 176 px. Both constants are computed once at class load.
     */
    public static final int BANNER_HEIGHT = 88 * BANNER_WIDTH / 273;

    public NewCategoryL2BannerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The height is forced here once per inflated view, so every bind uses BANNER_HEIGHT
        // whatever the layout file sets.
        mBVPromotion = view.findViewById(R.id.userpage_auto_scroll_banner);
        ViewGroup.LayoutParams layoutParams = mBVPromotion.getLayoutParams();
        layoutParams.height = BANNER_HEIGHT;
        mBVPromotion.setLayoutParams(layoutParams);
    }

    @Override
    public void refresh(ItemModel<CategoryL2ItemModel> item) {
        CategoryL2ItemModel l2ItemModel = item.getDataModel();
        // With no model or an empty list, the method returns before touching the banner view's
        // visibility or items.
        if (l2ItemModel == null || CollectionUtils.isEmpty(l2ItemModel.bannerList)) {
            return;
        }
        // Indicator, size and listener settings are applied again on each bind, before setItems.
        mBVPromotion.setVisibility(View.VISIBLE);
        initBannerView();
        refreshPromotionBV(getBannerItem(l2ItemModel.bannerList));

    }

    public void refreshPromotionBV(List<BannerItem> list) {
        // The list goes straight to the banner view. getBannerItem returns null for an empty list,
        // but refresh has already returned in that case.
        this.mBVPromotion.setItems(list);
    }

    public void isShowPromotionBanner(boolean isShow) {
    }

    public void initBannerView() {
        // Selected and unselected indicator backgrounds, centred at the bottom with size_6dp and
        // square corners.
        this.mBVPromotion.setIndicatorBg(R.drawable.shape_banner_indicator_6dp_selected_bg, R.drawable.shape_banner_indicator_6dp_unselected_bg);
        this.mBVPromotion.setIndicatorCenterInBottom(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        this.mBVPromotion.setCornerRadius(0);
        this.mBVPromotion.setBannerPicHeight(BANNER_HEIGHT);
        this.mBVPromotion.setBannerPicWidth(BANNER_WIDTH);
        // This holder gets banner callbacks through BannerListener and page changes through
        // ViewPager.OnPageChangeListener.
        this.mBVPromotion.setBannerAction(this);
        this.mBVPromotion.setOnPageChangeListener(this);
    }

    @Override
    public void onBannerItemClick(View view, BannerItem item) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages without a cached entry are skipped: an empty cache, an out-of-range position or a
        // null element.
        if (CollectionUtils.isEmpty(mBannersLastData)) {
            return;
        }
        if (position >= mBannersLastData.size() || position < 0) {
            return;
        }

        UserPromotionVO2 vo2 = mBannersLastData.get(position);
        if (vo2 == null) {
            return;
        }
        // sequence is 1-based, so page 0 is reported as 1; it is written on the cached object
        // before tracking.
        vo2.sequence = position + 1;
        MyPageTracker.showBanner(vo2);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean preAutoPager(int itemCount) {
        return true;
    }

    private List<BannerItem> getBannerItem(List<CategoryL2BannerVO> bannerList) {
        // Null or empty input gives null; otherwise there is one BannerItem per entry, in order,
        // built from picUrl and schemeUrl.
        if (bannerList == null || CollectionUtils.isEmpty(bannerList)) {
            return null;
        }
        List<BannerItem> bannerItemList = new ArrayList<BannerItem>();
        for (CategoryL2BannerVO promotionVO : bannerList) {
            BannerItem bannerVO = new BannerItem(promotionVO.picUrl, promotionVO.schemeUrl);
            bannerItemList.add(bannerVO);
        }
        return bannerItemList;
    }

    /**
     * Equal when both lists are null, or when they have the same size and each index pair has
     * equal picUrl and schemeUrl. Other fields are ignored, and TextUtils.equals counts two null
     * URLs as equal.
     */
    private boolean isPromotionVOEquals(List<UserPromotionVO2> cachedData, List<UserPromotionVO2> data) {
        if (cachedData == null && data == null) {
            return true;
        }
        if (cachedData == null || data == null) {
            return false;
        }
        if (cachedData.size() != data.size()) {
            return false;
        }
        for (int i = 0; i < cachedData.size(); i++) {
            if (!TextUtils.equals(cachedData.get(i).picUrl, data.get(i).picUrl) || !TextUtils.equals(cachedData.get(i).schemeUrl, data.get(i).schemeUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Layout resource for this holder, read through the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l2_new_banner_view;
        }
    }

}

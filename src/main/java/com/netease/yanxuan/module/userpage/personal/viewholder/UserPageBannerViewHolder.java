/*
 * Shows the personal page's promotion carousel and reports banner clicks and page impressions to
 * MyPageTracker. refresh hides the banner when there are no promotions. Otherwise it shows the
 * banner and reconfigures and reloads it only when the new list differs from mBannersLastData by
 * picture or scheme URL, so rebinding with the same data skips setItems. mBannersLastData is also
 * the list that onPageSelected indexes to work out which promotion was shown. The banner is sized
 * once from the screen width, with a 355:76 aspect ratio.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO2;
import com.netease.yanxuan.module.userpage.view.UserPageBannerView;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import stats.mypage.MyPageTracker;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = UserPageBannerViewHolder.Params.class)
public class UserPageBannerViewHolder extends TRecycleViewHolder<UserPromotionVO> implements BannerListener, ViewPager.OnPageChangeListener {
    /**
     * This is computed once, when the class loads, as the screen width minus a 10dp margin on each
     * side. For example, a 1080px screen with 10dp resolving to 30px gives 1080 - 60 = 1020.
     */
    public static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2;
    /**
     * 宽高比 355:76
     */
    public static final int BANNER_HEIGHT = BANNER_WIDTH * 76 / 355;

    private UserPageBannerView mBVPromotion;
    private List<UserPromotionVO2> mBannersLastData = new ArrayList<>();

    public UserPageBannerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBVPromotion = view.findViewById(R.id.userpage_auto_scroll_banner);
        ViewGroup.LayoutParams params = mBVPromotion.getLayoutParams();
        // The fixed height is applied at inflate, so the row reserves the banner's space before
        // any item is loaded.
        params.height = BANNER_HEIGHT;
        mBVPromotion.setLayoutParams(params);
    }

    @Override
    public void refresh(ItemModel<UserPromotionVO> data) {
        UserPromotionVO userPromotionVO = data.getDataModel();
        if (userPromotionVO != null && !CollectionUtils.isEmpty(userPromotionVO.promotions)) {
            isShowPromotionBanner(true);
            // When the same pictures and links come back, initBannerView and setItems are not
            // called again.
            if (!isPromotionVOEquals(mBannersLastData, userPromotionVO.promotions)) {
                // This keeps a reference to the incoming list, not a copy. Later page selections
                // therefore set sequence on these same objects.
                mBannersLastData = userPromotionVO.promotions;
                initBannerView();
                refreshPromotionBV(getBannerItem(userPromotionVO.promotions));
            }
        } else {
            isShowPromotionBanner(false);
        }
    }

    /**
     * This runs again on every data change. It sets the indicator drawables, the corners and the
     * picture size, and registers this holder for clicks and page changes.
     */
    public void initBannerView() {
        mBVPromotion.setIndicatorBg(R.drawable.shape_banner_indicator_6dp_selected_bg, R.drawable.shape_banner_indicator_6dp_unselected_bg);
        mBVPromotion.setIndicatorCenterInBottom(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        mBVPromotion.setCornerRadius(0);
        mBVPromotion.setBannerPicHeight(UserPageBannerViewHolder.BANNER_HEIGHT);
        mBVPromotion.setBannerPicWidth(UserPageBannerViewHolder.BANNER_WIDTH);
        // banner点击事件
        mBVPromotion.setBannerAction(this);
        // 滚动事件
        mBVPromotion.setOnPageChangeListener(this);
    }

    @Override
    public void onBannerItemClick(View view, BannerItem item) {
        // itemType is shifted by one before it is tracked, so itemType 0 is reported as 1.
        MyPageTracker.clickBanner(item.itemType + 1, item.extras);
    }

    @Override
    public boolean preAutoPager(int position) {
        return true;
    }

    public void refreshPromotionBV(List<BannerItem> items) {
        mBVPromotion.setItems(items);
    }

    public void isShowPromotionBanner(boolean isShow) {
        mBVPromotion.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    /* do nothing */
    }

    @Override
    public void onPageSelected(int position) {
        // Impressions are looked up in the list last loaded into the banner, so page N maps to
        // promotions.get(N) of that load.
        if (CollectionUtils.isEmpty(mBannersLastData)) {
            return;
        }
        // 防止越界错误
        if (position >= mBannersLastData.size() || position < 0) {
            return;
        }
        UserPromotionVO2 bannerBean = mBannersLastData.get(position);
        if (bannerBean == null) {
            return;
        }
        // sequence is 1-based: page 0 is reported as sequence 1. The value is written onto the
        // stored object each time the page is selected.
        bannerBean.sequence = position + 1;
        MyPageTracker.showBanner(bannerBean);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    /* do nothing */
    }

    /**
     * The comparison depends on order. Two lists match only when they have the same size and every
     * pair at the same index has equal picUrl and schemeUrl; other fields such as extra are
     * ignored. Two nulls count as equal, and a single null counts as different.
     */
    private boolean isPromotionVOEquals(List<UserPromotionVO2> model, List<UserPromotionVO2> model1) {
        if (model == null && model1 == null) {
            return true;
        }
        if (model == null || model1 == null) {
            return false;
        }
        if (model.size() != model1.size()) {
            return false;
        }
        for (int i = 0; i < model.size(); i++) {
            UserPromotionVO2 model0 = model.get(i);
            UserPromotionVO2 model01 = model1.get(i);
            if (!TextUtils.equals(model0.picUrl, model01.picUrl) ||
                    !TextUtils.equals(model0.schemeUrl, model01.schemeUrl)) {
                return false;
            }
        }
        return true;
    }

    private List<BannerItem> getBannerItem(List<UserPromotionVO2> vos) {
        // Null or empty input gives null. refresh only calls this with a non-empty list.
        if (vos == null || CollectionUtils.isEmpty(vos)) {
            return null;
        }
        List<BannerItem> items = new ArrayList<>();
        for (UserPromotionVO2 vo : vos) {
            // Each promotion becomes one BannerItem in the same order, carrying its picture,
            // scheme URL and extra.
            BannerItem item = new BannerItem(vo.picUrl, vo.schemeUrl, null, vo.extra);
            items.add(item);
        }
        return items;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_banner_view;
        }
    }

}

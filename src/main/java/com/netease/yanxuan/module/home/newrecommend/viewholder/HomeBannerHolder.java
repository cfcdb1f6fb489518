/*
 * Shows a row with an auto-scrolling banner pager of focus pictures and a dot indicator, sized
 * from the screen width. refresh rebuilds the pager only when a different model object arrives;
 * otherwise it just re-reports the current page. Page changes and refreshes report the selected
 * banner to the listener only while the RecyclerView's check-more tag is true. The inner
 * BannerAdapter reads the holder's mModel directly, so mModel must be updated before the pager
 * adapter is reset or notified.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.hearttouch.router.RouterLauncher;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;
import com.netease.yanxuan.module.skin.SkinUtils;

/**
 * banner holder
 */
@ViewHolderLayout(resId = R.layout.item_suggest_banner)
public class HomeBannerHolder extends BaseAsyncViewHolder<IndexFocusModuleVO> {

    private AutoScrollViewPager mViewPager;
    private IndexFocusModuleVO mModel;
    private AutoScrollPagerAdapter mAdapter;
    private DotPageIndicator mIndicator;
    /**
     * Index of the selected page. It is set by the page listener and reset to 0 on a new model,
     * then used to pick the reported banner from focusList.
     */
    private int mCurrentPosition;
    /**
     * banner width&height
     */

    public static final int PIC_WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
    /**
     * Height is the width times a fixed ratio, truncated to int: a 1000 px wide picture gives 463
     * px.
     */
    public static final int PIC_HEIGHT = (int) (PIC_WIDTH * 0.46376812F);

    /**
     * Picture height plus the 10dp and 8dp dimensions; used for the pager, the background view and
     * the holder's minimum height.
     */
    public static final int BANNER_HEIGHT = PIC_HEIGHT + ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    @Override
    protected int getHolderMinHeight() {
        return BANNER_HEIGHT;
    }

    public HomeBannerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeBannerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mIndicator = (DotPageIndicator) view.findViewById(R.id.dp_indicator);
        mViewPager.setPageIndicator(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mCurrentPosition = i;
                // Reports only when the tag check passes, a listener exists and the list is
                // non-empty, so the get below has at least one element.
                if (isVisible() && (listener != null) && !CollectionUtils.isEmpty(mModel.focusList)) {
                    listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
                }
            }
        });
        mIndicator.setGravity(Gravity.CENTER);
        View backgroundView = view.findViewById(R.id.view_background);
        SkinUtils.applyBackground(HomeRecommendHelper.getSkinMode(context), backgroundView, R.mipmap.home_banner_bg);
        backgroundView.getLayoutParams().height = BANNER_HEIGHT;
    }

    private boolean isVisible() {
        // A missing RecyclerView or missing tag counts as not visible; otherwise the tag must
        // equal Boolean true.
        if ((getRecycleView() == null) || (getRecycleView().getTag(R.string.new_home_check_more) == null)) {
            return false;
        }
        return getRecycleView().getTag(R.string.new_home_check_more).equals(true);
    }

    @Override
    public void refresh(ItemModel<IndexFocusModuleVO> recycleItemData) {
        IndexFocusModuleVO newModel = recycleItemData.getDataModel();
        // Identity comparison: the same object with changed contents is treated as unchanged and
        // does not rebuild the pager.
        boolean isValueUpdate = (mModel != newModel);
        mModel = recycleItemData.getDataModel();
        if (!isValueUpdate) {
            // An unchanged model still re-sends the current page's event, so each rebind reports
            // what is on screen.
            if (isVisible() && (listener != null) && !CollectionUtils.isEmpty(mModel.focusList)) {
                listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
            }
            return;
        }
        if (mAdapter == null) {
            // Created once and reused across models, since it pulls its data from mModel rather
            // than holding its own copy.
            mAdapter = new BannerAdapter(context, listener);
        }
        mViewPager.setAdapter(mAdapter);
        // getRealCount already sees the new mModel here, so the indicator is reset to page 0 of
        // the new banner count.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        mAdapter.notifyDataSetChanged();
        // Zero or one picture hides the indicator; two or more show it.
        mIndicator.setVisibility(CollectionUtils.size(mModel.focusList) <= 1 ? View.GONE : View.VISIBLE);
        mCurrentPosition = 0;
        if (isVisible() && (listener != null) && !CollectionUtils.isEmpty(mModel.focusList)) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
        }
    }

    private class BannerAdapter extends AutoScrollPagerAdapter {

        public BannerAdapter(Context context, ItemEventListener eventListener) {
            super(context, eventListener);
        }

        @Override
        public int getRealCount() {
            // Returns 0 before the first refresh, while mModel is still null.
            if (mModel == null) {
                return 0;
            }
            return CollectionUtils.size(mModel.focusList);
        }

        @Override
        protected View createItemView(int iPosition) {
            return LayoutInflater.from(context).inflate(R.layout.view_suggest_banner_item, null, false);
        }

        @Override
        protected void bindItemView(final int position, View view) {
            final IndexFocusVO banner = mModel.focusList.get(position);
            SimpleDraweeView sdvBanner = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
            // The image request is sized to PIC_WIDTH by PIC_HEIGHT, matching the size passed to
            // the loader.
            String url = ImageUrlBuilder.build(banner.picUrl, PIC_WIDTH, PIC_HEIGHT, 75, "y");
            ImageLoader.loadImage(sdvBanner, url, PIC_WIDTH, PIC_HEIGHT, null, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
            sdvBanner.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            sdvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner without a scheme URL ignores the click and sends no event.
                    if (TextUtils.isEmpty(banner.schemeUrl)) {
                        return;
                    }
                    RouterLauncher.open(mContext, banner.schemeUrl);
                    if (mEventListener != null) {
                        // position is the page index within focusList, not the row's position.
                        mEventListener.onEventNotify("onClick", v, getAdapterPosition(), 18, position, banner);
                    }
                }
            });
        }
    }
}

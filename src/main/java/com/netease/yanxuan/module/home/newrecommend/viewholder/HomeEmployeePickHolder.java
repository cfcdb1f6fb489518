/*
 * Shows a list of DingBossRecommendVO entries as an auto-scrolling banner pager with a circle
 * indicator, one image per page. Its size is fixed from the screen width. refresh binds a new
 * list, resets to page 0 and reuses one adapter. Each selected page, and each refresh, sends an
 * "itemRefresh" event with the current entry, but only while the RecyclerView carries a true
 * check-more tag. A tap on a page image opens its schemeUrl and reports an "onClick" event with
 * the entry and its page index.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.DingBossRecommendVO;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import com.netease.yanxuan.module.home.view.RoundRectLayout;

import java.util.List;

/**
 * 首页推荐 - 经理/员工推荐
 */
@ViewHolderLayout(resId = R.layout.item_new_home_boss_suggest)
public class HomeEmployeePickHolder extends BaseGifHolder<List<DingBossRecommendVO>> {
    /**
     * The banner spans the screen minus the card margin on both sides.
     */
    private static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Height is a fixed fraction of the width, truncated to int: a 1000 px width gives (int)
     * 169.01408 = 169.
     */
    private static final int BANNER_HEIGHT = (int) (BANNER_WIDTH * 0.16901408F);

    private AutoScrollViewPager mViewPager;
    private AutoScrollPagerAdapter mAdapter;
    private CirclePageIndicator mIndicator;
    private List<DingBossRecommendVO> mModel;
    private RoundRectLayout mRoundLayout;
    /**
     * Page currently shown; invokeShow reads it to pick which entry to report.
     */
    private int mCurrentIndex;

    public HomeEmployeePickHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    public HomeEmployeePickHolder(Context context, RecyclerView rv) {
        super(context, rv);
    }

    private boolean isVisible() {
        // Exposure is allowed only when the RecyclerView's tag under new_home_check_more equals
        // Boolean true; a missing tag or any other value blocks it.
        return getRecycleView() != null && getRecycleView().getTag(R.string.new_home_check_more) != null && getRecycleView().getTag(R.string.new_home_check_more).equals(true);
    }

    @Override
    public void inflate() {
        super.inflate();
        mRoundLayout = (RoundRectLayout) view.findViewById(R.id.rr_layout);
        // The first two radius arguments are 8dp and the last two are 0, so only two corners of
        // the banner frame are rounded.
        mRoundLayout.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), 0, 0);
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.cp_indicator);
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.setPageIndicator(mIndicator);
        view.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // Each page selection, including automatic scrolls, reports the newly shown entry.
                invokeShow();
            }
        });
        // Pages advance automatically every 6000 ms.
        mViewPager.setScrollTimeMs(6000);
        mIndicator.setColor(ResourceUtil.getColor(R.color.white_alpha50), ResourceUtil.getColor(R.color.suggest_red));
    }

    @Override
    public void refresh(ItemModel<List<DingBossRecommendVO>> itemData) {
        // Rebinding happens only for a new, non-null list object; the same list or null leaves the
        // current pages in place.
        if (itemData.getDataModel() == mModel) {
            return;
        }
        if (itemData.getDataModel() == null) {
            return;
        }
        mModel = itemData.getDataModel();
        // The index is reset before invokeShow, so the first report after a rebind always names
        // entry 0.
        mCurrentIndex = 0;

        invokeShow();
        if (mAdapter == null) {
            // Created once and reused; its count and items read mModel directly, so setting it
            // again and notifying is enough to show the new list.
            mAdapter = new AdapterImpl(context, listener);
        }
        mViewPager.setAdapter(mAdapter);
        mIndicator.setCurrentPosition(0, mAdapter.getItemCount());
        mAdapter.notifyDataSetChanged();
        // The indicator is hidden when there are zero or one pages.
        mIndicator.setVisibility(CollectionUtils.size(mModel) > 1 ? View.VISIBLE : View.GONE);
    }

    private void invokeShow() {
        if (listener != null && isVisible()) {
            if (!CollectionUtils.isEmpty(mModel)) {
                // Event arguments are the adapter position, the code 2, the current entry and its
                // page index.
                listener.onEventNotify("itemRefresh", view,
                        getAdapterPosition(), 2, mModel.get(mCurrentIndex), mCurrentIndex);
            } else {
                // With an empty list, the list itself and index 0 are sent instead, because there
                // is no entry to pick.
                listener.onEventNotify("itemRefresh", view,
                        getAdapterPosition(), 2, mModel, 0);
            }
        }
    }

    private class AdapterImpl extends AutoScrollPagerAdapter {
        public AdapterImpl(Context context, ItemEventListener listener) {
            super(context, listener);
        }

        @Override
        protected View createItemView(int position) {
            return LayoutInflater.from(mContext).inflate(R.layout.item_new_home_top_star_image, null);
        }

        @Override
        protected void bindItemView(final int position, View itemView) {
            // Reads the holder's current list, so a page always binds the entry at its own
            // position in the latest model.
            final DingBossRecommendVO data = mModel.get(position);
            SimpleDraweeView sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            if (data.picUrl.endsWith(".gif")) {
                // GIFs are requested with height 0 and only the banner width, while still images
                // get both banner dimensions.
                ImageUtils.ImageLoader.loadGif(sdvImage, data.picUrl, BANNER_WIDTH, 0, mImageController);
            } else {
                ImageUtils.ImageLoader.loadImage(sdvImage, data.picUrl, BANNER_WIDTH, BANNER_HEIGHT);
            }
            sdvImage.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            sdvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pages without a link neither navigate nor report a click.
                    if (TextUtils.isEmpty(data.schemeUrl)) {
                        return;
                    }
                    Router.open(mContext, data.schemeUrl);
                    if (HomeEmployeePickHolder.this.listener != null) {
                        // Reports the adapter position, the code 9, the tapped entry and its page
                        // index.
                        HomeEmployeePickHolder.this.listener.onEventNotify("onClick", v,
                                getAdapterPosition(), 9, data, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero pages.
            return mModel == null ? 0 : CollectionUtils.size(mModel);
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return BANNER_HEIGHT;
    }
}

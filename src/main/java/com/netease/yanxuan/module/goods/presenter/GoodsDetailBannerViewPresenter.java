/*
 * Connects a goods-detail banner pager to its view and reacts to its page and scroll events.
 * bindData stores the DataModel and builds a fragment pager adapter from its banner list. The
 * listener callbacks read that adapter's real count, so they need bindData to have run with a
 * non-null list. Dragging past the last real page by more than a threshold arms a flag. When the
 * finger lifts on that page, the flag makes onReachedLastBanner report the release and add action
 * 26 to the DataModel.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import app.util3.ThreadUtil;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;
import app.base.presenter.BaseFrameLayoutPresenter;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.statistics.GoodsDetailStatistics;
import com.netease.yanxuan.module.goods.view.banner.GoodsBannerFragmentPagerAdapter;
import com.netease.yanxuan.module.goods.view.banner.GoodsDetailBannerView;
import com.netease.yanxuan.module.subject.SubjectActivity;

import java.util.List;

/**
 * 商品详情的banner binding
 */
public class GoodsDetailBannerViewPresenter extends BaseFrameLayoutPresenter<GoodsDetailBannerView> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private GoodsBannerFragmentPagerAdapter pagerAdapter;
    private int currentPosition = 0;
    private boolean overscrollTriggered = false;
    private boolean scrollStatReported = false;
    private DataModel mDataModel;

    public GoodsDetailBannerViewPresenter(GoodsDetailBannerView view) {
        super(view);
    }

    public void bindData(DataModel dataModel) {
        mDataModel = dataModel;
        GoodsDetailModel goodsDetailModel = dataModel.getDetailModel();
        if (goodsDetailModel == null) {
            return;
        }
        // The adapter and view are set up only when a list comes back, so a null list leaves
        // pagerAdapter unset.
        List<LocalBannerItemVO> bannerUrlList = goodsDetailModel.getBannerListVO(dataModel);
        if (bannerUrlList != null) {
            pagerAdapter = new GoodsBannerFragmentPagerAdapter((((FragmentActivity) target.getContext()).getSupportFragmentManager()), bannerUrlList);
            target.setVpBannerAdapter(pagerAdapter, dataModel, true);
            target.updateBannerInfo(dataModel);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        target.onBannerScrolled(position, positionOffset, positionOffsetPixels);
        // On the last real page the offset measures the drag beyond it. Above 0.182 of a page the
        // release counts as a jump, and the adapter is told so. The slide statistic goes out once
        // per gesture and is reset on idle.
        if (position == pagerAdapter.getRealCount() - 1) {
            overscrollTriggered = positionOffset > 0.182f;
            pagerAdapter.setReleaseToJump(overscrollTriggered);
            if (!scrollStatReported && positionOffset > 0) {
                scrollStatReported = true;
                GoodsDetailStatistics.reportSlideLastBanner(mDataModel.getItemId());
            }
        } else {
            overscrollTriggered = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions at or past the real count are extra pages after the last banner. The pager is
        // sent back to the last real page through ThreadUtil.runOnMainThread instead of the
        // indicator being updated.
        if (position < pagerAdapter.getRealCount()) {
            this.currentPosition = position;
            target.updateIndicator(position, pagerAdapter.getRealCount());
        } else {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    target.setBannerPosition(pagerAdapter.getRealCount() - 1);
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Acts only when the last selected real page is the final one; with 5 banners,
        // currentPosition must be 4.
        if (this.currentPosition == pagerAdapter.getRealCount() - 1) {
            if (state == ViewPager.SCROLL_STATE_SETTLING) {   //手指松开屏幕后
                if (overscrollTriggered) {
                    // The flag is cleared first so that one release triggers at most one report
                    // and action.
                    overscrollTriggered = false;
                    onReachedLastBanner();
                }
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Idle ends the gesture, so the next drag past the last page can report the slide
                // again.
                scrollStatReported = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the gradient detail view id is handled: it opens SubjectActivity with the view's
        // detail URL.
        if (v.getId() == R.id.gradient_detail_rl) {
            SubjectActivity.start(target.getContext(), target.getDetailUrl());
        }
    }

    private void onReachedLastBanner() {
        if (mDataModel != null) {
            GoodsDetailStatistics.reportReleaseLastBanner(mDataModel.getItemId());
            // The DataModel is guarded here because this can run from scroll callbacks before
            // bindData has set it.
            mDataModel.addAction(new DataModel.Action(26));
        }
    }
}

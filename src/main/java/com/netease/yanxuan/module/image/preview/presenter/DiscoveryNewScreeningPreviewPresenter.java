/*
 * Drives a full-screen pager of product images opened from a discovery screen. initData reads the
 * item list, the thumbnail positions and the tapped index from the intent bundle. On the first
 * window focus, onWindowFocusChanged builds the adapter and prepares the zoom-in from the
 * thumbnail. mCurrentPos is the shared cursor: page swipes move it, and the cart button, the
 * detail links, the statistics and the zoom-out all read the item or location at that index.
 * Adding to cart goes through an HTTP request whose callbacks dismiss the progress dialog and post
 * the new cart count on the event bus. Swiping past the last page opens the scheme URL if one was
 * passed.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.synolor.FindItemVO;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.comment.successivepreview.SuccessivePhotoStructure;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.image.preview.activity.DiscoveryNewScreeningPreviewActivity;
import com.netease.yanxuan.module.image.preview.adapter.SimpleImagePreviewPagerAdapter;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.HorizontalLoadMoreLayout;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

import app.http.request.ResponseCallback;
import app.util3.ThreadUtil;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.ui.dialog2.ProgressDialogUtil;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import app.preview.animation.PhotoPreviewAnimator;
import app.photo.preview.ZoomOutListener;
import app.photo.preview.PhotoLoadCallback;
import app.pullheader.RefreshCallback;
import app.image.fresco.FrescoUtil;
import app.net.http.NetworkErrorHandler;
import e.i.r.q.discovery.RecognitionTracker;
import util.collection.CollectionUtils2;
import router.SchemeRouter;
import request.goods.AddPelbeViaRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页新品放映室浏览大图
 */
public class DiscoveryNewScreeningPreviewPresenter extends BasePresenter<DiscoveryNewScreeningPreviewActivity> implements View.OnClickListener, RefreshCallback, ResponseCallback, ViewPager.OnPageChangeListener, ZoomOutListener, PhotoLoadCallback {
    /**
     * Whether the tapped image is already in Fresco's cache; read once in onWindowFocusChanged
     * when the entry rect is computed.
     */
    public boolean isCached = false;
    /**
     * Set on the first successful image load so the zoom-in animation and the title and bottom
     * reveal run only once.
     */
    public boolean isLoaded = false;
    public PhotoViewViewPager mViewPager;
    public SimpleImagePreviewPagerAdapter mAdapter;
    public List<String> mImages;
    /**
     * Index of the page shown, shared by clicks, statistics and zoom-out; it starts at the tapped
     * position.
     */
    public int mCurrentPos;

    public String mSchemeUrl;
    public List<FindItemVO> mFindItems;
    /**
     * Thumbnail positions on the calling screen, one per image by index, used to zoom in from the
     * thumbnail and back out to it.
     */
    public List<SuccessivePhotoStructure> mLocationParams;
    public PhotoPreviewAnimator mPreAnim;
    public int mModuleSequence;
    public RecognitionTracker mStatistics = new RecognitionTracker();
    public String mTopicId;
    public JSONObject mExtra;

    public DiscoveryNewScreeningPreviewPresenter(DiscoveryNewScreeningPreviewActivity target) {
        super(target);
    }

    private void recordLogAndClose() {
        LogUtils2.logWithCaller("DiscoveryHomeFragment-识物新品放映室，图片为空");
        target.finish();
    }

    /**
     * Must run before the window gains focus, since onWindowFocusChanged reads the fields set
     * here. A missing bundle, or an empty image or location list, closes the screen at once.
     */
    public void initData(PhotoViewViewPager viewPager) {
        Bundle bundle = target.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            target.finish();
            return;
        }
        String discoveryNewScreeningItems = bundle.getString("new_screening_items");
        String discoveryNewScreeningLocationParams = bundle.getString("location_param");
        mCurrentPos = bundle.getInt("click_pos", 0);
        mSchemeUrl = bundle.getString("scheme_url");
        mModuleSequence = bundle.getInt("moduleSequence", 0);
        mTopicId = bundle.getString("topicId", "0");
        mExtra = JsonUtil.parseJsonObject(bundle.getString("extra", ""));
        mFindItems = JsonUtil.parseArray(discoveryNewScreeningItems, FindItemVO.class);
        mLocationParams = JsonUtil.parseArray(discoveryNewScreeningLocationParams, SuccessivePhotoStructure.class);
        mViewPager = viewPager;
        mImages = new ArrayList<>();
        // Each item contributes its itemUrl in order, so mImages and mFindItems share indices.
        for (int i = 0; i < mFindItems.size(); i++) {
            mImages.add(mFindItems.get(i).itemUrl);
        }
        if (CollectionUtils2.isCollectionEmpty(mImages) || CollectionUtils2.isCollectionEmpty(mLocationParams)) {
            recordLogAndClose();
            return;
        }
        isCached = FrescoUtil.isCachedUrl(mImages.get(mCurrentPos));
        mPreAnim = new PhotoPreviewAnimator((BaseActivity) target);

        // Statistics use a 1-based position: tapping the third thumbnail gives click_pos 2 and
        // reports 3.
        if (mCurrentPos < mFindItems.size()) {
            mStatistics.reportTopicPreviewShow(mModuleSequence, mCurrentPos + 1, mFindItems.get(mCurrentPos).itemId, mExtra, mTopicId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Adds one unit of the current item's primary SKU. The dialog stays up until either HTTP
        // callback dismisses it.
        if (id == R.id.shoppingcart_container) {
            ProgressDialogUtil.showProgressDialogCancelable(target, true);
            AddPelbeViaRequest addCartRequest = new AddPelbeViaRequest(mFindItems.get(mCurrentPos).primarySkuId, 1, 0L, null, null, null);
            addCartRequest.query(this);
        } else if (id == R.id.see_and_look || id == R.id.small_goods_pic || id == R.id.middle_layout) {
            GoodsDetailActivity.start(target, mFindItems.get(mCurrentPos).itemId);

            if (mCurrentPos < mFindItems.size()) {
                RecognitionTracker.reportTopicPreviewItemClick(mModuleSequence, mCurrentPos + 1, mFindItems.get(mCurrentPos).itemId, mExtra, mTopicId);
            }
        } else if (id == R.id.back) {
            // The back button reuses the zoom-out path, so it animates back to the thumbnail like
            // a zoom gesture does.
            onZoomOut();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        ProgressDialogUtil.dismissProgressDialog(target);
        // Shows the error message, and the preview stays open.
        NetworkErrorHandler.handleErrorWithView(target, errorCode, errorMsg, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        ProgressDialogUtil.dismissProgressDialog(target);
        // Only add-to-cart results are handled, matched by the request class name.
        if (className.equals(AddPelbeViaRequest.class.getName())) {
            ToastUtil2.showShort(ResourceUtil.getString3(R.string.add_to_car_success));
            MiniCartVO miniCartVO = (MiniCartVO) result;
            // Posts the cart's corner-mark count so the shopping cart tab badge can update.
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark));
            if (mCurrentPos < mFindItems.size()) {
                RecognitionTracker.reportPreviewCartSuccess(mModuleSequence, mCurrentPos + 1, mFindItems.get(mCurrentPos).itemId, mExtra, mTopicId);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPos = position;
        // The indicator shows a 1-based page over the total; for example, position 1 of 5 images
        // renders with 2 and 5.
        target.setIndicator(ResourceUtil.getFormattedString(R.string.discovery_new_screening_preview_indicator, position + 1, mImages.size()));
        if (position < mFindItems.size()) {
            target.renderBottom(mFindItems.get(position));
            mStatistics.reportTopicPreviewShow(mModuleSequence, position + 1, mFindItems.get(position).itemId, mExtra, mTopicId);
        }
    }

    @Override
    public void onRightRefresh() {
        // Captured before routing so the delayed runnable can still reset this layout.
        final HorizontalLoadMoreLayout loadLayout = target.getHLoadLayout();
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.route(target, mSchemeUrl);
            RecognitionTracker.reportPreviewMoreClick(mModuleSequence, mTopicId);
        }
        // The load-more state is cleared after 1.5 s, whether or not a scheme URL was routed.
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                loadLayout.onRefreshComplete();
            }
        }, 1500L);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The null adapter check makes this setup run only on the first focus gain; later focus
        // changes do nothing.
        if (hasFocus && mAdapter == null) {
            mPreAnim.computeItemRect(isCached, mLocationParams.get(mCurrentPos), -1L, "", mImages.get(mCurrentPos));
            mAdapter = new SimpleImagePreviewPagerAdapter(target, mImages, true);
            mAdapter.setTapListener(this);
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setOnPageChangeListener(this);
            // A tap on the pager itself closes the screen without the zoom-out animation.
            mViewPager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.finish();
                }
            });
            mAdapter.setPhotoLoadCallback(this);
            mAdapter.setZoomOutListener(this);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(mCurrentPos);
            target.setIndicator(ResourceUtil.getFormattedString(R.string.discovery_new_screening_preview_indicator, mCurrentPos + 1, mImages.size()));
            target.renderBottom(mFindItems.get(mCurrentPos));
        }
    }

    @Override
    public void onZoomOut() {
        SuccessivePhotoStructure locationParam = mLocationParams.get(mCurrentPos);
        // Without a recorded thumbnail location there is nowhere to animate to, so the screen
        // simply closes.
        if (locationParam == null || locationParam.location == null) {
            target.finish();
        } else {
            mPreAnim.animateOut(mViewPager, locationParam.location.getLocationX(), locationParam.location.getLocationY(), target.findViewById(R.id.preview_container));
        }
    }

    @Override
    public void onLeftRefresh() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPhotoLoadCallback(boolean isSuccess) {
        // Failed loads and any load after the first are ignored.
        if (!isLoaded && isSuccess) {
            isLoaded = true;
            mPreAnim.animateIn(mViewPager);
            target.setTitleBottomVisibility(View.VISIBLE);
        }
    }
}

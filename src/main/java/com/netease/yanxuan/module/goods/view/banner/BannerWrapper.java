/*
 * Connects the goods detail top banner to the page's shared DataModel and scroll views. The
 * constructor finds the banner, the ScrollViewContainer and the top scroll view in the activity,
 * and registers this object as their click, touch and scroll listener. As a DataObserver it
 * rebinds, repositions or pauses the banner according to the action type it receives. It also
 * posts actions of its own: 5 from the model dialog callback and 26 from the more trigger. Pulling
 * the top view down at scroll position zero stretches the pager banner, releasing animates it
 * back, and scrolling past the banner pauses its video.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImagePreviewHelper;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.module.goods.activity.BannerActionHandler;
import com.netease.talnolor.module.goods.model.Banner;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.ObserverUtils;
import com.netease.yanxuan.module.goods.view.MyScrollView;
import com.netease.yanxuan.module.goods.view.model.ModelDialog;

import app.tracking2.DetailEventTracker;
import app.tracking2.DetailStoryTracker;

import app.scroll.ScrollListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.netease.talnolor.module.goods.view.banner.BannerAnchorsView;

public class BannerWrapper implements DataObserver, ScrollViewContainer.TopViewTouchListener, ScrollListener {

    public final GoodsDetailBannerView bannerView;
    public final ScrollViewContainer scrollViewContainer;
    public final MyScrollView topScrollView;
    public final DataModel dataModel;
    public final ComponentActivity activity;

    public BannerWrapper(ComponentActivity activity, @NonNull DataModel dataModel) {
        this.activity = activity;
        this.dataModel = dataModel;

        bannerView = activity.findViewById(R.id.view_goods_detail_top_banner);
        bannerView.eventListener = BannerActionHandler.INSTANCE;
        // Records the pager's measured height after the first layout pass as the resting height
        // for stretching; the listener removes itself, so later layouts do not change it.
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (anchorHeight <= 0) {
                    anchorHeight = bannerView.findViewById(R.id.pager_banner).getMeasuredHeight();
                }
            }
        });

        bannerView.setOnImageBannerClickListener((imageBannerList, imageBanner) -> onImageBannerClick(activity, dataModel, imageBannerList, imageBanner));

        bannerView.setOnMoreTriggerListener(this::onMoreTrigger);
        bannerView.setupWithAnchorsView((BannerAnchorsView) activity.findViewById(R.id.banner_anchors_container));

        scrollViewContainer = activity.findViewById(R.id.svc_container);
        scrollViewContainer.setTopViewTouchListener(this);

        topScrollView = activity.findViewById(R.id.container_top);
        topScrollView.addScrollListener(this);
    }

    private void onImageBannerClick(ComponentActivity activity, DataModel dataModel, List<Banner> banners, ImageBanner imageBanner) {
        // anchorType 2001 opens a ModelDialog for the banner's modelUrl; every other banner opens
        // the image preview instead.
        if (imageBanner.anchorType == 2001) {
            if (imageBanner.modelUrl == null) {
                return;
            }
            // Ignores repeated clicks while a dialog created here is still showing.
            if (modelDialog != null && modelDialog.isShowing()) {
                return;
            }

            // The availability flag is true only when a detail model exists and reports
            // isAvailable; requestBannerStop is passed as a callback for the dialog to run.
            modelDialog = new ModelDialog(
                    activity,
                    imageBanner.modelUrl,
                    imageBanner.imgUrl,
                    dataModel.getDetailModel() != null && dataModel.getDetailModel().isAvailable(),
                    this::requestBannerStop
            );
            modelDialog.show();
            DetailEventTracker.clickThreeD(dataModel.getItemId());
        } else {
            // Only ImageBanner entries are kept, so the preview index counts images alone. For
            // example, banners [other, imgA, imgB] with imgB clicked give urls [A, B] and index 1.
            // indexOf returns the first match for duplicate urls and -1 when there is none.
            List<String> imageUrls = CollectionsKt.map(
                    CollectionsKt.filter(banners, BannerWrapper::isImageBanner),
                    BannerWrapper::getImageUrl);
            int visibleIndex = imageUrls.indexOf(imageBanner.imgUrl);
            ImagePreviewHelper.previewImagesWithDescriptions(activity, new ArrayList<>(imageUrls), visibleIndex);
        }
    }

    /**
     * Posts action 5, which update handles by pausing the banner video.
     */
    private void requestBannerStop() {
        dataModel.addAction(new DataModel.Action(5));
    }


    private void onMoreTrigger() {
        DetailStoryTracker.clickDetailMainpicGodown(dataModel.getItemId());
        // Posts action 26, which update handles by animating scrollViewContainer to its bottom.
        dataModel.addAction(new DataModel.Action(26));
    }

    //-----------------拉伸图片相关代码start-----------------

    public ModelDialog modelDialog = null;
    /**
     * -1 until the first layout pass sets it from the pager height.
     */
    public int anchorHeight = -1;
    public float touchStartY;
    /**
     * Accumulated stretch in pixels beyond anchorHeight, kept at 0 or above; touchStartY holds the
     * last y seen, with 0 meaning none recorded.
     */
    public float dragOffset = 0F;

    @Override
    public boolean onTopViewTouch(View v, MotionEvent event) {
        // Only touches on container_top are handled, and the method returns true only for a move
        // that leaves dragOffset positive.
        switch (v.getId()) {
            case R.id.container_top:
                final View pagerBanner = v.findViewById(R.id.pager_banner);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // After ACTION_UP resets the start to 0, the next move uses its own y as
                        // the start, so its delta is zero rather than a jump.
                        if (touchStartY == 0) {
                            touchStartY = event.getY();
                        }
                        float delta = event.getY() - touchStartY;
                        touchStartY = event.getY();
                        if (v.getScrollY() <= 0) {
                            // Only 15% of finger travel stretches the banner: a 100px pull adds
                            // 15px. Upward moves shrink the stretch, and it is clamped at 0.
                            dragOffset += delta * 0.15F;
                            if (dragOffset < 0F) dragOffset = 0F;
                            // For example, anchorHeight 1000 with dragOffset 15 requests 1015px;
                            // setViewHeight ignores any request above 1200.
                            setViewHeight(pagerBanner, (int) (anchorHeight + dragOffset), anchorHeight);
                            if (dragOffset > 0F) return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        touchStartY = 0F;
                        // The animator's updates bring dragOffset back down, reaching 0 when the
                        // height returns to anchorHeight.
                        if (dragOffset > 0F) {
                            animateBackToAnchorHeight(pagerBanner);
                        }
                        break;
                }
                break;
        }
        return false;
    }

    public final void setViewHeight(View view, int height, int anchorHeight) {
        if (height == 0) return;
        // Heights of 0 and those above 1.2 times anchorHeight leave the view unchanged: with
        // anchorHeight 1000, 1200 is applied but 1201 is ignored.
        if (height > anchorHeight * 1.2F) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Any request at or below anchorHeight is raised to anchorHeight, so the banner never
        // shrinks below its resting height.
        if (height <= anchorHeight) {
            params.height = anchorHeight;
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public final void animateBackToAnchorHeight(View view) {
        // Animates from the current measured height down to anchorHeight over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), anchorHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Keeps dragOffset in step with the shown height, so a drag that starts
                // mid-animation continues from the current stretch.
                dragOffset = value - anchorHeight;
                setViewHeight(view, value, anchorHeight);
            }
        });

        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }
    //-----------------拉伸图片相关代码end-----------------

    //-----------------顶部轮播图滚动停止相关代码start-----------------
    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        //只有滑动到轮播图下方时才暂停视频播放
        if (topScrollView.getScrollY() >= bannerView.getMeasuredHeight()) {
            // Runs on every scroll event past that point, so pauseVideo can be called many times
            // in a row.
            bannerView.pauseVideo();
        }
    }

    @Override
    public void onScrollStateChanged(View v, int scrollState) {

    }
    //-----------------顶部轮播图滚动停止相关代码end-----------------

    @Override
    public void showError(int code, String msg) {
        ObserverUtils.bindObserver(this, code, msg);
    }

    @Override
    public void renderUi(DataModel dataModel) {
        bannerView.bindDataModel(dataModel, true);
    }

    @Override
    public void update(DataModel data, DataModel.Action action) {
        // Action types not listed here are ignored.
        switch (action.type) {
            case 2:
                bannerView.bindDataModel(data, true);
                // Action 2 rebinds the whole model and then returns the banner to its initial
                // page.
                bannerView.selectInitialPage();
                break;
            case 29:
                // For action 29, action.data must hold an Integer, which this cast unboxes; the
                // value -1 is skipped.
                int pos = (int) action.data;
                if (pos != -1) {
                    bannerView.setImageBannerPosition(pos);
                }
                break;
            case 26:
                scrollViewContainer.animateToBottom(false);
                break;
            case 5:
            case 8:
            case 10:
            case 13:
                // Actions 5, 8, 10 and 13 all just pause the banner video.
                bannerView.pauseVideo();
                break;
            case 30:
                // Action 30 calls refreshBanners and does not reset the page the way action 2
                // does.
                bannerView.refreshBanners(data);
                break;
        }
    }

    /**
     * The lifecycle callbacks are empty, so this observer does nothing when the lifecycle changes.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    /**
     * Both static helpers serve as method references for the Kotlin filter and map in
     * onImageBannerClick.
     */
    public static Boolean isImageBanner(Banner banner) {
        return banner instanceof ImageBanner;
    }

    public static String getImageUrl(Banner banner) {
        return banner.imgUrl;
    }
}

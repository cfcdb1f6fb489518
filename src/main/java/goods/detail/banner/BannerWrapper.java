/*
 * Drives the top of the goods detail screen: the image banner, the group-buy entrance view,
 * pull-down stretching of the banner, and per-second countdowns of big-promotion data. The owning
 * screen calls renderUi once data is loaded, then update with numbered action types, each mapped
 * to a subset of banner, promotion and entrance refreshes. Scroll callbacks from the top scroll
 * view and touch callbacks from the scroll container toggle the entrance and resize the banner,
 * sharing bannerHeight, overscrollDistance and touchStartY. When a promotion exists the object
 * registers with IntervalTimer, and each onIntercept tick mutates countdowns inside the shared
 * DataModel, may switch a promotion to its in-progress phase or reload the detail data; onDestroy
 * unregisters it.
 */
package goods.detail.banner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.talnolor.httptask.goods.PinEntranceVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.goods.TimePurchaseSkuInfoVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.animation.model.GoodsAnimInfo;
import com.netease.yanxuan.module.goods.gradient.view.GradientPriceView;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.MyScrollView;
import com.netease.yanxuan.module.goods.view.banner.BannerViewModel;
import com.netease.yanxuan.module.goods.view.banner.GoodsDetailBannerView;

import router.SchemeRouter;
import app.platform.ui.util.IntentExtras;
import app.util3.FloatUtil;
import app.util3.IntervalTimer;
import app.platform.shop.common.util.SimpleAnimatorListener;
import app.goods.animation.ImageFlyAnimator;
import app.goods.animation.MaskOverlay;
import app.analytics.detail.DetailTracker;
import goods.detail.callback.DetailCallback;
import goods.detail.callback.ScrollCallback;
import app.util3.CollectionUtils;

/**
 * 商详页：banner、拼团入口、优惠（计时器)
 */
public class BannerWrapper implements DetailCallback<DataModel>, ScrollViewContainer.TopViewTouchListener,
        ImageFlyAnimator.AnimationCallback, ScrollCallback,
        View.OnClickListener, IntervalTimer.InterceptListener {

    public GoodsDetailActivity activity;
    public GoodsDetailBannerView bannerView;
    public ScrollViewContainer scrollContainer;
    public MyScrollView scrollView;
    /**
     * Created together with bannerStats in initPresenter, only when the network is available and
     * animInfo is present at construction; otherwise both stay null for the object's life.
     */
    public ImageFlyAnimator bannerPresenter;
    public MaskOverlay bannerStats;
    public GradientPriceView gradientPriceView;
    public GoodsAnimInfo animInfo;
    public View tuanView;
    public Animator showAnimator;
    public Animator hideAnimator;
    public DataModel model;
    public BannerViewModel viewModel;

    /**
     * Measured height of the pager_banner child, captured on the first layout pass where it is
     * positive; -1 until then, and used as the resting height for stretching and bounce-back.
     */
    public int bannerHeight = -1;
    /**
     * Extra pixels the banner is stretched beyond bannerHeight; clamped at zero on each move and
     * brought back to zero by the bounce animation.
     */
    public float overscrollDistance = 0f;
    /**
     * Y of the last handled touch event; 0 means no baseline yet, so the next move uses its own Y
     * and yields a delta of zero.
     */
    public float touchStartY;

    /**
     * Every view is looked up from the activity, so its layout must already be set before
     * construction.
     */
    public BannerWrapper(GoodsDetailActivity activity, @NonNull DataModel model) {
        this.activity = activity;
        this.animInfo = model.getGoodsAnimInfo();
        this.model = model;
        // Runs before the views are found because it only needs activity and animInfo.
        initPresenter();
        bannerView = activity.findViewById(R.id.view_goods_detail_top_banner);
        scrollContainer = activity.findViewById(R.id.svc_container);
        scrollContainer.setTopViewTouchListener(this);
        gradientPriceView = activity.findViewById(R.id.view_goods_detail_gradient_price);
        scrollView = activity.findViewById(R.id.container_top);
        scrollView.addScrollListener(this);
        tuanView = activity.findViewById(R.id.img_tuan);
        tuanView.setOnClickListener(this);
        showAnimator = ObjectAnimator.ofFloat(tuanView, "alpha", 0F, 1F);
        showAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Becoming visible at the start lets the fade from alpha 0 actually be seen after
                // a GONE state.
                tuanView.setVisibility(View.VISIBLE);
            }
        });
        hideAnimator = ObjectAnimator.ofFloat(tuanView, "alpha", 1F, 0F);
        hideAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Going GONE at the end keeps the transparent entrance from taking space or taps.
                tuanView.setVisibility(View.GONE);
            }
        });
        // Scoped to the activity, so any other component asking this activity for BannerViewModel
        // shares the same instance and model; setValue delivers synchronously here, unlike the
        // later postValue calls.
        viewModel = new ViewModelProvider(activity).get(BannerViewModel.class);
        viewModel.modelLiveData.setValue(model);
    }

    public final void bindModel(@NonNull DataModel model) {
        bannerView.getPresenter().bindDataModel(model);
        // The listener is never removed; it fires on every layout but only writes bannerHeight
        // while it is not yet positive.
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bannerHeight <= 0) {
                    bannerHeight = bannerView.findViewById(R.id.pager_banner).getMeasuredHeight();
                }
            }
        });
        gradientPriceView.bindData(model.getDetailModel().gradientPrice);
        bannerView.setGradientPriceVO(model.getDetailModel().gradientPrice);
        bannerView.setPromotionData(model, false);
        // Done last so that timer ticks start only after the banner and price views hold the
        // model.
        subscribePromotion();
    }

    @Override
    public void renderUi(DataModel model) {
        bindModel(model);
        notifyPresenter();
        refreshStats();
        updatePinVisibility();
    }


    /**
     * Needs both a presenter built at construction and a network that is available right now;
     * either missing makes this a no-op.
     */
    public final void reloadPresenter() {
        if (NetworkUtil.isNetworkAvailable() && bannerPresenter != null) {
            bannerPresenter.start();
        }
    }

    public final void refreshStats() {
        if (bannerStats != null) {
            bannerStats.fadeOutAndRemove();
        }
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        switch (action.type) {
            case 2:
                // Runs before setPromotionData so an expired promotion has already been switched
                // to its in-progress values when the banner is rebound.
                refreshPromotionState();
                bannerView.setPromotionData(model, false);
                updateBannerState(model);
                postViewModel(model);
                bannerView.updateTuanLayout(model);
                break;
            case 3:
                updateBannerState(model);
                break;
            case 8:
                stopBannerAutoScroll();
                showPinEntrance();
                break;
            case 5:
            case 10:
            case 13:
                stopBannerAutoScroll();
                break;
            case 26:
                scrollContainer.animateToBottom(false);
                break;
            case 29:
                // action.data must hold an Integer for this type; -1 means no target page.
                int indexPosition = (int) action.data;
                if (indexPosition != -1) {
                    bannerView.setImageBannerPosition(indexPosition);
                }
                break;
            case 12:
                reloadPresenter();
                break;
            case 21:
                updatePinVisibility();
                break;
        }
    }

    /**
     * 展示拼团入口
     */
    public final void showPinEntrance() {
        if (model.getPinEntrance() == null) {
            tuanView.setVisibility(View.GONE);
            return;
        }
        // Only starts a fade-in that is neither running nor already finished (alpha about 1), so
        // repeated scroll callbacks don't restart it; the opposite fade is cancelled first so the
        // two don't fight over alpha.
        if (!showAnimator.isRunning() && !FloatUtil.approxEqualsFloat(tuanView.getAlpha(), 1F)) {
            tuanView.setVisibility(View.VISIBLE);
            hideAnimator.cancel();
            showAnimator.start();
            // Restores the click listener that hidePinEntrance cleared.
            tuanView.setOnClickListener(this);
        }
        // Logged on every call, including when the entrance was already shown.
        DetailTracker.showGroupDetailDown(model.getDetailModel().id);
    }

    /**
     * 隐藏拼团入口
     */
    public final void hidePinEntrance() {
        if (model.getPinEntrance() == null) {
            tuanView.setVisibility(View.GONE);
            return;
        }
        // Mirror of the show guard: no restart while fading out or already transparent.
        if (!hideAnimator.isRunning() && !FloatUtil.approxEqualsWithNaN(tuanView.getAlpha(), 0F)) {
            showAnimator.cancel();
            hideAnimator.start();
        }
        // Cleared right away, even while the fade-out still runs, so a fading entrance ignores
        // taps.
        tuanView.setOnClickListener(null);
    }

    public final void updatePinVisibility() {
        if (model.getPinEntrance() == null) {
            tuanView.setVisibility(View.GONE);
        } else {
            // Shown once scrolled at least one pager height: with a 1080 px pager, scrollY 1100
            // shows it and scrollY 500 hides it.
            if (scrollView != null && scrollView.getScrollY() >= bannerView.getBannerViewPagerHeight()) {
                showPinEntrance();
            } else {
                hidePinEntrance();
            }
        }
    }

    /**
     * Sets the view height to the larger of overscrollHeight and orgHeight, skipping zero and
     * anything above 1.2 times orgHeight, and posts action 20 after each applied change. With
     * orgHeight 1000: 1100 gives 1100, 900 gives 1000, 1250 is skipped and the previous height
     * stays.
     */
    public final void adjustViewHeight(View view, int overscrollHeight, int orgHeight) {
        if (overscrollHeight == 0 || overscrollHeight > orgHeight * 1.2F) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (overscrollHeight <= orgHeight) {
            layoutParams.height = orgHeight;
        } else {
            layoutParams.height = overscrollHeight;
        }
        view.setLayoutParams(layoutParams);
        model.addAction(new DataModel.Action(20));
    }

    /**
     * 将 banner 高度回弹到原始高度
     *
     * @param view 要回弹的 banner 视图
     */
    public final void animateToBannerHeight(final View view) {
        // Runs from the current measured height down to bannerHeight over 300 ms, easing in and
        // out.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), bannerHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (Integer) valueAnimator.getAnimatedValue();
                // Keeps overscrollDistance in step with each frame so it reaches zero at the end
                // and the next drag starts from rest.
                overscrollDistance = h - bannerHeight;
                adjustViewHeight(view, h, bannerHeight);
                // Posted on every frame, including frames whose value adjustViewHeight skipped.
                model.addAction(new DataModel.Action(20));
            }
        });
        valueAnimator.setDuration(300L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void onScrollStateChanged(View container, int scrollState) {

    }

    @Override
    public boolean onTopViewTouch(View container, MotionEvent ev) {
        if (container.getId() == R.id.container_top) {
            final View animatedView = container.findViewById(R.id.pager_banner);
            int action = ev.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // Clears the baseline and bounces back only if a stretch is in progress.
                    touchStartY = 0;
                    if (overscrollDistance > 0) {
                        animateToBannerHeight(animatedView);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_DOWN:
                    // A second finger resets the baseline to this event so its Y doesn't count as
                    // a jump.
                    touchStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchStartY == 0) {
                        touchStartY = ev.getY();
                    }
                    float overScrollDeltaY = ev.getY() - touchStartY;
                    touchStartY = ev.getY();
                    if (container.getScrollY() <= 0) {
                        // Damped to 15 percent: a 100 px drag down adds 15 px, so with
                        // bannerHeight 1000 the pager becomes 1015 px; dragging up shrinks it,
                        // clamped at zero.
                        overscrollDistance += overScrollDeltaY * 0.15f;
                        if (overscrollDistance < 0) {
                            overscrollDistance = 0;
                        }
                        adjustViewHeight(animatedView, (int) (bannerHeight + overscrollDistance), bannerHeight);
                        return overscrollDistance > 0;
                    } else {
                        // Once the container is scrolled, moves only update the baseline and never
                        // stretch.
                        return false;
                    }
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadDetailFromIntent();
    }

    /**
     * 展示拼团入口：点击跳转
     */
    public void openPinScheme() {
        PinEntranceVO entrance = model.getPinEntrance();
        // Does nothing when the model no longer carries an entrance.
        if (entrance != null) {
            SchemeRouter.route(activity, entrance.schemeUrl);
            DetailTracker.clickGroupDetailDown(model.getDetailModel().id);
        }
    }

    @Override
    public void onResume(DataModel model) {

    }

    @Override
    public void onDestroy(DataModel model) {
        // Stops the timer from calling onIntercept after the screen is destroyed.
        IntervalTimer.unregister(this);
    }

    public final void updateBannerState(@NonNull DataModel model) {
        if (model.getDetailModel() == null) {
            return;
        }
        // postValue hands the model to the main thread later, so observers see it after
        // selectPageForSku has already run.
        viewModel.modelLiveData.postValue(model);
        bannerView.selectPageForSku();
    }

    public final void postViewModel(@NonNull DataModel model) {
        viewModel.modelLiveData.postValue(model);
    }

    public final void initPresenter() {
        // Both objects are created together or not at all, so their null checks elsewhere stay
        // consistent.
        if (NetworkUtil.isNetworkAvailable() && animInfo != null) {
            bannerStats = new MaskOverlay(activity);
            bannerPresenter = new ImageFlyAnimator(activity, animInfo, 250);
            bannerPresenter.setAnimationCallback(this);
        }
    }

    // 未初始化下为空
    public final void notifyPresenter() {
        if (bannerPresenter != null) {
            bannerPresenter.removeViews();
        }
    }

    /**
     * Its only effect is pausing the banner video.
     */
    public final void stopBannerAutoScroll() {
        bannerView.pauseVideo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_tuan) {
            openPinScheme();
        }
    }

    @Override
    public void onIntercept(long timeGap) {
        if (model.getDetailModel() != null && !CollectionUtils.isMapEmpty(model.getDetailModel().skuMap)) {
            tickCountdown();
            refreshPromotionState();
            bannerView.setPromotionData(model, true);
        }
    }

    /**
     * Subtracts 1000 ms from every non-negative countdown, product-level and per SKU; a countdown
     * of 500 becomes -500, and on later ticks it goes to advancePromotion instead. Since
     * refreshPromotionState runs right after, a countdown of 1000 reaching 0 triggers the phase
     * switch on the same tick.
     */
    public final void tickCountdown() {
        // 商品级大促倒计时
        if (model.getDetailModel().bigPromotionV2 != null) {
            if (model.getDetailModel().bigPromotionV2.countdown >= 0) {
                model.getDetailModel().bigPromotionV2.countdown -= 1000;
            } else {
                advancePromotion(model.getDetailModel().bigPromotionV2);
            }
        }
        // 各 SKU 的大促倒计时
        for (SkuVO skuItem : model.getDetailModel().skuMap.values()) {
            if (skuItem.bigPromotionV2 != null) {
                if (skuItem.bigPromotionV2.countdown >= 0) {
                    skuItem.bigPromotionV2.countdown -= 1000;
                } else {
                    advancePromotion(skuItem.bigPromotionV2);
                }
            }
        }
    }

    /**
     * Steps the in-progress countdown only for banner type 6 in status 3 whose pre-start countdown
     * has run out, so it stays current until the switch copies it over.
     */
    public final void advancePromotion(BigPromotionInfoVOV2 promotion) {
        if (promotion.bannerType == 6) {
            if (promotion.status == 3) {
                if (promotion.countdown < 0) {
                    promotion.ingCountdown -= 1000;
                }
            }
        }
    }

    @Override
    public void onScrollChanged(View container, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Video pauses once the pager is scrolled out; entrance visibility is recomputed on every
        // scroll.
        if (scrollView.getScrollY() >= bannerView.getBannerViewPagerHeight()) {
            stopBannerAutoScroll();
        }
        updatePinVisibility();
    }

    //=========================================== 网络请求 ===================================================
    public void loadDetailFromIntent() {
        long id;
        // Falls back to -1 when the intent lacks the commodityid extra, and that -1 is still
        // passed to the load.
        long commodityId = IntentExtras.getLong(activity.getIntent(), "commodityid", -1);
        id = commodityId;
        model.loadGoodsDetailData(id);
    }

    public final void subscribePromotion() {
        if (model == null) {
            return;
        }
        // Registers once when the product has a promotion or when any SKU has one; the break stops
        // a second registration for further SKUs.
        if (model.getDetailModel().bigPromotionV2 != null) {
            IntervalTimer.register(this);
        } else {
            for (SkuVO sku : model.getDetailModel().skuMap.values()) {
                if (sku.bigPromotionV2 != null) {
                    IntervalTimer.register(this);
                    break;
                }
            }
        }
    }

    public final void refreshPromotionState() {
        // The selected SKU's promotion wins; without a selection the product-level one is used,
        // and there is then no time-purchase info.
        BigPromotionInfoVOV2 promotion;
        if (model.getSelectSku() == null) {
            promotion = model.getDetailModel().bigPromotionV2;
        } else {
            promotion = model.getSelectSku().bigPromotionV2;
        }
        TimePurchaseSkuInfoVO timePurchase;
        if (model.getSelectSku() == null) {
            timePurchase = null;
        } else {
            timePurchase = model.getSelectSku().timePurchaseSkuInfo;
        }
        // 倒计时不足 5 分钟时重新加载商详数据
        if (promotion != null && promotion.bannerType == 6 &&
                (promotion.countdown - 5 * 60 * 1000L) <= 0 && promotion.status == 1 && !model.isNeedKeepCurrentState()) {
            model.reloadGoodsDetailData(true);
            return;
        }
        // Nothing more to do while the countdown is still positive.
        if (promotion == null || promotion.countdown > 0) {
            return;
        }
        // Type 6 in status 3 switches to its in-progress fields locally; other type 6 statuses
        // reload unless state must be kept, and other banner types always reload.
        if (promotion.bannerType == 6) {
            if (promotion.status == 3) {
                // 切换为进行中阶段的活动信息
                promotion.title = promotion.ingTitle;
                promotion.countdown = promotion.ingCountdown;
                promotion.status = 2;
                promotion.logoUrl = promotion.ingLogoUrl;
                promotion.startTime = "";

                // A time purchase of type 201 on the selected SKU moves to status 2 together with
                // the promotion.
                if (timePurchase != null && timePurchase.type == 201) {
                    timePurchase.status = 2;
                }
                // Action 17 is queued before the banner is rebound with the switched values.
                model.addAction(new DataModel.Action(17));
                bannerView.setPromotionData(model, false);
            } else if (!model.isNeedKeepCurrentState()) {
                model.reloadGoodsDetailData(true);
            }
        } else {
            model.reloadGoodsDetailData(true);
        }
    }
}

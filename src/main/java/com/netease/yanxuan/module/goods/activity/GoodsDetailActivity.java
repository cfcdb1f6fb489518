/*
 * Shows one goods item's detail page and wires its parts to a shared DataModel. onCreate sets the
 * layout, reads item, SKU and purchase options from the launching intent in installDataModule,
 * registers the page's views and helpers as observers, then starts loading. Observers react to
 * typed actions through update and to finished loads through renderUi. Static rush-buy switcher
 * state, shared by every instance, can make loadData simulate failed requests at a given loss
 * rate. Back presses close the sold-out popup, spec panel or story panel before leaving, and
 * static start helpers build deep links that route back here.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util3.CollectionUtils;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.yanxuan.common.util.media.screenshot.ITakeScreenShot;
import com.netease.talnolor.eventbus.PreviewFinishEvent;
import com.netease.talnolor.httptask.config.RequestLimitVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.goods.SoldOutRcmdVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.PurchaseTypeKt;
import com.netease.yanxuan.module.goods.presenter.GoodDetailPresenter;
import com.netease.yanxuan.module.goods.util.GoodsDetailCrmNetUtil;
import com.netease.yanxuan.module.goods.util.GoodsDetailRedPacketUtil;
import com.netease.yanxuan.module.goods.view.banner.BannerWrapper;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoView;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailBottomCrmView;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailTopCrmView;
import com.netease.yanxuan.module.goods.view.live.LiveEntryView;
import com.netease.yanxuan.module.goods.view.live.MeldeBexWrapper;
import com.netease.yanxuan.module.goods.view.navigationbar.ScrollSensitiveNavigationBar;
import com.netease.yanxuan.module.goods.view.share.GoodDetailShareWrapper;
import com.netease.yanxuan.module.goods.view.shopingcart.MoutaiPromotionDesc;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.GoodDetailSpecPopWindow;
import com.netease.yanxuan.module.goods.view.storypanel.GoodStoryPopWindow;
import com.netease.talnolor.module.goods.view.webview.H5DetailWrapperLayout;

import ht.org.greenrobot.eventbus2.Subscribe;
import backpress.BackPressInterceptHost;
import backpress.OnBackPressedInterceptor;
import live3.FloatingLiveWindow;
import app.dialog.LoadingDialogHelper;
import app.network.DeepLinks;
import app.network.ErrorHandler;
import intent.IntentUtils;
import router.SchemeRouter;
import app.screenshot.ShortUrlManager;
import app.share.popup.SharePopManager;
import app.statusbar2.StatusBarHelper;
import app.ui.StatusBarUtil;
import app.track.TrackEvents;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * 商品详情页面
 *
 */
@HTRouter(url = GoodsDetailActivity.ROUTER_URL)
public class GoodsDetailActivity extends BaseActionBarActivity implements ITakeScreenShot, PageSelectable, BackPressInterceptHost {

    /**
     * Host part of the router URL; the start helpers pass it to DeepLinks so their links resolve
     * to this activity.
     */
    public static final String ROUTER_HOST = "commoditydetails";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private DataModel mDataModel;
    private String mShareUrl;
    /**
     * Keeps the detail-view tracking event in renderUi from firing more than once per activity,
     * since renderUi can run again after later loads.
     */
    private boolean mStatisticsTriggered = false;
    private View mStatusView;
    private OnBackPressedInterceptor onBackPressedInterceptor;
    /**
     * Read from the actionType intent extra, defaulting to 0; resolveActionType acts on it at most
     * once, guarded by actionTypeResolved.
     */
    private int actionType;
    private boolean actionTypeResolved;

    /**
     * Created only by initRedPacket, so every use checks it for null first.
     */
    private FloatDraggableViewManager floatDraggableViewManager;
    //已售罄商品推荐列表
    @Nullable
    private SoldOutRcmdPopup soldOutRcmdPopup = null;

    /**
     * Item and SKU ids default to -1 and purchase type to 0 when the intent lacks them. The model
     * is bound to this activity's lifecycle, and a non-null savedInstanceState flags it through
     * setKilledByLMDK, marking a page rebuilt from saved state.
     */
    private void installDataModule(Bundle savedInstanceState) {
        long itemId = IntentUtils.getLongExtra(getIntent(), "commodityid", -1);
        long skuId = IntentUtils.getLongExtra(getIntent(), "skuId", -1);
        int purchaseType = IntentUtils.getIntExtra(getIntent(), "purchaseType", 0);
        boolean unmerge = IntentUtils.getBooleanExtra(getIntent(), "unmerge", false);
        String businessFrom = IntentUtils.getStringExtra(getIntent(), "businessFrom", "");
        actionType = IntentUtils.getIntExtra(getIntent(), "actionType", 0);
        mDataModel = new DataModel(getLifecycle(), itemId, skuId, purchaseType, unmerge, null, businessFrom);
        if (savedInstanceState != null) {
            mDataModel.setKilledByLMDK(true);
        }
        // Views are looked up by id inside installModules, so the content view must already be
        // set; onCreate does that before calling this method.
        installModules(mDataModel);
    }

    /**
     * Static, so it is shared by all instances and outlives any single page;
     * refreshRushingBuySwitcher writes it and loadData reads it.
     */
    private static RequestLimitVO sRushingBuySwitcherVO;
    private static java.lang.Runnable sRunnable;

    /**
     * Opens a fresh detail page for the given item and finishes this one.
     */
    private void redirectOriginalActivity(long itemId) {
        GoodsDetailActivity.start(this, itemId);
        GoodsDetailActivity.this.finish();
    }

    /**
     * A null or empty list leaves the current switcher untouched. When several entries have scene
     * 1, the last one wins. If the chosen entry puts the page into the abandon state, a shared
     * runnable is scheduled to set enable to false after the interval, which ends the simulated
     * failures.
     */
    public static void refreshRushingBuySwitcher(List<RequestLimitVO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (RequestLimitVO vo : list) {
            if (vo.scene == 1) {
                sRushingBuySwitcherVO = vo;
            }
        }

        // The interval is in minutes: a value of 5 gives 5 * 60 * 1000 = 300000 ms, and the cast
        // to long before multiplying keeps large intervals from overflowing int.
        if (isInAbandonRequestState()) {
            if (sRunnable == null) {
                // Created once and reused, so the removeCallbacks call below can find the earlier
                // post.
                sRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (sRushingBuySwitcherVO != null) {
                            sRushingBuySwitcherVO.enable = false;
                        }
                    }
                };
            }

            // An earlier pending reset is removed first, so only the new interval counts.
            HandlerUtil.removeCallbacks(sRunnable);
            // 根据服务器返回信息重置模拟开关状态
            HandlerUtil.postDelayedOnMain(sRunnable, ((long) sRushingBuySwitcherVO.interval) * 60 * 1000);
        }
    }

    /**
     * True only when a scene-1 entry exists, is enabled, and has both a positive lossRate and a
     * positive interval; a zero interval therefore never starts simulated failures.
     */
    public static boolean isInAbandonRequestState() {
        return sRushingBuySwitcherVO != null && sRushingBuySwitcherVO.enable && sRushingBuySwitcherVO.lossRate > 0
                && sRushingBuySwitcherVO.interval > 0;
    }

    /**
     * Called only from loadData after isInAbandonRequestState returned true, so the switcher is
     * non-null here. Math.random() * 100 lies in [0, 100), so with lossRate 30 a draw of 12.5
     * fails and a draw of 70.2 loads normally, about 30 in 100 loads failing.
     */
    private void fakeErrorRequest() {
        double ran = Math.random() * 100;
        if (ran <= sRushingBuySwitcherVO.lossRate) {
            // start loading
            LoadingDialogHelper.startLoading(GoodsDetailActivity.this);

            // After 300 ms the loading dialog is dismissed and an error view with code 400 is
            // shown; its click handler calls loadData, which draws the chance again.
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogHelper.dismissLoading(GoodsDetailActivity.this);
                    ErrorHandler.showError(GoodsDetailActivity.this, 400, "", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }, 300);

        } else {
            // Same steps as a normal load in loadData.
            LoadingDialogHelper.showLoading(GoodsDetailActivity.this, true, true);
            mDataModel.loadGoodsDetailData();
        }
    }

    /**
     * Fades the custom status view from setStatusBar together with the navigation bar, so both
     * keep the same alpha.
     */
    @Override
    public void setNavigationBarBackgroundAlpha(float alpha) {
        super.setNavigationBarBackgroundAlpha(alpha);
        if (mStatusView != null) {
            mStatusView.setAlpha(alpha);
        }
    }

    /**
     * Does nothing until initRedPacket has created the float manager.
     */
    public void setScrollStateChange(boolean scrolling) {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.setFloatAlpha(scrolling);
    }

    /**
     * Order matters: the layout must exist before installDataModule looks up views, and observers
     * must be registered before loadData so they receive the result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRealContentView(R.layout.activity_goods_details);

        installDataModule(savedInstanceState);
        loadData();

        GoodsDetailActivityStack.getInstance().addActivity(this);
        // Guarded so the same subscriber is never registered twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        FloatingLiveWindow.getInstance().showInRoom(1);
        // Clears the screenshot short URL until renderUi supplies this item's share URL; onResume
        // puts it back when the page returns.
        ShortUrlManager.getInstance().setUrl(null);
    }

    /**
     * Undoes onCreate's registrations and stops the red-packet countdown; unregisterAll drops the
     * observers installModules added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GoodsDetailActivityStack.getInstance().removeActivity(this);
        SharePopManager.getInstance().dismissOrCancel();
        EventBusManager.getInstance().unregister(this);
        scheduleTriggerUnRegister();
        mDataModel.unregisterAll();
    }

    /**
     * Runs on the main thread and forwards the preview's position to the model as an action of
     * type 29 for its observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreviewFinishEvent previewFinishEvent) {
        DataModel.Action action = new DataModel.Action(29);
        action.data = previewFinishEvent.getPosition();
        mDataModel.addAction(action);
    }

    /**
     * Skips tracking until the model holds detail data.
     */
    @Override
    public void onPageStatistics() {
        if (mDataModel != null && mDataModel.getDetailModel() != null) {
            TrackEvents.viewDetail(mDataModel.getDetailModel());
        }
    }

    /**
     * Restores this page's share URL, since ShortUrlManager is a single shared instance that other
     * pages can overwrite.
     */
    @Override
    public void onResume() {
        super.onResume();
        ShortUrlManager.getInstance().setUrl(mShareUrl);
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    /**
     * With a transparent status bar the content draws beneath it, so the error view is pushed down
     * by the status bar height.
     */
    @Override
    public void initErrorView(int errorType, String errMsg) {
        super.initErrorView(errorType, errMsg);
        if (StatusBarUtil.isSupported()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) yxErrorView.getLayoutParams();
            params.topMargin = ScreenUtils2.getStatusBarHeight();
            rootView.requestLayout();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new GoodDetailPresenter(this);
    }

    /**
     * Either simulates a request when the rush-buy switcher is active, or shows a loading dialog
     * and asks the model to fetch detail data; results reach the page through the registered
     * observers.
     */
    public void loadData() {
        if (isInAbandonRequestState()) {
            fakeErrorRequest();
            return;
        }
        LoadingDialogHelper.showLoading(GoodsDetailActivity.this, true, true);
        mDataModel.loadGoodsDetailData();
    }

    /**
     * Every view and helper is registered on the same model, so an action added by one reaches all
     * the others. The two inline observers hold the page-level reactions.
     */
    public void installModules(DataModel dataModel) {
        ShoppingCartView cartView = findViewById(R.id.view_goods_detail_cart);
        cartView.setStatistics(ShoppingCartCallback.INSTANCE);
        GoodDetailSpecPopWindow specPopWindow = new GoodDetailSpecPopWindow(this, cartView);
        H5DetailWrapperLayout detailWebView = findViewById(R.id.wbv_commodity_h5_detail);

        ScrollSensitiveNavigationBar navigationBar = new ScrollSensitiveNavigationBar(this, dataModel);
        BannerWrapper bannerWrapper = new BannerWrapper(this, dataModel);
        final CommodityInfoView infoView = findViewById(R.id.view_good_info);
        infoView.dataModel = dataModel;

        GoodDetailShareWrapper shareWrapper = new GoodDetailShareWrapper(this);
        GoodsDetailBottomCrmView goodsDetailBottomCrmView = (GoodsDetailBottomCrmView) findView(R.id.view_goods_detail_bottom_crm);
        GoodsDetailTopCrmView goodsDetailTopCrmView = (GoodsDetailTopCrmView) findView(R.id.view_goods_detail_top_crm);
        GoodsDetailCrmNetUtil goodsDetailCrmNetUtil = new GoodsDetailCrmNetUtil(this);
        GoodsDetailRedPacketUtil goodsDetailRedPacketUtil = new GoodsDetailRedPacketUtil(this);
        GoodStoryPopWindow goodStoryPopWindow = new GoodStoryPopWindow(this);
        MoutaiPromotionDesc moutaiPromotionDesc = findViewById(R.id.moutai_promotion_desc);

        MeldeBexWrapper meldeBexWrapper = new MeldeBexWrapper(this);
        LiveEntryView liveEntryView = findViewById(R.id.detail_live_entry);
        liveEntryView.setStatistics(LiveEntryListener.INSTANCE);
        liveEntryView.setMeldeBexWrapper(meldeBexWrapper);

        dataModel.register(bannerWrapper);
        dataModel.register(shareWrapper);
        dataModel.register(navigationBar);
        dataModel.register(cartView);
        dataModel.register(specPopWindow);
        dataModel.register(detailWebView);
        dataModel.register(goodsDetailBottomCrmView);
        dataModel.register(goodsDetailTopCrmView);
        dataModel.register(goodsDetailCrmNetUtil);
        dataModel.register(goodsDetailRedPacketUtil);
        dataModel.register(goodStoryPopWindow);
        dataModel.register(moutaiPromotionDesc);
        dataModel.register(meldeBexWrapper);
        dataModel.register(liveEntryView);
        // Uses the field rather than the parameter; both refer to the same model when called from
        // installDataModule.
        mDataModel.register(new DataObserver() {

            @Override
            public void update(DataModel dataModel, DataModel.Action action) {
                // The popup is shown only for a non-empty item list and kept in the field so
                // onBackPressed can dismiss it.
                if (action.type == 14 && action.data instanceof SoldOutRcmdVO) {
                    SoldOutRcmdVO dataValue = (SoldOutRcmdVO) action.data;
                    if (!CollectionUtils.isEmpty(dataValue.itemList)) {
                        SoldOutRcmdPopup popup = new SoldOutRcmdPopup(cartView, dataValue);
                        popup.show();
                        soldOutRcmdPopup = popup;
                    }
                }

                // Type 2 actions rerun refreshUnderShelf, which reads the currently selected SKU.
                if (action.type == 2) {
                    refreshUnderShelf(dataModel);
                }
            }

            @Override
            public void renderUi(DataModel dataModel) {
                // Returns early until detail data exists; the later steps read it without further
                // null checks.
                if (dataModel.getDetailModel() == null) {
                    return;
                }
                infoView.setVisibility(View.VISIBLE);
                mShareUrl = dataModel.getDetailModel().shareUrl;
                ShortUrlManager.getInstance().setUrl(mShareUrl);
                refreshUnderShelf(dataModel);
                if (!mStatisticsTriggered) {
                    TrackEvents.viewDetail(dataModel.getDetailModel());
                    mStatisticsTriggered = true;
                }
                // The launch action is resolved only for an available item, and resolveActionType
                // itself runs at most once.
                if (dataModel.getDetailModel().isAvailable()) {
                    resolveActionType(dataModel);
                }
            }

        });
        // Type 36 actions carrying a Long item id replace this page with a detail page for that
        // id; other data types are ignored.
        dataModel.register(new DataObserver() {
            @Override
            public void update(DataModel dataModel, DataModel.Action action) {
                if (action.type == 36) {
                    Object data = action.data;
                    if (data instanceof Long) {
                        redirectOriginalActivity((long) data);
                    }
                }
            }

            @Override
            public void renderUi(DataModel dataModel) {

            }
        });
    }

    /**
     * The item-level noticeText takes priority over the SKU's prePreSellNoticeText; the SKU is the
     * selected one or, when none is selected, the primary SKU. When both texts are empty the view
     * is hidden, and setText still receives the empty or null value.
     */
    private void refreshUnderShelf(DataModel dataModel) {
        TextView preSellTime = findViewById(R.id.tv_auto_shelf_time);
        SkuVO selectSku = null;
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (dataModel.getSelectSku() != null) {
            selectSku = dataModel.getSelectSku();
        } else {
            selectSku = dataModel.getDetailModel().fetchPrimarySku();
        }
        String hintText = null;
        if (!TextUtils.isEmpty(detailModel.noticeText)) {
            hintText = detailModel.noticeText;
        } else if (selectSku != null) {
            hintText = selectSku.prePreSellNoticeText;
        }

        boolean display = !TextUtils.isEmpty(hintText);
        preSellTime.setVisibility(display ? View.VISIBLE : View.GONE);
        preSellTime.setText(hintText);
    }

    /**
     * Makes the status bar transparent over the root view and creates the custom status view once,
     * only where StatusBarUtil supports it.
     */
    @Override
    public void setStatusBar() {
        StatusBarHelper mStatusBarController = this.mStatusBarController;
        if (mStatusBarController != null) {
            // 状态栏透明处理
            mStatusBarController.apply(getActivity(), rootView, null,
                    ResourceUtil.getColor2(R.color.transparent), true, 0);

            if (mStatusView == null && StatusBarUtil.isSupported()) {
                mStatusView = BaseActionBarActivity.setSpecialStatusBar(this);
            }
        }
    }

    /**
     * Holds a single interceptor; a later call replaces the earlier one, and null clears it.
     */
    @Override
    public void setPressBackIntercept(OnBackPressedInterceptor onBackPressedInterceptor) {
        this.onBackPressedInterceptor = onBackPressedInterceptor;
    }

    @Override
    public String getFestivalPageUrl() {
        return getPageUrl();
    }

    @Override
    public ViewGroup getFullScreenContainer() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * Each layer is checked in turn and consumes the press: the interceptor, the sold-out popup,
     * the spec panel through a type 6 action, and the story panel through a type 28 action with
     * data 3. Only when none applies does the default back handling run, and an
     * IllegalStateException from it is swallowed.
     */
    @Override
    public void onBackPressed() {
        if (onBackPressedInterceptor != null && onBackPressedInterceptor.intercept()) {
            return;
        }
        if (soldOutRcmdPopup != null && soldOutRcmdPopup.isShowing()) {
            soldOutRcmdPopup.dismissWithAnimation();
            soldOutRcmdPopup = null;
            return;
        } else if (mDataModel != null && mDataModel.isSpecPanelShowing()) {
            mDataModel.addAction(new DataModel.Action(6));
            return;
        } else if (mDataModel != null && mDataModel.isStoryPanelShowing()) {
            DataModel.Action action = new DataModel.Action(28);
            action.data = 3;
            mDataModel.addAction(action);
            return;
        }
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    /**
     * Request code 1231 posts a type 33 action whatever the result code; codes 1 and 2 post types
     * 15 and 16 only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1231) {
            mDataModel.addAction(new DataModel.Action(33));
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            mDataModel.addAction(new DataModel.Action(15));
        } else if (requestCode == 2) {
            mDataModel.addAction(new DataModel.Action(16));
        }
    }

    /**
     * Builds the content area from the container's window position, moving only the top edge down
     * by the status bar height. With location (0, 0), a 60 px status bar and a 1080 x 1800
     * container, the result is Rect(0, 60, 1080, 1800).
     */
    @Override
    public Rect getContentRect() {
        View container = findViewById(R.id.svc_container);
        int[] location = new int[2];
        container.getLocationInWindow(location);

        int top = StatusBarUtil.isSupported() ? ScreenUtils2.getStatusBarHeight() : 0;
        return new Rect(
                location[0],
                location[1] + top,
                location[0] + container.getMeasuredWidth(),
                location[1] + container.getMeasuredHeight()
        );
    }

    /**
     * Stops the red-packet countdown only if initRedPacket has run.
     */
    private void scheduleTriggerUnRegister() {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.stopCountDown();
    }

    /**
     * Creates the float manager that setScrollStateChange and scheduleTriggerUnRegister rely on;
     * calling it again replaces the earlier one.
     */
    public void initRedPacket() {
        floatDraggableViewManager = new FloatDraggableViewManager(this, rootView);
        floatDraggableViewManager.showFloat(2);
        floatDraggableViewManager.setTopItemId(mDataModel.getItemId());
    }


    /**
     * Runs once per activity. Action type 0 does nothing; type 1 opens the coupon page for this
     * item with the selected SKU's id, else the primary SKU's id, else primarySkuId, plus the
     * purchase type worked out from the detail model and the selection.
     */
    private void resolveActionType(DataModel dataModel) {
        if (actionTypeResolved) {
            return;
        }
        actionTypeResolved = true;
        switch (actionType) {
            case 0:
                break;
            case 1:
                SkuVO selectSku;
                if (dataModel.getSelectSku() != null) {
                    selectSku = dataModel.getSelectSku();
                } else {
                    selectSku = dataModel.getDetailModel().fetchPrimarySku();
                }
                int purchaseType = PurchaseTypeKt.selectedPurchaseType(this.mDataModel.getDetailModel(), this.mDataModel.getSelectSku());
                GetCouponActivity.start(this, dataModel.getItemId(), selectSku != null ? selectSku.id : dataModel.getDetailModel().primarySkuId, purchaseType);
                break;
        }
    }

    /**
     * The commodityid query key matches the extra installDataModule reads; the unmerge overload
     * below adds that flag as well.
     */
    public static void start(Context context, long itemId) {
        SchemeRouter.start(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("commodityid", Long.toString(itemId));
            }
        }));
    }

    public static void start(Context context, long itemId, boolean unmerge) {
        SchemeRouter.start(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("commodityid", Long.toString(itemId));
                put("unmerge", Boolean.toString(unmerge));
            }
        }));
    }

    /**
     * Same deep link as start, but launched from a fragment so the result returns to it under
     * requestCode.
     */
    public static void startActivityForResult(Fragment fragment, long itemId, int requestCode) {
        SchemeRouter.startForResult(fragment, DeepLinks.Companion.buildUrl(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("commodityid", Long.toString(itemId));
            }
        }), requestCode);
    }
}

/*
 * Drives the shopping cart screen: it sends cart, recommendation, coupon and order requests and
 * turns each cart response (AppPelbeViaVO) into the row list shown by the fragment's adapter.
 * Almost all requests are queried with this presenter as listener, so their results meet in
 * onHttpSuccessResponse and onHttpErrorResponse, which dispatch on the request class name and, for
 * some kinds, on the stored task id. Each successful cart response goes through
 * refreshWholeShoppingCartPage, which clears adapterItems, seeds the local* fields and rebuilds
 * banners, rows, bottom bar and recommendations in a fixed order. Edit mode keeps selection only
 * in local fields, carried across refreshes through mEditCacheCartModel; normal mode sends every
 * selection change to the server. initRecyclerViewAdapter must run before the first response,
 * because the refresh path notifies recycleAdapter, and mCartItemParam is sent with every cart
 * request.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import cartrequest.AddBuyPreviewAddRequest;
import cartrequest.CartCheckAllRequest;
import cartrequest.CartClearInvalidRequest;
import cartrequest.CartDeleteRequest;
import cartrequest.CartListRequest;
import cartrequest.CartMoveToFavorRequest;
import cartrequest.CartSelectItemsRequest;
import cartrequest.CartUpdateCountRequest;
import cartrequest.FreeTryAddToCartAltRequest;
import cartrequest.FreeTryAddToCartRequest;
import cartrequest.SkuSwitchConfirmRequest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInCallBackEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.eventbus.ReturnHomeFromH5Event;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.talnolor.httptask.related.RecGoodsListVO;
import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.ButtonVO;
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.talnolor.httptask.shoppingcart.CartFreeTrySkuVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.talnolor.httptask.shoppingcart.CartPopWindowVO;
import com.netease.yanxuan.httptask.shoppingcart.LocalShoppingCartStateVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaSelectVO;
import com.netease.talnolor.httptask.shoppingcart.PelbeViaSkuSelectVO;
import com.netease.talnolor.httptask.shoppingcart.ToastAppPelbeViaVO;
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipMergeGoodsActivity;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;
import com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartAdapter;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartCouponDialog;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartFragment;
import com.netease.yanxuan.module.shoppingcart.module.LookThenBuyModule;
import com.netease.yanxuan.module.shoppingcart.module.RecommendModule;
import com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity;
import com.netease.yanxuan.module.shoppingcart.viewholder.AddBuyPreviewViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.DividerViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.EmptyCartViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.InvalidClearViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.PromotionEntranceViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartFreeTryListViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartItemViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartQuickMergeChangeGoodsViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartQuickMergeGoodsViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingcartItemGiftViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.SuitHeaderViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.AddBuyPreviewItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.DividerItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.EmptyCartItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.InvalidClearItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.LookThenBuyHeaderViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.PromotionEntranceItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodHeaderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCommodityItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartFreeTryListItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartQuickMergeChangeGoodsItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartQuickMergeGoodsItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingcartGiftItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.SuitHeaderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;

import abtest.AbTestUtils;

import common.adapter.ItemModel;

import bus.AppEventBus;

import callback.LoginCallback;

import cartdialog.AddBuyDialogLauncher;
import cartdialog.PreGetCouponDialog;

import util.collection.CollectionUtils2;

import coupon.ActiveCouponCallback;
import coupon.ActiveCouponHttpListener;

import dialog.DialogBuilder;
import dialog.LoadingDialogUtils;
import dialog.TipDialogUtils;

import dialogbuilder.ConfirmDialogBuilder;

import dialoghelper.DialogShowHelper;

import eventnotify.EventNotifyListener;
import eventnotify.EventTypes;

import goodsrequest.AddToCartRequest;
import goodsrequest.SkuSpecRequest;

import html.HtmlTextUtils;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import http.SimpleHttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import listener.HttpResponseListener;
import listener.RefreshLoadListener;

import login.LoginManager;

import navigation.FallbackRouter;

import network.ApiClientHub;
import network.ErrorDialogHelper;

import orderrequest.InitOrderRequest;

import recommend.RecGoodsRequest;

import router.SchemeRouter;

import statistics.CartStatistics;

import toast.ToastHelper;

import tracker.CartEventTracker;

import util.CountDownTimerRegistry;
import app.stat.util.JsonUtils;
import app.util.ResourceUtil;
import util.ScheduleTimerManager;
import util.ToastNotifier;
import util.ToastUtils;

/**
 * Implementing the listener interfaces lets the presenter itself be the callback for requests, row
 * events, the SKU choose dialog, the one-second countdown, dialog dismissals and the pre-get
 * coupon dialog.
 */
public class ShoppingCartPresenter extends BaseFragmentPresenter<ShoppingCartFragment>
    implements RefreshLoadListener, EventNotifyListener, GoodsSpecChooseDialogFragment.GoodsSpecChooseListener,
    CountDownTimerRegistry.CountDownListener, HttpResponseListener, DialogInterface.OnDismissListener,
    PreGetCouponDialog.PreGetCouponListener {

    public static final String TAG = "ShoppingCartPresenter";

    /**
     * Most quick-merge goods shown at once; a longer list is sampled at random down to this size
     * and gets an extra change row.
     */
    private static final int QUICK_MERGE_GROUP_COUNT = 5;

    /**
     * Static, so every presenter instance reads the same value. It is 99 until the first cart
     * response and is then overwritten from skuMaxCount on each refresh.
     */
    public static int getSkuMaxCount() {
        return skuMaxCount;
    }

    private ShoppingCartAdapter recycleAdapter;
    /**
     * Stored before the query and compared in the success handler, so a recommendation response
     * from a superseded request is dropped.
     */
    private int mGetRecGoodsTaskId; // 推荐商品列表的 task id
    /**
     * Success and error handling for CartListRequest only runs when the response tid equals this
     * value, so only the latest list request updates the page.
     */
    private int mGetGoodListTaskId; // 购物车商品列表的 task id
    /**
     * Last cart response on screen. Local edits are written straight into its objects, and it is
     * set to null after a whole-page error.
     */
    public AppPelbeViaVO mCurrentCartModel; // 当前的购物车页面内容
    /**
     * Holds the model whose local check flags are copied onto the next response while in edit
     * mode. Each refresh outside edit mode points it at the new model.
     */
    private AppPelbeViaVO mEditCacheCartModel; // 缓存的购物车页面内容

    /**
     * Only the single-item long-press menu is stored here; isHaveDialogShowing uses it so a second
     * menu is not stacked on a visible one.
     */
    private Dialog mCurrentShowingDialog;   // 当前正在显示的 dialog
    private GoodsSpecChooseDialogFragment mSkuChooseDialog; // 规格选择弹窗
    // 当前选择编辑的商品
    private CartItemVO mCurrentSwitchCartItem;

    // 推荐商品翻页使用的 itemIds
    private String mItemIds = null;

    /**
     * Created lazily by renderQuickMergeList and bound to mQuickMergeAdapterItems, which is
     * cleared and refilled in place so the adapter keeps the same list object.
     */
    private TRecycleViewAdapter mQuickMergeRecycleAdapter;
    /**
     * Banner data for the current quick-merge list; renderQuickMergeList reads its coupon code and
     * the change-row handler reads its full item list.
     */
    private PelbeViaLeadInfoVO mQuickMergeInfo;
    private List<ItemModel> mQuickMergeAdapterItems = new ArrayList<>();

    /**
     * The isGetCoupon argument remembered by the login callback in showCouponListDialog, so the
     * dialog can be reopened with it after login.
     */
    private boolean mGetCoupon;
    // 查看更多时load的最后一个商品的id
    private long mLastItemId;

    // 当前购物车界面是否已经刷新成功过
    private boolean mRefreshSuccess;

    // 推荐商品数据
    private RecGoodsListVO mRecGoodsListVO;
    // 是否已成功获取过推荐商品，之后获取到的推荐追加到已有列表
    private boolean mFirstGetRecSuccess;
    private LookThenBuyModule mLookThenBuyModule;
    private RecommendModule mRecommendModule;

    /**
     * Set by the login callback and read by the LogInCallBackEvent handler, which reopens the
     * coupon list only when login succeeded.
     */
    private boolean mNeedShowDialog;

    // 激活优惠券码的请求处理
    private ActiveCouponHttpListener activeCouponCodeHttpListenerImpl;

    /**
     * Held so a second coupon dialog is not opened while one is showing, and so onDismiss can
     * recognise it and reload the cart.
     */
    private ShoppingCartCouponDialog mShoppingCartCouponDialog;

    /**
     * The coupon activation listener is built once, with the fragment's activity as it is at
     * construction time.
     */
    public ShoppingCartPresenter(ShoppingCartFragment target) {
        super(target);
        activeCouponCodeHttpListenerImpl = new ActiveCouponHttpListener(target.getActivity(), null);
    }

    /**
     * Default cap for SKU counts until a cart response supplies its own skuMaxCount.
     */
    private static int skuMaxCount = 99;

    // 注册各个模块在RecycleView上的adapter
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, ShoppingCartItemViewHolder.class);
            put(2, PromotionEntranceViewHolder.class);
            put(20, AddBuyPreviewViewHolder.class);
            put(8, DividerViewHolder.class);
            put(9, SuitHeaderViewHolder.class);
            put(15, InvalidClearViewHolder.class);
            put(12, EmptyCartViewHolder.class);
            put(16, ShoppingcartItemGiftViewHolder.class);
            put(25, ShoppingCartFreeTryListViewHolder.class);
        }
    };

    // 注册各个模块在RecycleView上的adapter
    private static SparseArray<Class<? extends TRecycleViewHolder>> sparseArray = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(21, ShoppingCartQuickMergeGoodsViewHolder.class);// 凑单商品
            put(22, ShoppingCartQuickMergeChangeGoodsViewHolder.class);//换一换
        }
    };

    // 换购加入购物车请求的 task id
    private int mSelectOneAddBuyTaskId;

    /**
     * 0 is normal mode and 1 is edit mode, the value isInEditMode checks.
     */
    private int mShoppingCartMode;    // 是否处于编辑模式
    /**
     * Sent with every cart request. Closing the quick-merge banner sets speedCouponFatigue, after
     * which showQuickMergeBanner keeps the banner hidden.
     */
    private CartItemParam mCartItemParam = new CartItemParam();

    // 本地使用的，UI任何状态改变的时候应该更新这个类里面对应的状态
    private LocalShoppingCartStateVO mLocalShoppingCartStateVO = new LocalShoppingCartStateVO();

    // 倒计时管理
    private ScheduleTimerManager mScheduleTimerManager = new ScheduleTimerManager();

    private CartStatistics mStatistics = new CartStatistics();

    /**
     * Rows backing recycleAdapter; cleared and rebuilt from scratch on every successful cart
     * refresh, with recommendation rows appended after the cart rows.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();

    /**
     * Must be called before any cart response arrives, since the refresh and error paths call
     * recycleAdapter.notifyDataSetChanged. It sets the mode field directly without rebuilding
     * anything.
     */
    public void initRecyclerViewAdapter() {
        recycleAdapter = new ShoppingCartAdapter(target.getContext(), viewHolders, adapterItems);
        recycleAdapter.setEventNotifyListener(this);
        target.initStickyAdapter(recycleAdapter);
        mShoppingCartMode = 0;
    }

    /**
     * Only the first resume also fetches the first page of recommendations; later resumes reload
     * the cart alone.
     */
    private boolean mIsFirstResume = true;

    /**
     * Modules are registered here so their view holder types are in viewHolders, and the timers
     * are registered so the countdown starts ticking.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerModules();
        registerCountDownTimer();
        AppEventBus.getInstance().register(this);
    }

    /**
     * Resetting the three task ids to -1 makes the tid checks in the response handlers stop
     * matching the ids stored when those requests were sent.
     */
    @Override
    public void onDestroy() {
        unRegisterCountDownTimer();
        super.onDestroy();

        mGetRecGoodsTaskId = -1;
        mGetGoodListTaskId = -1;
        mSelectOneAddBuyTaskId = -1;
        AppEventBus.getInstance().unregister(this);
    }

    /**
     * Releases both coupon dialogs and cancels any coupon activation in progress when the view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mShoppingCartCouponDialog) {
            mShoppingCartCouponDialog.release();
        }
        if (null != activeCouponCodeHttpListenerImpl) {
            activeCouponCodeHttpListenerImpl.cancel();
        }
        if (null != mCartPreGetCouponDialog) {
            mCartPreGetCouponDialog.release();
        }
    }

    /**
     * Handles clicks on the screen's fixed views (banner, coupon buttons, bottom bar), while row
     * clicks arrive through onEventNotify.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_banner_button_arrow:
                // Closing the quick-merge banner empties its list and sets speedCouponFatigue,
                // which showQuickMergeBanner checks on every later refresh to keep the banner
                // closed.
                target.setBannerVisible(false);
                renderQuickMergeList(null);
                mCartItemParam.speedCouponFatigue = true;
                if (mQuickMergeInfo != null && mQuickMergeInfo.couponAndOnItem != null) {
                    CartStatistics.closeQuickMergeBanner(mQuickMergeInfo.couponAndOnItem.code);
                }
                return;
            // No return here: the highlighted button plays its animation and then falls through to
            // the plain coupon button case, so both open the coupon list and log the click.
            case R.id.tv_get_coupon_highlight:
                target.playCouponAnimation();
            case R.id.tv_get_coupon:
                showCouponListDialog(true);
                CartStatistics.clickGetCoupon(target.getCouponButtonText());
                return;
            case R.id.fl_all_selected:
                selectOrDisSelectAll();
                return;
            case R.id.commodities_purchase_btn:
                submitOrDelete();
                return;
            case R.id.ll_yellow_banner:
                bannerClicked();
                return;
            case R.id.lv_login_banner:
                LoginActivity.start(target.getContext());
                return;
            case R.id.btn_vip_icon_tips:
                showVipIconTipDialog();
                return;
            case R.id.lv_ship_free_banner:
                jumpToShipFreeMergeActivity();
                CartEventTracker.clickShipFreeBanner();
                return;
            // The discount detail opens only when the cart has a price detail banner and a
            // non-empty activity price; afterwards control falls into default.
            case R.id.shoppingcart_total_price:
                if (this.mCurrentCartModel.priceDetailBanner != null
                    && !TextUtils.isEmpty(mCurrentCartModel.showActivityPrice)) {
                    target.updateDiscountDetail(mCurrentCartModel.priceDetailBanner);
                }
            default:
                return;
        }
    }

    /**
     * Leaving edit mode goes through toggleShoppingCartMode, which restores the server check state
     * and rebuilds the page.
     */
    public void completeEditMode() {
        toggleShoppingCartMode(false);
        CartEventTracker.clickCompleteEdit();
    }

    /**
     * Copies server fields into their local* twins so edit-mode changes only touch the local
     * copies. Only fresh responses (renewDivider true) pass through here. Every item starts with a
     * divider line and the last item of each group has it turned off: a group of 3 items gets
     * true, true, false.
     */
    private void addLocalCacheToCartModel(@NonNull AppPelbeViaVO shoppingCartVO) {
        if (CollectionUtils2.isEmpty(shoppingCartVO.cartGroupList)) {
            return;
        }
        for (CartGroupVO cartGroupVO : shoppingCartVO.cartGroupList) {
            // 记录一些业务字段的原始值
            cartGroupVO.localChecked = cartGroupVO.checked;

            // 套装需要记录一些业务字段的原始值
            if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null) {
                cartGroupVO.cartGroupSuit.localChecked = cartGroupVO.cartGroupSuit.suitChecked;
                cartGroupVO.cartGroupSuit.localEditCount = cartGroupVO.cartGroupSuit.suitCount;
            }

            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                // Item-level promotion fields are taken from the owning group's promId, which
                // deleteSingleItem and the SKU switch request later rely on.
                cartItemVO.localSwitchPromotionId = cartItemVO.localPromId = cartGroupVO.promId;
                cartItemVO.localSwitchSkuId = cartItemVO.skuId;
                cartItemVO.localShowDivLine = true;

                // 记录一些业务字段的原始值
                cartItemVO.localChecked = cartItemVO.checked;
                // Stamps the mode in force when the response arrived; toggleShoppingCartMode
                // rewrites it when the mode changes.
                cartItemVO.localShoppingCartMode = mShoppingCartMode;
                cartItemVO.localPromType = cartGroupVO.promType;

                cartItemVO.localInvalid = cartGroupVO.invalid;
            }

            // Non-empty here, because empty item lists were skipped above.
            List<CartItemVO> cartItemList = cartGroupVO.cartItemList;
            // 隐藏最后一根线条
            cartItemList.get(cartItemList.size() - 1).localShowDivLine = false;
        }
    }

    /**
     * Adds one unit of the displayed SKU; the AddToCartRequest success branch then shows a toast
     * and reloads the cart without recommendations.
     */
    private void addQuickMergeSku(@NonNull CartCategoryItemVO categoryItemVO) {
        target.showLoading();
        new AddToCartRequest.Builder().skuId(categoryItemVO.displaySkuId).count(1).build().query(this);
    }

    /**
     * Reports 2 when the fragment shows a back icon and 1 otherwise.
     */
    private void addViewShoppingCart() {
        CartEventTracker.viewShoppingCart(target.isShowBackIcon() ? 2 : 1);
    }

    /**
     * Reads the banner info and its button from the current model, which refreshYellowBanner has
     * shown. jumpType 0 opens the button's URL or the fallback route and logs the click; jumpType
     * 1 opens the pre-get coupon dialog for type 3 and the coupon list otherwise; any other
     * jumpType does nothing.
     */
    private void bannerClicked() {
        PelbeViaLeadInfoVO info = mCurrentCartModel.pelbeViaLeadInfo;
        ButtonVO buttonVO = info.button;
        if (buttonVO.jumpType == 0) {
            if (TextUtils.isEmpty(buttonVO.schemeUrl)) {
                FallbackRouter.open();
            } else {
                SchemeRouter.startUrl(target.getContext(), buttonVO.schemeUrl);
            }
            // Type 3 banners log the pre-merge button text and the activation code, which stays
            // empty when there is no couponAndOnItem; other types log only the banner text and
            // type.
            if (mCurrentCartModel.pelbeViaLeadInfo != null) {
                if (mCurrentCartModel.pelbeViaLeadInfo.type == 3) {
                    String code = "";
                    if (mCurrentCartModel.pelbeViaLeadInfo.couponAndOnItem != null) {
                        code = mCurrentCartModel.pelbeViaLeadInfo.couponAndOnItem.activationCode;
                    }
                    String bannerMsg = HtmlTextUtils.buildRichText(mCurrentCartModel.pelbeViaLeadInfo.content, null).toString();
                    CartStatistics.clickPreCouponBanner(bannerMsg, mCurrentCartModel.pelbeViaLeadInfo.type, mCurrentCartModel.pelbeViaLeadInfo.spmcLeadType, ResourceUtil.getString(R.string.scf_pre_merge), code, true);
                } else {
                    String bannerMsg = HtmlTextUtils.buildRichText(mCurrentCartModel.pelbeViaLeadInfo.content, null).toString();
                    CartStatistics.clickBanner(bannerMsg, mCurrentCartModel.pelbeViaLeadInfo.type, mCurrentCartModel.pelbeViaLeadInfo.spmcLeadType);
                }
            }
        } else if (buttonVO.jumpType == 1) {
            if (info.type == 3) {
                String code = "";
                if (info.couponAndOnItem != null) {
                    code = info.couponAndOnItem.activationCode;
                }
                // Opens the pre-get dialog and logs with the get-pre-coupon text and a final flag
                // of false, where the jumpType 0 path passes true.
                showPreGetCouponDialog(info);
                String bannerMsg = HtmlTextUtils.buildRichText(mCurrentCartModel.pelbeViaLeadInfo.content, null).toString();
                CartStatistics.clickPreCouponBanner(bannerMsg, mCurrentCartModel.pelbeViaLeadInfo.type, mCurrentCartModel.pelbeViaLeadInfo.spmcLeadType, ResourceUtil.getString(R.string.scf_get_pre_coupon), code, false);
            } else {
                showCouponListDialog(false);
            }
        }
    }

    /**
     * 全选是否选中
     */
    private void checkOrUncheckAll(boolean isAllChecked) {
        // Selection is decided on the server; the CartCheckAllRequest success branch rebuilds the
        // page from the returned cart.
        target.showLoading();
        putRequest(new CartCheckAllRequest(isAllChecked, mCartItemParam).query(this));
    }

    /**
     * 清除失效商品
     */
    private void clearInvalidItems() {
        // Each invalid suit group is sent as one group-level entry and its items are skipped;
        // other invalid groups send one entry per item. With no invalid groups the request still
        // goes out with an empty list.
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }
        List<PelbeViaSkuSelectVO> skuList = new ArrayList<>();
        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            if (!cartGroupVO.invalid) {
                continue;
            }
            if (cartGroupVO.promType == 5) {
                skuList.add(new PelbeViaSkuSelectVO(cartGroupVO));
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                skuList.add(new PelbeViaSkuSelectVO(cartItemVO));
            }
        }
        target.showLoading();
        putRequest(new CartClearInvalidRequest(skuList, mCartItemParam).query(this));
    }

    /**
     * 删除选择的商品
     */
    private void deleteItemList() {
        // Works from local flags, since deleting a selection only happens in edit mode. A checked
        // suit is sent as one entry and its items are skipped; in other groups each locally
        // checked item is added.
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }
        PelbeViaSelectVO selectVO = new PelbeViaSelectVO();
        selectVO.skuList = new ArrayList<>();
        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            // 套装商品被选中
            if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null
                && cartGroupVO.cartGroupSuit.localChecked) {
                selectVO.skuList.add(new PelbeViaSkuSelectVO(cartGroupVO));
                continue;
            }

            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                if (cartItemVO.localChecked) {
                    selectVO.skuList.add(new PelbeViaSkuSelectVO(cartItemVO));
                }
            }
        }
        target.showLoading();
        new CartDeleteRequest(selectVO, mCartItemParam).query(this);
    }

    /**
     * 删除单个商品
     */
    private void deleteSingleItem(int position) {
        // Reached from the long-press menu. Both index and row type are checked before the cast,
        // since the stored position may no longer point at a cart item.
        if (!isIndexValidate(position, adapterItems)) {
            return;
        }
        if (!(adapterItems.get(position).getDataModel() instanceof CartItemVO)) {
            return;
        }
        CartItemVO cartItemVO = (CartItemVO) adapterItems.get(position).getDataModel();
        PelbeViaSelectVO selectVO = new PelbeViaSelectVO();
        selectVO.skuList = new ArrayList<>();
        PelbeViaSkuSelectVO skuSelectVO = new PelbeViaSkuSelectVO(cartItemVO);
        // 套装以活动 id 作为 skuId
        if (cartItemVO.localPromType == 5) {
            skuSelectVO.skuId = cartItemVO.localPromId;
        }
        selectVO.skuList.add(skuSelectVO);
        target.showLoading();
        new CartDeleteRequest(selectVO, mCartItemParam).query(this);
    }

    /**
     * 合并新获取的推荐商品
     */
    private void expandLocalRecVO(@NonNull RecGoodsListVO result) {
        // 已经不是第一次获取推荐了，直接修改hasMore和itemIds
        if (mRecGoodsListVO != null && mFirstGetRecSuccess) {
            mRecGoodsListVO.hasMore = result.hasMore;
            mRecGoodsListVO.itemIds = result.itemIds;
            if (!CollectionUtils2.isEmpty(result.itemList)) {
                if (CollectionUtils2.isEmpty(mRecGoodsListVO.itemList)) {
                    mRecGoodsListVO.itemList = result.itemList;
                } else {
                    mRecGoodsListVO.itemList.addAll(result.itemList);
                }
            }
        } else {
            mRecGoodsListVO = result;
            mFirstGetRecSuccess = true;
        }
    }

    /**
     * Matches groups by promId only and returns the first match, or null when the cart has no
     * groups or no match.
     */
    private CartGroupVO getCartGroupVO(@NonNull CartGroupVO targetCartGroupVO, @NonNull AppPelbeViaVO shoppingCartVO) {
        if (CollectionUtils2.isEmpty(shoppingCartVO.cartGroupList)) {
            return null;
        }
        for (CartGroupVO cartGroupVO : shoppingCartVO.cartGroupList) {
            if (cartGroupVO.promId == targetCartGroupVO.promId) {
                return cartGroupVO;
            }
        }
        return null;
    }

    /**
     * Searches every group of the given cart for an item that isSameCartItem reports as equal;
     * returns null when none is found.
     */
    private CartItemVO getCartItemVO(@NonNull CartItemVO targetCartItemVO, @NonNull AppPelbeViaVO shoppingCartVO) {
        if (CollectionUtils2.isEmpty(shoppingCartVO.cartGroupList)) {
            return null;
        }
        for (CartGroupVO cartGroupVO : shoppingCartVO.cartGroupList) {
            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                if (CartItemVO.isSameCartItem(targetCartItemVO, cartItemVO)) {
                    return cartItemVO;
                }
            }
        }
        return null;
    }

    /**
     * Same item match, limited to one group's items.
     */
    private CartItemVO getCartItemVO(@NonNull CartItemVO targetCartItemVO, @NonNull CartGroupVO cartGroupVO) {
        if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
            return null;
        }
        for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
            if (CartItemVO.isSameCartItem(targetCartItemVO, cartItemVO)) {
                return cartItemVO;
            }
        }
        return null;
    }

    /**
     * The index is checked against adapterItems, but the value comes from recycleAdapter.getItem,
     * so the two lists must stay in step.
     */
    private CartItemVO getCartItemVOByPosition(int adapterPosition) {
        if (!isIndexValidate(adapterPosition, adapterItems)) {
            return null;
        }
        Object object = recycleAdapter.getItem(adapterPosition);
        if (object instanceof CartItemVO) {
            return (CartItemVO) object;
        }
        return null;
    }

    /**
     * Sums cnt over the locally checked CartItemVO rows in the adapter list. Two checked rows with
     * cnt 2 and 3 give 5, which becomes the selected count in the edit-mode bottom bar.
     */
    private int getCheckSkuAmountInEdit() {
        int count = 0;
        for (int i = 0; i < adapterItems.size(); i++) {
            Object model = adapterItems.get(i).getDataModel();
            if (null == model || !(model instanceof CartItemVO)) {
                continue;
            }
            CartItemVO cartItemVO = (CartItemVO) model;
            if (cartItemVO.localChecked) {
                count += cartItemVO.cnt;
            }
        }
        return count;
    }

    /**
     * Sums cnt over every item that has deleteOption, checked or not. Edit mode shows "all
     * selected" when the checked sum is non-zero and at least this value: checkable 5 and checked
     * 5 selects all, checked 0 never does.
     */
    private int getCheckableSkuAmountInEdit() {
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return 0;
        }
        int count = 0;
        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                count = cartItemVO.deleteOption ? count + cartItemVO.cnt : count;
            }
        }
        return count;
    }

    /**
     * 领取,激活优惠券
     *
     * @param couponCode 优惠券码
     */
    private void getCouponAndInitOrder(final String couponCode) {
        activeCouponCodeHttpListenerImpl.setCallback(new ActiveCouponCallback() {
            @Override
            public void onActiveSuccess(ActiveCouponResultModel model) {
                activeCouponCodeHttpListenerImpl.setCallback(null);
                initOrder();
                ToastUtils.showToast(model.getMsg());
            }

            @Override
            public void onActiveRedo() {
                activeCouponCodeHttpListenerImpl.activeCoupon(couponCode, 3, 103);
            }

            @Override
            public void onActiveFailed(int code) {
                activeCouponCodeHttpListenerImpl.setCallback(null);
                initOrder();
            }
        });
        activeCouponCodeHttpListenerImpl.activeCoupon(couponCode, 3, 103);
    }

    /**
     * The exact cart JSON sent with the last InitOrderRequest; it is handed to the order page
     * along with the response.
     */
    private String mOrderCart;

    /**
     * Builds the order payload from the current model, entry 1 and one SimpleCartGroupVO per
     * group, and returns an empty string when there are no groups.
     */
    private String getInitOrderCartVO() {
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return "";
        }
        SimplePelbeViaVO cartVO = new SimplePelbeViaVO();
        cartVO.entry = 1;
        cartVO.cartGroupList = new ArrayList<>();
        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
            cartVO.cartGroupList.add(simpleCartGroupVO);
        }
        if (!CollectionUtils2.isEmpty(cartVO.cartGroupList)) {
            return JSON.toJSONString(cartVO);
        }
        return "";
    }

    /**
     * Returns the input list itself when it has 5 or fewer goods. Otherwise it draws random
     * indexes and keeps goods not already picked, compared with contains, until 5 are chosen; from
     * 8 goods it returns 5 of them in random order.
     */
    private List<CartCategoryItemVO> getRandomQuickMergeList(@NonNull List<CartCategoryItemVO> list) {
        if (list.size() <= QUICK_MERGE_GROUP_COUNT) {
            return list;
        }
        List<CartCategoryItemVO> itemList = new ArrayList<>();
        Random random = new Random();
        while (itemList.size() < QUICK_MERGE_GROUP_COUNT) {
            int index = random.nextInt(list.size());
            if (!itemList.contains(list.get(index))) {
                itemList.add(list.get(index));
            }
        }
        return itemList;
    }

    /**
     * The tid is stored before the query so the success handler can match the response; loadData
     * passes -1 and null to ask for the first page.
     */
    private void getRecGoodsInShoppingCart(long lastItemId, String itemIds) {
        RecGoodsRequest request = new RecGoodsRequest(lastItemId, itemIds);
        mGetRecGoodsTaskId = request.getTid();
        request.query(this);
    }


    /**
     * 获取当前选择商品的sku信息
     */
    private void getSkuSpecInfo(int adapterPosition) {
        // A guest tapping an item that carries extra service info is sent to login instead.
        // Otherwise the item is remembered for the spec dialog and the confirm request, and the
        // spec request starts.
        if (!isIndexValidate(adapterPosition, adapterItems)) {
            return;
        }
        Object object = adapterItems.get(adapterPosition).getDataModel();
        if (object instanceof CartItemVO) {
            CartItemVO cartItemVO = (CartItemVO) object;
            if (!AbTestUtils.isLogin()) {
                if (cartItemVO.extraServiceInfo != null) {
                    LoginActivity.start(target.getActivity());
                    return;
                }
            }
            mCurrentSwitchCartItem = cartItemVO;
            target.showLoading();
            putRequest(new SkuSpecRequest(1, cartItemVO).query(this));
        }
    }

    /**
     * 检查选中商品是否有必选服务未选择，有则定位到该商品
     *
     * @return true：有未选择的必选服务   false：没有
     */
    private boolean hasInevitableServiceItem() {
        // Walks rows in order and stops at the first checked item whose extra service names a
        // required service: it warns, loads that item's spec dialog and scrolls to it, and
        // returning true stops checkout.
        int size = adapterItems.size();
        for (int i = 0; i < size; i++) {
            Object object = adapterItems.get(i).getDataModel();
            if (object instanceof CartItemVO) {
                CartItemVO item = (CartItemVO) (object);
                if (!item.localChecked) {
                    continue;
                }
                CartExtraServiceVO extraServiceVO = item.extraServiceInfo;
                if (extraServiceVO != null && !TextUtils.isEmpty(extraServiceVO.requiedName)) {
                    ToastUtils.showWarning(String.format(ResourceUtil.getString(R.string.gda_commodity_service_choose_alert_msg_format), item.extraServiceInfo.requiedName));// 提示选择支持的服务类型
                    getSkuSpecInfo(i);// 定位需要服务的商品
                    target.scrollToPosition2(i);
                    return true;
                }
            }
        }
        return false;
    }

    private void initOrder() {
        // mOrderCart is assigned inside the argument, so the order page later receives exactly the
        // string that was sent.
        target.showLoading();
        new InitOrderRequest.InitOrderRequestBuilder().cart(
            mOrderCart = getInitOrderCartVO()
        ).build().query(this);
    }

    /**
     * Both adapters send row events to this presenter; the quick-merge one uses the static
     * sparseArray registry.
     */
    private void initQuickMergeRecyclerView() {
        mQuickMergeRecycleAdapter = new TRecycleViewAdapter<>(target.getContext(), sparseArray, mQuickMergeAdapterItems);
        mQuickMergeRecycleAdapter.setEventNotifyListener(this);
        target.initFreeTryAdapter(mQuickMergeRecycleAdapter);
    }

    private boolean isHaveDialogShowing() {
        return mCurrentShowingDialog != null && mCurrentShowingDialog.isShowing();
    }

    /**
     * Accepts only 0 <= index < size on a non-null list; for a list of 3, indexes 0 to 2 pass.
     */
    private boolean isIndexValidate(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }

    public boolean isInEditMode() {
        return mShoppingCartMode == 1;
    }

    /**
     * 规格选择弹窗是否正在显示
     */
    private boolean isSkuChooseDialogShowing() {
        return mSkuChooseDialog != null
            && mSkuChooseDialog.getDialog() != null
            && mSkuChooseDialog.getDialog().isShowing();
    }

    /**
     * Starts the merge page for the postage price range only when the cart has postage info.
     */
    private void jumpToShipFreeMergeActivity() {
        if (null != mCurrentCartModel && null != mCurrentCartModel.postage) {
            FreeShipMergeGoodsActivity.start(target.getContext(),
                0,
                mCurrentCartModel.postage.priceRangeId);
        }
    }

    private void loadData(boolean isFromHttpError, boolean isResume) {
        // Pull-to-refresh passes true and skips the loading overlay; resume, retry and reload
        // paths pass false.
        if (!isFromHttpError) {
            target.showLoading();
        }
        // Resetting mFirstGetRecSuccess makes the next recommendation response replace the cached
        // list instead of appending to it.
        if (isResume) {
            getRecGoodsInShoppingCart(-1, null);
            mFirstGetRecSuccess = false;
        }
        // Cleared so a recommendation response arriving before this cart response is cached but
        // not merged; the cart refresh merges it afterwards.
        mRefreshSuccess = false;
        CartListRequest request = new CartListRequest(mCartItemParam);
        mGetGoodListTaskId = request.getTid();
        request.query(this);
    }

    /**
     * Appends look-then-buy and recommendation rows after the cart rows and saves the paging
     * cursor from the last good. A null list ends loading more.
     */
    private void mergeRecGoodsToList(RecGoodsListVO mRecGoodsListVO) {
        if (mRecGoodsListVO != null) {
            mLookThenBuyModule.addLookThenBuyItems(adapterItems, mRecGoodsListVO);
            mRecommendModule.addItems(adapterItems, mRecGoodsListVO);
            recycleAdapter.notifyDataSetChanged();

            target.getRefreshRecyclerView().setRefreshCompleted(mRecGoodsListVO.hasMore);
            if (!CollectionUtils2.isEmpty(mRecGoodsListVO.itemList)) {
                mLastItemId = mRecGoodsListVO.itemList.get(mRecGoodsListVO.itemList.size() - 1).id;
                mItemIds = mRecGoodsListVO.itemIds;
            }
        } else {
            target.getRefreshRecyclerView().setRefreshCompleted(false);
        }
    }

    // 移入收藏
    private void moveItemToFavors(final int position) {
        if (!isIndexValidate(position, adapterItems)) {
            return;
        }
        if (!(adapterItems.get(position).getDataModel() instanceof CartItemVO)) {
            return;
        }
        final CartItemVO cartItemVO = (CartItemVO) adapterItems.get(position).getDataModel();
        if (!AbTestUtils.isLogin()) {
            LoginManager.getInstance().addLoginCallback(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    target.showLoading();
                    new CartMoveToFavorRequest(cartItemVO, mCartItemParam).query(ShoppingCartPresenter.this);
                }

                @Override
                public void onLoginCancel() {
                }
            });
            LoginActivity.start(target.getContext());
        } else {
            target.showLoading();
            new CartMoveToFavorRequest(cartItemVO, mCartItemParam).query(this);
        }
    }

    /**
     * Only logs the click outside edit mode; opening the goods is left to the row.
     */
    private void onCommonGoodsClick(final int position) {
        if (isInEditMode()) {
            return;
        }
        if (adapterItems.get(position).getDataModel() instanceof CartItemVO) {
            CartItemVO itemVO = (CartItemVO) adapterItems.get(position).getDataModel();
            CartEventTracker.clickCartGoods(itemVO);
        }
    }

    // 通用的请求失败处理
    private void onCommonHttpError(int tid, String requestId, int errorCode, String msg) {
        target.hideLoading();
        ErrorDialogHelper.showError(errorCode, msg);
    }

    // 通用的请求成功处理
    private void onCommonHttpSuccess(int tid, String requestId, Object result) {
        target.hideLoading();
        refreshWholeShoppingCartPage(result, true);
    }

    /**
     * Expects a CartFreeTrySkuVO in args[0]. Status 1 sends the Alt request and status 0 or 5 the
     * other one; any other status sends nothing. Both use their own callback, so results skip
     * onHttpSuccessResponse.
     */
    private void onFreeTryAddCartOperation(final Object... args) {
        if (args == null || args.length <= 0) {
            return;
        }
        if (!(args[0] instanceof CartFreeTrySkuVO)) {
            return;
        }
        SimpleHttpCallback simpleHttpCallback = new SimpleHttpCallback() {
            @Override
            public void onHttpErrorResponse(int tid, String requestId, int errorCode, String msg) {
                onCommonHttpError(tid, requestId, errorCode, msg);
            }

            @Override
            public void onHttpSuccessResponse(int tid, String requestId, Object result) {
                onCommonHttpSuccess(tid, requestId, result);
            }
        };
        CartFreeTrySkuVO vo = (CartFreeTrySkuVO) args[0];
        if (1 == vo.freeTryStatus) {
            target.showLoading();
            ApiClientHub.getInstance().getService().create(FreeTryAddToCartAltRequest.class)
                .request(Long.toString(vo.itemId),
                    Long.toString(vo.skuId),
                    Long.toString(vo.source),
                    JsonUtils.toJson(mCartItemParam))
                .execute(simpleHttpCallback, false);
        } else if (0 == vo.freeTryStatus || 5 == vo.freeTryStatus) {
            target.showLoading();
            ApiClientHub.getInstance().getService().create(FreeTryAddToCartRequest.class)
                .request(Long.toString(vo.itemId),
                    Long.toString(vo.skuId),
                    Long.toString(vo.source),
                    JsonUtils.toJson(mCartItemParam))
                .execute(simpleHttpCallback, false);
        }
    }

    /**
     * 处理item中控件事件,eg：删除，加减，选中等
     */
    private void onItemChildClick(View view, final int position, final Object... args) {
        // Routes taps inside rows by view id; position indexes adapterItems and args carry
        // row-specific data.
        if (!isIndexValidate(position, adapterItems)) {
            return;
        }
        switch (view.getId()) {
            case R.id.subtract_commodity_count_btn:// 减少
            case R.id.add_commodity_count_btn:// 添加
                if (adapterItems.get(position).getDataModel() instanceof CartItemVO) {
                    updateSKUAmount((CartItemVO) adapterItems.get(position).getDataModel());
                } else if (adapterItems.get(position).getDataModel() instanceof CartGroupVO) {
                    // 套装数量
                    CartGroupVO cartGroupVO = (CartGroupVO) adapterItems.get(position).getDataModel();
                    // A group row only changes count when it is a suit with suit data.
                    if (cartGroupVO.promType != 5 || cartGroupVO.cartGroupSuit == null) {
                        return;
                    }
                    updateSuitAmount(cartGroupVO);
                }
                break;
            case R.id.edit_commodity_count_et:
                if (adapterItems.get(position).getDataModel() instanceof CartItemVO) {
                    target.onCartItemEdited((CartItemVO) adapterItems.get(position).getDataModel());
                } else if (adapterItems.get(position).getDataModel() instanceof CartGroupVO) {
                    CartGroupVO cartGroupVO = (CartGroupVO) adapterItems.get(position).getDataModel();
                    if (cartGroupVO.promType != 5 || cartGroupVO.cartGroupSuit == null) {
                        return;
                    }
                    // Edited counts are handed to the fragment, with the same suit-only rule for
                    // group rows.
                    target.onCartGroupEdited((CartGroupVO) adapterItems.get(position).getDataModel());
                }
                break;
            case R.id.commodity_snapshot_iv:
            case R.id.commodity_info:
            case R.id.gift_snapshot_iv:
            case R.id.gift_view_container:
                // 点击图片等信息
                onCommonGoodsClick(position);
                break;
            case R.id.lv_choose_spec:// 加载商品规格
            case R.id.lv_good_spec_info:
            case R.id.lv_service_entrance:
            case R.id.lv_gift_service_entrance:
                getSkuSpecInfo(position);
                break;
            case R.id.lv_promotion_container:// 活动判断
                onPromotionClicked(position);
                break;
            case R.id.commodity_select_cb_container:
            case R.id.fl_commodity_select_container:
                // Normal mode sends the whole selection to the server; edit mode only updates
                // local flags.
                if (!isInEditMode()) {
                    // 购物车非编辑模式
                    updateSKUCheckState();
                } else {
                    // 购物车编辑模式
                    updateEditSKUCheckState();
                }
                break;
            case R.id.btn_clear:
                showClearInvalidItemsDialog();
                break;
            case R.id.addbuy_view_all:
                // This branch expects the group in args[0] and casts without a check.
                CartGroupVO cartGroupVO = (CartGroupVO) args[0];
                long promotionId = cartGroupVO.promId;
                openAddBuyDialog(promotionId);
                CartStatistics.clickAddBuyViewAll(promotionId);
                break;
            case R.id.addbuy_preview_add_to_cart:
                target.showLoading();
                cartGroupVO = (CartGroupVO) args[0];
                CartItemVO cartItemVO = (CartItemVO) args[1];
                AddBuyPreviewAddRequest addBuyPreviewAddRequest = new AddBuyPreviewAddRequest(cartGroupVO.promId,
                    cartItemVO.skuId, mCartItemParam);
                // The tid is stored so only the matching response rebuilds the page.
                mSelectOneAddBuyTaskId = addBuyPreviewAddRequest.getTid();
                addBuyPreviewAddRequest.query(this);
                break;
            case R.id.ll_container_category_goods:
                onRecommendGoodsClick(position, args);
                break;
            case R.id.rl_quick_merge:
                if (!CollectionUtils2.isArrayEmpty(args) && args[0] instanceof CartCategoryItemVO) {
                    CartCategoryItemVO categoryItemVO = (CartCategoryItemVO) args[0];
                    // Opens the goods detail for the tapped quick-merge item; the click is logged
                    // only when banner coupon info exists.
                    SchemeRouter.startUrl(target.getContext(), "talnolor://commoditydetails?commodityid=" + categoryItemVO.id);
                    if (mQuickMergeInfo != null && mQuickMergeInfo.couponAndOnItem != null) {
                        // position + 1 is logged, giving a 1-based slot.
                        CartStatistics.clickQuickMergeGoods(categoryItemVO.id, mQuickMergeInfo.couponAndOnItem.code, position + 1, categoryItemVO.extra);
                    }
                }
                break;
            case R.id.quick_merge_add_to_cart:
                if (!CollectionUtils2.isArrayEmpty(args) && args[0] instanceof CartCategoryItemVO) {
                    CartCategoryItemVO categoryItemVO = (CartCategoryItemVO) args[0];
                    addQuickMergeSku(categoryItemVO);
                    // Logs the 1-based slot of the item added to the cart.
                    CartStatistics.clickQuickMergeAddCart(categoryItemVO.id, position + 1, categoryItemVO.extra);
                }
                break;
            case R.id.tv_quick_buy_change:
                // Re-renders from the full banner list, which draws a new random set of goods.
                if (mQuickMergeInfo != null && mQuickMergeInfo.couponAndOnItem != null) {
                    renderQuickMergeList(mQuickMergeInfo.couponAndOnItem.itemList);
                }
                break;
            case R.id.tvAddToCart:
                onFreeTryAddCartOperation(args);
                break;
        }
    }

    /**
     * 长按弹出删除单个商品的菜单
     */
    private boolean onItemChildLongClick(View view, int position) {
        // Consumes the long press in normal mode by opening the delete menu; in edit mode it
        // returns false and leaves the press unhandled.
        if (!isInEditMode()) {
            showDeleteSingleItemDialog(position);
            return true;
        }
        return false;
    }

    /**
     * Checks in order: free-try groups open their tip URL; promType 6 with showTable opens the
     * add-buy dialog; promType 3 or 4 opens the merge list with id -1; any other group opens it
     * with its own promId.
     */
    private void onPromotionClicked(final int position) {
        final Object model = adapterItems.get(position).getDataModel();
        if (!(model instanceof CartGroupVO)) {
            return;
        }
        final CartGroupVO groupVO = (CartGroupVO) model;
        if (groupVO.freeTryGroup) {
            SchemeRouter.startUrl(target.getContext(), groupVO.tipUrl);
            CartStatistics.clickFreeTryPromotion();
        } else if (6 == groupVO.promType
            && groupVO.showTable) {
            long promId = groupVO.promId;
            openAddBuyDialog(promId);
            CartStatistics.clickAddBuyPromotion(promId);
        } else if (groupVO.promType == 3 ||
            groupVO.promType == 4) {
            MergeGoodListActivity.start(target.getContext(), -1L, 1, -1, groupVO.showTable);
        } else {
            MergeGoodListActivity.start(target.getContext(), groupVO.promId, 1, -1, groupVO.showTable);
        }
    }

    /**
     * Scans rows once: it counts look-then-buy headers before the clicked row and stops at the
     * first recommendation header, whose index marks where recommendations start, or the last
     * index when there is none. With look-then-buy headers at 12 and 20, a recommendation header
     * at 30 and a click at 22, the count is 2 and the click is logged as look-then-buy.
     */
    private void onRecommendGoodsClick(int clickPosition, Object... args) {
        int firstRecModulePosition = 0;
        int lookThenBuyCount = 0;
        for (int i = 0; i < adapterItems.size(); i++) {
            if (i < clickPosition && adapterItems.get(i) instanceof LookThenBuyHeaderViewHolderItem) {
                lookThenBuyCount++;
            } else if (adapterItems.get(i) instanceof RecGoodHeaderItem) {
                firstRecModulePosition = i;
                break;
            }
            // 没有推荐标题时取最后一个位置
            firstRecModulePosition = i;
        }
        if (adapterItems.get(clickPosition) instanceof RecGoodItem) {
            RecGoodItem recGoodItem = (RecGoodItem) adapterItems.get(clickPosition);
            if (args == null || args.length <= 0) {
                return;
            }
            if (args[0] instanceof Bundle) {
                // goodsSequen is 1-based: a value of 3 reads itemList entry 2, and values past the
                // list size are ignored.
                Bundle agrBundle = (Bundle) args[0];
                if (CollectionUtils2.isEmpty(mRecGoodsListVO.itemList) ||
                    agrBundle.getInt("goodsSequen") > mRecGoodsListVO.itemList.size()) {
                    return;
                }
                CategoryItemVO categoryItemVO = mRecGoodsListVO.itemList.get(agrBundle.getInt("goodsSequen") - 1);
                if (categoryItemVO != null) {
                    if (clickPosition < firstRecModulePosition) {
                        CartStatistics.clickLookThenBuyGoods(agrBundle.getLong("goodsId"), lookThenBuyCount, agrBundle.getInt("goodsSequen"),
                            mRecGoodsListVO.rcmdVer, recGoodItem.getParentItemId(), categoryItemVO, agrBundle.getString("key_goods_type"));
                    } else {
                        CartStatistics.clickRecGoods(agrBundle.getLong("goodsId"), agrBundle.getInt("goodsSequen"), mRecGoodsListVO.rcmdVer, categoryItemVO.extra,
                            categoryItemVO);
                    }
                }
            }
        }
    }

    /**
     * Logs exposure of a recommendation row: args[0] is the 1-based position in the cached goods
     * and args[1] the goods id. Rows of type 2 log as recommendations; type 1 logs as
     * look-then-buy with a 1-based module index and a type string from args[2] that defaults to
     * "0".
     */
    private void onRecommendGoodsShow(int position, Object... args) {
        if (position < 0 || position >= adapterItems.size()) {
            return;
        }
        ItemModel itemModel = adapterItems.get(position);
        if (itemModel instanceof RecGoodItem) {
            RecGoodItem recGoodItem = (RecGoodItem) itemModel;
            int adapterGoodPos = (Integer) args[0];
            long goodId = (Long) args[1];
            if (CollectionUtils2.isEmpty(mRecGoodsListVO.itemList) ||
                adapterGoodPos > mRecGoodsListVO.itemList.size()) {
                return;
            }
            CategoryItemVO categoryItemVO = mRecGoodsListVO.itemList.get(adapterGoodPos - 1);
            if (categoryItemVO != null) {
                switch (recGoodItem.getType()) {
                    case 2:
                        mStatistics.exposeRecGoods(goodId, adapterGoodPos, mRecGoodsListVO.rcmdVer, categoryItemVO);
                        break;
                    case 1:
                        String type = "0";
                        if (args.length >= 3 && args[2] instanceof String) {
                            type = String.valueOf(args[2]);
                        }
                        mStatistics.exposeLookThenBuyGoods(goodId, recGoodItem.getModuleSequence() + 1, adapterGoodPos,
                            mRecGoodsListVO.rcmdVer, recGoodItem.getParentItemId(), categoryItemVO, type);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 显示整页错误，点击重新加载
    private void onWholePageError(int errorCode, String msg) {
        // Shows the full-page error with a retry that reloads cart and recommendations, then
        // clears page state and paging cursors so the next success rebuilds from nothing.
        ErrorDialogHelper.showErrorPage(target, errorCode, msg, true,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(false, true);
                }
            });
        mScheduleTimerManager.cancel();
        mCurrentCartModel = null;
        adapterItems.clear();
        recycleAdapter.notifyDataSetChanged();
        toggleShoppingCartMode(false);
        target.setInitOrderVisible(false);
        target.hideCartActions();
        mRecGoodsListVO = null;
        mRefreshSuccess = false;
        mLastItemId = -1;
        mItemIds = null;
        mLocalShoppingCartStateVO.inEditMode = false;
    }

    /**
     * The dialog's callback reloads the cart without recommendations after its use.
     */
    private void openAddBuyDialog(long promotionId) {
        AddBuyDialogLauncher
            .launch(target.getActivity(),
                promotionId, "换购",
                () -> loadData(false, false))
            .show();
    }

    /**
     * 弹出商品规格选择dialog
     */
    private void openSkuSwitchDialog(GoodsDetailModel vo) {
        // Opens only when no spec dialog is showing and an item was remembered by getSkuSpecInfo;
        // the current SKU, count and service are preselected.
        if (!isSkuChooseDialogShowing() && mCurrentSwitchCartItem != null) {
            mSkuChooseDialog = GoodsSpecChooseDialogFragment.newInstance(vo, mCurrentSwitchCartItem.skuId, mCurrentSwitchCartItem.cnt,
                mCurrentSwitchCartItem.extraServiceInfo,
                CartItemVO.getGoodSpecScene(mCurrentSwitchCartItem), this);
            mSkuChooseDialog.show(target.getFragmentManager(), "1");
        }
    }

    /**
     * Static so other screens can post it; it updates the cart tab's badge with the server's
     * corner mark text.
     */
    public static void postShoppingCartNumRefreshEvent(String countCornerMark) {
        PopUpdateEvent event = new PopUpdateEvent(TabType.ShoppingCart, "");
        event.setDesc("shopping cart tab red point");
        event.setPopoMsg(countCornerMark);
        AppEventBus.getInstance().post(event);
    }

    private void refreshAfterLoginLogout() {
        // Clears rows and cached recommendations before refreshing, so nothing from the previous
        // account stays on screen while loading.
        adapterItems.clear();
        recycleAdapter.notifyDataSetChanged();
        mRecGoodsListVO = null;
        onRefresh();
        target.setLoginBannerVisible(!AbTestUtils.isLogin());
    }

    private void refreshCouponText(AppPelbeViaVO cartVO) {
        target.setCouponText(cartVO.couponText);
    }

    /**
     * Only acts when the pop window flag is set and some item is a freshBargain. The break only
     * leaves the inner loop, so with such items in several groups the last group's one is used.
     * Confirming sends a count update of 1 for that item, and any earlier dialog of this kind is
     * dismissed first.
     */
    private void refreshDialog(AppPelbeViaVO cartVO) {
        CartPopWindowVO popWindowVO = cartVO.popWindow;
        if (popWindowVO == null || !popWindowVO.popFlag) {
            return;
        }
        PelbeViaSelectVO selectVO = null;
        long freshPromotionId = 0;
        if (cartVO.cartGroupList != null) {
            for (CartGroupVO cartGroupVO : cartVO.cartGroupList) {
                if (cartGroupVO.cartItemList == null) {
                    continue;
                }
                for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                    if (cartItemVO.freshBargain) {
                        freshPromotionId = cartItemVO.skuId;
                        // 只有一件商品
                        selectVO = new PelbeViaSelectVO();
                        selectVO.skuList = new ArrayList<>();
                        PelbeViaSkuSelectVO skuSelectVO = new PelbeViaSkuSelectVO(cartItemVO);
                        skuSelectVO.cnt = 1;
                        selectVO.skuList.add(skuSelectVO);
                        break;
                    }
                }
            }
        }
        if (selectVO == null) {
            return;
        }
        final PelbeViaSelectVO finalSelectVO = selectVO;

        final long adapterPositionForTrack = freshPromotionId;
        if (mNewerPriceDialog != null) {
            mNewerPriceDialog.dismiss();
        }
        mNewerPriceDialog = DialogBuilder.newMessageDialog(target.getContext())
            .setMessage(HtmlTextUtils.fromHtml(cartVO.popWindow.content))
            .setTitle(cartVO.popWindow.title)
            .setCancelable(false)
            .setConfirmText(ResourceUtil.getString(R.string.confirm))
            .setCanceledOnTouchOutside(true)
            .setConfirmListener(new DialogShowHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int itemCount) {
                    new CartUpdateCountRequest(JSON.toJSONString(finalSelectVO), mCartItemParam).query(ShoppingCartPresenter.this);
                    target.showLoading();
                    CartStatistics.clickNewerPriceConfirm(adapterPositionForTrack);
                    mNewerPriceDialog = null;
                    return true;
                }
            }).create();
        DialogShowHelper.showDialog(mNewerPriceDialog);
        CartStatistics.exposeNewerPriceDialog(adapterPositionForTrack);
    }

    // 商品以及活动数据
    private void refreshGoodsAndPromotionList(AppPelbeViaVO cartVO, boolean renewDivider) {
        // A response without a group list gets only the empty-cart row and leaves edit mode,
        // without posting a badge update.
        if (cartVO == null || cartVO.cartGroupList == null) {
            toggleShoppingCartMode(false);
            target.setInitOrderVisible(false);
            adapterItems.add(new EmptyCartItem());
            return;
        }
        if (cartVO.cartGroupList.size() == 0) {
            adapterItems.add(new EmptyCartItem());
            toggleShoppingCartMode(false);
        }
        // Checkout is shown only when at least one group exists.
        target.setInitOrderVisible(cartVO.cartGroupList.size() > 0);
        boolean insertInvalidTitle = false;

        // Each group adds a divider, the invalid title once before the first invalid group, an
        // entrance or suit header, add-buy preview, free-try list, then its items. Two valid
        // groups (promType 1 with 2 items, then a suit with 1 item) give Divider, Entrance, Item,
        // Item, Divider, SuitHeader, Item and a closing Divider.
        for (int i = 0; i < cartVO.cartGroupList.size(); i++) {
            adapterItems.add(new DividerItem());
            CartGroupVO cartGroupVO = cartVO.cartGroupList.get(i);
            // 插入失效标题
            if (cartGroupVO.invalid && !insertInvalidTitle) {
                adapterItems.add(new InvalidClearItem(mLocalShoppingCartStateVO));
                insertInvalidTitle = true;
            }
            PromotionEntranceItem entranceItem = null;
            if (cartGroupVO.freeTryGroup) {
                // The ceiling flag is passed only to the first group's entrance.
                entranceItem = new PromotionEntranceItem(cartGroupVO, i == 0 && cartVO.ceilingFlag);
                adapterItems.add(entranceItem);
            } else {
                switch (cartGroupVO.promType) {
                    case 5:
                        // 插入套装标题
                        if (cartGroupVO.cartGroupSuit != null) {
                            adapterItems.add(new SuitHeaderItem(cartGroupVO));
                        }
                        break;
                    // 营销位置
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        entranceItem = new PromotionEntranceItem(cartGroupVO, i == 0 && cartVO.ceilingFlag);
                        adapterItems.add(entranceItem);
                        break;
                }
            }

            // Entrance rows of add-buy or free-try groups, or of groups without items, hide their
            // own divider.
            if (entranceItem != null && (cartGroupVO.promType == 6
                || cartGroupVO.freeTryGroup || CollectionUtils2.isEmpty(cartGroupVO.cartItemList))) {
                entranceItem.showDivider = false;
            }

            // 添加自动换购预览视图
            if (!cartGroupVO.foldCartGroup
                && cartGroupVO.addBuyPreview != null
                && !CollectionUtils2.isEmpty(cartGroupVO.addBuyPreview.addBuyPreviewItemList)) {
                adapterItems.add(new AddBuyPreviewItem(cartGroupVO));
            }

            // 添加试用商品列表
            if (cartGroupVO.freeTryCartVO != null && !CollectionUtils2.isEmpty(cartGroupVO.freeTryCartVO.cartFreeTrySkuVOList)) {
                adapterItems.add(new ShoppingCartFreeTryListItem(cartGroupVO.freeTryCartVO, cartGroupVO.tipUrl));
            }
            // 添加商品
            if (!CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                for (CartItemVO itemVO : cartGroupVO.cartItemList) {
                    // Gift items get their own row type; the other items share the countdown timer
                    // manager.
                    if (CartItemVO.isGift(itemVO)) {
                        ShoppingcartGiftItem giftItem = new ShoppingcartGiftItem(itemVO);
                        adapterItems.add(giftItem);
                    } else {
                        ShoppingCartCommodityItem commodityItem = new ShoppingCartCommodityItem(
                            itemVO, mScheduleTimerManager);
                        adapterItems.add(commodityItem);
                    }
                }
            }
        }

        if (cartVO.cartGroupList.size() > 0) {
            DividerItem divider = new DividerItem();
            adapterItems.add(divider);
        }

        target.setActionsVisible(!isInEditMode());

        // Only fresh responses post the badge update; mode toggles rebuild with false and skip it.
        if (renewDivider) {
            // 刷新购物车 tab 的数量角标
            postShoppingCartNumRefreshEvent(cartVO.countCornerMark);
        }
    }

    private void refreshPlatFormPolicies(AppPelbeViaVO cartVO) {
        target.updatePostageTip(cartVO);
    }

    /**
     * Normal mode fills the bottom bar from server totals; edit mode computes it from local flags.
     * Each call clears mFreeShippingMergeRecorded so the free-shipping exposure can be logged
     * again after a refresh.
     */
    private void refreshSelectListAndBottomBar() {
        if (mCurrentCartModel == null) {
            return;
        }
        mFreeShippingMergeRecorded = false;
        boolean isInEdit = isInEditMode();
        target.setTotalPriceVisible(!isInEdit);
        if (!isInEdit) {
            // A selected count of 0 or less disables checkout.
            target.setPurchaseEnabled(mCurrentCartModel.selectedCount <= 0 ? false : true);
            target.setAllAmountText(mCurrentCartModel.selectedCount);
            target.updatePriceInfo(mCurrentCartModel);
            target.setAllSelectEnabled(mCurrentCartModel.canAllCheck);
            target.setAllSelected(mCurrentCartModel.allChecked);
            target.updateCompleteButtonText(false);

            if (!TextUtils.isEmpty(mCurrentCartModel.showActivityPrice)) {
                CartStatistics.exposeActivityPrice();
            }
        } else {
            int checkAmount = getCheckSkuAmountInEdit();
            target.setPurchaseEnabled(checkAmount > 0);

            int checkableAmount = getCheckableSkuAmountInEdit();
            target.setAllSelectEnabled(checkableAmount > 0);
            // Edit mode shows all selected only when something is checked and the checked sum
            // reaches the checkable sum.
            target.setAllSelected(checkAmount != 0 && checkAmount >= checkableAmount);
            target.setAllAmountText(getCheckSkuAmountInEdit());

            recycleAdapter.notifyDataSetChanged();
            target.updateCompleteButtonText(true);
        }
        target.showRebateCard(mCurrentCartModel.rebateCardLeadInfo);
    }

    /**
     * Rebuilds the whole list from one cart response, and the order of steps matters. Timers are
     * cancelled first because the rebuilt commodity rows get the same mScheduleTimerManager. Local
     * fields are seeded only when renewDivider is true, meaning data fresh from a request. The
     * edit-mode check state is restored after seeding and before rows are built. Recommendations
     * are merged after the cart rows so they stay below them. A result that is not an
     * AppPelbeViaVO, null included, leaves the page as it was.
     */
    private void refreshWholeShoppingCartPage(Object result, boolean renewDivider) {
        // Timers are cancelled first because the rebuilt commodity rows reuse the same manager.
        mScheduleTimerManager.cancel();
        if (result instanceof AppPelbeViaVO) {
            if (renewDivider) {
                if (((AppPelbeViaVO) result).freePostageStatus == 1) {
                    target.showPostageFreeDialog();
                }
            }
            adapterItems.clear();
            mCurrentCartModel = (AppPelbeViaVO) result;
            // Updates the shared static cap read through getSkuMaxCount.
            skuMaxCount = mCurrentCartModel.skuMaxCount;
            if (renewDivider) {
                addLocalCacheToCartModel(mCurrentCartModel);
            }
            // Outside edit mode the cache follows each new model, so entering edit mode starts
            // from the latest one.
            if (!isInEditMode()) {
                mEditCacheCartModel = mCurrentCartModel;
            }
            restoreCheckStateInEditMode();
            refreshCouponText(mCurrentCartModel);
            refreshYellowBanner(mCurrentCartModel);
            refreshPlatFormPolicies(mCurrentCartModel);
            refreshGoodsAndPromotionList(mCurrentCartModel, renewDivider);
            refreshSelectListAndBottomBar();
            refreshDialog((AppPelbeViaVO) result);
            // 完成下拉加载
            target.getRefreshRecyclerView().setRefreshCompleted(true);
            mergeRecGoodsToList(mRecGoodsListVO);
            mRefreshSuccess = true;
            recycleAdapter.notifyDataSetChanged();
            mStatistics.exposeCartList();
        }
    }

    /**
     * Banner precedence: a quick-merge banner (type 4) wins, then a pre-get banner (type 3), then
     * the plain banner for types 0 to 2 when icon, content, button and button name are all
     * present; anything else hides the banner but still logs exposure when info exists.
     */
    private void refreshYellowBanner(AppPelbeViaVO cartVO) {
        if (showQuickMergeBanner(cartVO.pelbeViaLeadInfo)) {
            return;
        }
        if (showPreGetBanner(cartVO.pelbeViaLeadInfo)) {
            return;
        }
        if (cartVO.pelbeViaLeadInfo == null || TextUtils.isEmpty(cartVO.pelbeViaLeadInfo.icon)
            || cartVO.pelbeViaLeadInfo.button == null || CollectionUtils2.isEmpty(cartVO.pelbeViaLeadInfo.content)
            || TextUtils.isEmpty(cartVO.pelbeViaLeadInfo.button.name)
            || !(cartVO.pelbeViaLeadInfo.type == 0
            || cartVO.pelbeViaLeadInfo.type == 1
            || cartVO.pelbeViaLeadInfo.type == 2)) {
            target.setBannerVisible(false);
            if (cartVO.pelbeViaLeadInfo != null) {
                mStatistics.exposeBanner("", cartVO.pelbeViaLeadInfo, "", "");
            }
            return;
        }
        target.setBannerVisible(true);
        target.setBannerText(HtmlTextUtils.buildRichText(cartVO.pelbeViaLeadInfo.content, null));
        target.setBannerButtonText(cartVO.pelbeViaLeadInfo.button.name);
        target.showBannerPic(cartVO.pelbeViaLeadInfo.icon);

        // 支持vip图标
        target.setVipTipVisible(cartVO.pelbeViaLeadInfo);
        setBannerStyle(cartVO.pelbeViaLeadInfo);
        if (cartVO.pelbeViaLeadInfo != null) {
            // The exposed text is read from mCurrentCartModel, which was set to the same cart
            // before this call.
            mStatistics.exposeBanner(HtmlTextUtils.buildRichText(mCurrentCartModel.pelbeViaLeadInfo.content, null).toString(), cartVO.pelbeViaLeadInfo, "", "");
        }
    }

    // 注册一秒倒计时的timer
    private void registerCountDownTimer() {
        // The manager drives the rows' timers; the presenter receives onIntercept to count down
        // remainTime.
        CountDownTimerRegistry.register(mScheduleTimerManager);
        CountDownTimerRegistry.register(this);
    }

    // 注册模块
    private void registerModules() {
        // Both modules register their holders into viewHolders so the main adapter can build their
        // rows.
        mRecommendModule = new RecommendModule();
        mLookThenBuyModule = new LookThenBuyModule();

        mRecommendModule.registerViewHolders(viewHolders);
        mLookThenBuyModule.registerViewHolders(viewHolders);
    }

    private void renderQuickMergeList(List<CartCategoryItemVO> quickMergeList) {
        // Empty or null input hides the quick-merge list. More than 5 goods shows a random 5 plus
        // a change row. Item codes come from mQuickMergeInfo, which has to be set first.
        if (null == mQuickMergeRecycleAdapter) {
            initQuickMergeRecyclerView();
        }
        mQuickMergeAdapterItems.clear();
        if (!CollectionUtils2.isEmpty(quickMergeList)) {
            List<CartCategoryItemVO> displayList = getRandomQuickMergeList(quickMergeList);
            for (CartCategoryItemVO itemVO : displayList) {
                mQuickMergeAdapterItems.add(new ShoppingCartQuickMergeGoodsItem(itemVO,
                    mQuickMergeInfo.couponAndOnItem != null ? mQuickMergeInfo.couponAndOnItem.code : null));

            }
            if (quickMergeList.size() > QUICK_MERGE_GROUP_COUNT) { // 换一换
                mQuickMergeAdapterItems.add(new ShoppingCartQuickMergeChangeGoodsItem());
            }
        }
        mQuickMergeRecycleAdapter.notifyDataSetChanged();
        target.setFreeTryVisible(!mQuickMergeAdapterItems.isEmpty());
    }

    /**
     * Only in edit mode. Items are matched to the cached model with isSameCartItem; items missing
     * from the cache come back unchecked, and a group stays checked only if all its items are.
     * Cached A checked, B unchecked and a response with A, B, C gives true, false, false and an
     * unchecked group; the cache then moves to the new model.
     */
    private void restoreCheckStateInEditMode() {
        if (!isInEditMode()) {
            return;
        }
        if (mEditCacheCartModel == null || CollectionUtils2.isEmpty(mEditCacheCartModel.cartGroupList)) {
            return;
        }
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }
        for (CartGroupVO updatedGroup : mCurrentCartModel.cartGroupList) {
            updatedGroup.localShoppingCartMode = 1;
            CartGroupVO editGroup = getCartGroupVO(updatedGroup, mEditCacheCartModel);
            // 同步套装的选择状态
            if (editGroup != null && editGroup.promType == 5 && editGroup.cartGroupSuit != null
                && updatedGroup.cartGroupSuit != null) {
                // The suit flag is copied only when the cached group is a suit with cartGroupSuit
                // set and the refreshed group also has cartGroupSuit set.
                updatedGroup.cartGroupSuit.localChecked = editGroup.cartGroupSuit.localChecked;
            }

            // 同步商品的选择状态
            if (CollectionUtils2.isEmpty(updatedGroup.cartItemList)) {
                continue;
            }
            // 只要有一个商品没有被选中就取消分组的选中状态
            updatedGroup.localChecked = true;
            for (CartItemVO targetCartItemVO : updatedGroup.cartItemList) {
                CartItemVO editCartItemVO = getCartItemVO(targetCartItemVO, mEditCacheCartModel);
                if (editCartItemVO != null) {
                    targetCartItemVO.localChecked = editCartItemVO.localChecked;
                } else {
                    targetCartItemVO.localChecked = false;
                }
                if (updatedGroup.localChecked && !targetCartItemVO.localChecked) {
                    updatedGroup.localChecked = false;
                }
            }
        }
        mEditCacheCartModel = mCurrentCartModel;
    }

    /**
     * Reads the all-selected state from the UI and inverts it. Normal mode asks the server. Edit
     * mode sets local flags: items become checked only when deleteOption allows, and suit groups
     * keep group localChecked true and toggle the suit flag instead.
     */
    private void selectOrDisSelectAll() {
        target.dismissDiscountDetail();
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }
        boolean selected = target.isAllSelected();
        if (!isInEditMode()) {
            checkOrUncheckAll(!selected);
        } else {
            for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
                cartGroupVO.localChecked = true;
                // 套装切换套装的选中状态，其他分组切换分组的选中状态
                if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null) {
                    cartGroupVO.cartGroupSuit.localChecked = !selected;
                } else {
                    cartGroupVO.localChecked = !selected;
                }

                if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                    continue;
                }
                for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                    cartItemVO.localChecked = cartItemVO.deleteOption && !selected;
                }
            }
            refreshSelectListAndBottomBar();
            recycleAdapter.notifyDataSetChanged();
        }
        // 编辑模式、非编辑模式，全选按钮都要可埋点
        CartEventTracker.clickSelectAll(!selected);
    }

    /**
     * Cleared on each bottom bar refresh and set once the free-shipping exposure is logged.
     */
    private boolean mFreeShippingMergeRecorded = false;

    /**
     * Posts to the decor view's handler so the exposure is logged after pending UI work. The flag
     * is checked before posting and again inside the runnable, so several calls before it runs log
     * once; with no activity or handler nothing is logged.
     */
    public void recordShowFreeShippingMerge() {
        if (mFreeShippingMergeRecorded) {
            return;
        }
        if (target.getActivity() == null) {
            return;
        }
        Handler handler = target.getActivity().getWindow().getDecorView().getHandler();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (!mFreeShippingMergeRecorded
                    && target.getActivity() != null
                    && !target.getActivity().isFinishing()) {
                    CartEventTracker.exposeFreeShippingMerge();
                    mFreeShippingMergeRecorded = true;
                }
            }
        });
    }

    private void setBannerStyle(PelbeViaLeadInfoVO banner) {
        // VIP 引导购
        if (banner.type == 1) {
            target.setBannerStyle(R.color.yx_pro_black, 0,
                R.drawable.shoppingcart_banner_vip_bg, true, R.mipmap.scf_banner_btn_arrow_gray);
        } else {
            target.setBannerStyle(R.color.gray_33, 0,
                R.color.color_FFE0BD, true, R.mipmap.scf_banner_btn_arrow_gray);
        }
    }

    /**
     * Confirming the dialog starts clearInvalidItems.
     */
    private void showClearInvalidItemsDialog() {
        DialogBuilder.newAlertDialog(target.getActivity())
            .setMessageId(R.string.clear_invalid_tips)
            .setPositiveTextId(R.string.clear)
            .setNegativeTextId(R.string.later)
            .setPositiveListener(new DialogShowHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int itemCount) {
                    clearInvalidItems();
                    return true;
                }
            }).show();
    }

    /**
     * A logged-in user gets the dialog, whose dismissal reloads the cart through onDismiss. A
     * guest is sent to login; the callback records whether to reopen it, and the
     * LogInCallBackEvent handler acts on that.
     */
    private void showCouponListDialog(boolean isGetCoupon) {
        if (null != mShoppingCartCouponDialog && mShoppingCartCouponDialog.isShowing()) {
            return;
        }
        if (AbTestUtils.isLogin()) {
            mShoppingCartCouponDialog = new ShoppingCartCouponDialog(target.getContext());
            mShoppingCartCouponDialog.showCouponList();
            mShoppingCartCouponDialog.setOnDismissListener(this);
            mNeedShowDialog = false;
        } else {
            LoginManager.getInstance().addLoginCallback(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    mNeedShowDialog = true;
                    mGetCoupon = isGetCoupon;
                }

                @Override
                public void onLoginCancel() {
                    mNeedShowDialog = false;
                    mGetCoupon = isGetCoupon;
                }
            });
            LoginActivity.start(target.getContext());
        }
    }

    /**
     * Confirming the dialog deletes the locally checked selection.
     */
    private void showDeleteListDialog() {
        DialogBuilder.newAlertDialog(target.getActivity())
            .setMessageId(R.string.scf_delete_selected_goods_warn_format)
            .setPositiveTextId(R.string.delete)
            .setNegativeTextId(R.string.cancel)
            .setPositiveListener(new DialogShowHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int itemCount) {
                    deleteItemList();
                    return true;
                }
            }).show();
    }

    /**
     * Items without deleteOption get no menu. Menu rows are told apart by their label text, and
     * the delete label differs for suit items; move-to-favorites is listed only when canCollect is
     * set.
     */
    private void showDeleteSingleItemDialog(final int position) {
        if (!isIndexValidate(position, adapterItems) || isHaveDialogShowing()
            || !(adapterItems.get(position).getDataModel() instanceof CartItemVO)) {
            return;
        }
        CartItemVO cartItemVO = (CartItemVO) adapterItems.get(position).getDataModel();
        if (!cartItemVO.deleteOption) {
            return;
        }
        String str = cartItemVO.localPromType == 5 ? ResourceUtil.getString(R.string.scf_delete_suit_warn)
            : ResourceUtil.getString(R.string.delete_item);
        final String deleteItem = str;
        List<String> menus;
        if (cartItemVO.canCollect) {
            menus = Arrays.asList(deleteItem, ResourceUtil.getString(R.string.move_to_favors));
        } else {
            menus = Arrays.asList(deleteItem);
        }
        mCurrentShowingDialog = DialogBuilder.showMenuDialog(target.getContext(), menus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                if (tag.equals(deleteItem)) {
                    deleteSingleItem(position);
                } else if (tag.equals(ResourceUtil.getString(R.string.move_to_favors))) {
                    moveItemToFavors(position);
                }
            }
        });
    }

    private boolean showPreGetBanner(PelbeViaLeadInfoVO bannerVO) {
        // The button margin is reset to 4dp on every call, even when this returns false, so later
        // banner layouts start from that margin.
        target.setBannerButtonMargin(ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp));
        if (bannerVO == null || bannerVO.type != 3) {
            return false;
        }
        String code = "";
        // jumpType 1 shows the get-coupon style with a 10dp margin; jumpType 0 the pre-merge
        // style; other values only set text and visibility.
        if (bannerVO.button.jumpType == 1) {
            target.setBannerStyle(R.color.shopping_cart_pre_get_coupon_txt_color, R.drawable.shape_round_12dp_white,
                R.drawable.shoppingcart_banner_pre_get_coupon_bg, false, R.mipmap.scf_banner_btn_arrow_gray);
            target.setBannerButtonText(ResourceUtil.getString(R.string.scf_get_pre_coupon));
            target.setBannerButtonMargin(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
            if (bannerVO.couponAndOnItem != null) {
                code = bannerVO.couponAndOnItem.activationCode;
            }
            mStatistics.exposeBanner(HtmlTextUtils.buildRichText(bannerVO.content, null).toString(), bannerVO, ResourceUtil.getString(R.string.scf_get_pre_coupon), code);
        } else if (bannerVO.button.jumpType == 0) {
            target.setBannerStyle(R.color.white, 0,
                R.drawable.shoppingcart_banner_pre_get_coupon_bg, true, R.mipmap.scf_banner_btn_arrow_white);
            target.setBannerButtonText(ResourceUtil.getString(R.string.scf_pre_merge));
            if (bannerVO.couponAndOnItem != null) {
                code = bannerVO.couponAndOnItem.activationCode;
            }
            mStatistics.exposeBanner(HtmlTextUtils.buildRichText(bannerVO.content, null).toString(), bannerVO, ResourceUtil.getString(R.string.scf_pre_merge), code);
        }
        target.setBannerVisible(true);
        target.setBannerText(HtmlTextUtils.buildRichText(bannerVO.content, null));
        target.showSmallBannerPic(bannerVO.icon);

        // 没有vip图标
        target.setVipTipVisible(null);
        return true;
    }

    /**
     * Dismissed before a new one is built and cleared on confirm, so at most one is kept.
     */
    private AlertDialog mNewerPriceDialog;
    public PreGetCouponDialog mCartPreGetCouponDialog;

    /**
     * A guest is only sent to login; nothing reopens the dialog afterwards.
     */
    private void showPreGetCouponDialog(PelbeViaLeadInfoVO bannerVO) {
        if (null != mCartPreGetCouponDialog && mCartPreGetCouponDialog.isShowing()) {
            return;
        }
        if (AbTestUtils.isLogin()) {
            mCartPreGetCouponDialog = new PreGetCouponDialog(target.getActivity()).setListener(this);
            mCartPreGetCouponDialog.show(bannerVO);
            mCartPreGetCouponDialog.setOnDismissListener(this);
        } else {
            LoginActivity.start(target.getContext());
        }
    }

    /**
     * The info is stored before rendering because renderQuickMergeList reads its coupon code.
     */
    private void showQuickMerge(PelbeViaLeadInfoVO bannerVO) {
        mQuickMergeInfo = bannerVO;
        renderQuickMergeList(bannerVO.couponAndOnItem.itemList);
    }

    /**
     * Returns false, after clearing the quick-merge list, unless this is a type 4 banner with
     * goods and the user has not closed it; closing sets speedCouponFatigue.
     */
    private boolean showQuickMergeBanner(PelbeViaLeadInfoVO bannerVO) {
        if (bannerVO == null || bannerVO.type != 4 || bannerVO.couponAndOnItem == null
            || CollectionUtils2.isEmpty(bannerVO.couponAndOnItem.itemList) || mCartItemParam.speedCouponFatigue) {
            renderQuickMergeList(null);
            return false;
        }
        target.showSelectableYellowBanner();
        target.setBannerText(HtmlTextUtils.buildRichText(bannerVO.content, null));
        target.showBannerPic(bannerVO.icon);
        target.setVipTipVisible(bannerVO);
        showQuickMerge(bannerVO);
        CartStatistics.exposeQuickMergeBanner(bannerVO.couponAndOnItem.code);
        return true;
    }

    /**
     * Shows the tip only when the current banner carries spmcTip.
     */
    private void showVipIconTipDialog() {
        if (mCurrentCartModel == null || mCurrentCartModel.pelbeViaLeadInfo == null
            || mCurrentCartModel.pelbeViaLeadInfo.spmcTip == null) {
            return;
        }
        TipDialogUtils.showTip(target.getActivity(), mCurrentCartModel.pelbeViaLeadInfo.spmcTip, null);
        CartStatistics.clickVipIconTip();
    }

    /**
     * With a pop window the order page opens only after the user confirms; cancel just logs "1".
     * Without one it opens at once with the cart JSON that was sent.
     */
    private void startJumpToOrderCommodities(Object result) {
        if (!(result instanceof ComposedOrderModel)) {
            return;
        }
        final ComposedOrderModel model = (ComposedOrderModel) result;
        if (model.simplePopWindowVO != null) {
            CartStatistics.exposeOrderPopWindow();
            ((ConfirmDialogBuilder) DialogBuilder.newMessageDialog(target.getActivity())
                .setMessage(model.simplePopWindowVO.content)
                .setTitle(model.simplePopWindowVO.title)
                .setPositiveText(ResourceUtil.getString(R.string.confirm)))
                .setNegativeText(ResourceUtil.getString(R.string.cancel))
                .setNegativeListener(new DialogShowHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int itemCount) {
                        CartStatistics.clickOrderPopWindow("1");
                        return true;
                    }
                })
                .setPositiveListener(new DialogShowHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int itemCount) {
                        OrderCommoditiesActivity.start(target.getActivity(), model, mOrderCart);
                        CartStatistics.clickOrderPopWindow("2");
                        return true;
                    }
                }).show();
        } else {
            OrderCommoditiesActivity.start(target.getActivity(), model, mOrderCart);
        }
    }

    /**
     * Edit mode asks before deleting the selection. Otherwise a guest goes to login; a logged-in
     * user is first checked for required services, then the coupon code is activated before
     * placing the order when present.
     */
    private void submitOrDelete() {
        // 编辑模式，删除商品
        if (isInEditMode()) {
            showDeleteListDialog();
        } else {
            if (AbTestUtils.isLogin()) {
                if (hasInevitableServiceItem()) {
                    return;
                }
                if (mCurrentCartModel != null && !TextUtils.isEmpty(mCurrentCartModel.couponActCode)) {
                    getCouponAndInitOrder(mCurrentCartModel.couponActCode);
                } else {
                    initOrder();
                }
                if (mCurrentCartModel != null && mCurrentCartModel.pelbeViaLeadInfo != null) {
                    CartEventTracker.clickSettle(!target.isShowBackIcon());
                }
            } else {
                LoginActivity.start(target.getContext());
            }
        }
    }

    /**
     * 是否处于编辑模式
     *
     * @param inEditMode true  处于编辑模式； false  非编辑模式
     */
    private void toggleShoppingCartMode(boolean inEditMode) {
        mLocalShoppingCartStateVO.inEditMode = inEditMode;

        mShoppingCartMode = inEditMode ? 1
            : 0;
        target.onEditModeChanged(mShoppingCartMode);
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }

        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            cartGroupVO.localShoppingCartMode = mShoppingCartMode;
            cartGroupVO.localChecked = !isInEditMode() && cartGroupVO.checked;

            // 套装模式下需要处理套装的选中状态
            if (cartGroupVO.cartGroupSuit != null && cartGroupVO.promType == 5) {
                cartGroupVO.cartGroupSuit.localChecked = !inEditMode && cartGroupVO.cartGroupSuit.suitChecked;
            }
            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                cartItemVO.localChecked = !inEditMode
                    && cartItemVO.checked;
                cartItemVO.localShoppingCartMode = mShoppingCartMode;
                cartItemVO.localEditCount = cartItemVO.cnt;
            }
        }
        refreshWholeShoppingCartPage(mCurrentCartModel, false);
    }

    // 取消注册一秒倒计时的timer
    private void unRegisterCountDownTimer() {
        CountDownTimerRegistry.unregister(mScheduleTimerManager);
        CountDownTimerRegistry.unregister(this);
    }

    /**
     * Local only. Suit items mirror the suit flag; other groups are checked when every item with
     * deleteOption is checked. Items (deletable, checked) and (not deletable, unchecked) give a
     * checked group.
     */
    private void updateEditSKUCheckState() {
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }

        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null
                && !CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                    cartItemVO.localChecked = cartGroupVO.cartGroupSuit.localChecked;
                }
                continue;
            }
            // 只要有一个可删除的商品没有被选中就取消分组的选中状态
            boolean isAllItemSelected = true;
            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                if (cartItemVO.deleteOption && !cartItemVO.localChecked) {
                    isAllItemSelected = false;
                    break;
                }
            }
            cartGroupVO.localChecked = isAllItemSelected;
        }
        refreshSelectListAndBottomBar();
    }

    /**
     * Sends one entry for every suit group and for every other item, not only the changed one, and
     * rebuilds from the returned cart.
     */
    private void updateSKUCheckState() {
        if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
            return;
        }
        PelbeViaSelectVO selectVO = new PelbeViaSelectVO();
        selectVO.skuList = new ArrayList<>();
        for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
            if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null) {
                PelbeViaSkuSelectVO skuSelectVO = new PelbeViaSkuSelectVO(cartGroupVO);
                selectVO.skuList.add(skuSelectVO);
                continue;
            }

            if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                continue;
            }

            for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                PelbeViaSkuSelectVO skuSelectVO = new PelbeViaSkuSelectVO(cartItemVO);
                selectVO.skuList.add(skuSelectVO);
            }
        }
        target.showLoading();
        new CartSelectItemsRequest(selectVO, mCartItemParam).query(this);
    }

    /**
     * 更新item的数量
     */
    public void updateSKUAmount(CartItemVO itemVO) {
        PelbeViaSelectVO selectVO = new PelbeViaSelectVO();
        PelbeViaSkuSelectVO selectIetmVO = new PelbeViaSkuSelectVO(itemVO);
        selectVO.skuList = new ArrayList<>();
        selectVO.skuList.add(selectIetmVO);
        target.showLoading();
        new CartUpdateCountRequest(JSON.toJSONString(selectVO), mCartItemParam).query(this);
    }

    /**
     * 更新套装数量
     */
    public void updateSuitAmount(CartGroupVO cartGroupVO) {
        PelbeViaSelectVO selectVO = new PelbeViaSelectVO();
        PelbeViaSkuSelectVO selectIetmVO = new PelbeViaSkuSelectVO(cartGroupVO);
        selectVO.skuList = new ArrayList<>();
        selectVO.skuList.add(selectIetmVO);
        target.showLoading();
        new CartUpdateCountRequest(JSON.toJSONString(selectVO), mCartItemParam).query(this);
    }

    /**
     * Returns true for every action except long clicks, whose handled result is passed back.
     * Custom events are accepted without doing anything.
     */
    @Override
    public boolean onEventNotify(String action, View view, int position, Object... args) {
        if (EventTypes.isChildClick(action)) {
            onItemChildClick(view, position, args);
        } else if (EventTypes.isChildLongClick(action)) {
            return onItemChildLongClick(view, position);
        } else if (EventTypes.isCustomEvent(action)) {
            // 自定义事件不处理
        } else if (TextUtils.equals("guess_like", action)) {
            onRecommendGoodsShow(position, args);
        } else if (TextUtils.equals("show_optic_info", action)) {
            // A null args array returns before the cast.
            if (args == null || !(args[0] instanceof CustomInfoVO)) {
                return true;
            }
            CustomInfoVO customInfoVO = (CustomInfoVO) args[0];
            mStatistics.exposeOpticInfo(customInfoVO.type);
        }

        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String requestId, int errorCode, String msg) {
        // Errors are dispatched by request class name. A CartListRequest error whose tid no longer
        // matches does not enter its branch and reaches the final else.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(InitOrderRequest.class.getName(), requestId)) {
            target.hideLoading();
            ErrorDialogHelper.showErrorPage(null, errorCode, msg, false, null);
            ToastNotifier.show(ResourceUtil.getString(R.string.scf_init_order_false));
        } else if (TextUtils.equals(SkuSwitchConfirmRequest.class.getName(), requestId)) {
            // The SKU switch shows the error inside the spec dialog and uses the blocking loading
            // dialog rather than the fragment overlay.
            LoadingDialogUtils.dismiss(target.getActivity());
            if (mSkuChooseDialog != null) {
                mSkuChooseDialog.showError(errorCode, msg);
            }
        } else if (TextUtils.equals(RecGoodsRequest.class.getName(), requestId)) {
            // 失败重新拼推荐的部分
            if (mRecGoodsListVO != null) {
                mergeRecGoodsToList(mRecGoodsListVO);
            }
        } else if (TextUtils.equals(SkuSpecRequest.class.getName(), requestId)) {
            target.hideLoading();
            ErrorDialogHelper.showError(errorCode, msg);
        } else if (TextUtils.equals(CartListRequest.class.getName(), requestId) && mGetGoodListTaskId == tid) {
            target.hideLoading();
            target.getRefreshRecyclerView().setRefreshCompleted(false);
            // With no rows yet the whole page shows the error; otherwise the existing content
            // stays and a dialog is shown.
            if (adapterItems.size() == 0) {
                // 第一页的错误
                onWholePageError(errorCode, msg);
            } else {
                ErrorDialogHelper.showError(errorCode, msg);
            }
        } else if (TextUtils.equals(CartClearInvalidRequest.class.getName(), requestId)) {
            target.hideLoading();
            ErrorDialogHelper.showError(errorCode, msg);
        } else if (TextUtils.equals(CartCheckAllRequest.class.getName(), requestId)) {
            target.hideLoading();
            ErrorDialogHelper.showError(errorCode, msg);
        } else if (TextUtils.equals(AddToCartRequest.class.getName(), requestId)) {
            target.hideLoading();
            ErrorDialogHelper.showError(errorCode, msg);
        } else if (TextUtils.equals(AddBuyPreviewAddRequest.class.getName(), requestId)) { // 换购
            target.hideLoading();
            ErrorDialogHelper.showError(errorCode, msg);
        } else {
            target.hideLoading();
            // 其他错误均显示整页错误
            onWholePageError(errorCode, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String requestId, Object result) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(InitOrderRequest.class.getName(), requestId)) {
            target.hideLoading();
            startJumpToOrderCommodities(result);
        } else if (TextUtils.equals(CartListRequest.class.getName(), requestId) && mGetGoodListTaskId == type) {
            target.hideLoading();
            target.showErrorView(false);
            refreshWholeShoppingCartPage(result, true);
        } else if (TextUtils.equals(CartUpdateCountRequest.class.getName(), requestId)) {
            target.hideLoading();
            refreshWholeShoppingCartPage(result, true);
        } else if (TextUtils.equals(CartSelectItemsRequest.class.getName(), requestId)) {
            target.hideLoading();
            refreshWholeShoppingCartPage(result, true);
        } else if (TextUtils.equals(CartDeleteRequest.class.getName(), requestId)) {
            target.hideLoading();
            refreshWholeShoppingCartPage(result, true);
        } else if (TextUtils.equals(SkuSpecRequest.class.getName(), requestId)) {
            target.hideLoading();
            openSkuSwitchDialog((GoodsDetailModel) result);
        } else if (TextUtils.equals(SkuSwitchConfirmRequest.class.getName(), requestId)) {
            LoadingDialogUtils.dismiss(target.getActivity());
            if (mSkuChooseDialog != null) {
                mSkuChooseDialog.dismissDialog();
            }
            refreshWholeShoppingCartPage(result, true);
            // Cleared only after a confirmed switch; cancel clears it in onSkuSelectCancel.
            mCurrentSwitchCartItem = null;
        } else if (TextUtils.equals(RecGoodsRequest.class.getName(), requestId) && mGetRecGoodsTaskId == type) {
            // A page arriving before the cart refresh is only cached; refreshWholeShoppingCartPage
            // merges it once the cart rows are built.
            expandLocalRecVO((RecGoodsListVO) result);
            if (mRefreshSuccess) {
                mergeRecGoodsToList(mRecGoodsListVO);
            }
        } else if (TextUtils.equals(CartClearInvalidRequest.class.getName(), requestId)) {
            target.hideLoading();
            // Clear-invalid and move-to-favorites return the cart nested in a toast wrapper; its
            // toast is shown when non-empty.
            ToastAppPelbeViaVO clearInvalidVO = (ToastAppPelbeViaVO) result;
            if (!TextUtils.isEmpty(clearInvalidVO.toast)) {
                ToastUtils.showWarning(clearInvalidVO.toast);
            }
            refreshWholeShoppingCartPage(clearInvalidVO.cartInfo, true);
        } else if (TextUtils.equals(CartMoveToFavorRequest.class.getName(), requestId)) {
            target.hideLoading();
            ToastAppPelbeViaVO moveToVO = (ToastAppPelbeViaVO) result;
            if (!TextUtils.isEmpty(moveToVO.toast)) {
                ToastUtils.showWarning(moveToVO.toast);
            }
            refreshWholeShoppingCartPage(moveToVO.cartInfo, true);
        } else if (TextUtils.equals(AddToCartRequest.class.getName(), requestId)) {
            target.hideLoading();
            ToastHelper.show(R.string.add_to_car_success);
            // Adding quick-merge goods reloads the cart instead of using the response body.
            loadData(false, false);
        } else if (TextUtils.equals(CartCheckAllRequest.class.getName(), requestId)) {
            target.hideLoading();
            refreshWholeShoppingCartPage(result, true);
        } else if (TextUtils.equals(AddBuyPreviewAddRequest.class.getName(), requestId)
            && mSelectOneAddBuyTaskId == type) {
            target.hideLoading();
            refreshWholeShoppingCartPage(result, true);
        }
    }

    @Override
    public void onIntercept(long interval) {
        // 倒计时更新
        synchronized (this) {
            if (mCurrentCartModel == null || CollectionUtils2.isEmpty(mCurrentCartModel.cartGroupList)) {
                return;
            }
            for (CartGroupVO cartGroupVO : mCurrentCartModel.cartGroupList) {
                if (CollectionUtils2.isEmpty(cartGroupVO.cartItemList)) {
                    continue;
                }
                for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
                    if (cartItemVO.remainTime > 0) {
                        cartItemVO.remainTime -= 1000;
                    }
                }
            }
        }
    }

    /**
     * Uses the cursor saved by mergeRecGoodsToList; -1 and null request the first page again.
     */
    @Override
    public void onLoadMore() {
        // 加载下一页的推荐商品
        getRecGoodsInShoppingCart(mLastItemId, mItemIds);
    }

    @Override
    public void onPageStatistics() {
        addViewShoppingCart();
        CartStatistics.exposeCartPage(target.getCouponButtonText());
    }

    /**
     * Pull-down reloads the cart and the first recommendation page without the loading overlay.
     */
    @Override
    public void onRefresh() {
        loadData(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart request is sent first; the mode toggle then rebuilds the current model at once,
        // so old data shows until the response arrives.
        loadData(false, mIsFirstResume);

        // 每次处理刷新的时候都要结束编辑模式
        toggleShoppingCartMode(false);
        if (mIsFirstResume) {
            mIsFirstResume = false;
        }
    }

    /**
     * Dropping the remembered item keeps a later confirm from acting on it.
     */
    @Override
    public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.GoodsSpecChooseResult chooseResult) {
        mCurrentSwitchCartItem = null;
    }

    /**
     * A type 7 item whose service status is 3 just closes the dialog. Otherwise the request sends
     * old and new SKU, the chosen count, promotion id and extra service, and the blocking loading
     * dialog is dismissed in both response handlers.
     */
    @Override
    public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.GoodsSpecChooseResult chooseResult) {
        if (mCurrentSwitchCartItem == null) {
            return;
        }
        int type = mCurrentSwitchCartItem.type;
        // 服务状态为 3 时不提交修改，直接关闭弹窗
        if (type == 7 &&
            mCurrentSwitchCartItem.extraServiceInfo.status == 3) {
            if (mSkuChooseDialog != null) {
                mSkuChooseDialog.dismissDialog();
            }
            return;
        }
        SkuSwitchConfirmRequest request = new SkuSwitchConfirmRequest(mCurrentSwitchCartItem.itemId, type,
            chooseResult.amountProvider.getCurrentCommodityAmount(), mCurrentSwitchCartItem.localPromId, chooseResult.sku.id,
            mCurrentSwitchCartItem.skuId, mCurrentSwitchCartItem.extId, chooseResult.sku.getSelectExtraServiceVO(), this.mCartItemParam);
        LoadingDialogUtils.show(target.getActivity(), true);
        putRequest(request.query(this));
    }


    // 分享购物车商品
    public void share() {
        CartStatistics.clickShare(); // 分享
        ShareGoodListActivity.start(target.getContext());
    }

    public void startEditMode() {
        toggleShoppingCartMode(true);
    }

    /**
     * Forcing jumpType to 0 redraws the banner in pre-merge style and sends later taps down the
     * URL branch; without a URL the banner is hidden.
     */
    @Override
    public void onGetPreCouponSuccess(PelbeViaLeadInfoVO couponAndJump) {
        couponAndJump.button.jumpType = 0;
        if (TextUtils.isEmpty(couponAndJump.button.schemeUrl)) {
            target.setBannerVisible(false);
        } else {
            showPreGetBanner(couponAndJump);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == mShoppingCartCouponDialog) {
            loadData(false, false);
            mShoppingCartCouponDialog = null;
        } else if (dialog == mCartPreGetCouponDialog) {
            mCartPreGetCouponDialog = null;
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered once the presenter
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FloatingIconDataEvent iconEvent) {
        if (target == null || iconEvent == null) {
            return;
        }
        target.showGuideTip();
    }

    /**
     * Login and logout both rebuild the page for the new account state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent logInEvent) {
        refreshAfterLoginLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logInEvent) {
        refreshAfterLoginLogout();
    }

    /**
     * After the login callback the coupon list reopens if the deferred request asked for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInCallBackEvent logInCallBackEvent) {
        refreshAfterLoginLogout();
        if (mNeedShowDialog) {
            showCouponListDialog(mGetCoupon);
        }
    }

    /**
     * Returning home from a web page closes the spec dialog, allowing state loss since the
     * fragment may be stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReturnHomeFromH5Event event) {
        if (mSkuChooseDialog != null) {
            mSkuChooseDialog.dismissAllowingStateLoss();
        }
    }

}

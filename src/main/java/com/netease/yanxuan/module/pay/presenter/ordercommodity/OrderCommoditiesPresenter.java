/*
 * Drives the order confirmation screen: it loads the composed order model from PreferenceCache at
 * creation, turns it into the adapterItems list and re-requests the whole order from the server
 * whenever the user changes a selection. Every reload is built by buildAll from the current model,
 * the OrderModelHelper flags and the presenter's own selection fields. Each success replaces
 * orderModel, updates the helper and rebuilds the list through updateAdapterItems. Submission runs
 * clickOrderBtn's gates and optional retention dialogs, then otherSubmitCheck for the gift card
 * password, then submitOrder. A successful submit is routed to payment by gotoPayMethod.
 * initRecyclerViewAdapter must run after onCreate, because it needs orderModelUtil and creates the
 * PayMethodPresenter2 that updateAdapterItems feeds.
 */
package com.netease.yanxuan.module.pay.presenter.ordercommodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;
import events.EventNotifier;

import common.adapter.ItemModel;
import app.dialog.ConfirmDialogHelper;
import app.dialog.DialogFactory;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.util.HandlerUtil;
import app.util.JsonUtil;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import giftcard.GiftCardCheckAddStatusRequest;
import app.httptask.SkuSpecInfoRequest;
import intent.IntentUtils;
import router.SchemeRouter;
import cache.PreferenceCache;
import app.dialog3.PassWordAlertBuilder;
import app.dialog3.PriorityCardDetentionDialog;
import app.dialog3.ProRenewAlertBuilder;
import app.ui.dialog.builder.SaveMoneyCardDetentionAlertBuilder;
import app.util3.CollectionUtils;
import app.account.UserPrefs;
import app.account.UserSession;
import app.dialog4.OrderingErrorDialogHelper;
import app.network.ErrorHandler;
import order.dialog.GiftCardPayPwdHandler;
import order.dialog.OrderErrorDispatcher;
import order.dialog.ToastButtonErrorHandler;
import app.order.popup.OpenLightMemberHandler;
import app.order.popup.OrderPopupFlags;
import app.order.popup.PayMethodPresenter2;
import orderhandler.ScreenUtils2;
import app.accountsecurity.SecurityInfoRequest;
import app.tracking3.OrderTracker;
import app.http.order.ItemBookInfoRequest;
import app.orderpay.OrderModelHelper;
import app.track.TrackEvents;
import app.floaticon.FloatIconManager;
import ht.org.greenrobot.eventbus2.Subscribe;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.abtest2.tester.NewCustomAddressTester;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.eventbus.SecurityChangedEvent;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.giftcards.GiftCardCheckAddStatusModel;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO;
import com.netease.talnolor.httptask.orderpay.CreditCardSelectVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardBannerVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInfo;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.talnolor.httptask.orderpay.InitOrderCartItemInputVO;
import com.netease.talnolor.httptask.orderpay.InvoiceInitVO;
import com.netease.talnolor.httptask.orderpay.InvoiceSubmitVO;
import com.netease.talnolor.httptask.orderpay.OpenBusinessVO;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.OrderInitGiftVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;
import com.netease.talnolor.httptask.orderpay.OverseaFreightVO;
import com.netease.talnolor.httptask.orderpay.PointCardAccountVO;
import com.netease.talnolor.httptask.orderpay.ProtocolModel;
import com.netease.talnolor.httptask.orderpay.QueryOrderPayedRequest;
import com.netease.talnolor.httptask.orderpay.QueryOrderPayedModel;
import com.netease.talnolor.httptask.orderpay.RewardDescVO;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.yanxuan.httptask.orderpay.SpmcFreeTryBannerParamsVO;
import com.netease.talnolor.httptask.orderpay.SubmitOrderModel;
import com.netease.talnolor.httptask.orderpay.TransportationTypeVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderType;
import com.netease.talnolor.httptask.orderpay.OrderReloadRequest;
import com.netease.talnolor.httptask.orderpay.SubmitOrderRequest;
import com.netease.yanxuan.module.address.activity.AddressManagementActivityV2;
import com.netease.yanxuan.module.address.activity.EditAddressActivity;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.giftcards.model.GiftCardsVersionModel;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.pay.OrderCommodityType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.pay.activity.ChooseRedEnvelopeActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.OrderingListActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.activity.PickupCouponListActivity;
import com.netease.yanxuan.module.pay.activity.PredetermineDeliveryFragment;
import com.netease.yanxuan.module.pay.model.CommodityModel;
import com.netease.yanxuan.module.pay.model.DiscountInfoModel;
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView;
import com.netease.yanxuan.module.pay.view.ShareFirstCardBannerView;
import com.netease.yanxuan.module.pay.viewholder.ComposeBuyViewHolder;
import com.netease.yanxuan.module.pay.viewholder.NoticeViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OMSaveMoneyMonthCardHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesBottomAddressViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesCommodityCardViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesCommodityViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesContactViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesDiscountViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesGiftCardViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesGiftViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesOverseaViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPackageInfoCardViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPointCardInfoViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPriceViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPurchaserInfoViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesTitleViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommodityPolicyViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommodityTransTypeViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderingGrayeeDecorationViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayCommoditiesListViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodLineViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodMoreViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodOrderCommoditiesViewHolder;
import com.netease.yanxuan.module.pay.viewholder.item.NoticeViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.OMSaveMoneyMonthCardItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesBottomAddressItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesCommodityItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesContactItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesDiscountItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesGiftItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesOverseaViewHolderItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPackageInfoViewHolderItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPointCardInfoItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesPriceItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPuchaserInfoItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesTitleViewHolderItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommodityTransTypeItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommodityPolicyItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderComposeBuyItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderingGrayeeDecorationItem;
import com.netease.talnolor.module.pay.viewholder.item.PayCommoditiesListItem;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.PatientInfoItem;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.PatientInfoViewHolder;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.SpmcFreeTryItem;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.SpmcFreeTryViewHolder;
import com.netease.yanxuan.module.pay.viewholder.space.DynamiaHeightSpaceModel;
import com.netease.yanxuan.module.pay.viewholder.space.DynamicHeightSpaceViewHolder;
import com.netease.yanxuan.module.pay.viewholder.space.item.DynamicHeightSpaceViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class OrderCommoditiesPresenter extends BaseActivityPresenter<OrderCommoditiesActivity> implements EventNotifier, PredetermineDeliveryFragment.DateSelectListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Wraps the current order model and carries the user's selection flags (invoiceChecked,
     * spmcChecked, spmcOperated, rebateChecked, userSelectedCoupon, spmcCouponId, redPackageFlag)
     * across reloads. It is created in onCreate and later refreshed with updateModel instead of
     * being rebuilt, so those flags survive each server response.
     */
    public OrderModelHelper orderModelUtil;
    /**
     * Maps each view type number to the holder class the adapter creates for it; it is filled once
     * in the static block and handed to TRecycleViewAdapter in initRecyclerViewAdapter.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;
    /**
     * The latest server order model, first read from PreferenceCache in getInitData and then
     * replaced on every successful OrderReloadRequest.
     */
    private ComposedOrderModel orderModel;
    /**
     * The same list instance is shared with the adapter and with PayMethodPresenter2. It is
     * cleared and refilled in place by updateAdapterItems, never reassigned, so both of them keep
     * seeing the current rows.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();
    private OpenLightMemberHandler mOpenLightMemberHandler;
    /**
     * The selected ship address. updateAdapterItems takes it from the model or from
     * getDefaultShipAddress, and address page results in onActivityResult overwrite it. When it is
     * null, getAddressId sends 0.
     */
    private ShipAddressVO addressVO;
    private TRecycleViewAdapter adapter;
    /**
     * Set once a SubmitOrderRequest succeeds. While it is non-null, isValidToSubmitOrder is false,
     * so a second tap on the order button goes straight to gotoPayMethod instead of creating
     * another order.
     */
    private SubmitOrderModel mSubmitOrderModel = null;
    /**
     * Becomes true on the first window focus, so the order load alert is shown from
     * onWindowFocusChanged only once.
     */
    private boolean hasFrontToUser;
    /**
     * Starts in the agreed state. When it is not agreed, clickOrderBtn does nothing and
     * updateOrderButton disables the button.
     */
    private ProtocolModel protocolModel = new ProtocolModel(true);
    /**
     * The selected cart id list string read from PreferenceCache. It is sent unchanged with every
     * reload, with submit, and to the coupon list pages.
     */
    private String mOrderCart;
    private String mPredetermineDeliveryInfo;//预定时间信息
    /**
     * Holds the pay password after entry, so later submits reuse it until clearLastInputPayPwd
     * empties it; otherSubmitCheck only asks again when it is empty.
     */
    private String mLastInputPayPwd;
    /**
     * True only when an address result with request code 5 arrives under the new address logic
     * while no address was chosen. The next reload success then starts the submit flow by itself.
     */
    private boolean mIsNewAddress;
    private boolean isBuyNow;//true:立即购买进入页面，false：正常购物车逻辑进入
    /**
     * The order id read from the "orderid" extra, -1 when absent; it is passed through to reload,
     * submit and the discount model.
     */
    private long mOrderId;
    private String mExtraItemServiceJson;//商品附属服务json
    /**
     * Set after a successful request code 3 result and then sent as the save-invoice flag with
     * every later reload.
     */
    private boolean mIsSaveInvoice = false;
    /**
     * Filled from the freight detail in updateAdapterItems or from the request code 4 result, and
     * sent with both reload and submit.
     */
    private int mOverseaDeliveryMethod;//海淘商品的配送方式
    /**
     * hasChosenDeliveryMethodOrNotOverseaOrder blocks submitting an oversea order while this is
     * false.
     */
    private boolean mIsOverseaDeliverySelected = false;//海淘商品的配送方式 true:已选择；false：未选
    private OrderTracker mStatistics = new OrderTracker();
    private NoticeListModel mNoticeListModel;
    /**
     * Cleared both when the reload succeeds and when it fails, so a later unrelated reload cannot
     * start a submit.
     */
    private boolean mWaitForReOrder;//在重加载中等待再次下单
    public boolean mShowPriorityCardDialog = true;//是否展示首单专享卡片弹窗
    /**
     * Null until GiftCardCheckAddStatusRequest returns. Gift card checks fetch it first and stop,
     * so the user has to act again once it has arrived.
     */
    private GiftCardCheckAddStatusModel mGiftCardCheckAddStatusModel;
    /**
     * Created in initRecyclerViewAdapter, so it is null before that call; callers either check for
     * null or run only after the list exists.
     */
    private PayMethodPresenter2 mPayMethodHandler;
    private boolean mIsAddressModified;//地址信息被编辑过
    @Nullable
    private String mSessionId;
    private String mBusinessSceneCode;
    private int mFromType;
    private int mOrderPurchaseType;
    /**
     * Taken from an OpenBusinessVO status only when that object's type is 0, otherwise 0, and sent
     * with every reload.
     */
    private int mEasyMemOrderStatus;
    /**
     * Stays -1 until a model carries patient info. It is then copied from that info and sent with
     * reload and submit.
     */
    private long mPatientId = -1;
    private OpenBusinessVO mOpenBusinessVO;
    /**
     * The transportation type picked in the list, sent with reload and submit; it is 0 until the
     * user picks one.
     */
    private int mTransType;
    private boolean mEconomicCardUserChecked;//省钱年卡是否被用户选中过
    /**
     * Index 0 becomes 1 once any forced submit is requested, and index 1 keeps the last positive
     * force type. Both stay set for later submits until resetForceRecord clears them.
     */
    private int[] forceSubmitRecord = new int[2];
    /**
     * The adapter position of the item whose booking time is being chosen, recorded on
     * "delivery_method_click" and used by onDateSelectResult to find the holder.
     */
    private int mChooseBookTimeAdapterPosition;
    /**
     * The cart item recorded with that position. The ItemBookInfoRequest response uses it to open
     * the date picker with the item's current booking.
     */
    private OrderCartItemVO mChooseBookTimeOrderCartItemVO;
    private boolean mUsePickupCoupon;//是否选择提货券
    /**
     * Read from the "order_pay_mean_bind" extra with -1 as the default, and sent as the payment
     * mean binding in reloads.
     */
    private int mPayMeanBind;
    /**
     * Uses -100 as the "no coupon picked since the last 711 reload error" marker. Request code 1
     * sets it, and the 711 handling uses it and then resets it.
     */
    private long mLastSelectedCouponId = -100;
    /**
     * Kept so that a second SkuSpecInfoRequest response does not open another spec dialog while
     * this one is showing.
     */
    private GoodsSpecChooseDialogFragment mSpecChooseDialog;
    /**
     * The scroll listener created in initRecyclerViewAdapter. Address changes are pushed into it
     * in onActivityResult so it shows the new address.
     */
    private ScreenUtils2 mStickyHandler;

    /**
     * The compose-buy choice sent with every reload and submit. It is replaced by compose-buy
     * click events and refreshed from the helper after each reload.
     */
    private ComposeBuySelectVO mComposeBuySelect;

    // 支付密码输入完成后继续提交订单
    private PassWordAlertBuilder.PasswordInputListener mInputPayCodeWatcher = new PassWordAlertBuilder.PasswordInputListener() {
        @Override
        public void onPasswordInput(String password) {
            // The password is kept before the delivery check, so if the check fails and only the
            // dialog closes, the next submit reuses it without asking again.
            mLastInputPayPwd = password;
            if (hasChosenDeliveryMethodOrNotOverseaOrder()) {
                submitOrder(false, 0);
            } else {
                target.dismissPayPwdDialog();
            }
        }
    };

    public OrderCommoditiesPresenter(OrderCommoditiesActivity target) {
        super(target);
    }

    /**
     * Builds the invoice part of the submit request from the model's invoice init, or returns null
     * when the model has none. Content is the first chosen, non-empty content entry and title is
     * the first history title, and both are filled only when both lists are non-empty.
     */
    private InvoiceSubmitVO generateInvoiceInfo() {
        InvoiceInitVO invoiceInitVO = orderModel.getInvoiceInit();
        InvoiceSubmitVO invoiceSubmitVO = null;
        if (invoiceInitVO != null) {
            invoiceSubmitVO = new InvoiceSubmitVO();
            invoiceSubmitVO.setEmail(invoiceInitVO.getEmail());
            invoiceSubmitVO.setMobile(invoiceInitVO.getMobile());
            invoiceSubmitVO.setFormType(invoiceInitVO.getInvoiceType());

            // A title type of -1 is left unset, so the request keeps InvoiceSubmitVO's own default
            // for that field.
            if (invoiceInitVO.getTitleType() != -1) {
                invoiceSubmitVO.setTitleType(invoiceInitVO.getTitleType());
            }
            String content = null;
            String title = null;

            // Both lists must be non-empty. For example, with three content entries but no history
            // titles, both content and title stay null.
            if (!CollectionUtils.isEmpty(invoiceInitVO.getContentList()) && !CollectionUtils.isEmpty(invoiceInitVO.getHistoryTitleList())) {
                List<InvoiceInitVO.InvoiceContentMetaVO> invoiceContent = invoiceInitVO.getContentList();
                for (InvoiceInitVO.InvoiceContentMetaVO contentMetaVO : invoiceContent) {
                    if (contentMetaVO.isChoose() && !TextUtils.isEmpty(contentMetaVO.getContent())) {
                        content = contentMetaVO.getContent();
                        break;
                    }
                }

                // Only the first history title is used, whatever titles follow it.
                title = invoiceInitVO.getHistoryTitleList().get(0);
            }

            invoiceSubmitVO.setContent(content);
            invoiceSubmitVO.setTitle(title);
            invoiceSubmitVO.setNeedInvoice(invoiceInitVO.isChecked());
            if (invoiceInitVO.getTitleType() != -1) {
                invoiceSubmitVO.setTitleType(invoiceInitVO.getTitleType());
            }
            invoiceSubmitVO.setTaxNumber(invoiceInitVO.getTaxNumber());
            invoiceSubmitVO.setRegisteredAddress(invoiceInitVO.getRegisteredAddress());
            invoiceSubmitVO.setDepositBank(invoiceInitVO.getDepositBank());
            invoiceSubmitVO.setBankAccount(invoiceInitVO.getBankAccount());
            invoiceSubmitVO.setShipAddressId(invoiceInitVO.getShipAddressId());
            invoiceSubmitVO.setPrice(invoiceInitVO.getPrice());
            invoiceSubmitVO.setRegisteredMobile(invoiceInitVO.getRegisteredMobile());
        }
        return invoiceSubmitVO;
    }

    /**
     * Opens address editing with request code 50, which onActivityResult handles on the same path
     * as code 0. It always returns true.
     */
    public boolean gotoModifyAddress(ShipAddressVO vo) {
        EditAddressActivity.startForResult(target, vo, 50);
        return true;
    }

    //返回购物车
    public void returnToShoppingCart() {
        target.finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHttpSuccessResponse(int requestType, String className, Object result) {
        LoadingDialogHelper.dismissLoading(target);
        LoadingDialogHelper.dismissProgress(target);
        if (TextUtils.equals(SubmitOrderRequest.class.getName(), className)) {
            // The pay password dialog is closed before routing, because a submit can come from it.
            target.dismissPayPwdDialog();
            if (result instanceof SubmitOrderModel) {
                SubmitOrderModel orderModel = (SubmitOrderModel) result;
                mSubmitOrderModel = orderModel;
                // Orders of type 2 skip payment: the page opens the order detail, follows the
                // redirect URL if one is given, and finishes.
                if (orderModel.getOrderType() == 2) {
                    // 跳转到订单详情页面
                    OrderDetailActivity.start(target.getActivity(), orderModel.getOrderId(), -1);
                    if (!TextUtils.isEmpty(orderModel.getRedirectUrl())) {
                        SchemeRouter.route(target, orderModel.getRedirectUrl());
                    }
                    target.finish();
                } else {
                    gotoPayMethod();
                    // The paying-order lock time comes in seconds and is turned into milliseconds;
                    // for example 900 becomes 900000.
                    PayResultQueryManager.getInstance().setTimeoutMillis(orderModel.getPayingOrderLockTime() * 1000);
                    FloatIconManager.getInstance().requestIcons();
                }
            }
        } else if (TextUtils.equals(OrderReloadRequest.class.getName(), className)) {
            target.showErrorView(false);
            if (result instanceof ComposedOrderModel) {
                final ComposedOrderModel orderModel = (ComposedOrderModel) result;
                target.setLeaveDialogData(orderModel.getFirstOrderRefundInfo());
                target.setOrderRetain(orderModel.getOrderRetain());
                // This must run before this.orderModel is replaced, because it copies the typed
                // point card names from the old model into the new one.
                restoredDataTransform(this.orderModel, orderModel);

                this.orderModel = orderModel;
                // The helper is updated in place when it exists, so the user's selection flags
                // carry over to the new model.
                if (orderModelUtil != null) {
                    orderModelUtil.updateModel(orderModel);
                } else {
                    orderModelUtil = new OrderModelHelper(orderModel);
                }

                mComposeBuySelect = orderModelUtil.getComposeBuySelect();

                // The pay method handler gets the new model only if it already holds pay items;
                // otherwise updateAdapterItems supplies the data through setTopayData.
                if (mPayMethodHandler != null && !mPayMethodHandler.isTopayEmpty()) {
                    mPayMethodHandler.setComposedOrder(this.orderModel);
                }
                updateAdapterItems();
                target.updateRealPayment();
                // At most one reload toast is shown, checked in this order: the spmc card change
                // toast, then the coupon select tip, then the compose-buy reload toast.
                if (this.orderModel.getSpmcInitVO() != null && !TextUtils.isEmpty(this.orderModel.getSpmcInitVO().spmcCardChangeToast)) {
                    ToastUtils.show(this.orderModel.getSpmcInitVO().spmcCardChangeToast);
                } else if (!TextUtils.isEmpty(this.orderModel.getCouponSelectTip())) {
                    ToastUtils.show(this.orderModel.getCouponSelectTip());
                } else {
                    if (orderModel.composeBuy != null && !TextUtils.isEmpty(orderModel.composeBuy.getReloadToast())) {
                        ToastUtils.show(orderModel.composeBuy.getReloadToast());
                    }
                }
                specialStatistics(this.orderModel);

                // 等待再次下单或新地址时，重加载返回后再次发起提交流程
                if (mWaitForReOrder || mIsNewAddress) {
                    mWaitForReOrder = false;
                    mIsNewAddress = false;
                    // On the pay-after-open path the whole clickOrderBtn gate is run again with
                    // isPassNative set. Otherwise only otherSubmitCheck runs, so the retention
                    // dialogs are not shown a second time.
                    if (mPayMethodHandler != null && mPayMethodHandler.isPayAfterToOpen()) {
                        clickOrderBtn(true);
                    } else {
                        otherSubmitCheck(false);
                    }
                }
                if (this.orderModel != null && this.orderModel.orderLoadAlert != null) {
                    ToastButtonErrorHandler.showToast(target, this.orderModel.orderLoadAlert, this);
                }
                if (this.orderModel != null && !TextUtils.isEmpty(this.orderModel.getCommonToastMsg())) {
                    ToastUtils.show(this.orderModel.getCommonToastMsg());
                }
                if (this.orderModel != null && orderModel.getPatientInfo() != null) {
                    // The patient id is refreshed from each reloaded model so the next submit
                    // sends the current one.
                    mPatientId = orderModel.getPatientInfo().id;
                }

            }
        } else if (GiftCardCheckAddStatusRequest.class.getName().equals(className)) {
            if (result instanceof GiftCardCheckAddStatusModel) {
                mGiftCardCheckAddStatusModel = (GiftCardCheckAddStatusModel) result;
            }
        } else if (SecurityInfoRequest.class.getName().equals(className)) {
            // 无需处理
        } else if (ItemBookInfoRequest.class.getName().equals(className) && result instanceof ItemBookInfoVO) {
            ItemBookInfoVO itemBookInfoVO = (ItemBookInfoVO) result;
            // The fetched booking info opens the date picker for the cart item recorded on
            // "delivery_method_click".
            predetermineDeliveryClickToChoose(mChooseBookTimeOrderCartItemVO, itemBookInfoVO);
        } else if (TextUtils.equals(QueryOrderPayedRequest.class.getName(), className) && mSubmitOrderModel != null) {
            // This branch runs only while a submitted order exists, because both outcomes use its
            // order id.
            QueryOrderPayedModel model = (QueryOrderPayedModel) result;
            // If the order was paid, completion is handed to the pay method handler; if not, the
            // page moves to the full payment screen and finishes. The popup flag is reset in both
            // cases.
            if (model.getResult()) {
                mPayMethodHandler.toPayComplete(mSubmitOrderModel.getOrderId(), true);
            } else {
                PayMethodActivity.start(target, mSubmitOrderModel.getOrderId(), mSubmitOrderModel.getOrderStepId());
                target.finish();
            }
            OrderPopupFlags.INSTANCE.reset();
        } else if (TextUtils.equals(SkuSpecInfoRequest.class.getName(), className) && result instanceof GoodsDetailModel) {
            GoodsDetailModel model = (GoodsDetailModel) result;
            // If the spec dialog is already showing, the response is dropped so two dialogs cannot
            // stack up.
            if (mSpecChooseDialog != null && mSpecChooseDialog.getDialog() != null && mSpecChooseDialog.getDialog().isShowing()) {
                return;
            }
            // The dialog opens with the current compose-buy sku preselected and quantity 1, in the
            // compose-buy scene.
            mSpecChooseDialog = GoodsSpecChooseDialogFragment.newInstance(model, orderModel.composeBuy.getOrderCartItem().getSkuId(), 1, null, GoodsSpecChooseView.Scene.COMPOSE_BUY, new GoodsSpecChooseDialogFragment.SkuSelectListener() {
                @Override
                public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
                    //选择新的sku
                    if (result.sku.id != mComposeBuySelect.getSkuId()) {
                        // Only a different sku is sent, as the switch sku id, and the order is
                        // then reloaded; confirming the same sku only closes the dialog.
                        mComposeBuySelect.setSwitchSkuId(result.sku.id);
                        refreshOrder();
                    }
                    if (mSpecChooseDialog != null) {
                        mSpecChooseDialog.dismiss();
                    }
                }

                @Override
                public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
                }
            });
            mSpecChooseDialog.show(target.getSupportFragmentManager(), "spec");
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String className, int errorCode, String errorMessage) {
        LoadingDialogHelper.dismissLoading(target);
        LoadingDialogHelper.dismissProgress(target);
        if (TextUtils.equals(SubmitOrderRequest.class.getName(), className)) {
            // Submit failures go to OrderErrorDispatcher, which receives this presenter together
            // with the error code and message.
            OrderErrorDispatcher dispatcher = new OrderErrorDispatcher(this);
            dispatcher.dispatchError(target, errorMessage, errorCode);
        } else if (TextUtils.equals(OrderReloadRequest.class.getName(), className)) {
            // Cleared so that a failed reload cannot start the automatic submit that a new address
            // would trigger.
            mIsNewAddress = false;
            // Error 711 with a message makes the page reload with spmc turned off and red packets
            // cleared. For example, if the user had just picked coupon 42, the reload keeps 42;
            // with no pick since then (-100), the helper's current coupon is used.
            if (errorCode == 711 && !TextUtils.isEmpty(errorMessage)) {
                ToastUtils.show(errorMessage);
                long couponId = mLastSelectedCouponId == -100 ? orderModelUtil.getCouponId() : mLastSelectedCouponId;
                refreshOrderWithOpenSpmcError(couponId);
                mLastSelectedCouponId = -100;
            } else {
                ErrorHandler.showError(target, errorCode, errorMessage, false, null);
                // When a retention dialog had turned the save-money card on and then started this
                // reload, the failure clears the wait flag and unchecks the card again.
                if (mWaitForReOrder) {
                    mWaitForReOrder = false;
                    renderSaveMoneyCheckBox(false);
                }
            }
        } else if (TextUtils.equals(ItemBookInfoRequest.class.getName(), className)) {
            ErrorHandler.showError(target, errorCode, errorMessage, false, null);
        } else if (TextUtils.equals(QueryOrderPayedRequest.class.getName(), className) && mSubmitOrderModel != null) {
            PayMethodActivity.start(target, mSubmitOrderModel.getOrderId(), mSubmitOrderModel.getOrderStepId());
            target.finish();
            OrderPopupFlags.INSTANCE.reset();
        }
    }

    public void viewOrderConfirm() {
        TrackEvents.viewOrderConfirm(mOrderCart);
    }

    public void clickOrderBtn() {
        clickOrderBtn(false);
    }

    /**
     * Runs the submit gates in order: agreement, address, oversea delivery method, required
     * remarks and bookings, and the pay method check. It may then show a single retention dialog,
     * or continue to otherSubmitCheck.
     */
    public void clickOrderBtn(boolean isPassNative) {
        // 没同意协议则按钮无响应
        if (!protocolModel.isAgree()) {
            return;
        }
        // 新地址模式才需要地址
        if (orderModelUtil.isNeedAddress() && addressVO == null) {
            //订单异常埋点
            OrderTracker.trackOrderException(2);
            // 选择地址后再提交订单
            gotoAddressPage(true);
            return;
        }
        // 须选择配送方式才能提交订单
        if (!hasChosenDeliveryMethodOrNotOverseaOrder()) {
            return;
        }
        // This stops the submit when a cart item still needs a required remark or a booking time.
        if (!hasMessageAndDeliveryCompleteWhenThemNecessary()) {
            return;
        }
        // The pay method handler can block submission, for example when its own selection is
        // incomplete.
        if (mPayMethodHandler != null && !mPayMethodHandler.checkBeforePay()) {
            return;
        }
        // The spmc dialog is shown when the spmc discount plus rewardDiff (counted as 0 when
        // NumberUtil reports it below 0) is at least the card price, the switch is on, the user
        // has not touched spmc, it is not opened and the popup switch is off. Example: 30 + 10 ≥
        // 35 shows it.
        if (orderModel != null && orderModel.getSpmcInitVO() != null && orderModel.getSpmcInitVO().spmcDiscountPrice + (NumberUtil.doubleLessThanEpsilon(orderModel.getSpmcInitVO().rewardDiff, 0)? 0 : orderModel.getSpmcInitVO().rewardDiff) >= orderModel.getSpmcInitVO().actualCardPrice && orderModel.getSpmcInitVO().spmcSwitch && !orderModelUtil.spmcOperated && !orderModel.getSpmcInitVO().openSpmc && !orderModel.getSpmcInitVO().spmcPopupDrmSwitch) {
            // Marked as operated first, so the next tap on the order button skips this dialog.
            orderModelUtil.spmcOperated = true;
            app.ui.dialog2.DialogUtil.showSpmcDialog(target, orderModel.getSpmcInitVO(), (dialog, which, positionEvenWithHeader) -> {
                orderModelUtil.spmcChecked = true;
                // Confirming only reloads with spmc opened; no wait flag is set, so the user has
                // to tap the order button again after the reload.
                refreshOrderBySpmc(true);
                OrderTracker.clickRemindBuyPlusMember(orderModel.getSpmcInitVO().backend, positionEvenWithHeader);
                return true;
            }, (dialog, which, positionEvenWithHeader) -> {
                otherSubmitCheck(false);
                OrderTracker.clickRemindBuyPlusMember(orderModel.getSpmcInitVO().backend, positionEvenWithHeader);
                return true;
            });
            OrderTracker.showRemindBuyPlusMember(orderModel.getSpmcInitVO().backend);
        } else if (orderModelUtil.getEconomicalCardInit() != null && orderModelUtil.getEconomicalCardInit().deterrentDialogFlag && orderModelUtil.getEconomicalCardBanner() != null && !orderModelUtil.getEconomicalCardBanner().checked && orderModelUtil.getEconomicalCardBanner().enable) {
            new SaveMoneyCardDetentionAlertBuilder(target, orderModelUtil.getEconomicalCardInit().openBtnDesc, orderModelUtil.getEconomicalCardInit().payDirectBtnDesc,
                    orderModelUtil.getEconomicalCardInit().currentOrderDeduction,
                    orderModelUtil.getEconomicalCardInit().benefitMoney, (dialog, which, positionEvenWithHeader) -> {
                        // Confirming sets the wait flag and checks the card, so the success of
                        // this reload runs the submit by itself.
                        mWaitForReOrder = true;
                        renderSaveMoneyCheckBox(true);
                        refreshOrder();
                        // Card types 101 and 3 are tracked as save-card popup clicks, and every
                        // other type as a new-user popup click.
                        if (orderModelUtil.getEconomicalCardInit().type == 101 || orderModelUtil.getEconomicalCardInit().type == 3) {
                            OrderTracker.clickSaveCardPopup(orderModelUtil.getEconomicalCardInit().type, 0, orderModelUtil.getEconomicalCardInit().extra);
                        } else {
                            OrderTracker.clickNewUserPopupPay(orderModelUtil.getEconomicalCardInit().type, orderModelUtil.getEconomicalCardInit().extra);
                        }
                        return true;
                    }, (dialog, which, positionEvenWithHeader) -> {
                        otherSubmitCheck(false);
                        if (orderModelUtil.getEconomicalCardInit().type == 101 || orderModelUtil.getEconomicalCardInit().type == 3) {
                            OrderTracker.clickSaveCardPopup(orderModelUtil.getEconomicalCardInit().type, 1, orderModelUtil.getEconomicalCardInit().extra);
                        } else {
                            OrderTracker.clickNewUserPopupDiscard(orderModelUtil.getEconomicalCardInit().type, orderModelUtil.getEconomicalCardInit().extra);
                        }
                        return true;
                    }).show();
            if (orderModelUtil.getEconomicalCardInit().type == 101 || orderModelUtil.getEconomicalCardInit().type == 3) {
                OrderTracker.showSaveCardPopup(orderModelUtil.getEconomicalCardInit().type, orderModelUtil.getEconomicalCardInit().extra);
            } else {
                OrderTracker.showNewUserCardPopup(orderModelUtil.getEconomicalCardInit().type, orderModelUtil.getEconomicalCardInit().extra);
            }
        } else if (orderModelUtil.getShareFirstCard() != null && orderModelUtil.getShareFirstCard().shareFirstCardPopWindow != null && mShowPriorityCardDialog) {
            // The share-first-card dialog is shown while mShowPriorityCardDialog is true and the
            // card has a popup window.
            new PriorityCardDetentionDialog(target, orderModelUtil.getShareFirstCard().shareFirstCardPopWindow, this).show();
        } else {
            otherSubmitCheck(isPassNative);
        }
    }

    /**
     * For a gift card payment it needs the network, the gift card status, a set pay password and
     * an entered password, in that order. The first missing piece starts its own step and stops,
     * and a later trigger has to finish the submit.
     */
    private void otherSubmitCheck(boolean isPassNative) {
        if (orderModelUtil.isGiftCardChosen()) {
            if (NetworkUtil.isNetworkAvailable()) {
                if (mGiftCardCheckAddStatusModel == null) {
                    // The status is only fetched here; nothing is submitted, so the user has to
                    // tap again after it arrives.
                    getGiftCardCheckAddStatus();
                } else {
                    if (!mGiftCardCheckAddStatusModel.hasPayPassword) {
                        // With no pay password set, GiftCardPayPwdHandler takes over.
                        new GiftCardPayPwdHandler(this).handleError(target, null);
                    } else {
                        if (TextUtils.isEmpty(mLastInputPayPwd)) {
                            // The password dialog's listener (mInputPayCodeWatcher) sends the
                            // submit once a password is typed.
                            target.showInputPayPasswordDialog(mInputPayCodeWatcher);
                        } else {
                            if (checkPointCard()) return;
                            submitOrder(false, 0, isPassNative);
                        }
                    }
                }
            } else {
                ToastUtils.show(ResourceUtil.getString2(R.string.network_unavailable));
            }
        } else {
            if (checkPointCard()) return;
            submitOrder(false, 0, isPassNative);
        }
    }

    /**
     * Returns true when submission must stop here. That happens when the point card account is
     * incomplete (the game username is required only when getInputLines is 2), or when the confirm
     * dialog has just been shown.
     */
    private boolean checkPointCard(){
        OrderPointCardVO pointCardVO = orderModelUtil.getPointCardInfo();
        // 点卡账号需填写完整，并经用户确认后才可提交
        if (pointCardVO != null) {
            if (TextUtils.isEmpty(pointCardVO.getPlatformUsername()) || (pointCardVO.getInputLines() == 2 && TextUtils.isEmpty(pointCardVO.getGameUsername()))) {
                ToastUtils.showRes(R.string.oca_pointcard_none_input_tip);
                return true;
            }else {
                if (!pointCardVO.isUserChecked()) {
                    app.ui.dialog2.DialogUtil.createPointCardPayDialog(target, pointCardVO.getPlatformUsername(), pointCardVO.getGameUsername(), new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int positionEvenWithHeader) {
                            // Marking it as checked means the next submit passes this check; the
                            // confirm then submits without the pass-native loading text.
                            if (orderModelUtil.getPointCardInfo() != null) {
                                orderModelUtil.getPointCardInfo().setUserChecked(true);
                            }
                            submitOrder(false, 0);
                            return true;
                        }
                    }, null).show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles clicks on child views of list items by view id; objects carries the item's payload,
     * such as the chosen credit card or transport type.
     */
    private void onItemChildClick(View view, int positionEvenWithHeader, Object[] objects) {
        switch (view.getId()) {
            case R.id.addOrChangeCardAction:
                if (objects != null && objects.length == 1) {
                    Object cardInfo = objects[0];
                    if (cardInfo instanceof CreditCardInfoVO) {
                        refreshOrderByChooseCreditCard((CreditCardInfoVO) cardInfo);
                    }
                }
                break;
            case R.id.cb_trans_type_container:
                if (objects != null && objects.length == 1) {
                    Object transType = objects[0];
                    if (transType instanceof TransportationTypeVO) {
                        // The transport type is stored so that buildAll and submitOrder send it,
                        // and the order is then reloaded.
                        mTransType = ((TransportationTypeVO) transType).type;
                        refreshOrder();
                    }
                }
                break;
            case R.id.item_user_address:
                gotoAddressPage(false);
                TrackEvents.clickOrderConfirmAddress();
                break;
            case R.id.choose_oversea_delivery:
                if (orderModelUtil.isOverseaOrder()) {
                    OverseaFreightVO overseaFreightVO = orderModel.getOverseaFreight();
                    // The freight page opens with request code 4, and its result reloads the order
                    // in onActivityResult.
                    YXRefreshBrateRelActivity.startForResult(target, overseaFreightVO.overseaFreightSchemeUrl, 4, true, orderModel.getJsGetDataModel());
                    //埋点
                    TrackEvents.clickOrderConfirmDeliAbroad();
                }
                break;
            case R.id.choose_red_envelope_item:
                chooseRedEnvelope();
                break;
            case R.id.gift_cards_list_arrow:
            case R.id.gift_cards_list_space:
                // Request code 100 makes onActivityResult reload the order when the gift card
                // manager returns.
                GiftCardsManagerActivity.startForResult(target, 100);
                TrackEvents.clickOrderConfirmGiftCardEntrance();
                break;
            case R.id.save_money_card_more_ic:
            case R.id.save_money_card_more_ic_space:
                saveMoneyCardTipDialog();
                break;
            case R.id.pickup_coupon_list_arrow:
            case R.id.pickup_coupon_list_space:
            case R.id.pickup_coupon_balance_title:
            case R.id.pickup_coupon_balance_value:
                // The pickup coupon list receives the cart selection string so it can show the
                // coupons that match.
                PickupCouponListActivity.start(target, 0, mOrderCart);
                break;
            default:
                break;
        }
    }

    /**
     * Handles checkbox changes inside list items by view id; params[0] always carries the new
     * checked state.
     */
    private void onItemChildCheckedChanged(CompoundButton compoundButton, int positionEvenWithHeader, Object[] params) {
        // params[0] 无论在哪里他都是check状态
        boolean isCheck = (boolean) params[0];
        switch (compoundButton.getId()) {
            case R.id.agree_talnolor_contact_cb:
                updateOrderButton();
                break;
            case R.id.cb_points_as_cash:
                if (orderModel != null && orderModel.getUserPointVO() != null) {
                    // The new state is written into the current model's point info before the
                    // reload request is built from the model.
                    orderModel.getUserPointVO().checked = isCheck;
                    refreshOrder();
                    TrackEvents.trackOrderConfirmPoints(isCheck, orderModel.getUserPointVO().extra);
                }
                break;
            case R.id.cb_write_order_selector:
                // Only the helper flag changes and nothing is reloaded; updateAdapterItems writes
                // this flag back into the model on every rebuild.
                orderModelUtil.invoiceChecked = isCheck;
                if (isCheck) {
                    TrackEvents.checkOrderConfirmInvoice();
                }
                break;
            case R.id.bonus_choose_cb:
                // 改变bonus选中状态和重新计算订单
                orderModel.getBonusInfo().useBonus = isCheck;
                refreshOrder();
                break;
            case R.id.rebate_choose_cb:
                // 状态确有变化时才刷新订单
                if (orderModel != null && orderModel.getRewardInfoVO() != null && orderModel.getRewardInfoVO().useReward != isCheck) {
                    orderModelUtil.rebateChecked = isCheck;
                    refreshOrderByRebateOrSpmc(isCheck, orderModelUtil.isSpmcChosen());
                    TrackEvents.clickOrderConfirmFeedback(isCheck);
                }
                break;
            case R.id.gift_cards_choose_cb:
                TrackEvents.clickOrderConfirmGiftCard();
                // If the status is unknown, a fetch starts and the box is unchecked again, so the
                // user has to check it once the status has arrived.
                if (mGiftCardCheckAddStatusModel == null && isCheck) {
                    getGiftCardCheckAddStatus();
                    compoundButton.setChecked(false);
                    break;
                }
                // A gift card that needs an upgrade shows a confirm dialog that queries for an
                // update, and the box is unchecked again.
                if (mGiftCardCheckAddStatusModel != null && mGiftCardCheckAddStatusModel.upgrade) {
                    ConfirmDialogHelper.show(target, mGiftCardCheckAddStatusModel.upgradeDesc, new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int positionEvenWithHeader) {
                            GiftCardsVersionModel.getInstance().tryQueryUpdate();
                            return true;
                        }
                    });
                    compoundButton.setChecked(false);
                    break;
                }

                // With no model yet, the reload uses coupon 0. Otherwise it reloads only when
                // there is a positive balance and the state really changed, keeping the current
                // coupon.
                if (orderModel == null) {
                    refreshOrderWithGiftCard(false, isCheck);
                } else {
                    /**
                     * 如果当前有余额
                     * 并且余额可用
                     * 切换状态是不同，存在差异进行的刷新
                     */
                    if (orderModel.getGiftCardInit() != null
                            && orderModel.getGiftCardInit().giftCardBalance > 0 && (orderModel.getGiftCardInit() != null && orderModel.getGiftCardInit().useGiftCard != isCheck)) {
                        refreshOrderWithGiftCard(true, isCheck);
                    }
                }
                break;
            case R.id.pickup_coupon_choose_cb:
                // The pickup coupon state is sent only when it differs from the model's useTicket,
                // so the same state twice does not cause a reload.
                if (orderModel != null && orderModel.getDeliveryTicket() != null && orderModel.getDeliveryTicket().useTicket != isCheck) {
                    mUsePickupCoupon = isCheck;
                    refreshOrder();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Copies the point card usernames the user typed from the old model into the new one, so a
     * reload does not clear those fields; it does nothing when either model or either point card
     * is missing.
     */
    private void restoredDataTransform(ComposedOrderModel oldOrderModel, ComposedOrderModel newOrderModel) {
        if (newOrderModel != null && oldOrderModel != null) {
            //有一些数据需要在服务器返回的过程中进行保留
            if (oldOrderModel.getPointCardInfo() != null && newOrderModel.getPointCardInfo() != null) {
                newOrderModel.getPointCardInfo().setPlatformUsername(oldOrderModel.getPointCardInfo().getPlatformUsername());
                newOrderModel.getPointCardInfo().setGameUsername(oldOrderModel.getPointCardInfo().getGameUsername());
            }
        }

    }


    /**
     * Shows the save-money card help dialog built from the banner's help data; card type 2 also
     * records a rule click.
     */
    private void saveMoneyCardTipDialog() {
        if (this.orderModel == null) return;
        EconomicalCardDialogVO economicalCardDialogVO = this.orderModel.getEconomicalCardInitVO().bannerVO.helpDialog;
        if (this.orderModel != null && this.orderModel.getEconomicalCardInitVO() != null && this.orderModel.getEconomicalCardInitVO().bannerVO != null) {
            DialogFactory.buildEconomicalCardDialog(target, economicalCardDialogVO, this.orderModel.getEconomicalCardInitVO().bannerVO);
            if (this.orderModel.getEconomicalCardInitVO().type == 2){
                OrderTracker.clickCardRule();
            }
        }
    }


    private void chooseRedEnvelope() {
        // The chooser page receives the same header and body maps a reload would send, plus the
        // current red packet ids and the user-selected flag.
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        builder.setRedPacketId(orderModelUtil.getRedPacketId());
        builder.setRedpackageId(orderModelUtil.getRedPackageId());
        builder.setUserSelectRedPacket(orderModelUtil.redPackageFlag);
        OrderTracker.clickSavedRedPackets();
        ChooseRedEnvelopeActivity.startForResult(target, builder.getHeaderMap(), builder.getBodyMap());
    }

    /**
     * Clears and rebuilds the whole list from the current model in a fixed order: notice,
     * purchaser, oversea, patient, pay items, point card, goods, policy, free trial, compose buy,
     * month card, transport, discount, price, multi-goods or service goods, contact, and the
     * bottom section. A gray decoration row comes before most blocks.
     */
    private void updateAdapterItems() {
        if (orderModel == null) {
            return;
        }
        adapterItems.clear();
        // Book time statistics are reset so each rebuild can report shown booking items again.
        mStatistics.resetBookTimeShown();
        if (mNoticeListModel != null && !CollectionUtils.isEmpty(mNoticeListModel.noticeList)) {
            mNoticeListModel.noticeFrom = 3;
            adapterItems.add(new NoticeViewHolderItem(mNoticeListModel));
            adapterItems.add(new OrderingGrayeeDecorationItem());
        }
        // 需要区分新旧下单模式
        if (orderModelUtil.isNeedAddress()) {
            if (orderModel.getShipAddress() != null) {
                addressVO = orderModel.getShipAddress();
            } else {
                addressVO = getDefaultShipAddress();
            }
            // Under the old address logic with no address available, the user is sent to the
            // address page and no purchaser row is added.
            if (!NewCustomAddressTester.getInstance().isNewLogic && addressVO == null) {
                gotoAddressPage(false);
                //订单异常埋点
                OrderTracker.trackOrderException(1);
            } else {
                adapterItems.add(new OrderCommoditiesPuchaserInfoItem(addressVO, orderModelUtil.isPurchaserEditable()));
            }
        }

        if (orderModelUtil.isOverseaOrder()) {
            OverseaFreightDetailVO freightVO = orderModel.getOverseaFreight().overseaFreightDetail;
            if (freightVO != null) {
                mOverseaDeliveryMethod = freightVO.deliveryMethod;
                mIsOverseaDeliverySelected = true;
            } else {
                mIsOverseaDeliverySelected = false;
            }
            adapterItems.add(new OrderCommoditiesOverseaViewHolderItem(freightVO));
        }
        // 告知收货人条目是否为海淘订单
        for (int i = 0; i < adapterItems.size(); i++) {
            ItemModel item = adapterItems.get(i);
            if (item instanceof OrderCommoditiesPuchaserInfoItem) {
                ((OrderCommoditiesPuchaserInfoItem) item).setHasOversea(orderModelUtil.isOverseaOrder());
            }
        }
        if (orderModel.getPatientInfo() != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new PatientInfoItem(orderModel.getPatientInfo()));
        }
        // Pay items are supplied through the handler. Any exception is reported and the rest of
        // the list is still built.
        try {
            mPayMethodHandler.setTopayData(orderModel.getTopay(), mBusinessSceneCode);
        } catch (Exception e) {
            FeedbackLog.reportError("OrderCommoditiesActivity", "添加支付方式出现异常");
        }
        OrderPointCardVO pointCardVO = orderModelUtil.getPointCardInfo();
        if (pointCardVO != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new OrderCommoditiesPointCardInfoItem(pointCardVO));
        }

        // Goods placement depends on the count. An item list summary replaces the rows; exactly
        // one good with no service item is placed here near the top; two or more are added after
        // the price row. For example, 3 goods appear below the price.
        if (orderModel.getItemListVO() != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new PayCommoditiesListItem(orderModel.getItemListVO()));
        } else {
            if (getGoodsCount() == 1 && orderModel.getServiceItem() == null) {
                addNormalGoodsItems();
            }
        }

        if (orderModel.getPolicy() != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new OrderCommodityPolicyItem(orderModel.getPolicy()));
        }

        if (orderModel.getSpmcFreeTryBanner() != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new SpmcFreeTryItem(orderModel.getSpmcFreeTryBanner()));
        }

        if (orderModel.composeBuy != null) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new OrderComposeBuyItem(orderModel.composeBuy));
        }
        EconomicalCardInitVO economicalCardInitVO = orderModelUtil.getEconomicalCardInit();
        // A type 2, style 1 economical card is shown as a single list row. That also skips the
        // economical banner branch further down.
        boolean economicCardShowSingleLine = economicalCardInitVO != null && economicalCardInitVO.type == 2 && economicalCardInitVO.style == 1;
        if (economicCardShowSingleLine) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new OMSaveMoneyMonthCardItem(economicalCardInitVO));
        }
        if (!CollectionUtils.isEmpty(orderModel.getTransportationTypeList())) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
            adapterItems.add(new OrderCommodityTransTypeItem(orderModel.getTransportationTypeList()));
        }
        if (orderModel != null && orderModel.getInvoiceInit() != null) {
            // The helper's invoice flag is copied into the model so the user's choice survives
            // each server reload.
            orderModel.getInvoiceInit().setChecked(orderModelUtil.invoiceChecked);
        }
        adapterItems.add(new OrderingGrayeeDecorationItem());
        adapterItems.add(new OrderCommoditiesDiscountItem(getDiscountInfo(), orderModel, orderModel.getDepositPurchase()));
        adapterItems.add(new OrderingGrayeeDecorationItem());
        adapterItems.add(new OrderCommoditiesPriceItem(orderModel));
        if (orderModel.getServiceItem() == null && getGoodsCount() >= 2 && orderModel.getItemListVO() == null) {
            // 正常商品下单
            addNormalGoodsItems();
        } else if (orderModel.getServiceItem() != null) {
            // 服务商品下单
            addServiceGoodsItems();
        }
        adapterItems.add(new OrderCommoditiesContactItem(orderModelUtil.buildContactModel(protocolModel)));

        // Exactly one bottom area is active, chosen in this order: bottom tip, spmc, economical
        // card banner, share first card, and otherwise the bottom address row. The other target
        // setters are given null.
        if (!TextUtils.isEmpty(orderModelUtil.getBottomTip())) {
            target.setBottomTipView(orderModelUtil.getBottomTipInfo());
            OrderTracker.showBottomTip(orderModelUtil.getBottomTipInfo().extra, orderModelUtil.getBottomTip(), orderModelUtil.getBottomTipInfo().bizType);
            target.setSpmc(null);
            target.setEconomicalCard(null);
            target.setShareFirstCard(null);
        } else if (orderModelUtil.getSpmcInitVO() != null && orderModelUtil.getSpmcInitVO().spmcSwitch || orderModelUtil.getSpmcInitVO() != null && !CollectionUtils.isEmpty(orderModelUtil.getSpmcInitVO().openedPopupWindow)) {
            target.setBottomTipView(null);
            target.setSpmc(orderModelUtil.getSpmcInitVO());
            target.setEconomicalCard(null);
            target.setShareFirstCard(null);
        } else if (orderModelUtil.getEconomicalCardBanner() != null && !economicCardShowSingleLine) {
            target.setBottomTipView(null);
            target.setSpmc(null);
            target.setEconomicalCard(orderModelUtil.getEconomicalCardInit());
            target.setShareFirstCard(null);
            // Because && binds tighter than ||, types 2 and 101 always get the overlap space,
            // while type 3 gets it only when it has an icon or disabled icon URL; any other case
            // gets a zero-height space.
            if (orderModelUtil.getEconomicalCardInit().type == 2 || orderModelUtil.getEconomicalCardInit().type == 101 || orderModelUtil.getEconomicalCardInit().type == 3 && (!TextUtils.isEmpty(orderModelUtil.getEconomicalCardBanner().iconUrl) || !TextUtils.isEmpty(orderModelUtil.getEconomicalCardBanner().disableIconUrl))) {
                adapterItems.add(new DynamicHeightSpaceViewHolderItem(new DynamiaHeightSpaceModel(SaveMoneyCardBannerView.cardBannerTopOverlap, R.color.transparent)));
            } else {
                adapterItems.add(new DynamicHeightSpaceViewHolderItem(new DynamiaHeightSpaceModel(0, R.color.transparent)));
            }
        } else if (orderModelUtil.getShareFirstCard() != null) {
            target.setBottomTipView(null);
            target.setSpmc(null);
            target.setEconomicalCard(null);
            target.setShareFirstCard(orderModelUtil.getShareFirstCard());
            // The share card's overlap space is used only when the card has a tag; otherwise it is
            // 0.
            adapterItems.add(new DynamicHeightSpaceViewHolderItem(new DynamiaHeightSpaceModel(TextUtils.isEmpty(orderModelUtil.getShareFirstCard().tag) ? 0 : ShareFirstCardBannerView.overlapHeight, R.color.transparent)));
        } else {
            target.setBottomTipView(null);
            target.setSpmc(null);
            target.setEconomicalCard(null);
            target.setShareFirstCard(null);
            adapterItems.add(new OrderCommoditiesBottomAddressItem(addressVO));
        }
        // The adapter is notified before the error dialog is posted, so the dialog appears over
        // the rebuilt list.
        adapter.notifyDataSetChanged();
        handlerOrderingErrorDialog();
    }

    // 下单异常弹窗，延后到列表刷新之后展示
    private void handlerOrderingErrorDialog() {
        // The left button opens the address page. The right button returns result 2001 and closes
        // the page.
        HandlerUtil.postDelayed(() -> {
            if (orderModelUtil.getOrderingErrorAlert() != null) {
                OrderTracker.showNormal(mIsAddressModified);
                new OrderingErrorDialogHelper().show(target, orderModelUtil.getOrderingErrorAlert(),
                        (text, index) -> {
                            OrderTracker.clickNormal(orderModelUtil.getOrderingErrorAlert().leftBtnName);
                            gotoAddressPage(false);
                            return null;
                        },
                        (text, index) -> {
                            OrderTracker.clickNormal(orderModelUtil.getOrderingErrorAlert().rightBtnName);
                            target.setResult(2001);
                            target.finish();
                            return null;
                        });
            }
        }, 1L);
    }

    /**
     * Adds one decoration and then every package's goods; nothing is added for a null or empty
     * package list.
     */
    private void addNormalGoodsItems() {
        //添加正常商品
        List<OrderInitPackageInfoVO> orderPackageInfoList = orderModelUtil.getOrderPackageInfoList();
        if (!CollectionUtils.isEmpty(orderPackageInfoList)) {
            addDecoration(orderPackageInfoList);
            addGoods(orderPackageInfoList);
        }
    }

    /**
     * The list is used only for its size: a non-empty list adds one gray decoration row.
     */
    private void addDecoration(List<OrderInitPackageInfoVO> orderPackageInfoList) {
        if (orderPackageInfoList.size() > 0) {
            adapterItems.add(new OrderingGrayeeDecorationItem());
        }
    }

    /**
     * Adds the normal goods under a service title, then a related-goods title and the service cart
     * item itself, shown as a gift row or a commodity row.
     */
    private void addServiceGoodsItems() {
        //先展示正常商品
        List<OrderInitPackageInfoVO> orderPackageInfoList = orderModelUtil.getOrderPackageInfoList();

        if (!CollectionUtils.isEmpty(orderPackageInfoList)) {
            addDecoration(orderPackageInfoList);
            addServiceTitle();
            addGoods(orderPackageInfoList);
        }
        adapterItems.add(new OrderingGrayeeDecorationItem());
        adapterItems.add(new OrderCommoditiesTitleViewHolderItem(ResourceUtil.getString2(R.string.oca_service_title_relative_goods)));
        OrderCartItemVO orderCartItem = orderModel.getServiceItem();
        CommodityModel model = new CommodityModel();
        model.setOrderCartItemVO(orderCartItem);
        model.setShowLine(false);
        ItemModel itemModel = orderCartItem.isGift() ? new OrderCommoditiesGiftItem(model, false, true) : new OrderCommoditiesCommodityItem(model, false, true);
        adapterItems.add(itemModel);
    }

    private void addServiceTitle() {
        adapterItems.add(new OrderCommoditiesTitleViewHolderItem(ResourceUtil.getString2(R.string.oca_service_title_service)));
    }

    /**
     * For each package, a header row is added when seqNo is set. "First" is true only for package
     * 0 without a header, and "last" marks each package's final item. For example, with two headed
     * packages of 2 and 1 items: header, item, item, decoration, header, item.
     */
    private void addGoods(List<OrderInitPackageInfoVO> orderPackageInfoList) {
        int count = orderPackageInfoList.size();
        for (int i = 0; i < count; i++) {
            OrderInitPackageInfoVO packageInfoVO = orderPackageInfoList.get(i);
            boolean hasGoodsInfo = false;
            if (packageInfoVO != null && (!TextUtils.isEmpty(packageInfoVO.seqNo) || !TextUtils.isEmpty(packageInfoVO.seqNo))) {
                adapterItems.add(new OrderCommoditiesPackageInfoViewHolderItem(packageInfoVO));
                hasGoodsInfo = true;
            }

            if (packageInfoVO != null) {
                List<OrderCartItemVO> orderCartItems = packageInfoVO.orderCartItemList;
                int itemCount = orderCartItems.size();
                for (int j = 0; j < itemCount; j++) {
                    CommodityModel model = new CommodityModel();
                    OrderCartItemVO orderCartItem = orderCartItems.get(j);
                    if (orderCartItem != null) {
                        model.setOrderCartItemVO(orderCartItem);
                        // Each item except the last in its package draws a divider line.
                        model.setShowLine(j != orderCartItems.size() - 1);
                        ItemModel itemModel = orderCartItem.isGift() ? new OrderCommoditiesGiftItem(model, i == 0 && !hasGoodsInfo, j == itemCount - 1) : new OrderCommoditiesCommodityItem(model, i == 0 && !hasGoodsInfo, j == itemCount - 1);
                        adapterItems.add(itemModel);
                    }
                }
            }

            // A decoration goes between packages only after a package that had a header, and never
            // after the last package.
            if (hasGoodsInfo && i < count - 1) {
                addDecoration(orderPackageInfoList);
            }
        }
    }

    /**
     * Adds up the cart items in every package. For example, packages with 2 and 3 items give 5; a
     * null or empty package list gives 0.
     */
    private int getGoodsCount() {
        List<OrderInitPackageInfoVO> orderPackageInfoList = orderModelUtil.getOrderPackageInfoList();
        if (CollectionUtils.isEmpty(orderPackageInfoList)) {
            return 0;
        } else {
            int count = 0;
            for (int i = 0; i < orderPackageInfoList.size(); i++) {
                OrderInitPackageInfoVO infoVO = orderPackageInfoList.get(i);
                if (!CollectionUtils.isEmpty(infoVO.orderCartItemList)) {
                    count += infoVO.orderCartItemList.size();
                }
            }
            return count;
        }
    }

    /**
     * The order button follows the agreement state alone.
     */
    private void updateOrderButton() {
        boolean active = protocolModel.isAgree();
        target.enableOrderButton(active);
    }


    /**
     * Serializes one entry per cart item, holding the id, the booking choice and a non-empty
     * remark, as a JSON array. With isInitOrder true, or a bookTime of 0, an item gets
     * deliveryType 1 and bookTime 0; a positive bookTime gives deliveryType 2. It returns "" when
     * there is no model.
     */
    public String getDeliverySelectInfo(boolean isInitOrder) {
        if (orderModel != null) {
            List<OrderInitPackageInfoVO> orderPackageInfo = orderModelUtil.getOrderPackageInfoList();
            List<InitOrderCartItemInputVO> resultList = new ArrayList<>();
            for (int i = 0; i < orderPackageInfo.size(); i++) {
                OrderInitPackageInfoVO packageInfo = orderPackageInfo.get(i);
                if (packageInfo != null) {
                    List<OrderCartItemVO> orderCarts = packageInfo.orderCartItemList;
                    for (OrderCartItemVO orderCart : orderCarts) {
                        InitOrderCartItemInputVO inputVO = new InitOrderCartItemInputVO();
                        inputVO.id = orderCart.getId();
                        if (orderCart.getBookInfo() != null) {
                            ItemBookInfoVO bookInfo = orderCart.getBookInfo();
                            if (!isInitOrder && bookInfo.bookTime > 0) {
                                inputVO.bookTime = bookInfo.bookTime;
                                inputVO.deliveryType = 2;
                            } else {
                                inputVO.bookTime = 0;
                                inputVO.deliveryType = 1;
                            }
                            // The hour range is copied even when the booking is reset to type 1.
                            inputVO.bookHourRange = bookInfo.bookHourRange;
                        }
                        if (orderCart.getRemarkInfo() != null) {
                            SkuOrderRemarkInfo remarkInfo = orderCart.getRemarkInfo();
                            if (!TextUtils.isEmpty(remarkInfo.content)) {
                                inputVO.orderSkuRemark = remarkInfo.content;
                            }
                        }
                        resultList.add(inputVO);
                    }
                }
            }
            return JsonUtil.toJsonString(resultList, true);
        }
        return "";
    }


    /**
     * Returns the snapshot taken on "date_selected" or after an address change, which is null
     * before either event; buildAll sends this value as the item input info.
     */
    public String getReloadDeliverySelectInfo() {
        return mPredetermineDeliveryInfo;
    }

    public void clearLastInputPayPwd() {
        //清空上次输入的密码
        mLastInputPayPwd = null;
    }

    /**
     * Follows the scheme and finishes this page.
     */
    public void jumpWithScheme(String scheme) {
        SchemeRouter.route(target, scheme);
        target.finish();
    }

    /**
     * Must be called after onCreate. It binds the adapter to adapterItems and creates the pay
     * method handler, seeds the spmc, pickup coupon and economical card flags from the model, and
     * builds the list. The sticky handler is created afterwards so it receives the address that
     * updateAdapterItems resolved.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        this.adapter = new TRecycleViewAdapter(target, sViewHolders, adapterItems);
        this.adapter.setItemEventListener(this);
        recyclerView.setAdapter(adapter);
        mPayMethodHandler = new PayMethodPresenter2(this, target, adapterItems, orderModel, recyclerView, adapter);

        if (orderModel != null && orderModel.getSpmcInitVO() != null && orderModel.getSpmcInitVO().spmcSwitch && orderModel.getSpmcInitVO().openSpmc) {
            // spmc starts checked only when the model has the switch on and spmc already open.
            orderModelUtil.spmcChecked = orderModel.getSpmcInitVO().openSpmc;
        }
        mUsePickupCoupon = orderModelUtil.isUsePickupCoupon();
        if (orderModelUtil.getEconomicalCardInit() != null && orderModelUtil.getEconomicalCardBanner() != null) {
            mEconomicCardUserChecked = orderModelUtil.getEconomicalCardBanner().checked;
        }
        updateAdapterItems();
        ScreenUtils2 stickyHandler = new ScreenUtils2(this, target, addressVO, adapter);
        mStickyHandler = stickyHandler;
        recyclerView.addOnScrollListener(stickyHandler);
    }

    /**
     * Starts at most one status fetch while the model is unknown, showing a loading dialog that
     * the response dismisses.
     */
    private void getGiftCardCheckAddStatus() {
        if (mGiftCardCheckAddStatusModel == null) {
            LoadingDialogHelper.showLoading(target, true);
            putRequest(new GiftCardCheckAddStatusRequest().query(this));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInitData also fills orderModel, mOrderCart and the intent fields; it can finish the
        // activity and return null, and the helper is still created in that case.
        orderModelUtil = new OrderModelHelper(getInitData());
        // The invoice flag starts from the model's own checked state.
        orderModelUtil.invoiceChecked = orderModel != null && orderModel.getInvoiceInit() != null && orderModel.getInvoiceInit().checked;
        PayMethodHelper.fetchLastPayMethod();
        PayMethodHelper.startAndroidPay(target);
        specialStatistics(orderModel);
        mOpenLightMemberHandler = new OpenLightMemberHandler(target, this);
        mComposeBuySelect = orderModelUtil.getComposeBuySelect();
    }


    private void specialStatistics(ComposedOrderModel model) {
        if (model != null && model.getSpmcInitVO() != null) {
            OrderTracker.specialOrderConfirmAb(model.getSpmcInitVO().backend);
        }
        if (model != null && model.getOrderRetain() != null) {
            OrderTracker.specialOrderRetain(model.getOrderRetain().extra);
        }
    }

    /**
     * Reads the model and the cart selection from PreferenceCache keys and the remaining options
     * from intent extras with their defaults. A missing intent returns null, and a missing model
     * finishes the page and returns null.
     */
    private ComposedOrderModel getInitData() {
        Intent data = target.getIntent();
        if (data == null) {
            return null;
        }
        orderModel = (ComposedOrderModel) PreferenceCache.INSTANCE.get("composed_order_model");
        mOrderCart = (String) PreferenceCache.INSTANCE.get("select_id_list");
        if (orderModel == null) {
            target.finish();
            return null;
        }
        isBuyNow = IntentUtils.getBooleanExtra(data, "from_buy_immediate", Boolean.FALSE);
        mOrderId = IntentUtils.getLongExtra(data, "orderid", -1L);
        mExtraItemServiceJson = IntentUtils.getStringExtra(data, "extraservice", null);
        mSessionId = IntentUtils.getStringExtra(data, "session_id", null);
        mBusinessSceneCode = IntentUtils.getStringExtra(data, "business_scene_code", null);
        mFromType = IntentUtils.getIntExtra(data, "order_commodity_type", OrderCommodityType.DEFAULT.getValue());
        mOrderPurchaseType = IntentUtils.getIntExtra(data, "order_purchase_type", OrderPurchaseType.NORMAL.getValue());
        mPayMeanBind = IntentUtils.getIntExtra(data, "order_pay_mean_bind", -1);
        target.setLeaveDialogData(orderModel != null ? orderModel.getFirstOrderRefundInfo() : null);
        target.setOrderRetain(orderModel != null ? orderModel.getOrderRetain() : null);
        mPatientId = orderModel.getPatientInfo() != null ? orderModel.getPatientInfo().id : -1;
        if (orderModel != null && !TextUtils.isEmpty(orderModel.getCommonToastMsg())) {
            target.showCommonToast(orderModel.getCommonToastMsg());
        }
        return orderModel;
    }

    /**
     * Each start fetches the gift card status unless it is already known, and resyncs the order
     * button with the agreement.
     */
    @Override
    public void onStart() {
        super.onStart();
        getGiftCardCheckAddStatus();
        updateOrderButton();
    }

    /**
     * Pay method types 28 and 75 set the popup flag when submitting. Coming back with that flag
     * and a submitted order starts a paid-status query, whose handlers decide between completion
     * and the payment page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mOpenLightMemberHandler != null && mOpenLightMemberHandler.isWaitingResult()) {
            mOpenLightMemberHandler.checkResult(true);
        }

        if (mPayMethodHandler != null) {
            // 支付方式为 28 或 75 时查询订单支付结果
            if ((mPayMethodHandler.getPayMethodType() == 28 || mPayMethodHandler.getPayMethodType() == 75) && mSubmitOrderModel != null && OrderPopupFlags.INSTANCE.getShown()) {
                new QueryOrderPayedRequest(mSubmitOrderModel.getOrderId()).query(this);
            }
        }
    }

    /**
     * The load alert is shown from here only on the first focus; later alerts come from reload
     * success.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFrontToUser) {
            if (orderModel != null && orderModel.orderLoadAlert != null) {
                ToastButtonErrorHandler.showToast(target, orderModel.orderLoadAlert, this);
            }
        }
        hasFrontToUser = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialogHelper.dismissLoading(target);
        if (mPayMethodHandler != null) {
            mPayMethodHandler.clearPayCallbacks();
        }
        // Resets the shared easy-member back type to 1, which buildAll sends with every reload.
        EasyMemOrderType.EASY_MEM_BACK_TYPE = 1;
    }

    /**
     * Routes adapter events by name to the click and check handlers, tracking, booking,
     * compose-buy and spec actions. It always returns true.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onEventNotify(String eventName, View view, int positionEvenWithHeader, Object... params) {
        if (EventNames.isClickEvent(eventName)) {
            onItemChildClick(view, positionEvenWithHeader, params);
        } else if (EventNames.isCheckedChangedEvent(eventName)) {
            onItemChildCheckedChanged((CompoundButton) view, positionEvenWithHeader, params);
        }
        //申明通知 推荐
        else if (TextUtils.equals(eventName, "event_click_notice")) {
            OrderTracker.clickNotice((Integer) params[0], (String) params[1]);
        }
        //重新统计订单页的申明
        else if (TextUtils.equals(eventName, "event_show_notice")) {
            mStatistics.showExpress((List) params[0]);

        }
        //统计预定商品出现
        else if (TextUtils.equals(eventName, "oc:show_predetermine")) {
            mStatistics.showBookTime();
        } else if (TextUtils.equals(eventName, "date_selected")) {
            // The booking snapshot is recomputed from the model's cart items, keeping each
            // positive bookTime as deliveryType 2.
            mPredetermineDeliveryInfo = getDeliverySelectInfo(false);

        } else if (TextUtils.equals(eventName, "delivery_method_click")) {
            // The item and its position are recorded so the book info response and
            // onDateSelectResult can find them again. The address id is -1 when no address is
            // chosen.
            mChooseBookTimeOrderCartItemVO = (OrderCartItemVO) params[0];
            mChooseBookTimeAdapterPosition = positionEvenWithHeader;
            LoadingDialogHelper.showLoading(target, true);
            ItemBookInfoRequest bookRequest = new ItemBookInfoRequest(-1L, -1L, -1L, mChooseBookTimeOrderCartItemVO.getSkuId(), 0, addressVO == null ? -1L : addressVO.getId());
            bookRequest.query(this);
        } else if (EventNames.isStatisticsEvent(eventName)) {
            // Statistics events are told apart by their params length and the marker string at a
            // fixed index.
            if (params != null && params.length >= 2 && "spmc_refresh_statistics".equals(params[1])) {
                OrderTracker.showBuyPlusMember((String) params[0], mFromType, orderModelUtil.getSpmcInitVO() != null ? orderModelUtil.getSpmcInitVO().cardBuyMode : 0);
            } else if (params != null && params.length == 1 && "click_oca_policy".equals(params[0])) {
                OrderTracker.clickWuyou();
            } else if (params != null && params.length == 1 && "commodity_list_click".equals(params[0])) {
                OrderingListActivity.start(target, orderModel.getItemListVO() != null ? orderModel.getItemListVO().count : 0, orderModelUtil.getOrderPackageInfoList(), addressVO);
                OrderTracker.clickItemList();
            } else if (params != null && params.length == 2 && "pay_method_click".equals(params[1])) {
                mPayMethodHandler.onItemAction(positionEvenWithHeader, params);
            }
        } else if (TextUtils.equals(eventName, "click_compose_buy")) {
            // params[0] is the new selection, params[1] goes to tracking, and an optional non-null
            // params[2] is the sku id, which defaults to 0.
            mComposeBuySelect = (ComposeBuySelectVO) params[0];
            long skuId = 0;
            if (params.length >= 3 && params[2] != null) {
                skuId = (long) params[2];
            }
            OrderTracker.clickHandy(params[1], skuId);
            refreshOrder();
        } else if (TextUtils.equals(eventName, "KEY_CHECK_SPMC_FREE_TRY_")) {
            // 进行年卡试用
            refreshOrderBySpmcFreeTryBanner(!orderModel.getSpmcFreeTryBanner().getChecked());
        } else if (TextUtils.equals(eventName, "click_compose_change")) {
            mComposeBuySelect = (ComposeBuySelectVO) params[0];
            refreshOrder();
        } else if (TextUtils.equals(eventName, "click_change_spec")) {
            // The spec info response in onHttpSuccessResponse opens the spec dialog for the
            // compose-buy item.
            getComposeBuySkuInfo();
        }
        return true;
    }

    private void getComposeBuySkuInfo() {
        LoadingDialogHelper.showLoading(target, true);
        // The request uses the compose-buy cart item's item id, so it relies on the model holding
        // compose-buy data.
        SkuSpecInfoRequest request = new SkuSpecInfoRequest(orderModel.composeBuy.getOrderCartItem().getItemId(), 6, -1L, "");
        request.query(this);
    }


    /**
     * Returns the first address marked as default, otherwise the first address, otherwise null.
     * For example, [A, B(default)] gives B and [A, B] gives A.
     */
    private ShipAddressVO getDefaultShipAddress() {
        List<ShipAddressVO> addressList = orderModelUtil.getAddressList();
        if (!CollectionUtils.isEmpty(addressList)) {
            for (ShipAddressVO address : addressList) {
                if (address.isDft()) {
                    return address;
                }
            }
        }
        if (!CollectionUtils.isEmpty(addressList)) {
            return addressList.get(0);
        }
        return null;
    }

    public int getFromType() {
        return mFromType;
    }

    @Override
    public void onDateSelectResult(int arrivalOption, @Nullable Calendar date, String timePeriod, BookTimeHourRangeVO bookTimeHourRange) {

        // The holder is looked up at the position recorded when the booking was clicked, using
        // that item's view type.
        RecyclerView recyclerView = target.getRecyclerView().getRecyclerView();
        int viewType = adapterItems.get(mChooseBookTimeAdapterPosition).getViewType();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(mChooseBookTimeAdapterPosition);
        // 条目不在屏幕上时，从回收池中取出对应的 ViewHolder 更新
        if (holder == null) {
            holder = recyclerView.getRecycledViewPool().getRecycledView(viewType);
            if (holder instanceof OrderCommoditiesCommodityViewHolder) {
                ((OrderCommoditiesCommodityViewHolder) holder).onDateSelectResult(arrivalOption, date, timePeriod, bookTimeHourRange);
                // The updated recycled holder is put back into the pool so it can be reused.
                recyclerView.getRecycledViewPool().putRecycledView(holder);
            } else if (holder instanceof OrderCommoditiesGiftViewHolder) {
                ((OrderCommoditiesGiftViewHolder) holder).onDateSelectResult(arrivalOption, date, timePeriod, bookTimeHourRange);
                recyclerView.getRecycledViewPool().putRecycledView(holder);
            }
        } else {
            if (holder instanceof OrderCommoditiesCommodityViewHolder) {
                ((OrderCommoditiesCommodityViewHolder) holder).onDateSelectResult(arrivalOption, date, timePeriod, bookTimeHourRange);
            } else if (holder instanceof OrderCommoditiesGiftViewHolder) {
                ((OrderCommoditiesGiftViewHolder) holder).onDateSelectResult(arrivalOption, date, timePeriod, bookTimeHourRange);
            }
        }
    }

    /**
     * The item's existing booking is copied onto the fetched info so the picker opens with the
     * previous choice. The picker uses mode 2 when a time is already booked or the item allows
     * booking only, and mode 1 otherwise. For example, bookTime 0 with onlyBook false gives mode
     * 1.
     */
    private void predetermineDeliveryClickToChoose(OrderCartItemVO mChooseBookTimeOrderCartItemVO, ItemBookInfoVO itemBookInfoVO) {
        OrderTracker.clickBookTime();
        long skuId = mChooseBookTimeOrderCartItemVO.getSkuId();
        ItemBookInfoVO serviceInfoVO = mChooseBookTimeOrderCartItemVO.getBookInfo();
        if (serviceInfoVO != null) {
            itemBookInfoVO.bookTime = serviceInfoVO.bookTime;
            itemBookInfoVO.bookHourRange = serviceInfoVO.bookHourRange;
        }
        PredetermineDeliveryFragment fragment = itemBookInfoVO.bookTime <= 0 ? PredetermineDeliveryFragment.create(itemBookInfoVO, itemBookInfoVO.onlyBook ? 2 : 1, skuId) : PredetermineDeliveryFragment.create(itemBookInfoVO, 2, skuId);
        if (fragment == null) {
            return;
        }
        fragment.setDateSelectListener(this);
        fragment.show(target.getSupportFragmentManager(), "");
    }

    /**
     * Submitting is allowed only when the agreement is accepted, an address exists if one is
     * needed, and no order has been submitted yet.
     */
    private boolean isValidToSubmitOrder() {
        return protocolModel.isAgree() && (!orderModelUtil.isNeedAddress() || addressVO != null) && mSubmitOrderModel == null;
    }

    /**
     * The inline pay path is used only when the model has pay data and the handler holds pay
     * items.
     */
    private boolean isHasPayMethodFront() {
        return orderModel.getTopay() != null && mPayMethodHandler != null && !mPayMethodHandler.isTopayEmpty();
    }


    /**
     * After a submit the route depends on the order: it is queried and paid when PayUtil's order
     * type check passes, handled inline when pay items are shown, and otherwise sent to
     * PayMethodActivity, which finishes this page.
     */
    private void gotoPayMethod() {
        if (mSubmitOrderModel == null) {
            return;
        }
        if (PayUtil.isNetEaseCode(mSubmitOrderModel.getOrderType())) {
            PayUtil.queryOrderAndPay(target, mSubmitOrderModel.getOrderId(), -1, true, mSubmitOrderModel.getOrderStepId());
        } else if (isHasPayMethodFront()) {
            mPayMethodHandler.onOrderSubmitted(mSubmitOrderModel);
        } else {
            PayMethodActivity.start(target, mSubmitOrderModel.getOrderId(), mSubmitOrderModel.getOrderStepId());
            target.finish();
        }
    }

    /**
     * With an address, the address list opens with request code 0 and the current id. Without one,
     * the edit page opens with code 5 from checkout or code 2 otherwise, and onActivityResult
     * handles those codes differently.
     */
    private void gotoAddressPage(boolean isFromCheckOut) {
        if (addressVO != null) {
            //跳转地址列表逻辑
            AddressManagementActivityV2.startForResult(target, 0, addressVO.getId(), 0, orderModel.hasSupermarketGoods);
        } else {
            //跳转到默认编辑页
            EditAddressActivity.startForResult(target, 1, isFromCheckOut ? 5 : 2);
        }
    }

    /**
     * Collects every cart item that lacks a required remark or has a book-only booking with no
     * time, and returns true only when submitting can go on. With exactly one cart item it scrolls
     * to that row and prompts; otherwise a dialog lists the problem items.
     */
    private boolean hasMessageAndDeliveryCompleteWhenThemNecessary() {
        List<SkuErrorMsgBean> messageList = new ArrayList<>();
        boolean isSingleSku = false;
        int needRemarkCount = 0;
        List<OrderInitPackageInfoVO> orderPackageInfoList = orderModelUtil.getOrderPackageInfoList();

        if (CollectionUtils.isEmpty(orderPackageInfoList)) {
            return true;
        }
        {
            orderPackageInfoList = orderModel.getOrderPackageInfoList();
            int size = orderPackageInfoList.size();
            for (int i = 0; i < size; i++) {
                OrderInitPackageInfoVO packageInfoVO = orderPackageInfoList.get(i);
                if (packageInfoVO != null) {
                    List<OrderCartItemVO> orderCartItems = packageInfoVO.orderCartItemList;
                    int itemCount = orderCartItems.size();
                    for (int j = 0; j < itemCount; j++) {
                        OrderCartItemVO itemVO = orderCartItems.get(j);
                        if (itemVO != null) {
                            // This counts every non-null cart item, not just the ones needing a
                            // remark, so the single-item path triggers only for one-item orders.
                            needRemarkCount++;
                            SkuOrderRemarkInfo remarkInfo = itemVO.getRemarkInfo();
                            if (remarkInfo != null && remarkInfo.required && TextUtils.isEmpty(remarkInfo.content)) {
                                SkuErrorMsgBean skuErrorMsgBean = new SkuErrorMsgBean();
                                skuErrorMsgBean.setName(itemVO.getName());
                                skuErrorMsgBean.setGift(itemVO.isGift());
                                skuErrorMsgBean.setCount(itemVO.getCount());
                                skuErrorMsgBean.setErrTypeDesc(itemVO.getWarnDesc());
                                skuErrorMsgBean.setSpecValueList(itemVO.getSpecValueList());
                                skuErrorMsgBean.setPromDesc(itemVO.getPrefix());
                                messageList.add(skuErrorMsgBean);
                            }
                            ItemBookInfoVO bookInfoVO = itemVO.getBookInfo();
                            if (bookInfoVO != null) {
                                if (bookInfoVO.onlyBook && bookInfoVO.bookTime <= 0) {
                                    SkuErrorMsgBean skuErrorMsgBean = new SkuErrorMsgBean();
                                    skuErrorMsgBean.setName(itemVO.getName());
                                    skuErrorMsgBean.setGift(itemVO.isGift());
                                    skuErrorMsgBean.setCount(itemVO.getCount());
                                    skuErrorMsgBean.setErrTypeDesc(itemVO.getWarnDesc());
                                    skuErrorMsgBean.setSpecValueList(itemVO.getSpecValueList());
                                    skuErrorMsgBean.setPromDesc(itemVO.getPrefix());
                                    messageList.add(skuErrorMsgBean);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 只有一个商品时，直接定位到该商品并提示填写
        if (needRemarkCount == 1) {
            int position = -1;
            try {
                for (int i = 0; i < adapterItems.size(); i++) {
                    ItemModel model = adapterItems.get(i);
                    if (model instanceof OrderCommoditiesCommodityItem) {
                        OrderCartItemVO orderCartItemVO = ((OrderCommoditiesCommodityItem) model).getDataModel().getOrderCartItemVO();
                        SkuOrderRemarkInfo remarkInfo = orderCartItemVO.getRemarkInfo();
                        // A missing remark is checked before the booking. isSingleSku then decides
                        // whether the remark editor is opened automatically.
                        if (remarkInfo != null && TextUtils.isEmpty(remarkInfo.content) && remarkInfo.required) {
                            position = i;
                            isSingleSku = true;
                            break;
                        } else {
                            ItemBookInfoVO bookInfoVO = orderCartItemVO.getBookInfo();
                            if (bookInfoVO != null) {
                                if (bookInfoVO.onlyBook && bookInfoVO.bookTime <= 0) {
                                    position = i;
                                    isSingleSku = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (position > 0) {
                    RecyclerView recyclerView = target.getRecyclerView().getRecyclerView();
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        lm.scrollToPosition(position);
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                        if (viewHolder == null) {
                            return true;
                        }
                        if (isSingleSku) {
                            if (viewHolder instanceof OrderCommoditiesCommodityViewHolder) {
                                ((OrderCommoditiesCommodityViewHolder) viewHolder).leaveMessageClickToWrite();
                            } else if (viewHolder instanceof OrderCommoditiesGiftViewHolder) {
                                ((OrderCommoditiesGiftViewHolder) viewHolder).imitateLeaveMsgClick();
                            }
                        }
                        ToastUtils.show(ResourceUtil.getString2(R.string.oca_write_info));
                        return false;
                    }
                }
            } catch (Exception e) {
                return true;
            }
        }
        if (!CollectionUtils.isEmpty(messageList)) {
            // The dialog's button opens the full goods list page so the user can fill in each
            // item.
            app.ui.dialog2.DialogUtil.showWriteInfoDialog(target, messageList, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int positionEvenWithHeader) {
                    OrderingListActivity.start((Activity) target, orderModel.getItemListVO() == null ? 0 : orderModel.getItemListVO().count, orderModelUtil.getOrderPackageInfoList(), addressVO);
                    return true;
                }
            }, 100);
            return false;
        }
        return true;
    }

    /**
     * Shows a toast and returns false for an oversea order whose delivery method is not chosen;
     * any other order passes.
     */
    private boolean hasChosenDeliveryMethodOrNotOverseaOrder() {
        if (orderModelUtil.isOverseaOrder() && !mIsOverseaDeliverySelected) {
            ToastUtils.show(ResourceUtil.getString2(R.string.oca_oversea_choose_delivery_method_toast));
            return false;
        }
        return true;
    }

    public void submitOrder(boolean forceSubmit, int forceType) {
        submitOrder(forceSubmit, forceType, false);
    }

    /**
     * If submitting is not allowed but an order was already submitted, it goes to payment again.
     * Otherwise it gathers the coupon, gift card, invoice and point card data, records the force
     * flags, shows loading and sends SubmitOrderRequest with the delivery info freshly serialized.
     */
    public void submitOrder(boolean forceSubmit, int forceType, boolean isPassNative) {
        if (!isValidToSubmitOrder()) {
            if (isValidToPayOrder()) {
                gotoPayMethod();
            }
            return;
        }

        long couponId = 0;
        if (orderModel != null && orderModel.getSelectedCoupon() != null) {
            couponId = orderModel.getSelectedCoupon().getId();
        }
        boolean isGiftCardSelected = false;
        double giftCardPrice = 0.0d;
        InvoiceSubmitVO invoiceSubmitVO = null;
        PointCardAccountVO pointCardAccountVO = null;
        if (orderModel != null) {
            isGiftCardSelected = orderModelUtil.isGiftCardChosen();
            giftCardPrice = orderModel.getGiftCardPrice();
            invoiceSubmitVO = generateInvoiceInfo();
            if (orderModel.getPointCardInfo() != null) {
                pointCardAccountVO = orderModel.getPointCardInfo().getSubmitData();
            }
        }
        // The force flags stay set. For example, after force type 3, a later normal submit still
        // sends true and 3 until resetForceRecord runs.
        if (forceSubmit) {
            forceSubmitRecord[0] = 1;
        }
        if (forceType > 0) {
            forceSubmitRecord[1] = forceType;
        }

        TrackEvents.clickOrderConfirmToPay(!isBuyNow, orderModel, forceType, mPayMethodHandler != null ? mPayMethodHandler.getPayMethodType() : 0);

        // The pass-native path shows an explanatory loading text that does not cancel, instead of
        // the plain progress dialog.
        if (isPassNative) {
            LoadingDialogHelper.showLoadingText(target, R.string.gda_commodity_wx_pay_after_orders_submit_after_open_success, false);
        } else {
            LoadingDialogHelper.showProgress(target);
        }
        String deliveryStr = getDeliverySelectInfo(false);

        new SubmitOrderRequest(mOrderCart, getAddressId(), couponId, isGiftCardSelected, giftCardPrice,
                mLastInputPayPwd, invoiceSubmitVO, pointCardAccountVO, forceSubmitRecord[0] > 0, forceSubmitRecord[1],
                mOverseaDeliveryMethod, orderModel.getTransactionId(), orderModelUtil.getRedPacketId(),
                orderModelUtil.getRedPackageId(), orderModel.getFreightPrice(), deliveryStr, mOrderId, mExtraItemServiceJson,
                orderModelUtil.isBonusChosen(), orderModelUtil.isRebateChosen(), orderModelUtil.isSpmcChosen(),
                orderModelUtil.isBonusChosen() ? orderModel.getBonusInfo().bonusExpense : 0,
                orderModelUtil.getSpmcCardType(),
                orderModelUtil.isAdditionalChecked(),
                getEconomicalCardInfo(),
                mUsePickupCoupon,
                mSessionId,
                mBusinessSceneCode,
                mFromType,
                mOrderPurchaseType,
                mOpenLightMemberHandler != null ? mOpenLightMemberHandler.getOpenType() : 0,
                mTransType,
                mPayMethodHandler != null ? mPayMethodHandler.getPayMethodType() : 0,
                orderModelUtil.isPointChecked(),
                mComposeBuySelect,
                mPatientId,
                orderModel.getSpmcFreeTryBanner() != null && orderModel.getSpmcFreeTryBanner().getChecked()
        ).query(this);

        if (mPayMethodHandler != null) {
            // Marking the popup flag here lets onResume query the paid status when the user comes
            // back from the payment app.
            if ((mPayMethodHandler.getPayMethodType() == 28 || mPayMethodHandler.getPayMethodType() == 75)) {
                OrderPopupFlags.INSTANCE.setShown(true);
            }
        }
    }


    /**
     * Returns an empty EconomicalCardInfo when there is no init or banner. Usage is taken from
     * mEconomicCardUserChecked, which the checkboxes and dialogs set, not from the banner's own
     * checked field.
     */
    private EconomicalCardInfo getEconomicalCardInfo() {
        if (orderModel.getEconomicalCardInitVO() != null && orderModelUtil.getEconomicalCardBanner() != null) {
            EconomicalCardInitVO economicalCardInitVO = orderModel.getEconomicalCardInitVO();
            EconomicalCardBannerVO econVO = orderModelUtil.getEconomicalCardBanner();
            EconomicalCardInfo economicalCardInfo = new EconomicalCardInfo();
            economicalCardInfo.useEconomicalCard = mEconomicCardUserChecked;
            economicalCardInfo.showEconomicalCard = economicalCardInitVO.bannerSwitcher && econVO != null;
            economicalCardInfo.consumed = economicalCardInitVO.consumed;
            economicalCardInfo.cardFee = economicalCardInitVO.cardFee;
            economicalCardInfo.benefitMoney = economicalCardInitVO.benefitMoney;
            economicalCardInfo.type = economicalCardInitVO.type;
            economicalCardInfo.skuId = econVO.skuId;
            economicalCardInfo.redEnvelopeConfigInfo = JsonUtil.toJsonString(econVO.redEnvelopes, true);
            return economicalCardInfo;
        }
        return new EconomicalCardInfo();
    }

    /**
     * Reloads with every current selection and shows the loading dialog; the variants below
     * override single fields on top of buildAll.
     */
    public void refreshOrder() {
        LoadingDialogHelper.showLoading(target, true);
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        putRequest(builder.build().query(this));
    }

    public void refreshOrderWithForceType(int forceType) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        // Overrides buildAll's default force type of -1.
        builder.setForceType(forceType);
        putRequest(builder.build().query(this));
    }

    public void refreshOrderThenSubmitOnPayAfterOrder(OpenBusinessVO openBusinessVO) {
        // The wait flag makes the success of this reload start the submit by itself.
        mWaitForReOrder = true;
        mEasyMemOrderStatus = openBusinessVO.type == 0 ? openBusinessVO.status : 0;
        mOpenBusinessVO = openBusinessVO;
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        putRequest(builder.build().query(this));
        // Afterwards an open type of 2 becomes -1, so later reloads no longer carry it.
        resetOpenType();
    }

    public void refreshOrder(OpenBusinessVO openBusinessVO) {
        mEasyMemOrderStatus = openBusinessVO.type == 0 ? openBusinessVO.status : 0;
        mOpenBusinessVO = openBusinessVO;
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        putRequest(builder.build().query(this));
        resetOpenType();
    }

    public void refreshOrderWithCoupon(long couponId) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        builder.setCouponId(couponId);
        putRequest(builder.build().query(this));
    }

    public void refreshOrderWithGiftCard(boolean isGiftCardExisted, boolean giftCardUseStatus) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        // The current coupon is kept only when a gift card already existed; otherwise coupon 0 is
        // sent.
        builder.setCouponId(isGiftCardExisted ? orderModelUtil.getCouponId() : 0);
        builder.setUseGiftCard(giftCardUseStatus);
        putRequest(builder.build().query(this));
        resetOpenType();
    }

    public void refreshOrderWithOpenSpmcError() {
        long couponId = orderModelUtil.getCouponId();
        refreshOrderWithOpenSpmcError(couponId);
    }

    public void refreshOrderWithOpenSpmcError(long couponId) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        // Turns spmc off, clears both red packet ids and sets the card type to -1, while keeping
        // the given coupon.
        builder.setCouponId(couponId).setOpenSpmc(false).setRedpackageId(0).setRedPacketId(0).setSpmcCardType(-1);
        putRequest(builder.build().query(this));
        resetOpenType();
    }

    public void refreshOrderBySpmc(boolean useSpmcCard) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        // Toggling spmc always clears both red packet ids, so the server picks them again.
        builder.setRedpackageId(0).setRedPacketId(0).setOpenSpmc(useSpmcCard);
        putRequest(builder.build().query(this));
    }

    public void refreshOrderBySelectRedPackage(long useRed, long packageRed) {
        LoadingDialogHelper.showLoading(target, true);
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        builder.setRedPacketId(useRed).setRedpackageId(packageRed);
        putRequest(builder.build().query(this));
        resetOpenType();
    }

    public void refreshOrderByRebateOrSpmc(boolean isCheck, boolean isSpmcChecked) {
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();

        builder.setUseReward(isCheck).setOpenSpmc(isSpmcChecked);
        putRequest(builder.build().query(this));
        resetOpenType();
    }

    /**
     * Only type 2 is changed, to -1; every other type stays as it is.
     */
    private void resetOpenType() {
        if (mOpenBusinessVO != null && mOpenBusinessVO.type == 2) {
            mOpenBusinessVO.type = -1;
        }
    }

    /**
     * Updates the user choice flag and draws the banner checkbox by hand. The drawable is cleared
     * before the new one is set, and the view must exist in the activity layout.
     */
    private void renderSaveMoneyCheckBox(boolean checked) {
        mEconomicCardUserChecked = checked;
        CheckBox checkBox = (CheckBox) target.findViewById(R.id.new_save_money_card_banner_choose_cb);
        checkBox.setButtonDrawable(null);
        checkBox.setButtonDrawable(checked ? R.mipmap.all_cart_cb_checked_enabled : R.mipmap.all_cart_cb_not_checked_enabled);
        checkBox.setChecked(checked);
    }

    /**
     * Reloads with the free trial banner set to the requested state, showing the progress style.
     */
    private void refreshOrderBySpmcFreeTryBanner(boolean ischecked) {
        LoadingDialogHelper.showProgress(target);
        SpmcFreeTryBannerParamsVO payParamsVO = new SpmcFreeTryBannerParamsVO(ischecked);
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        builder.setSpmcFreeTryBannerInfo(payParamsVO);
        putRequest(builder.build().query(this));
    }

    public void refreshOrderByChooseCreditCard(CreditCardInfoVO selected) {
        LoadingDialogHelper.showLoading(target, true);
        OrderReloadRequest.OrderReloadBuilder builder = buildAll();
        // Only the bank id and quick pay id of the chosen card are sent, with 0 and an empty
        // string for the other fields.
        CreditCardSelectVO creditCardSelectVO = new CreditCardSelectVO(0, selected.getBankId(), selected.getQuickPayId(), "");
        builder.setCreditCardSelect(creditCardSelectVO);
        putRequest(builder.build().query(this));
    }

    /**
     * Every reload starts here, copying each selection from the helper, the model and the
     * presenter fields; any new selection state has to be added here to survive reloads. The force
     * type defaults to -1, and the installment count is 0 unless inline pay is shown.
     */
    private OrderReloadRequest.OrderReloadBuilder buildAll() {
        OrderReloadRequest.OrderReloadBuilder builder = new OrderReloadRequest.OrderReloadBuilder().setOrderCart(mOrderCart)
                .setCouponId(orderModelUtil.getCouponId()).setShipAddressId(getAddressId()).setUseGiftCard(orderModelUtil.isGiftCardChosen())
                .setSaveInvoiceFlag(mIsSaveInvoice)
                .setDeliveryMethod(mOverseaDeliveryMethod)
                .setTransactionId(orderModel.getTransactionId())
                .setItemInputInfo(mPredetermineDeliveryInfo)
                .setOrderId(mOrderId)
                .setExtraItemService(mExtraItemServiceJson)
                .setUseBonus(orderModelUtil.isBonusChosen())
                .setUseReward(orderModelUtil.isRebateChosen())
                .setOpenSpmc(orderModelUtil.isSpmcChosen())
                .setSpmcCardType(orderModelUtil.getSpmcCardType())
                .setUsePointDeduct(orderModelUtil.isPointChecked())
                .setHbFqNum(isHasPayMethodFront() ? mPayMethodHandler.getSelectedFqNum() : 0)
                .setEconomicalCardInfo(getEconomicalCardInfo())
                .setUserSelectCoupon(orderModelUtil.userSelectedCoupon)
                .setBeforeSelectSpmcCouponId(orderModelUtil.spmcCouponId)
                .setUseDeliveryTicket(mUsePickupCoupon)
                .setSessionId(mSessionId)
                .setBusinessSceneCode(mBusinessSceneCode)
                .setScene(mFromType)
                .setPurchaseType(mOrderPurchaseType)
                .setEasyMemOrderStatus(mEasyMemOrderStatus)
                .setEasyMemBackType(EasyMemOrderType.EASY_MEM_BACK_TYPE)
                .setOpenBusiness(mOpenBusinessVO)
                .setTransportationType(mTransType)
                .setPaymentMeanBind(mPayMeanBind)
                .setPayMethod(mPayMethodHandler != null ? mPayMethodHandler.getPayMethodType() : 0)
                .setForceType(-1)
                .setSpmcSwitch(orderModelUtil.isAdditionalChecked())
                .setRedPacketId(orderModelUtil.getRedPacketId())
                .setRedpackageId(orderModelUtil.getRedPackageId())
                .setUserSelectRedPacket(orderModelUtil.redPackageFlag)
                .setCreditCardSelect(mPayMethodHandler != null ? mPayMethodHandler.getCreditCardSelect() : null)
                .setComposeBuySelect(mComposeBuySelect)
                .setPatientId(mPatientId)
                .setSpmcFreeTryBannerInfo(orderModel.getSpmcFreeTryBanner() != null ? new SpmcFreeTryBannerParamsVO(orderModel.getSpmcFreeTryBanner().getChecked()) : null);
        return builder;
    }

    /**
     * Returns 0 when no address is chosen, which reload and submit send as the address id.
     */
    public long getAddressId() {
        return addressVO != null ? addressVO.getId() : 0;
    }

    public ShipAddressVO getAddressVO() {
        return addressVO;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecurityChangedEvent event) {
        if (mGiftCardCheckAddStatusModel != null) {
            mGiftCardCheckAddStatusModel.hasPayPassword = UserPrefs.isPasswordSet();
        } else {
            getGiftCardCheckAddStatus();
        }
    }

    /**
     * Used after a submit has succeeded: paying again needs the agreement and an existing
     * submitted order.
     */
    private boolean isValidToPayOrder() {
        return protocolModel.isAgree() && mSubmitOrderModel != null;
    }

    /**
     * Collects coupon, gift card, bonus, reward, point, spmc, pickup coupon and compose-buy data
     * for the discount row. With no model, an empty coupon object is used.
     */
    private DiscountInfoModel getDiscountInfo() {
        int couponCount = 0;
        UserCouponVO userCouponVO = null;

        double giftCardBalance = 0;
        String giftcardTip = null;
        String giftCardDesc = "";
        RewardDescVO giftcardPopupDesc = null;
        boolean useGiftCard = false;
        if (orderModel != null) {
            couponCount = orderModel.getCouponCount();
            userCouponVO = orderModel.getSelectedCoupon();
            if (orderModel.getGiftCardInit() != null) {
                OrderInitGiftVO vo = orderModel.getGiftCardInit();
                giftCardBalance = vo.giftCardBalance;
                giftcardTip = vo.giftcardTip;
                giftCardDesc = vo.giftCardDesc;
                giftcardPopupDesc = vo.giftCardPopupDesc;
            }
            useGiftCard = orderModelUtil.isGiftCardChosen();
        } else {
            userCouponVO = new UserCouponVO();
        }
        DiscountInfoModel discountInfo = new DiscountInfoModel();
        discountInfo.setCouponCount(couponCount);
        discountInfo.setUserCouponVO(userCouponVO);
        discountInfo.orderSelRedPacketVO = orderModel != null ? orderModel.orderSelRedPacketVO : null;
        discountInfo.setSelectIdList(mOrderCart);
        discountInfo.setTransactionId(orderModel.getTransactionId());
        discountInfo.setOrderId(mOrderId);
        discountInfo.setExtraService(mExtraItemServiceJson);
        discountInfo.setGiftCardBalance(giftCardBalance);
        discountInfo.setGiftcardTip(giftcardTip);
        discountInfo.setGiftCardDesc(giftCardDesc);
        discountInfo.setGiftCardPopupDesc(giftcardPopupDesc);
        discountInfo.setChooseGiftCard(useGiftCard);
        discountInfo.setShouldShowCoupon(orderModelUtil.shouldShowCoupon());
        discountInfo.setShouldShowGiftCard(orderModelUtil.shouldShowGiftCard());
        discountInfo.setSelectedAddressId(getAddressId());
        discountInfo.setNoCouponDesc(orderModelUtil.getNoCouponDesc());
        discountInfo.setInvoiceChecked(orderModelUtil.invoiceChecked);
        discountInfo.setOrderStaffWelfare(orderModel != null ? orderModel.getOrderStaffWelfare() : null);
        discountInfo.setBonusVO(orderModel.getBonusInfo());
        discountInfo.setBonusChoose(orderModelUtil.isBonusChosen());
        discountInfo.setRewardInfoVO(orderModel.getRewardInfoVO());
        // This also resyncs the helper's rebate flag with the model's useReward on every list
        // rebuild.
        orderModelUtil.rebateChecked = orderModel.getRewardInfoVO() != null && orderModel.getRewardInfoVO().useReward;
        discountInfo.setPointVO(orderModel.getUserPointVO());
        discountInfo.setSpmcInitVO(orderModel.getSpmcInitVO());
        discountInfo.setSpmcChoose(orderModelUtil.spmcChecked);
        discountInfo.setUserSelectedCoupon(orderModelUtil.userSelectedCoupon);
        discountInfo.setDeliveryTicketVO(orderModel.getDeliveryTicket());
        discountInfo.setUsePickupCoupon(orderModelUtil.isUsePickupCoupon());
        discountInfo.setComposeBuySelect(mComposeBuySelect);
        discountInfo.patientId = orderModel.getPatientInfo() != null ? orderModel.getPatientInfo().id : 0;
        return discountInfo;
    }

    public int getPayMeanBind() {
        return mPayMeanBind;
    }

    public void resetEconomicalCardCheckedState() {
        mEconomicCardUserChecked = false;
    }

    /**
     * Handles results by request code: 1 coupon, 3 invoice, 4 oversea delivery, 10 red packets,
     * 100 gift cards, and 5, 2, 0 and 50 addresses. Code 5 falls into 2, and 2 falls into the
     * shared address handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data.hasExtra("selected_coupon_id")) {
                    long couponId = data.getLongExtra("selected_coupon_id", 0);
                    mLastSelectedCouponId = couponId;
                    // The coupon counts as user-selected only when its id is at least 0 and spmc
                    // is checked. For example, -1 gives false.
                    orderModelUtil.userSelectedCoupon = couponId >= 0 && orderModelUtil.spmcChecked;
                    refreshOrderWithCoupon(couponId);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    mIsSaveInvoice = true;
                    orderModelUtil.invoiceChecked = true;
                    TrackEvents.checkOrderConfirmInvoice();
                    refreshOrder();
                }
                break;
            case 4:
                if (data != null && data.getExtras() != null && data.hasExtra("select_oversea_delivery_method")) {
                    mOverseaDeliveryMethod = data.getExtras().getInt("select_oversea_delivery_method");
                }
                // The order is reloaded even when no delivery method came back.
                refreshOrder();
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK && data.hasExtra("selected_redPacketId")) {
                    long redPacketId = data.getLongExtra("selected_redPacketId", 0);
                    long redPackageId = data.getLongExtra("selected_redpackageId", 0);
                    orderModelUtil.redPackageFlag = data.getBooleanExtra("selected_red_package_flag", true);
                    refreshOrderBySelectRedPackage(redPacketId, redPackageId);
                }
                break;
            case 100:
                refreshOrder();
                break;
            case 5:
                // The automatic submit is set up only under the new address logic when no address
                // existed before.
                mIsNewAddress = NewCustomAddressTester.getInstance().isNewLogic && addressVO == null;
                // fall through
            case 2:
                // When no address came back, the old logic closes the page if there is still no
                // address, and the new-address flag is cleared.
                if (data == null || data.getExtras() == null || data.getExtras().getSerializable("address") == null) {
                    if (!NewCustomAddressTester.getInstance().isNewLogic && addressVO == null) {
                        target.finish();
                    }
                    mIsNewAddress = false;
                    return;
                }
                // fall through
            //地址页返回结果
            case 0:
            //编辑地址后返回此页面
            case 50:
                if (data != null) {
                    Bundle args = data.getExtras();
                    if (args == null) {
                        return;
                    }
                    ShipAddressVO address = (ShipAddressVO) args.getSerializable("address");
                    if (address != null) {
                        // The address is marked as modified so the ordering error dialog reports
                        // it, and booking choices are reset because isInitOrder is true.
                        mIsAddressModified = true;
                        addressVO = address;
                        //刷新配置信息，已经选择的地址信息
                        mPredetermineDeliveryInfo = getDeliverySelectInfo(true);

                        if (mStickyHandler != null) {
                            mStickyHandler.updateAddress(addressVO);
                            // Only a trailing bottom address row is replaced, so the list shows
                            // the new address before the reload arrives.
                            ItemModel bottomItem = adapterItems.get(adapterItems.size() - 1);
                            if (bottomItem instanceof OrderCommoditiesBottomAddressItem) {
                                adapterItems.remove(bottomItem);
                                adapterItems.add(new OrderCommoditiesBottomAddressItem(addressVO));
                            }
                        }

                        refreshOrder();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share-first-card flow with the card's activity data when both the handler and the
     * card exist, and tracks the click.
     */
    public void openShareFirstCard() {
        if (mOpenLightMemberHandler != null) {
            if (orderModelUtil.getShareFirstCard() != null) {
                mOpenLightMemberHandler.openShareCard(orderModelUtil.getShareFirstCard(), orderModelUtil.getShareFirstCard().activityId, orderModelUtil.getShareFirstCard().activityUrl, orderModelUtil.getShareFirstCard().extendInfo);
                OrderTracker.clickVxCard();
            }
        }
    }

    //重置强制下单次数
    public void resetForceRecord() {
        // Clears the sticky force flags that submitOrder sends.
        if (forceSubmitRecord != null) {
            forceSubmitRecord[0] = 0;
            forceSubmitRecord[1] = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks on views outside the list, such as the bottom order button and the banner
        // icons.
        switch (v.getId()) {
            case R.id.order_btn:
            case R.id.right:
                clickOrderBtn();
                break;
            case R.id.new_save_money_card_banner_more_ic:
            case R.id.new_save_money_card_banner_tip_space:
                saveMoneyCardTipDialog();
                break;
            case R.id.super_mem_more_ic:
            case R.id.super_mem_tip_space:
                if (orderModelUtil.getSpmcInitVO() != null) {
                    if (orderModelUtil.getSpmcInitVO().spmcRenewDialogVO != null && !CollectionUtils.isEmpty(orderModelUtil.getSpmcInitVO().spmcRenewDialogVO.privilege)) {
                        // A renew dialog with privileges is preferred; the rights dialog is used
                        // only when there is no such dialog.
                        new ProRenewAlertBuilder(target, orderModelUtil.getSpmcInitVO().spmcRenewDialogVO, (dialog, which, positionEvenWithHeader) -> true).show();
                    } else if (orderModelUtil.getSpmcInitVO().spmcDialogVO != null) {
                        DialogFactory.buildProRightsDialog(target, orderModelUtil.getSpmcInitVO().spmcDialogVO, null);
                    }
                    OrderTracker.clickPlusMemberIcon(orderModelUtil.getSpmcInitVO().backend, getFromType(), orderModelUtil.getSpmcInitVO().cardBuyMode);
                }
                break;
            case R.id.share_first_card_banner_more_ic:
                if (orderModelUtil.getShareFirstCard() != null) {
                    if (orderModelUtil.getShareFirstCard().economicalCardDialogVO != null) {
                        DialogFactory.buildEconomicalCardTitleDialog(target, orderModelUtil.getShareFirstCard().discountCardType, orderModelUtil.getShareFirstCard().economicalCardDialogVO);
                        OrderTracker.clickVxCardMore();
                    }
                }
                break;
            case R.id.btn_open:
                if (mOpenLightMemberHandler != null) {
                    mOpenLightMemberHandler.openLightMember();
                    if (orderModelUtil.getSpmcInitVO() != null) {
                        OrderTracker.clickLightMember(orderModelUtil.getSpmcInitVO().backend);
                    }
                }
                break;
            case R.id.share_first_card_btn_open:
                openShareFirstCard();
                break;
            default:
                break;
        }
    }

    /**
     * Submits without the forced flag but records a positive type in forceSubmitRecord.
     */
    public void submitWithForceType(int forceType) {
        submitOrder(false, forceType);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Handles the economical card and spmc checkboxes that live outside the list.
        if (compoundButton == null) {
            return;
        }
        int id = compoundButton.getId();
        switch (id) {
            case R.id.choose_box_container:
            case R.id.choose_box_in_save_money_cell:
            case R.id.new_save_money_card_banner_choose_cb:
            case R.id.new_save_money_card_choose_cb_type101:
                // Checking keeps the current red packet ids and unchecking clears them; either way
                // the order is reloaded, and types 1, 2, 101 and 3 are tracked differently.
                mEconomicCardUserChecked = isChecked;
                if (orderModelUtil.getEconomicalCardInit() != null && orderModelUtil.getEconomicalCardBanner() != null) {
                    if (isChecked) {
                        refreshOrderBySelectRedPackage(orderModelUtil.getRedPacketId(), orderModelUtil.getRedPackageId());
                    } else {
                        refreshOrderBySelectRedPackage(0, 0);
                    }
                    if (isChecked) {
                        if (orderModelUtil.getEconomicalCardInit() != null) {
                            int type = orderModelUtil.getEconomicalCardInit().type;
                            if (type == 1) {
                                OrderTracker.clickNewUserCard(orderModelUtil.getEconomicalCardInit().bannerVO.extra);
                            } else if (type == 2) {
                                OrderTracker.clickSavingMoneyCardConfirm(UserSession.isFlag() ? 1 : 2, orderModelUtil.getEconomicalCardInit().bannerVO.extra);
                            } else if (type == 101 || type == 3) {
                                OrderTracker.clickBuySaveCard(type, orderModelUtil.getEconomicalCardInit().bannerVO.extra);
                            }
                        }
                    }
                }
                break;
            case R.id.super_mem_choose_cb: {
                if (orderModel == null) {
                    return;
                }
                // Marking spmc as operated stops clickOrderBtn from showing the spmc dialog.
                // Unchecking also drops the user-selected coupon flag.
                orderModelUtil.spmcOperated = true;
                orderModelUtil.spmcChecked = isChecked;
                if (!isChecked) {
                    orderModelUtil.userSelectedCoupon = false;
                }
                //状态发生变化：进行状态切换
                if (orderModel.getSpmcInitVO() != null && orderModel.getSpmcInitVO().enableCheck) {
                    // Only an spmc block that allows checking causes a reload; otherwise only the
                    // local flags change.
                    refreshOrderBySpmc(isChecked);
                    OrderTracker.clickSelected(orderModelUtil.getSpmcInitVO().backend, isChecked);
                }
                if (isChecked) {
                    // The coupon at check time is remembered (0 when there is none), and -100
                    // marks spmc as unchecked; buildAll sends this value.
                    orderModelUtil.spmcCouponId = orderModel.getSelectedCoupon() != null ? orderModel.getSelectedCoupon().getId() : 0;
                } else {
                    orderModelUtil.spmcCouponId = -100;
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        // The keys are the view type numbers the adapter looks up. Each ItemModel placed in
        // adapterItems reports one of them, and the mapped holder class is instantiated for it.
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(0, OrderCommoditiesPurchaserInfoViewHolder.class);
                put(2, OrderCommoditiesPriceViewHolder.class);
                put(3, OrderCommoditiesContactViewHolder.class);
                put(4, OrderCommoditiesCommodityCardViewHolder.class);
                put(5, OrderCommoditiesDiscountViewHolder.class);
                put(112, OrderingGrayeeDecorationViewHolder.class);
                put(7, NoticeViewHolder.class);
                put(9, OrderCommoditiesPointCardInfoViewHolder.class);
                put(10, OrderCommoditiesGiftCardViewHolder.class);

                put(100, OrderCommoditiesOverseaViewHolder.class);
                put(102, OrderCommoditiesTitleViewHolder.class);
                put(103, OrderCommoditiesPackageInfoCardViewHolder.class);
                put(104, OrderCommoditiesBottomAddressViewHolder.class);
                put(108, PayMethodOrderCommoditiesViewHolder.class);
                put(106, PayMethodLineViewHolder.class);
                put(107, PayMethodMoreViewHolder.class);
                put(109, PayCommoditiesListViewHolder.class);
                put(113, OrderCommodityPolicyViewHolder.class);
                put(116, OrderCommodityTransTypeViewHolder.class);
                put(117, DynamicHeightSpaceViewHolder.class);
                put(118, OMSaveMoneyMonthCardHolder.class);
                put(124, ComposeBuyViewHolder.class);
                put(125, PatientInfoViewHolder.class);
                put(126, SpmcFreeTryViewHolder.class);

            }
        };
    }
}

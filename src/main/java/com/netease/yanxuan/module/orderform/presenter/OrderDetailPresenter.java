/*
 * Runs an order-detail screen for a single order. It reads the order id from the launching intent,
 * fetches the order and a recommendation list, and flattens the order into an ordered list of row
 * models that a recycler adapter renders. It also reacts to row events, dialog buttons, activity
 * results, bus events and HTTP replies. Most operations send a request with this presenter as the
 * callback; onHttpSuccessResponse and onHttpErrorResponse then dispatch on the request class name
 * passed as url, and many branches end in loadData so the page is rebuilt from a fresh response.
 * Shared state includes the current detail response, the row list, the last event position and
 * SKU, and a queue of cancel-confirmation dialogs. init must run first, because it creates the
 * adapter and reads the order id.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.orderflow.AddressChangeErrorHandler;
import app.orderflow.ChangeAddressPrompt;
import app.dialog3.MessageAlertBuilder;
import app.dialog3.MultiAlertBuilder;
import app.dialog3.PassWordAlertBuilder;
import app.util3.CollectionUtils;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import ht.org.greenrobot.eventbus2.Subscribe;
import events.EventNames;
import events.EventNotifier;
import giftcard.GiftCardExtractCheckRequest;
import app.category2.CategoryGoodsBuilder;
import ht.org.greenrobot.eventbus2.ThreadMode;
import app.inquiry.InquiryInfoRequest;
import intent.IntentUtils;
import router.SchemeRouter;
import app.network.ErrorHandler;
import app.http.order.BuyNowPromotionRequest;
import app.http.order.CancelOrderRequest;
import app.http.order.CancelTipsRequest;
import app.http.order.CheckContinuePayRequest;
import app.http.order.CheckRemarkStatusRequest;
import app.http.order.ConfirmDeliveryRequest;
import app.http.order.DeleteOrderRequest;
import app.http.order.OrderDetailBookInfoRequest;
import app.http.order.OrderDetailRequest;
import app.http.order.UpdateBookTimeRequest;
import app.http.order.UpdatePackageAddressRequest;
import app.http.order.UpdateRemarkRequest;
import app.http.order.UrgeInfoRequest;
import app.track.order.OrderDetailTracker;
import app.order.OrderCommentStash;
import app.order.OrderDetailLayoutUtils;
import app.order.PelbeViaJsonBuilder;
import app.page2.PageValidable;
import app.accountsecurity.VerifyPayPasswordRequest;
import app.dialog2.DialogUtils;
import recommend.OrderDetailRecommendRequest;
import app.common.text.ComplexTextHelper;
import app.track.TrackEvents;
import app.util.CountDownManager;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.eventbus.PayQueryResultEvent;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.giftcards.ExtractCheckModel;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderform.CheckRemarkStatusVO;
import com.netease.talnolor.httptask.orderform.InvoiceVO;
import com.netease.talnolor.httptask.orderform.LayawaySubOrderSimpleVO;
import com.netease.talnolor.httptask.orderform.OrderContinuePayCheckResultVO;
import com.netease.talnolor.httptask.orderform.OrderDetailBookInfoVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;
import com.netease.talnolor.httptask.orderform.TipsVO;
import com.netease.talnolor.httptask.orderform.UpdatePackageAddressTipsVO;
import com.netease.talnolor.httptask.orderform.UrgeInfoVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.talnolor.httptask.orderpay.paycomplete.PromptBannerCardWrapper;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.commoditylist.viewholder.RecGoodHeaderViewHolder;
import com.netease.yanxuan.module.giftcards.activity.ExtractCardKeyActivity;
import com.netease.yanxuan.module.goods.activity.FullGiftPromotionDialog;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity;
import com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.orderform.model.ChangeOrderPackageAddressModel;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;
import com.netease.yanxuan.module.orderform.util.CommonMultiDialogModel;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailAddressViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailCommodityInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailConsigneeInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailCustomServiceViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailExtractCardsViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailGameServiceTipViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailGetPointsViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailInvoiceViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailLayawayInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailLayawaySubItemViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailPackageAddressViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailPackageStatusViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailRebatePkgViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailResourceBannerViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderDetailServiceTitleViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormDetailPackageOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.ProSaveMoneyCalcViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.PushGuidanceViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailAddressViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderDetailCommodityInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailConsigneeInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailCustomServiceViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailExtractCardsViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderDetailGameTipsViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderDetailGetPointsViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailInvoiceViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailLayawayInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailLayawaySubItemViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailPackageAddressViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailPackageStatusViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailRebatePkgViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderDetailResourceBannerItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailServiceTitleViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormDetailPackageOperatorViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.ProSaveMoneyCalcItem;
import com.netease.talnolor.module.orderform.viewholder.item.PushGuidanceViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.patient.PrescriptionStateinfoItem;
import com.netease.yanxuan.module.orderform.viewholder.patient.PrescriptionStateinfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.patient.PrescriptioninfoItem;
import com.netease.yanxuan.module.orderform.viewholder.patient.PrescriptioninfoViewHolder;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.activity.PredetermineDeliveryFragment;
import com.netease.yanxuan.module.pay.task.PatientFormGetInquiryInfoVO;
import com.netease.talnolor.module.pay.viewholder.item.RecommendHeaderItem;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.SpmcFreeTryItem;
import com.netease.yanxuan.module.pay.viewholder.patientinfo.SpmcFreeTryViewHolder;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.talnolor.neimodel.OrderDepositPurchaseVO;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BaseActivityPresenter<OrderDetailActivity>
        implements EventNotifier, DialogUtils.DialogClickListener, CountDownManager.CountDownListener, PageValidable, PredetermineDeliveryFragment.DateSelectListener {
    protected static final int ZERO_ORDER_PAY = 1;

    /**
     * Static map from view-type key to holder class, shared by every instance and handed to the
     * adapter in init together with mTAdapterItems. Keys must stay distinct, because a second put
     * with the same key on a SparseArray replaces the first. Most keys count down from
     * Integer.MAX_VALUE. The small keys 1, 11 and 126 sit far below that range, so the two groups
     * cannot collide.
     */
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Integer.MAX_VALUE is the divider holder. bindData inserts a divider row before
            // almost every section.
            put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);

            put(Integer.MAX_VALUE - 2, OrderFormDetailPackageOperatorViewHolder.class);
            put(Integer.MAX_VALUE - 8, OrderDetailCommodityInfoViewHolder.class);
            put(Integer.MAX_VALUE - 9, OrderDetailConsigneeInfoViewHolder.class);
            put(Integer.MAX_VALUE - 5, OrderDetailPackageStatusViewHolder.class);

            put(Integer.MAX_VALUE - 6, OrderDetailInfoViewHolder.class);
            put(Integer.MAX_VALUE - 12, OrderDetailExtractCardsViewHolder.class);
            put(Integer.MAX_VALUE - 16, OrderDetailCustomServiceViewHolder.class);
            put(Integer.MAX_VALUE - 17, OrderDetailAddressViewHolder.class);
            put(Integer.MAX_VALUE - 18, OrderDetailInvoiceViewHolder.class);
            put(Integer.MAX_VALUE - 20, OrderDetailLayawayInfoViewHolder.class);
            put(Integer.MAX_VALUE - 21, OrderDetailLayawaySubItemViewHolder.class);
            put(11, RecGoodHeaderViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(Integer.MAX_VALUE - 24, OrderDetailPackageAddressViewHolder.class);
            put(Integer.MAX_VALUE - 26, OrderDetailGetPointsViewHolder.class);
            put(Integer.MAX_VALUE - 29, PushGuidanceViewHolder.class);
            put(Integer.MAX_VALUE - 32, OrderDetailServiceTitleViewHolder.class);
            put(Integer.MAX_VALUE - 33, OrderDetailRebatePkgViewHolder.class);
            put(Integer.MAX_VALUE - 38, ProSaveMoneyCalcViewHolder.class);
            put(Integer.MAX_VALUE - 39, OrderDetailResourceBannerViewHolder.class);
            put(Integer.MAX_VALUE - 57, OrderDetailGameServiceTipViewHolder.class);
            put(Integer.MAX_VALUE - 58, PrescriptioninfoViewHolder.class);
            put(Integer.MAX_VALUE - 59, PrescriptionStateinfoViewHolder.class);
            put(126, SpmcFreeTryViewHolder.class);
        }
    };

    /**
     * Latest order detail from OrderDetailRequest. It is null until the first successful reply and
     * is replaced on every reload. Row events arrive only after bindData has built rows from it,
     * and the click handlers rely on that, since most of them read it directly.
     */
    protected OrderDetailInfoVO mDetailInfoVO;
    /**
     * Written by the gift-card extract check reply. Dialog code 207 reads it, and that dialog is
     * only built inside the same reply branch, after this field is set.
     */
    private ExtractCheckModel mExtractCheckModel;
    /**
     * Created in init. addRcmdGoods resets it each time it appends recommendation rows.
     */
    private CategoryGoodsBuilder mCommodityListWrap;
    /**
     * Recommendation reply. It can arrive before or after the detail, so both bindData and the
     * reply branch call addRcmdGoods, which ignores null.
     */
    private RecommendGoodsVO mRecommendGoodsVO;
    /**
     * Read from the intent extra "order_form_list_condition_android" (default -1). It is passed on
     * to the pay screens and to notifyEvent for code 2.
     */
    protected int mQueryCondition;
    /**
     * Read from the intent extra "orderid" (default 0). Every order-level request, tracking call
     * and bus-event match uses it.
     */
    protected long mOrderId = 0;
    protected int mPayType = -1;
    protected TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Package id saved by event 211 and read in onActivityResult case 2, when the address picker
     * returns. A second 211 event before the result arrives overwrites it.
     */
    private long mChangeAddressPackageId = 0;
    /**
     * Address id saved by event 211 and passed to ChangeAddressPrompt.
     */
    private long mChangeAddressId = 0;
    /**
     * Saved when the confirm-receipt request is sent in onDialogClick 197. It is read back in the
     * ConfirmDeliveryRequest success branch, because that reply carries no package id.
     */
    private long mConfirmDeliveryPackageId = 0;
    /**
     * Holds the position of the most recent row event, whatever its kind. Dialog callbacks read it
     * later, so they act on that last position.
     */
    protected int mOperatorPosition = -1;
    /**
     * The same list instance is handed to the adapter in init. bindData and addRcmdGoods mutate it
     * in place and then notify the adapter. Replacing the reference would detach the adapter. Row
     * positions from onEventNotify index into this list.
     */
    protected List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Becomes true after the first successful detail bind and is never reset. prepared() exposes
     * it.
     */
    private boolean mIsPrepared = false;
    private int mLastOrderType = -1;//初始化为-1，表示尚未设置过标题
    /**
     * Recomputed in onResume from PayResultQueryManager.containsOrder and cleared before most
     * reloads. While it is true, a cancellable and payable order is marked as paying when its
     * detail arrives.
     */
    private boolean mIsPayResultPageValid = false;//后台的支付结果页面是否有效

    /**
     * Passed to the activity through initOperatorData. onIntercept forwards countdown ticks to it.
     * Its listeners are cleared on every resetPayBtnTimer call and again when the countdown
     * reaches zero.
     */
    private TimerInterceptorHub mScheduleTimerManager = new TimerInterceptorHub();

    /**
     * Listener given to the pay-password dialog. It shows loading and sends
     * VerifyPayPasswordRequest with the entered text. On success the dialog is dismissed and the
     * card-key screen opens; on failure the error is shown and the dialog is reset.
     */
    private PassWordAlertBuilder.PasswordInputListener mInputPayCodeWatcher = text -> {
        LoadingDialogHelper.showLoading(target, true);
        putRequest(new VerifyPayPasswordRequest(text).query(OrderDetailPresenter.this));
    };
    /**
     * SKU from the last booking (215) or remark (217) row event. Later replies act on whatever is
     * stored here at the moment they arrive: the book-info reply, the book-time reply, the remark
     * dialog and onDateSelectResult. A newer click therefore retargets a pending reply.
     */
    private OrderSkuVO mOrderSkuVO;
    /**
     * The last choice from the delivery-date picker, recorded by onDateSelectResult. Action type 1
     * forces the chosen time to 0.
     */
    private int mLastType;
    private String mLastDateResult;
    private long mLastChoosedTime;
    private OrderDetailTracker mStatistics = new OrderDetailTracker();
    /**
     * Cart JSON built in the non-degrade, non-gift branch of the buy-now promotion reply. It is
     * passed to OrderCommoditiesActivity when OrderInitRequest returns. The degrade branch does
     * not write it.
     */
    private String mOrderCart;
    /**
     * Queue of cancel-confirmation dialogs, filled by cancelAfterPayed or event 198 and consumed
     * head-first by multiDialogController. Confirming shows the next dialog. Declining any dialog
     * clears the queue, so no cancel screen opens.
     */
    private List<CommonMultiDialogModel> mDialogControllerList = new ArrayList<>();

    public OrderDetailPresenter(OrderDetailActivity target) {
        super(target);
    }

    /**
     * Appends a "guess you like" header, the goods rows and a trailing divider to the row list. It
     * does nothing when the model is null or has no items. It does not notify the adapter, so
     * callers must do that. bindData calls it at the end of a rebuild, and the recommendation
     * reply calls it when rows already exist.
     */
    private void addRcmdGoods(RecommendGoodsVO model) {
        if (model == null) {
            return;
        }

        if (CollectionUtils.isEmpty(model.itemList)) {
            return;
        }

        mTAdapterItems.add(new RecommendHeaderItem(ResourceUtil.getString2(R.string.recommend_guess_your_like)));

        // The builder is reset on every call because bindData rebuilds the whole list on each
        // reload and calls this again.
        mCommodityListWrap.reset();

        mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, model.itemList, false, 0, null);

        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
    }

    /**
     * Cancels an order that has already been paid. Up to three confirmations are queued in a fixed
     * order: first-order refund, fresh-bargain, then the spmc tip. The first is shown and the rest
     * follow one by one. If none apply, the cancel screen opens directly. Example: if both the
     * refund tip and the spmc tip are present, the refund dialog shows first, confirming it shows
     * the spmc dialog, and confirming that opens the cancel screen with the spmc model's hasSpmc
     * flag.
     */
    private void cancelAfterPayed(View view) {
        String oda_cancel_refuse = ResourceUtil.getString2(R.string.think_more);
        String oda_cancel_accept = ResourceUtil.getString2(R.string.continue_cancel);
        mDialogControllerList.clear();

        // Here the refund entry also needs hasFirstOrderRefund. The before-pay path in event 198
        // checks only the tip text.
        if (mDetailInfoVO.getFirstOrderRefundInfo() != null && mDetailInfoVO.getFirstOrderRefundInfo().hasFirstOrderRefund && !TextUtils.isEmpty(mDetailInfoVO.getFirstOrderRefundInfo().cancelOrderTip)) {
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            // bizType 1 uses the dedicated refund dialog, with a type 1 model. Any other bizType
            // becomes a plain message dialog built from the refund tip and title.
            if (mDetailInfoVO.getFirstOrderRefundInfo().bizType == 1) {
                dialogModel.type = 1;
                dialogModel.refundVO = mDetailInfoVO.getFirstOrderRefundInfo();
                // Empty button labels are filled in on the response object itself, so the defaults
                // remain on mDetailInfoVO until the next load. Left means "continue cancel" and
                // right means "think more".
                if (TextUtils.isEmpty(dialogModel.refundVO.leftBtnDesc)) {
                    dialogModel.refundVO.leftBtnDesc = oda_cancel_accept;
                }
                if (TextUtils.isEmpty(dialogModel.refundVO.rightBtnDesc)) {
                    dialogModel.refundVO.rightBtnDesc = oda_cancel_refuse;
                }
            } else {
                dialogModel.content = mDetailInfoVO.getFirstOrderRefundInfo().cancelOrderTip;
                dialogModel.negText = oda_cancel_refuse;
                dialogModel.posText = oda_cancel_accept;
                dialogModel.hasSpmc = false;
                dialogModel.title = mDetailInfoVO.getFirstOrderRefundInfo().title;
            }
            mDialogControllerList.add(dialogModel);
        }

        if (mDetailInfoVO.getFreshBargainOrderInfo() != null && mDetailInfoVO.getFreshBargainOrderInfo().hasFreshBargain &&
                !TextUtils.isEmpty(mDetailInfoVO.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip)) {
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            dialogModel.content = mDetailInfoVO.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip;
            dialogModel.negText = oda_cancel_refuse;
            dialogModel.posText = oda_cancel_accept;
            dialogModel.hasSpmc = false;
            dialogModel.title = null;
            mDialogControllerList.add(dialogModel);
        }

        if (mDetailInfoVO.getSpmcOrderInfo() != null && !TextUtils.isEmpty(mDetailInfoVO.getSpmcOrderInfo().orderCancelDialogTip)) {
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            dialogModel.content = mDetailInfoVO.getSpmcOrderInfo().orderCancelDialogTip;
            dialogModel.negText = oda_cancel_refuse;
            dialogModel.posText = oda_cancel_accept;
            dialogModel.hasSpmc = mDetailInfoVO.getSpmcOrderInfo().hasSpmc;
            dialogModel.title = ResourceUtil.getString2(R.string.warm_prompt);
            mDialogControllerList.add(dialogModel);
        }

        // Takes the head of the queue and shows it with beforePay false. Later confirmations pop
        // the rest inside multiDialogController.
        if (!mDialogControllerList.isEmpty()) {
            CommonMultiDialogModel model = mDialogControllerList.get(0);
            mDialogControllerList.remove(model);
            multiDialogController(model, false);
        } else {
            cancelOrder(view, false, false);
        }
    }

    /**
     * Cancels an unpaid order. The TextView is never displayed: it only carries a label and is
     * passed to cancelOrder, which hands it to the tracker. isBeforePay is true here.
     */
    private void cancelBeforePay() {
        TextView textView = new TextView(target);
        textView.setText("是的");
        cancelOrder(textView, false, true);
    }

    /**
     * Opens the apply-cancel screen for a result, then records the click using the view passed in.
     * Callers supply either the clicked row view or a detached TextView holding the button label.
     */
    private void cancelOrder(View view, boolean hasSpmcInfo, boolean isBeforePay) {
        ApplyCancelOrderActivity.startForResult(target, mOrderId, 0, hasSpmcInfo, isBeforePay, 0);
        OrderDetailTracker.clickOrderManageFromView(view);
    }

    /**
     * Asks the server for the current booking window of one SKU. The reply branch copies the
     * window into the SKU's book info and opens the date picker.
     */
    private void checkPreDetermineDate(long orderDetailId, long localPackageId, long orderCartItemId, long skuId) {
        new OrderDetailBookInfoRequest(orderDetailId, localPackageId, orderCartItemId, skuId).query(this);
        LoadingDialogHelper.showLoading(target, true);
    }

    /**
     * Persistent dialog with a single "continue pay" button, shown for spmc orders before paying.
     * Tapping that button is the only route onward, to startPayMethod.
     */
    private void checkSpmcWhenRepay() {
        DialogUtil.createPersistentBuilder(target)
                .setMessage(mDetailInfoVO.getSpmcOrderInfo().continuePayDialogTip)
                .withCancelText(ResourceUtil.getString2(R.string.oda_continue_pay_order))
                .setCanceledOnTouchOutside(true)
                .withCancelListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(final AlertDialog dialog, int position, int viewId) {
                        startPayMethod();
                        return true;
                    }
                }).buildAndShow();
    }

    /**
     * Entry point for paying. Fresh-bargain orders first ask the server whether they can still be
     * paid; when canPay is false, the server's tipMsg is toasted and nothing else happens. After
     * that check, or straight away for other orders, an spmc order with a continue-pay tip gets
     * the confirmation dialog. Every other order goes directly to startPayMethod.
     */
    private void goToPay() {
        if (mDetailInfoVO.getFreshBargainOrderInfo() != null && mDetailInfoVO.getFreshBargainOrderInfo().hasFreshBargain) {
            // This request uses its own anonymous callback instead of the presenter and does not
            // go through putRequest. Neither dispatch method sees it, and no loading dialog is
            // shown.
            new CheckContinuePayRequest(mOrderId).query(new HttpCallback() {
                @Override
                public void onHttpSuccessResponse(int requestId, String url, Object model) {
                    if (model instanceof OrderContinuePayCheckResultVO) {
                        OrderContinuePayCheckResultVO orderContinuePayCheckResultVO = (OrderContinuePayCheckResultVO) model;
                        if (orderContinuePayCheckResultVO.canPay) {
                            if (mDetailInfoVO.getSpmcOrderInfo() != null && mDetailInfoVO.getSpmcOrderInfo().hasSpmc &&
                                    !TextUtils.isEmpty(mDetailInfoVO.getSpmcOrderInfo().continuePayDialogTip)) {
                                checkSpmcWhenRepay();
                            } else {
                                startPayMethod();
                            }
                        } else {
                            ToastUtils.show(orderContinuePayCheckResultVO.tipMsg);
                        }
                    }
                }

                @Override
                public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
                    ErrorHandler.showErrorCode(errorCode, msg);
                }
            });
        } else {
            if (mDetailInfoVO.getSpmcOrderInfo() != null && mDetailInfoVO.getSpmcOrderInfo().hasSpmc &&
                    !TextUtils.isEmpty(mDetailInfoVO.getSpmcOrderInfo().continuePayDialogTip)) {
                checkSpmcWhenRepay();
            } else {
                startPayMethod();
            }
        }
    }

    /**
     * Chooses how to pay. orderType 1 goes through PayUtil.queryOrderAndPay. Type 12 with deposit
     * info whose step id is at most 0 first asks for buy-now promotion info, and the reply branch
     * decides the route. Everything else opens PayMethodActivity. The step id passed is -1 when
     * there is no deposit info. Note that getOrderType and getType are different fields.
     */
    private void goToPayMethod() {
        if (mDetailInfoVO == null) {
            return;
        }
        OrderDepositPurchaseVO orderDepositPurchaseVO = mDetailInfoVO.getOrderDepositPurchase();
        int type = mDetailInfoVO.getOrderType();
        if (type == 1) {
            PayUtil.queryOrderAndPay(target, mOrderId, mQueryCondition, false, orderDepositPurchaseVO != null ? orderDepositPurchaseVO.orderStepId : -1);
        } else if (mDetailInfoVO.getType() == 12 && orderDepositPurchaseVO != null && orderDepositPurchaseVO.orderStepId <= 0) { //先查询促销赠品信息，再决定下单方式
            // The promotion request needs the first SKU of the first package. If there is no
            // package, the first package is null or its SKU list is empty, it returns silently,
            // before any loading dialog.
            if (CollectionUtils.isEmpty(mDetailInfoVO.getPackageList()) || mDetailInfoVO.getPackageList().get(0) == null || CollectionUtils.isEmpty(mDetailInfoVO.getPackageList().get(0).getSkuList())) {
                return;
            }
            LoadingDialogHelper.showLoading(target, true);
            OrderSkuVO skuVO = mDetailInfoVO.getPackageList().get(0).getSkuList().get(0);
            new BuyNowPromotionRequest(skuVO.getSkuId(), skuVO.getCount(), mOrderId).query(OrderDetailPresenter.this);
        } else {
            PayMethodActivity.start(target, mOrderId, mQueryCondition, orderDepositPurchaseVO != null ? orderDepositPurchaseVO.orderStepId : -1);
        }
    }

    /**
     * Returns true as soon as any package has status 5 or 6. It returns false for a missing detail
     * or an empty package list. Event 200 uses the result to choose between its two delete-warning
     * texts.
     */
    private boolean isOperationCompletedOder() {
        if (mDetailInfoVO == null || CollectionUtils.isEmpty(mDetailInfoVO.getPackageList())) {
            return false;
        } else {
            for (OrderPackageDetailVO orderPackageDetailVO : mDetailInfoVO.getPackageList()) {
                if (5 == orderPackageDetailVO.getStatus() || 6 == orderPackageDetailVO.getStatus()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Posts an operation result for this order, with package id -1 and this presenter's hashCode
     * as the source. That is the same value the OrderOperationResult handler compares against, so
     * this page ignores its own posts. Only code 2 also carries mQueryCondition.
     */
    private void notifyEvent(int code) {
        if (code != 2) {
            OrderDetailLayoutUtils.postOperationResult(mOrderId, -1, code, hashCode());
        } else {
            OrderDetailLayoutUtils.postOperationResultWithTypes(mOrderId, -1, code, hashCode(), mQueryCondition);
        }
    }

    /**
     * Sends the cancel request directly, without a confirmation. Its success reply posts code 6
     * and reloads. Its error replies handle 601 and 604 specially.
     */
    private void realCancelOrder() {
        LoadingDialogHelper.showLoading(target);
        putRequest(new CancelOrderRequest(mOrderId).query(this));
    }

    /**
     * Registers this presenter with CountDownManager while either countdown is running. The pay
     * countdown runs when the order is not already paying, offers payment and has time left. The
     * share countdown runs when the share button has time left. Otherwise the presenter
     * unregisters. Example: an unpaid order with a remaining time of 900000 registers; the same
     * order marked paying and without a share button unregisters. The hub listeners are cleared
     * here, before bindData hands the hub to the activity again.
     */
    private void resetPayBtnTimer() {
        OrderDetailInfoVO infoVO = mDetailInfoVO;
        if (infoVO == null) {
            return;
        }

        boolean needPayCount = !infoVO.isPaying() && infoVO.isPayOption() && infoVO.getRemainTime() > 0;
        boolean needShareCount = infoVO.getPinOrderShareButton() != null && infoVO.getPinOrderShareButton().remainTime > 0;
        if (needPayCount || needShareCount) {
            CountDownManager.register(this);
        } else {
            CountDownManager.unregister(this);
        }

        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.clearListeners();
        }
    }

    /**
     * Sets the title the first time, or whenever hasPayed is true. The success path passes true.
     * The error and missing-order paths pass (0, false), so they only set the default title if
     * none was ever set. Type 5 selects the layaway title. setTitle follows the same rule.
     */
    private void setTitleInternal(int orderType, boolean hasPayed) {
        if (mLastOrderType == -1 || hasPayed) {
            mLastOrderType = orderType;
            target.setTitle(mLastOrderType == 5 ? R.string.oda_layaway_title : R.string.oda_title);
        }
    }

    /**
     * Routes to payment and then records the click with a fixed label.
     */
    private void startPayMethod() {
        goToPayMethod();
        OrderDetailTracker.clickOrderManage("付款");
    }

    /**
     * Sends the new booking for one SKU. addType comes from the picker action and bookTime is in
     * milliseconds, 0 when none was chosen. On success the page reloads only if the SKU still has
     * book info; on error the message is toasted only when it is non-empty.
     */
    private void updatePreDetermineDelivery(long orderDetailId, long localPackageId, long orderCartItemId, long skuId, int addType, long bookTime, @Nullable BookTimeHourRangeVO timeHourRangeVO) {
        UpdateBookTimeRequest request = new UpdateBookTimeRequest(orderDetailId, localPackageId, orderCartItemId, skuId, addType, bookTime, timeHourRangeVO);
        request.query(this);
        LoadingDialogHelper.showLoading(target, true);
    }

    /**
     * Rebuilds every row from mDetailInfoVO in display order and then notifies the adapter.
     * Roughly: layaway address, prescription state, then either package blocks or layaway rows,
     * banners, prescription info, invoice, order info and consignee, points, savings, push
     * guidance, customer service, and recommendations. Most sections start with a divider row.
     * Example: two packages with 2 and 1 SKUs give divider, status A, sku 1, sku 2, operator A,
     * divider, status B, sku 3, operator B.
     */
    public void bindData() {
        if (mDetailInfoVO == null) {
            return;
        }

        // Hands the activity the detail, the timer hub and this presenter as listener. In the
        // success path this runs right after resetPayBtnTimer has cleared the hub's listeners.
        target.initOperatorData(mDetailInfoVO, mScheduleTimerManager, this);
        mTAdapterItems.clear();
        // Tracker exposure state is reset for each rebuild. The guess-like state is reset after
        // the recommendation rows are added.
        mStatistics.resetBookTimeShown();

        if (OrderDetailLayoutUtils.isLayawayActive(mDetailInfoVO)) {
            mTAdapterItems.add(new OrderDetailAddressViewHolderItem(mDetailInfoVO));
        }
        if (mDetailInfoVO.getPrescriptionInfoVO() != null) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new PrescriptionStateinfoItem(mDetailInfoVO.getPrescriptionInfoVO()));
        }
        // The package path reads getPackageList().size() with no null check, so every non-layaway
        // response must carry a package list, even an empty one.
        if (mDetailInfoVO.getType() != 5) {//不是分期付款的订单状态
            if (mDetailInfoVO.getPackageList().size() > 0) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            }
            boolean isVirtual_card = false;
            int commoditiesSeq = 0;
            for (int i = 0; i < mDetailInfoVO.getPackageList().size(); i++) {
                OrderPackageDetailVO orderPackageDetailVO = mDetailInfoVO.getPackageList().get(i);
                if (orderPackageDetailVO != null) {
                    // Overwritten for every non-null package, so only the last non-null package
                    // decides whether the extract-cards row appears.
                    isVirtual_card = orderPackageDetailVO.isGiftcard() && orderPackageDetailVO.isVirtual();
                    mTAdapterItems.add(new OrderDetailPackageStatusViewHolderItem(orderPackageDetailVO));
                    for (int j = 0; j < orderPackageDetailVO.getSkuList().size(); j++) {
                        OrderSkuVO orderSkuVO = orderPackageDetailVO.getSkuList().get(j);
                        if (orderSkuVO != null) {
                            // Package-level presell flag, order type and package status are copied
                            // onto each SKU object in the response, so a SKU row can render from
                            // its own model.
                            orderSkuVO.setPresell(orderPackageDetailVO.isPresell());
                            orderSkuVO.setType(mDetailInfoVO.getType());
                            orderSkuVO.setStatus(orderPackageDetailVO.getStatus());
                            // The sequence number runs across all packages, starting at 1. The
                            // service item later continues from the last value.
                            commoditiesSeq++;
                            orderSkuVO.commoditiesSeq = commoditiesSeq;
                            mTAdapterItems.add(new OrderDetailCommodityInfoViewHolderItem(orderSkuVO, mDetailInfoVO.getId(), orderPackageDetailVO.getId()));
                        }
                    }
                    if (orderPackageDetailVO.getPackageAddressInfo() != null) {
                        mTAdapterItems.add(new OrderDetailPackageAddressViewHolderItem(orderPackageDetailVO));
                    }

                    mTAdapterItems.add(new OrderFormDetailPackageOperatorViewHolderItem(orderPackageDetailVO));

                    if (orderPackageDetailVO.getGameActivationCodeVO() != null) {
                        mTAdapterItems.add(new OrderDetailGameTipsViewHolderItem(orderPackageDetailVO));
                    }
                    // Dividers go between packages only, never after the last one.
                    if (i != mDetailInfoVO.getPackageList().size() - 1) {
                        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                    }
                }
            }

            if (mDetailInfoVO.getSpmcFreeTryBanner() != null) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new SpmcFreeTryItem(mDetailInfoVO.getSpmcFreeTryBanner()));
            }

            if (mDetailInfoVO.getServiceItem() != null) {
                OrderSkuVO serviceSkuVO = mDetailInfoVO.getServiceItem();
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new OrderDetailServiceTitleViewHolderItem(serviceSkuVO));
                // The service item gets the next number after the last package SKU. Example: with
                // 3 package SKUs it becomes 4. Its package id is 0.
                serviceSkuVO.commoditiesSeq = commoditiesSeq + 1;
                mTAdapterItems.add(new OrderDetailCommodityInfoViewHolderItem(serviceSkuVO, mDetailInfoVO.getId(), 0));
            }
            //提取卡密
            if (isVirtual_card) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new OrderDetailExtractCardsViewHolderItem(mDetailInfoVO));
            }

            if (mDetailInfoVO.getRewardPkgReturnProgress() != null) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new OrderDetailRebatePkgViewHolderItem(mDetailInfoVO.getRewardPkgReturnProgress()));
            }

        } else {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new OrderDetailLayawayInfoViewHolderItem(mDetailInfoVO));
            if (mDetailInfoVO.getLayawaySubOrderSimpleList() != null) {
                for (int i = 0; i < mDetailInfoVO.getLayawaySubOrderSimpleList().size(); i++) {
                    mTAdapterItems.add(new OrderDetailLayawaySubItemViewHolderItem(mDetailInfoVO, i));
                }

            }
        }

        // The wrapper is built on every rebuild. The banner row is added only when at least one of
        // its three parts is non-null.
        PromptBannerCardWrapper promptBannerCardWrapper = new PromptBannerCardWrapper();
        promptBannerCardWrapper.orderWithdrawVO = mDetailInfoVO.getOrderWithdrawVO();
        promptBannerCardWrapper.promptCardVO = mDetailInfoVO.getPromptCardVO();
        promptBannerCardWrapper.resourceBanner = mDetailInfoVO.getResourceBanner();
        if (promptBannerCardWrapper.orderWithdrawVO != null
                || promptBannerCardWrapper.promptCardVO != null
                || promptBannerCardWrapper.resourceBanner != null) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new OrderDetailResourceBannerItem(promptBannerCardWrapper));
        }
        if (mDetailInfoVO.getPrescriptionInfoVO() != null && mDetailInfoVO.getPrescriptionInfoVO().getShowPrescriptionInfo()) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new PrescriptioninfoItem(mDetailInfoVO.getPrescriptionInfoVO()));
        }
        if (mDetailInfoVO.getInvoice() != null) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new OrderDetailInvoiceViewHolderItem(mDetailInfoVO));
        }
        // The order-info and consignee rows are always present and sit back to back, with no
        // divider between them.
        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        mTAdapterItems.add(new OrderDetailInfoViewHolderItem(mDetailInfoVO));

        mTAdapterItems.add(new OrderDetailConsigneeInfoViewHolderItem(mDetailInfoVO));
        if (mDetailInfoVO.getPointReceivedVO() != null) {
            mTAdapterItems.add(new OrderDetailGetPointsViewHolderItem(new OrderDetailGetPointsViewHolderItem.PointReceivedWrapVO(mDetailInfoVO.getPointReceivedVO(), mOrderId)));
        }

        if (mDetailInfoVO.getSpmcMoneySaveVO() != null) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new ProSaveMoneyCalcItem(mDetailInfoVO.getSpmcMoneySaveVO()));
        }

        // Shown only while push is off. onActivityResult case 10 reloads once push is on, and the
        // rebuild then drops this row.
        if (!PushManager.isPushSwitcherEnable()) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new PushGuidanceViewHolderItem());
        }
        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        mTAdapterItems.add(new OrderDetailCustomServiceViewHolderItem(mDetailInfoVO));
        // This trailing divider always closes the order section. If the recommendation reply has
        // not arrived yet, addRcmdGoods returns at once, and the reply appends the rows later.
        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        addRcmdGoods(mRecommendGoodsVO);
        mStatistics.resetGuessLikeItems();

        // The adapter is null until init has run.
        if (null != mRecycleViewAdapter) {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the adapter over the shared row list and sets this presenter as its row-event
     * listener, before any data loads. The id, type and list condition are read from the intent,
     * with defaults 0, -1 and -1. The detail and recommendation requests then start together, and
     * either reply may land first.
     */
    public void init() {
        mRecycleViewAdapter = new TRecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        target.setRecyclerViewAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setItemEventListener(this);
        mCommodityListWrap = new CategoryGoodsBuilder();
        Intent intent = target.getIntent();
        mOrderId = IntentUtils.getLong(intent, "orderid", 0);
        mPayType = IntentUtils.getInt(intent, "ordertype", -1);
        mQueryCondition = IntentUtils.getInt(intent, "order_form_list_condition_android", -1);
        loadData();
        getRelatedGoods();
    }

    /**
     * Each reload shows a loading dialog and sends the detail request through putRequest. It also
     * calls PayMethodHelper.startAndroidPay every time.
     */
    public void loadData() {
        LoadingDialogHelper.showLoading(target, true);
        putRequest(new OrderDetailRequest(mOrderId).query(OrderDetailPresenter.this));
        PayMethodHelper.startAndroidPay(target);
    }

    /**
     * Case 1 is the invoice page started by event 210: reload on RESULT_OK. Case 2 is the address
     * picker: it proceeds only when resultCode is 0, data and the detail exist, and the extras
     * hold a serializable "address". It then updates the package saved by event 211. Case 10
     * reloads once push is enabled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
            case 2:
                if (data != null && mDetailInfoVO != null) {
                    if (resultCode == 0) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            ShipAddressVO shipAddressVO = (ShipAddressVO) bundle.getSerializable("address");
                            if (shipAddressVO != null) {
                                long addressId = shipAddressVO.getId();
                                LoadingDialogHelper.showLoading(target);
                                UpdatePackageAddressRequest request = new UpdatePackageAddressRequest(mDetailInfoVO.getId(), mChangeAddressPackageId, addressId);
                                request.query(OrderDetailPresenter.this);
                            }
                        }
                    }
                }
                break;
            case 10:
                if (PushManager.isPushSwitcherEnable()) {
                    //开启推送，更新页面
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the date picker. Action type 1 sends a book time of 0. Any other type sends the
     * calendar's epoch milliseconds, or 0 when the calendar is null. The update targets the SKU
     * from the last booking or remark event; with no such SKU, only the fields are recorded.
     */
    @Override
    public void onDateSelectResult(int actionType, @Nullable Calendar calendar, String dateString, BookTimeHourRangeVO timeHourRangeVO) {
        mLastType = actionType;
        mLastDateResult = dateString;
        if (mLastType == 1) {
            mLastChoosedTime = 0;
        } else {
            mLastChoosedTime = calendar == null ? 0 : calendar.getTimeInMillis();
        }
        if (mOrderSkuVO != null) {
            updatePreDetermineDelivery(mOrderSkuVO.getOrderDetailId(), mOrderSkuVO.getLocalPackageId(),
                    mOrderSkuVO.getOrderCartItemId(), mOrderSkuVO.getSkuId(), mLastType, mLastChoosedTime, timeHourRangeVO);
        }
    }

    /**
     * Stops countdown ticks after the page is destroyed. Otherwise the manager would keep calling
     * onIntercept on this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownManager.unregister(this);
    }

    /**
     * Shared listener for dialogs that carry a click code. 200 deletes the order. 197 confirms
     * receipt for the operator row at mOperatorPosition. 207 routes the user to security settings:
     * mode 3 when no mobile is set, mode 2 when a mobile is set but no pay password. 193 reloads
     * after the already-paid dialog. 198 cancels before pay. It always returns true.
     */
    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int position, int clickCode) {
        switch (clickCode) {
            case 198:
                cancelBeforePay();
                break;
            case 200:
                LoadingDialogHelper.showLoading(target);
                putRequest(new DeleteOrderRequest(mOrderId).query(OrderDetailPresenter.this));
                break;
            case 197:
                // mOperatorPosition holds the position of the row event that opened this dialog,
                // unless a later row event replaced it. The request is sent only when that row is
                // still an operator row with a package.
                if (mTAdapterItems.get(mOperatorPosition) instanceof OrderFormDetailPackageOperatorViewHolderItem) {
                    OrderPackageDetailVO orderPackageDetailVO = (OrderPackageDetailVO) mTAdapterItems.get(mOperatorPosition).getDataModel();
                    if (orderPackageDetailVO != null) {
                        LoadingDialogHelper.showLoading(target);
                        mConfirmDeliveryPackageId = orderPackageDetailVO.getId();
                        new ConfirmDeliveryRequest(mOrderId, orderPackageDetailVO.getId()).query(this);
                    }
                }
                break;
            case 207:
                if (TextUtils.isEmpty(mExtractCheckModel.mobile)) {//未设置手机号
                    PayPwdVerifyActivity.start(target, 3, false, null);
                } else if (!mExtractCheckModel.hasPayPassword) {//手机号已设置，未设置支付密码
                    PayPwdVerifyActivity.start(target, 2, false, null);
                }
                break;
            case 193:
                loadData();
                break;
        }
        return true;
    }

    /**
     * A pay-status result clears the pending-payment flag before reloading, so the fresh detail is
     * not forced into the paying state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayQueryResultEvent payQueryResultEvent) {
        setPayResultPageValid(false);
        loadData();
    }

    /**
     * Entry point for every row event. The position is stored before the negative check, so even a
     * rejected event moves mOperatorPosition. For click events, objects[0] is either a Bundle from
     * a recommended-goods click or a code whose string form must parse as an int. Other tags are
     * exposure or tracking events. The method returns true except for a negative position and an
     * invoice event with the wrong argument type.
     */
    @Override
    public boolean onEventNotify(String eventTag, View eventSource, int position, Object... objects) {
        mOperatorPosition = position;
        if (position < 0) return false;
        if (EventNames.isClickEvent(eventTag)) {
            Object firstArg = objects[0];
            if (firstArg instanceof Bundle) {
                Bundle bundle = (Bundle) firstArg;
                TrackEvents.clickOrderDetailGuessLikeItem(mOrderId, bundle.getLong("goodsId"), bundle.getInt("goodsSequen"), mRecommendGoodsVO.rcmdVer);
                return true;
            }
            // A first argument whose text is not an integer throws NumberFormatException here.
            int eventCode = Integer.parseInt(firstArg.toString());
            switch (eventCode) {
                // Booking row: remembers the SKU and fetches its booking window. The reply opens
                // the date picker.
                case 215:
                    if (objects.length >= 2) {
                        if (objects[1] instanceof OrderSkuVO) {
                            mOrderSkuVO = (OrderSkuVO) objects[1];
                            checkPreDetermineDate(mOrderSkuVO.getOrderDetailId(), mOrderSkuVO.getLocalPackageId(), mOrderSkuVO.getOrderCartItemId(), mOrderSkuVO.getSkuId());
                        }
                    }
                    break;
                // Remark row: remembers the SKU and checks whether a remark can be written. The
                // reply opens the input dialog.
                case 217:
                    if (objects.length >= 2) {
                        if (objects[1] instanceof OrderSkuVO) {
                            mOrderSkuVO = (OrderSkuVO) objects[1];
                            LoadingDialogHelper.showLoading(target, true);
                            new CheckRemarkStatusRequest(mOrderSkuVO.getOrderDetailId(), mOrderSkuVO.getLocalPackageId(), mOrderSkuVO.getOrderCartItemId(), mOrderSkuVO.getSkuId()).query(OrderDetailPresenter.this);
                        }
                    }
                    break;
                // Fetches cancel tips and shows them. Confirming opens the cancel screen with
                // objects[1] cast to long, so this event must carry a Long second argument. That
                // argument is read only when the button is tapped.
                case 226:
                    new CancelTipsRequest().query(new HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int requestId, String url, Object model) {
                            if (model instanceof TipsVO) {
                                TipsVO tipsVO = (TipsVO) model;
                                ((MessageAlertBuilder) DialogUtil.createCenteredTitleBuilder(target.getActivity())
                                        .setTitle(tipsVO.title)
                                        .setContent(tipsVO.content)
                                        .setTextColorRes(R.color.gray_33)
                                        .setConfirmTextRes(R.string.confirm))
                                        .setCancelTextRes(R.string.cancel)
                                        .setConfirmListener((dialog, which, code) -> {
                                            ApplyCancelOrderActivity.startForResult(target, mOrderId, (long) objects[1], false, false, 0);
                                            return true;
                                        })
                                        .setCancelListener((dialog, which, code) -> {
                                            return true;
                                        })
                                        .buildAndShow();
                            }

                        }

                        @Override
                        public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
                            ErrorHandler.showErrorCode(errorCode, msg);
                        }
                    });
                    break;
                // Both codes open the URL carried as the second argument. Nothing happens when it
                // is missing or not a String.
                case 185:
                case 220:
                    if (objects.length >= 2) {
                        if (objects[1] instanceof String) {
                            String url = (String) objects[1];
                            SchemeRouter.open(target, url);
                        }
                    }
                    break;
                // Retain step in front of another action. If the order has a retain popup with
                // text, it shows that popup. The cancel-labelled button re-enters this method with
                // retainCode as the only argument, and the other button just closes. Without a
                // popup it re-enters at once. Example: arguments {186, 205} with no popup re-enter
                // as {205}, which calls cancelAfterPayed. Any arguments after the second are
                // dropped on re-entry.
                case 186: {
                    int retainCode = Integer.parseInt(objects[1].toString());
                    if (mDetailInfoVO.getCancelRetainPop() != null && !CollectionUtils.isEmpty(mDetailInfoVO.getCancelRetainPop().titleText)) {
                        String leftBtnDesc = mDetailInfoVO.getCancelRetainPop().leftBtnDesc;
                        String rightBtnDesc = mDetailInfoVO.getCancelRetainPop().rightBtnDesc;
                        String cancelText = TextUtils.isEmpty(leftBtnDesc) ? ResourceUtil.getString2(R.string.cancel_order) : leftBtnDesc;
                        String waitText = TextUtils.isEmpty(rightBtnDesc) ? ResourceUtil.getString2(R.string.wait_order) : rightBtnDesc;
                        DialogUtil.createBuilder(target)
                                .setMessage(ComplexTextHelper.buildText(mDetailInfoVO.getCancelRetainPop().titleText))
                                .setCancelText(cancelText)
                                .setConfirmText(waitText)
                                .setCancelListener((dialog, which, code) -> {
                                    dialog.dismiss();
                                    OrderDetailTracker.clickKeep(cancelText);
                                    onEventNotify(eventTag, eventSource, position, retainCode);
                                    return true;
                                })
                                .setConfirmListener((dialog, which, code) -> {
                                    dialog.dismiss();
                                    OrderDetailTracker.clickKeep(waitText);
                                    return true;
                                })
                                .buildAndShow();
                        OrderDetailTracker.showKeep();
                        return true;
                    }
                    onEventNotify(eventTag, eventSource, position, retainCode);
                    return true;
                }
                // Urge delivery. The package id comes from the operator row at this position when
                // the position is non-zero, in range and an operator row; otherwise 0 is sent.
                // Example: a click at position 0 sends 0 with the order id.
                case 187: {
                    LoadingDialogHelper.showLoading(target, true);
                    long packageId = position != 0 && position < mTAdapterItems.size()
                            && mTAdapterItems.get(position) instanceof OrderFormDetailPackageOperatorViewHolderItem
                            ? ((OrderFormDetailPackageOperatorViewHolderItem) mTAdapterItems.get(position)).getDataModel().getId() : 0L;
                    new UrgeInfoRequest(packageId, mDetailInfoVO.getId()).query(this);
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                // The row at mOperatorPosition is cast straight to an operator row, so this code
                // is expected only from operator rows.
                case 195: {
                    OrderFormDetailPackageOperatorViewHolderItem operatorVHI = (OrderFormDetailPackageOperatorViewHolderItem) mTAdapterItems.get(mOperatorPosition);
                    if (operatorVHI != null) {
                        OrderPackageDetailVO packageDetailVO = operatorVHI.getDataModel();
                        if (packageDetailVO != null) {
                            OrderCommentActivity.start(target, packageDetailVO.getId());
                        }
                    }
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                // Logistics tracking can come from an operator row or a package status row. Both
                // open the tracking screen for that row's package.
                case 196: {
                    ItemModel item = mTAdapterItems.get(mOperatorPosition);
                    if (item instanceof OrderFormDetailPackageOperatorViewHolderItem) {
                        OrderPackageDetailVO orderPackageDetailVO = ((OrderFormDetailPackageOperatorViewHolderItem) item).getDataModel();
                        if (orderPackageDetailVO != null) {
                            OrderFormTrackActivity.start(target, mOrderId, orderPackageDetailVO.getId());
                        }
                    } else if (item instanceof OrderDetailPackageStatusViewHolderItem) {
                        OrderPackageDetailVO orderPackageDetailVO = ((OrderDetailPackageStatusViewHolderItem) item).getDataModel();
                        if (orderPackageDetailVO != null) {
                            OrderFormTrackActivity.start(target, mOrderId, orderPackageDetailVO.getId());
                        }
                    }
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                // Only asks for confirmation here. The receipt request is sent from onDialogClick
                // code 197.
                case 197: {
                    DialogUtil.createBuilder(target).setMessageRes(R.string.mofa_dialog_accept_order_form_message)
                            .setConfirmTextRes(R.string.confirm)
                            .setCancelTextRes(R.string.cancel)
                            .setConfirmListener(this)
                            .setClickCode(197)
                            .buildAndShow();
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                // Cancel before pay. Its queue order is the reverse of cancelAfterPayed: the spmc
                // tip first, then the first-order refund. The refund entry here always uses the
                // type 1 dialog and needs only a non-empty tip. Entries are shown with beforePay
                // true. An empty queue goes straight to cancelBeforePay.
                case 198: {
                    mDialogControllerList.clear();
                    if (mDetailInfoVO.getSpmcOrderInfo() != null && !TextUtils.isEmpty(mDetailInfoVO.getSpmcOrderInfo().orderCancelDialogTip)) {
                        CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
                        dialogModel.content = mDetailInfoVO.getSpmcOrderInfo().orderCancelDialogTip;
                        dialogModel.negText = ResourceUtil.getString2(R.string.think_more);
                        dialogModel.posText = ResourceUtil.getString2(R.string.continue_cancel);
                        dialogModel.hasSpmc = mDetailInfoVO.getSpmcOrderInfo().hasSpmc;
                        dialogModel.title = ResourceUtil.getString2(R.string.warm_prompt);
                        mDialogControllerList.add(dialogModel);
                    }
                    if (mDetailInfoVO.getFirstOrderRefundInfo() != null && !TextUtils.isEmpty(mDetailInfoVO.getFirstOrderRefundInfo().cancelOrderTip)) {
                        CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
                        dialogModel.refundVO = mDetailInfoVO.getFirstOrderRefundInfo();
                        dialogModel.type = 1;
                        mDialogControllerList.add(dialogModel);
                    }
                    if (mDialogControllerList.size() > 0) {
                        multiDialogController(mDialogControllerList.remove(0), true);
                    } else {
                        cancelBeforePay();
                    }
                    break;
                }
                // Pay button. When the prescription needs an inquiry, the inquiry status is
                // checked first. Status 5 proceeds to goToPay; any other status opens the inquiry
                // URL instead.
                case 199:
                    if (mDetailInfoVO.getPrescriptionInfoVO() != null && mDetailInfoVO.getPrescriptionInfoVO().getNeedInquiry()) {
                        new InquiryInfoRequest(mOrderId).query(new HttpCallback() {
                            @Override
                            public void onHttpSuccessResponse(int requestId, String url, Object model) {
                                if (model instanceof PatientFormGetInquiryInfoVO) {
                                    PatientFormGetInquiryInfoVO vo = (PatientFormGetInquiryInfoVO) model;
                                    if (vo.getPrescriptionStatus() == 5) {
                                        goToPay();
                                    } else {
                                        SchemeRouter.open(target, vo.getInquiryUrl());
                                    }
                                }
                            }

                            @Override
                            public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
                                ErrorHandler.showErrorCode(errorCode, msg);
                            }
                        });
                    } else {
                        goToPay();
                    }
                    break;
                // Both variants confirm through onDialogClick code 200. Only the message and the
                // confirm label differ, depending on isOperationCompletedOder.
                case 200: {
                    if (isOperationCompletedOder()) {
                        DialogUtil.createBuilder(target).setMessageRes(R.string.mofa_dialog_delete_completed_order_form_message)
                                .setConfirmTextRes(R.string.mofa_dialog_still_delete_order)
                                .setCancelTextRes(R.string.cancel)
                                .setConfirmListener(this)
                                .setClickCode(200)
                                .buildAndShow();
                    } else {
                        DialogUtil.createBuilder(target).setMessageRes(R.string.mofa_dialog_delete_order_form_message)
                                .setConfirmTextRes(R.string.delete)
                                .setCancelTextRes(R.string.cancel)
                                .setConfirmListener(this)
                                .setClickCode(200)
                                .buildAndShow();
                    }
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                // The row's data model is cast to a package. The after-sale entry receives the
                // order and package ids as strings, plus 1 for a gift-card package and 0
                // otherwise.
                case 201: {
                    OrderPackageDetailVO packageDetailVO = (OrderPackageDetailVO) mTAdapterItems.get(mOperatorPosition).getDataModel();
                    if (packageDetailVO != null && mDetailInfoVO != null) {
                        OrderAfterSaleEntranceActivity.start(target,
                                String.valueOf(mDetailInfoVO.getId()),
                                String.valueOf(packageDetailVO.getId()),
                                packageDetailVO.isGiftcard() ? 1 : 0);
                    }
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                case 204: {
                    OrderPackageDetailVO packageDetailVO = (OrderPackageDetailVO) mTAdapterItems.get(mOperatorPosition).getDataModel();
                    if (packageDetailVO != null) {
                        RefundProgressActivity.startCancelProgress(target, String.valueOf(packageDetailVO.getId()));
                    }
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                }
                case 205:
                    cancelAfterPayed(eventSource);
                    break;
                case 206:
                    CancelOrderProgressActivity.start(target, mOrderId);
                    OrderDetailTracker.clickOrderManageFromView(eventSource);
                    break;
                // The extract-card flow starts with a server check. The reply chooses between a
                // status error, the settings prompt and the password dialog.
                case 207:
                    if (mDetailInfoVO != null) {
                        LoadingDialogHelper.showLoading(target, true);
                        putRequest(new GiftCardExtractCheckRequest(mDetailInfoVO.getId()).query(this));
                    }
                    break;
                // Order-level address change. Status 3 shows an in-progress toast. Status 1 opens
                // the change prompt for the order's address. Any other status does nothing.
                case 208: {
                    OrderDetailInfoVO orderDetailInfoVO = mDetailInfoVO;
                    if (orderDetailInfoVO != null && orderDetailInfoVO.getAddress() != null) {
                        if (mDetailInfoVO.getAddressUpdateStatus() == 3) {
                            ToastUtils.show(ResourceUtil.getString2(R.string.mofa_order_change_ing_toast));
                        } else if (mDetailInfoVO.getAddressUpdateStatus() == 1) {
                            ChangeAddressPrompt prompt = new ChangeAddressPrompt(target, mDetailInfoVO.getId(), mDetailInfoVO.getAddress().shipAddressId, true);
                            prompt.confirmDeliveryTimeChange(false);
                        }
                    }
                    break;
                }
                // Opens the invoice page with request code 1, so onActivityResult case 1 reloads
                // on RESULT_OK.
                case 210: {
                    Object invoiceObj = objects[1];
                    if (!(invoiceObj instanceof InvoiceVO)) {
                        return false;
                    }
                    InvoiceVO invoiceVO = (InvoiceVO) invoiceObj;
                    YXRefreshBrateRelActivity.startForResult(target, invoiceVO.getH5Url(), 1);
                    TrackEvents.clickOrderDetailAddInvoice(mOrderId);
                    break;
                }
                // Package-level address change. The package and address ids are saved for the
                // picker result in onActivityResult case 2. Status 3 toasts and status 1 opens the
                // prompt, passing whether the order is paid.
                case 211: {
                    if (!(objects.length >= 2)) {
                        break;
                    }
                    if (!(objects[1] instanceof ChangeOrderPackageAddressModel)) {
                        break;
                    }
                    ChangeOrderPackageAddressModel model = (ChangeOrderPackageAddressModel) objects[1];
                    mChangeAddressPackageId = model.packageId;
                    mChangeAddressId = model.addressId;
                    if (model.status == 3) {
                        ToastUtils.show(ResourceUtil.getString2(R.string.mofa_order_change_ing_toast));
                    } else if (model.status == 1) {
                        ChangeAddressPrompt prompt = new ChangeAddressPrompt(target, mDetailInfoVO.getId(), mChangeAddressId, false);
                        prompt.confirmDeliveryTimeChange(mDetailInfoVO.isHasPayed());
                    }
                    break;
                }
                // SKU row click. A non-empty buy scheme URL takes precedence and returns without
                // tracking. Otherwise, an order with a service item opens the detail of the SKU's
                // own order, and any other order opens the goods page when the item id is not -1.
                // The click is tracked in both of those cases.
                case 212: {
                    if (objects.length >= 2) {
                        if (objects[1] instanceof OrderSkuVO) {
                            OrderSkuVO orderSkuVO = (OrderSkuVO) objects[1];
                            if (!TextUtils.isEmpty(orderSkuVO.getBuySchemeUrl())) {
                                SchemeRouter.open(target, orderSkuVO.getBuySchemeUrl());
                                return true;
                            }
                            if (mDetailInfoVO.getServiceItem() != null) {
                                OrderDetailActivity.start(target, orderSkuVO.getOrderId(), -1);
                            } else if (orderSkuVO.getItemId() != -1) {
                                GoodsDetailActivity.start(target, orderSkuVO.getItemId());
                            }
                            TrackEvents.clickOrderDetailBoughtItem(orderSkuVO.getItemId());
                        }
                    }
                    break;
                }
                case 221:
                    if (objects.length >= 2) {
                        if (objects[1] instanceof String) {
                            String url = (String) objects[1];
                            SchemeRouter.open(target, url);
                            OrderDetailTracker.clickOrderManageFromView(eventSource);
                        }
                    }
                    break;
                // Opens the first jump button whose type is 1, 2, 4, 5, 6 or 7, and stops there.
                // Buttons of any other type are skipped.
                case 222: {
                    OrderFormDetailPackageOperatorViewHolderItem operatorItem = (OrderFormDetailPackageOperatorViewHolderItem) mTAdapterItems.get(mOperatorPosition);
                    if (operatorItem != null && operatorItem.getDataModel() != null
                            && !CollectionUtils.isEmpty(operatorItem.getDataModel().getOrderJumpButtonList())) {
                        for (OrderJumpButtonVO buttonVO : operatorItem.getDataModel().getOrderJumpButtonList()) {
                            int buttonType = buttonVO.buttonType;
                            if (buttonType == 1 || buttonType == 2 || buttonType == 4
                                    || buttonType == 5 || buttonType == 6 || buttonType == 7) {
                                SchemeRouter.open(target, buttonVO.jumpUrl);
                                OrderDetailTracker.clickOrderManageFromView(eventSource);
                                return true;
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            // Non-click tags are exposure and tracking only. "guess_like" expects an Integer
            // position and a Long goods id, and is ignored until recommendations have arrived.
            switch (eventTag) {
                case "event_show_predetermine":
                    mStatistics.showBookTime();
                    break;
                case "or:show_subscribe":
                    mStatistics.showSubscribe();
                    break;
                case "push_guidance_click":
                    OrderDetailTracker.clickSubscribe();
                    break;
                case "guess_like":
                    if (mRecommendGoodsVO != null) {
                        mStatistics.showGuessLikeItem(mOrderId, (int) objects[0], (long) objects[1], mRecommendGoodsVO.rcmdVer);
                    }
                    break;
                case "event_show_points":
                    mStatistics.showPointsExchange(mOrderId);
                    break;
                case "event_click_points":
                    if (objects[0] instanceof Boolean) {
                        mStatistics.clickPointsExchange(mOrderId, (Boolean) objects[0]);
                    }
                    break;
                default:
                    break;
            }


        }
        return true;
    }

    /**
     * Hides loading, then dispatches on the request class name carried in url. Detail failures
     * show a blank view for 604 or 650, or an error view whose retry reloads. Delete failures with
     * 604 or 650 are treated as already gone: notify and finish. Cancel 601 shows a persistent
     * dialog that reloads through code 193, and 604 posts code 2 and reloads. Confirm-receipt 604
     * does the same. Address 693 goes to a dedicated handler.
     */
    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
        LoadingDialogHelper.hideLoading(target);
        // The detail failure keeps any earlier title and sets the default only if no title was
        // ever set.
        if (TextUtils.equals(url, OrderDetailRequest.class.getName())) {
            setTitleInternal(0, false);
            if (errorCode == 604 || errorCode == 650) {
                target.showBlankView(true);
            } else {
                target.showBlankView(false);
                ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        } else if (TextUtils.equals(url, DeleteOrderRequest.class.getName())) {
            if (errorCode == 604 || errorCode == 650) {
                notifyEvent(1);
                target.finish();
            } else {
                ErrorHandler.showError(target, errorCode, msg, false, null);
            }
        } else if (TextUtils.equals(url, CancelOrderRequest.class.getName())) {
            if (errorCode == 601) {//商品已付款
                DialogUtil.createPersistentBuilder(target)
                        .setMessageRes(R.string.mofa_dialog_commodity_order_paid_title)
                        .withCancelTextRes(R.string.confirm)
                        .withCancelListener(this)
                        .setClickCode(193)
                        .buildAndShow();
            } else if (errorCode == 604) {
                notifyEvent(2);
                loadData();
            } else {
                ErrorHandler.showError(target, errorCode, msg, false, null);
            }
        } else if (TextUtils.equals(url, ConfirmDeliveryRequest.class.getName())) {
            if (errorCode == 604) {
                notifyEvent(2);
                loadData();
            } else {
                ErrorHandler.showError(target, errorCode, msg, false, null);
            }
        } else if (TextUtils.equals(url, GiftCardExtractCheckRequest.class.getName())) {
            ErrorHandler.showErrorCode(errorCode, msg);
        } else if (TextUtils.equals(url, VerifyPayPasswordRequest.class.getName())) {
            ErrorHandler.showErrorCode(errorCode, msg);
            target.resetPayPwdDialog();
        } else if (TextUtils.equals(url, UpdatePackageAddressRequest.class.getName())) {
            if (errorCode == 693) {
                AddressChangeErrorHandler errorHandler = new AddressChangeErrorHandler();
                errorHandler.handleError(target, msg);
            } else {
                ErrorHandler.showErrorCode(errorCode, msg);
                loadData();
            }
        } else if (UpdateBookTimeRequest.class.getName().equals(url)) {
            if (!TextUtils.isEmpty(msg)) {
                ErrorHandler.showErrorCode(errorCode, msg);
            }
        } else if (OrderDetailBookInfoRequest.class.getName().equals(url) || CheckRemarkStatusRequest.class.getName().equals(url)) {
            // Code 698 from either the booking-info check or the remark check shows the same
            // non-cancellable information dialog. Other codes use the generic error display.
            if (errorCode == 698) {
                DialogUtil.createLeftTitleBuilder(target)
                        .setTitle(ResourceUtil.getString2(R.string.predetermine_update_failed_title))
                        .setContent(ResourceUtil.getString2(R.string.predetermine_update_failed_desc))
                        .setCanceledOnTouchOutside(true)
                        .setHideConfirm(true)
                        .withCancelTextRes(R.string.confirm)
                        .createDialog()
                        .show();
            } else {
                ErrorHandler.showErrorCode(errorCode, msg);
            }
        } else {
            ErrorHandler.showErrorCode(errorCode, msg);
        }

        // Code 699 is handled after the per-request branch, for every request. Example: a cancel
        // failing with 699 shows the generic error, then a toast of the message, then a reload.
        if (errorCode == 699) {
            ToastUtils.show(msg);
            loadData();
        }
    }

    /**
     * Clears the error view and hides loading, then dispatches on the request class name in url.
     * Requests that start another request, such as the buy-now promotion, show loading again
     * themselves.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object model) {
        target.showErrorView(false);
        LoadingDialogHelper.hideLoading(target);
        if (TextUtils.equals(url, OrderDetailRequest.class.getName())) {
            if (model instanceof OrderDetailInfoVO) {
                OrderDetailInfoVO vo = (OrderDetailInfoVO) model;
                // A successful detail always updates the title, because hasPayed is passed as
                // true.
                setTitleInternal(vo.getType(), true);
                target.showBlankView(false);
                mDetailInfoVO = vo;
                // Example: an order that is both cancellable and payable, while
                // PayResultQueryManager still holds it from onResume, is marked paying.
                // resetPayBtnTimer then skips the pay countdown.
                if (mDetailInfoVO.isCancelOption() && mDetailInfoVO.isPayOption() && mIsPayResultPageValid) {
                    mDetailInfoVO.setPaying(true);
                }
                // The timer is reset before bindData, so the hub's listeners are cleared before
                // initOperatorData passes the hub back to the activity.
                resetPayBtnTimer();
                bindData();
                mIsPrepared = true;
                viewOrderDetail();
            } else {
                // A reply that is not an order detail is treated as a missing order: default
                // title, blank view, toast, code 1 posted, and the page closes.
                setTitleInternal(0, false);
                target.showBlankView(true);
                ToastUtils.showRes(R.string.mofa_dialog_commodity_order_exist_title);
                notifyEvent(1);
                target.finish();
            }
        } else if (TextUtils.equals(url, DeleteOrderRequest.class.getName())) {
            notifyEvent(1);
            target.finish();
        } else if (TextUtils.equals(url, CancelOrderRequest.class.getName())) {
            notifyEvent(6);
            loadData();
        } else if (TextUtils.equals(url, ConfirmDeliveryRequest.class.getName())) {
            notifyEvent(4);
            loadData();
            // The package id was saved when the confirmation was sent.
            OrderCommentStash.onReceiptConfirmed(mConfirmDeliveryPackageId);
        } else if (TextUtils.equals(url, GiftCardExtractCheckRequest.class.getName())) {
            // Three outcomes. Delivery not started shows an error tip. A missing mobile or pay
            // password shows a prompt whose confirm reaches onDialogClick 207. Otherwise the
            // password dialog opens, using mInputPayCodeWatcher.
            if (model instanceof ExtractCheckModel) {
                mExtractCheckModel = (ExtractCheckModel) model;
                if (!mExtractCheckModel.startDelivery) {
                    target.showErrorTipDialog(ResourceUtil.getString2(R.string.gift_card_extract_cards_status_error));
                } else if (TextUtils.isEmpty(mExtractCheckModel.mobile) || !mExtractCheckModel.hasPayPassword) {
                    //未设置手机号或未设置支付密码，跳转设置流程
                    DialogUtil.createBuilder(target)
                            .setMessage(ResourceUtil.getString2(R.string.gift_card_extract_set_pay_pwd_tip))
                            .setCancelText(ResourceUtil.getString2(R.string.cancel))
                            .setConfirmText(ResourceUtil.getString2(R.string.gift_cards_goto_settings))
                            .setConfirmListener(this)
                            .setClickCode(207)
                            .buildAndShow();

                } else {
                    target.showInputPayPasswordDialog(mInputPayCodeWatcher);
                }
            }
        } else if (TextUtils.equals(url, VerifyPayPasswordRequest.class.getName())) {
            target.dismissPayPwdDialog();
            if (mDetailInfoVO != null) {
                ExtractCardKeyActivity.start(target, mDetailInfoVO.getId(), 0);
            }
        } else if (TextUtils.equals(url, UpdatePackageAddressRequest.class.getName())) {
            // The server's tips are toasted, the pending-payment flag is cleared and the page
            // reloads. Other model types only have loading hidden.
            if (model instanceof UpdatePackageAddressTipsVO) {
                ToastUtils.show(((UpdatePackageAddressTipsVO) model).tips);
                setPayResultPageValid(false);
                loadData();
            }
        } else if (TextUtils.equals(url, OrderDetailRecommendRequest.class.getName())) {
            // A reply of another type leaves the earlier value unchanged. Rows are appended only
            // when the list already has content; otherwise the next bindData adds them.
            if (model instanceof RecommendGoodsVO) {
                mRecommendGoodsVO = (RecommendGoodsVO) model;
            }
            if (!CollectionUtils.isEmpty(mTAdapterItems)) {
                addRcmdGoods(mRecommendGoodsVO);
                mRecycleViewAdapter.notifyDataSetChanged();
            }
        } else if (url.equals(UpdateBookTimeRequest.class.getName())) {
            // The reload happens only while the last targeted SKU still has book info.
            if (mOrderSkuVO == null) {
                return;
            }
            if (mOrderSkuVO.getBookInfo() == null) {
                return;
            }
            ToastUtils.show(ResourceUtil.getString2(R.string.oda_address_changed_success));
            loadData();
        } else if (url.equals(OrderDetailBookInfoRequest.class.getName())) {
            if (model instanceof OrderDetailBookInfoVO) {
                OrderDetailBookInfoVO bookInfoVO = (OrderDetailBookInfoVO) model;
                if (mOrderSkuVO == null) {
                    return;
                }
                if (mOrderSkuVO.getBookInfo() == null) {
                    return;
                }
                // The server's booking window is written into the SKU's own book info, which is
                // then set back on the SKU.
                ItemBookInfoVO vo = mOrderSkuVO.getBookInfo();
                vo.startBookTime = bookInfoVO.startBookTime;
                vo.endBookTime = bookInfoVO.endBookTime;
                vo.desc = bookInfoVO.desc;
                vo.bookTimeTips = bookInfoVO.bookTimeTips;
                vo.supportHourRange = bookInfoVO.supportHourRange;
                vo.onlyBook = bookInfoVO.onlyBook;
                mOrderSkuVO.setBookInfo(vo);
                PredetermineDeliveryFragment predetermineDeliveryFragment;
                // A non-zero stored bookTime opens the picker in mode 2, meaning already booked.
                // Zero opens mode 1. The picker reports back through onDateSelectResult.
                if (mOrderSkuVO.getBookInfo().bookTime != 0) {//已预约
                    predetermineDeliveryFragment = PredetermineDeliveryFragment.create(vo, 2, mOrderSkuVO.getSkuId());
                } else {//未预约
                    predetermineDeliveryFragment = PredetermineDeliveryFragment.create(vo, 1, mOrderSkuVO.getSkuId());
                }
                // create can return null, and then no picker is shown.
                if (predetermineDeliveryFragment == null) {
                    return;
                }
                predetermineDeliveryFragment.setDateSelectListener(this);
                predetermineDeliveryFragment.show(target.getSupportFragmentManager(), "");
            }
        } else if (url.equals(CheckRemarkStatusRequest.class.getName())) {
            if (model instanceof CheckRemarkStatusVO) {
                CheckRemarkStatusVO checkRemarkStatusVO = (CheckRemarkStatusVO) model;
                // The server supplies the dialog title, hint and maximum length for the remark
                // input.
                leaveMessageClickToWrite(checkRemarkStatusVO.title, checkRemarkStatusVO.hint, checkRemarkStatusVO.maxLength);
            }
        } else if (UpdateRemarkRequest.class.getName().equals(url)) {
            loadData();
        } else if (url.equals(OrderInitRequest.class.getName())) {
            if (model instanceof ComposedOrderModel) {
                ComposedOrderModel composedOrderModel = (ComposedOrderModel) model;
                OrderCommoditiesActivity.start(target, composedOrderModel, mOrderCart, mOrderId);
            }
        } else if (url.equals(BuyNowPromotionRequest.class.getName())) {
            // Loading is shown again because most branches send OrderInitRequest next. Degrade
            // initialises by order id. A gift that can be picked instantly hides loading and opens
            // the gift dialog for the first SKU. Otherwise a buy-now cart JSON is built with this
            // order as the deposit order, and the order is initialised from that cart.
            if (model instanceof BuyNowPromotionModel) {
                LoadingDialogHelper.showLoading(target, true);
                BuyNowPromotionModel promotionModel = (BuyNowPromotionModel) model;
                if (promotionModel.depositDegradeSwitch) { //降级
                    new OrderInitRequest.OrderInitBuilder().setOrderId(mOrderId).build().query(OrderDetailPresenter.this);
                } else {
                    OrderPackageDetailVO orderPackageDetailVO = mDetailInfoVO.getPackageList().get(0);
                    OrderSkuVO skuVO = orderPackageDetailVO.getSkuList().get(0);
                    if (promotionModel.canSelectGiftInstantly()) {
                        LoadingDialogHelper.hideLoading(target);
                        SkuVO skuVO1 = new SkuVO();
                        skuVO1.id = skuVO.getSkuId();
                        skuVO1.presell = orderPackageDetailVO.isPresell();
                        LocalInitOrderParamsVO orderParamsVO = new LocalInitOrderParamsVO(skuVO.getCount(), 4, "", mOrderId, OrderPurchaseType.NORMAL.getValue(), 7);
                        FullGiftPromotionDialog.create(target, skuVO1, promotionModel, orderParamsVO, null);
                    } else {
                        CartDepositVO cartDepositVO = new CartDepositVO();
                        cartDepositVO.depositOrderId = mOrderId;
                        mOrderCart = PelbeViaJsonBuilder.buildBuyNowCartJson(promotionModel, skuVO.getSkuId(), orderPackageDetailVO.isPresell(), skuVO.getCount(), 4, cartDepositVO);
                        new OrderInitRequest.OrderInitBuilder().setOrderCart(mOrderCart).build().query(OrderDetailPresenter.this);
                    }
                }
            }
        } else if (url.equals(UrgeInfoRequest.class.getName())) {
            // A non-empty toast wins. Otherwise a non-cancellable centred dialog shows the urge
            // title and description with a single dismiss button.
            if (model instanceof UrgeInfoVO) {
                UrgeInfoVO urgeInfoVO = (UrgeInfoVO) model;
                if (!TextUtils.isEmpty(urgeInfoVO.toast)) {
                    ToastUtils.showMessage(urgeInfoVO.toast);
                } else {
                    MessageAlertBuilder alertDialog = (MessageAlertBuilder) DialogUtil
                            .createLeftTitleBuilder(target)
                            .setTitle(urgeInfoVO.urgeAlertTitle)
                            .setContent(urgeInfoVO.urgeAlertDesc)
                            .setTextColor(ResourceUtil.getColor2(R.color.gray_7f))
                            .setHideConfirm(true);
                    DialogUtils.showDialogSafely(
                            alertDialog.setGravity(Gravity.CENTER)
                                    .withCancelTextRes(R.string.haode)
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .buildDialog());
                }
            }
        }
    }


    /**
     * Countdown tick with the elapsed milliseconds. It subtracts from the pay remaining time when
     * the order offers payment, otherwise from the share button's time. At or below zero it stores
     * 0, unregisters and clears the hub. Otherwise it stores the new value and forwards the tick.
     * Example: 5000 remaining and a 1000 tick leave 4000. With neither countdown present the
     * result is 0, so the presenter unregisters.
     */
    @Override
    public void onIntercept(long milliseconds) {
        if (mDetailInfoVO == null) {
            return;
        }
        long newRemainTime;
        if (mDetailInfoVO.isPayOption()) {
            newRemainTime = mDetailInfoVO.getRemainTime() - milliseconds;
        } else if (mDetailInfoVO.getPinOrderShareButton() != null) {
            newRemainTime = mDetailInfoVO.getPinOrderShareButton().remainTime - milliseconds;
        } else {
            newRemainTime = 0L;
        }
        if (newRemainTime <= 0) {
            if (mDetailInfoVO.isPayOption()) {
                mDetailInfoVO.setRemainTime(0);
            } else if (mDetailInfoVO.getPinOrderShareButton() != null) {
                mDetailInfoVO.getPinOrderShareButton().remainTime = 0;
            }

            //纠错
            CountDownManager.unregister(this);
            mScheduleTimerManager.clearListeners();
        } else {
            if (mDetailInfoVO.isPayOption()) {
                mDetailInfoVO.setRemainTime(newRemainTime);
            } else if (mDetailInfoVO.getPinOrderShareButton() != null) {
                mDetailInfoVO.getPinOrderShareButton().remainTime = newRemainTime;
            }
            if (mScheduleTimerManager != null) {
                mScheduleTimerManager.onIntercept(milliseconds);
            }
        }
    }

    /**
     * Binds this page to PayResultQueryManager and recomputes whether a payment result for this
     * order is pending. While the loaded order still needs a prescription inquiry, every resume
     * reloads the detail.
     */
    @Override
    public void onResume() {
        super.onResume();
        PayResultQueryManager.getInstance().bindPage(this);
        mIsPayResultPageValid = PayResultQueryManager.getInstance().containsOrder(mOrderId);
        if (mDetailInfoVO != null && mDetailInfoVO.getPrescriptionInfoVO() != null &&
                mDetailInfoVO.getPrescriptionInfoVO().getNeedInquiry()) {
            loadData();
        }
    }

    /**
     * Unbinds from the pay-result manager, and hides any loading dialog left open when the page
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        PayResultQueryManager.getInstance().unbindPage(this);
        LoadingDialogHelper.hideLoading(target);
    }

    public void setTitle(int orderType, boolean hasPayed) {
        if (mLastOrderType == -1 || hasPayed) {
            mLastOrderType = orderType;
            target.setTitle(mLastOrderType == 5 ? R.string.oda_layaway_title : R.string.oda_title);
        }
    }

    public void viewOrderDetail() {
        if (mDetailInfoVO == null) {
            return;
        }
        // Records the view with 2 when the order offers payment and 1 otherwise.
        TrackEvents.viewOrderDetail(mOrderId, mDetailInfoVO.isPayOption() ? 2 : 1);
    }

    /**
     * Reloads when another page reports a change that concerns this order. Results posted by this
     * presenter are skipped by source hash. A match on order id reloads. Otherwise a package id
     * other than -1 is matched against this order's packages. With package id -1, a layaway order
     * matches its sub-order ids. Example: a result for sub-order 42 with package -1 reloads a
     * layaway order listing sub-order 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOperationResult result) {
        if (result == null || mDetailInfoVO == null) {
            return;
        }
        if (result.getSourceHashCode() == hashCode()) {
            return;
        }
        //比较id和packageId，如果有一个match上则刷新，否则不刷新，避免一次性刷新多个订单
        if (mOrderId == result.getOrderId()) {
            setPayResultPageValid(false);
            loadData();
        } else {
            //packageId为-1时不按包裹匹配，避免全部页面match
            if (result.getPackageId() != -1 && mDetailInfoVO.getPackageList() != null) {
                for (int i = 0; i < mDetailInfoVO.getPackageList().size(); i++) {
                    if (mDetailInfoVO.getPackageList().get(i).getId() == result.getPackageId()) {
                        setPayResultPageValid(false);
                        loadData();
                        break;
                    }
                }
            } else {
                if (mDetailInfoVO.getType() == 5 && mDetailInfoVO.getLayawaySubOrderSimpleList() != null && mDetailInfoVO.getLayawaySubOrderSimpleList().size() > 0) {
                    for (LayawaySubOrderSimpleVO layawaySubOrderSimpleVO : mDetailInfoVO.getLayawaySubOrderSimpleList()) {
                        if (layawaySubOrderSimpleVO.subOrderId == result.getOrderId()) {
                            setPayResultPageValid(false);
                            loadData();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent with this presenter as callback but outside putRequest. The reply is handled in the
     * OrderDetailRecommendRequest branch of onHttpSuccessResponse.
     */
    private void getRelatedGoods() {
        new OrderDetailRecommendRequest(mOrderId).query(this);
    }

    private void setPayResultPageValid(boolean valid) {
        mIsPayResultPageValid = valid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Reports whether a payment result for this order is still pending. onResume binds this page
     * to PayResultQueryManager as a PageValidable.
     */
    @Override
    public boolean pageValid() {
        return mIsPayResultPageValid;
    }

    /**
     * True once the first detail has been bound.
     */
    public boolean prepared() {
        return mIsPrepared;
    }

    /**
     * Shows one queued cancel confirmation. Confirming pops the next queued model, or, when the
     * queue is empty, opens the cancel screen with this model's hasSpmc flag and beforePay.
     * Declining clears the queue. A type 1 model uses the first-order refund dialog with its own
     * two callbacks; other models use a left-aligned message dialog titled only when the title is
     * non-empty. The detached TextView carries the confirm label for tracking.
     */
    private void multiDialogController(final CommonMultiDialogModel model, final boolean beforePay) {
        TextView textView = new TextView(target);
        textView.setText(model.posText);
        MultiAlertBuilder alertBuilder = DialogUtil.createLeftTitleBuilder(target);
        if (!TextUtils.isEmpty(model.title)) {
            alertBuilder = alertBuilder.setTitle(model.title);
        }
        if (model.type == 1) {
            DialogUtil.showFirstOrderRefundDialog(target, model.refundVO, (dialog, position, clickCode) -> {
                            if (mDialogControllerList.size() > 0) {
                                CommonMultiDialogModel multiDialogModel = mDialogControllerList.get(0);
                                mDialogControllerList.remove(multiDialogModel);
                                multiDialogController(multiDialogModel, beforePay);
                            } else {
                                cancelOrder(textView, model.hasSpmc, beforePay);
                            }
                        return true;
                    }
                    , (dialog, position, clickCode) -> {
                            mDialogControllerList.clear();
                        return true;
                    });
        } else {
            ((MessageAlertBuilder) alertBuilder
                    .setContent(model.content)
                    .setGravity(Gravity.LEFT)
                    .setCancelText(model.negText))
                    .setConfirmText(model.posText)
                    .setConfirmListener((dialog, position, clickCode) -> {
                                if (mDialogControllerList.size() > 0) {
                                    CommonMultiDialogModel multiDialogModel = mDialogControllerList.get(0);
                                    mDialogControllerList.remove(multiDialogModel);
                                    multiDialogController(multiDialogModel, beforePay);
                                } else {
                                    cancelOrder(textView, model.hasSpmc, beforePay);
                                }
                            return true;
                        }
                    )
                    .setCancelListener((dialog, position, clickCode) -> {
                            mDialogControllerList.clear();
                        return true;
                    })
                    .setCanceledOnTouchOutside(true)
                    .buildAndShow();
        }
    }

    /**
     * 留言封装
     *
     * @param title       标题
     * @param hint        提示
     * @param maxLenthStr 最长
     */
    private void leaveMessageClickToWrite(String title, String hint, int maxLenthStr) {
        //先判断存不存在
        if (mOrderSkuVO == null) {
            return;
        }


        // Opens an input dialog prefilled with the SKU's current message and limited to the
        // server's maximum length. On confirm the text is trimmed. Empty text returns false and
        // sends nothing. Otherwise the remark is sent for the SKU stored at click time, and the
        // success branch reloads the page.
        app.ui.dialog2.DialogUtil.showCustomAlertDialog(target, title, hint, mOrderSkuVO.getLeaveMessage(), maxLenthStr, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(final AlertDialog dialog, int position, int clickCode) {
                EditText editText = dialog.findViewById(R.id.edt_alert_input_key);
                String editData = editText.getText().toString().trim();
                if (TextUtils.isEmpty(editData)) {
                    return false;
                }

                new UpdateRemarkRequest(mOrderSkuVO.getOrderDetailId(), mOrderSkuVO.getLocalPackageId(),
                        mOrderSkuVO.getOrderCartItemId(), mOrderSkuVO.getSkuId(), editData).query(OrderDetailPresenter.this);
                return true;
            }
        });

    }
}

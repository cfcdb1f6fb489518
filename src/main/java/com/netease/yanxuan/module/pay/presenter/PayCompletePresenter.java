/*
 * Runs the payment-result screen for one order. The order id, step id, list condition and SDK
 * success flag are read from the launch intent, and the server's pay-complete info is requested.
 * From that, the code settles on a success, paying or fail state and rebuilds a recycler list of
 * rows. Each pay-complete response clears the list and rebuilds the status row, optional modules,
 * push guidance and operation rows, then requests recommended goods, which are appended when they
 * arrive. Each resume asks for WeChat bind info, which adds or removes a WeChat row at the top.
 * mItems is shared with the adapter and the operation helper, so getAdapter and initDisplayer must
 * run before the first response, because later code uses mAdapter and mOperationDisplayer without
 * null checks.
 */
package com.netease.yanxuan.module.pay.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNames;
import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.eventbus.PayQueryResultEvent;
import com.netease.yanxuan.eventbus.ReceivePointSuccess;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.SpmcOrderWelfareVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;
import com.netease.yanxuan.module.base.model.WechatSubscribeModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.commoditylist.viewholder.RecGoodHeaderViewHolder;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.orderform.viewholder.PushGuidanceViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.PushGuidanceViewHolderItem;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.pay.PayResultQueryManager.PayResult;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.model.PayOperatorModel;
import com.netease.yanxuan.module.pay.viewholder.MilkCardModuleViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OperationPositionViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayCompleteFullRefundModuleViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayOperatorViewHolder;
import com.netease.yanxuan.module.pay.viewholder.RecommendDividerViewHolder;
import com.netease.yanxuan.module.pay.viewholder.WeChatSubscribeViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.MilkCardModuleViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayCompleteFullRefundViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayOperatorItem;
import com.netease.talnolor.module.pay.viewholder.item.RecommendDividerItem;
import com.netease.talnolor.module.pay.viewholder.item.RecommendHeaderItem;
import com.netease.talnolor.module.pay.viewholder.item.WeChatSubscribePayItem;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.share.http.BindWeChatModel;

import app.util.JsonUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.order.OrderDetailLayoutUtils;

import app.network.ErrorHandler;

import app.tracking3.OrderTracker;

import app.track.TrackEvents;

import app.util3.CollectionUtils;

import toast.Toaster;

import app.orderpay.PayCompleteOperationHelper;
import app.orderpay.PayCompletePresenter2;

import app.http.orderpay.AddPopNumRequest;
import app.http.orderpay.PayCompleteRequest;

import recommend.OrderRecommendRequest;

import share.request.BindWeChatRequest;

import app.category2.CategoryGoodsBuilder;

import common.adapter.ItemModel;

public class PayCompletePresenter extends BaseActivityPresenter<PayCompleteActivity> implements EventNotifier {
    public static final String TAG = "PayCompletePresenter";
    private BindWeChatModel mBindWeChatModel;
    private GetInviteSwitchModel mInviteSwitchModel;
    /**
     * Taken from the intent extra, defaulting to false. updatePayResult uses it only when the
     * server has not confirmed the payment.
     */
    private boolean mIsSDKSuccess;
    /**
     * Overwritten from the model's complete flag on every pay-complete response.
     */
    private boolean mIsServerSuccess = false;
    /**
     * Starts as FAIL. updatePayResult also reads its previous value, so polling starts at most
     * once while the state is PAYING.
     */
    private PayResult mPayResult = PayResult.FAIL;
    private TRecycleViewAdapter mAdapter;
    /**
     * Passed on unchanged to the order detail and pay method screens. It is -1 when the extra is
     * missing.
     */
    private int mQueryCondition = -1;
    private long mOrderId;
    private long mOrderStepId;
    private PayCompleteModel mPayCompleteModel;
    private RecommendGoodsVO mRecommendGoodsModel;
    /**
     * Set only after a pay-complete response has built the list. Read through isPrepared.
     */
    private boolean mIsPrepared = false;
    /**
     * Set true when polling starts. Each resume recomputes it from whether the query manager still
     * holds this order.
     */
    private boolean mIsPayResultPageValid = false;
    /**
     * The single backing list for the adapter, also handed to the operation helper, so both mutate
     * the same list and row indices depend on what each has inserted.
     */
    private List<ItemModel> mItems = new ArrayList<>();
    private PayCompleteOperationHelper mOperationDisplayer;
    /**
     * Backs the status row, which is always added first after a rebuild. The show methods set its
     * status to 1 for fail, 2 for paying and 3 for success.
     */
    private PayOperatorModel mOperatorModel = new PayOperatorModel();
    private OrderTracker mStatistics = new OrderTracker();
    private boolean mShowWeChatLayout = false;
    /**
     * Returned by getWeChatViewHolderIndex when the list has no WeChat row.
     */
    private static final int NOT_EXISTS_WE_CHAT_LAYOUT = -1;
    private WeChatSubscribePayItem mWeChatItem;

    /**
     * Maps view type keys to the holder classes that are given to the adapter together with
     * mItems.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(9, WeChatSubscribeViewHolder.class);
            put(15, PayOperatorViewHolder.class);
            put(11, RecGoodHeaderViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(13, RecommendDividerViewHolder.class);
            put(20, OperationPositionViewHolder.class);
            put(2147483618, PushGuidanceViewHolder.class);
            put(121, MilkCardModuleViewHolder.class);
            put(123, PayCompleteFullRefundModuleViewHolder.class);
        }
    };

    /**
     * Reset before each batch of recommended goods is appended.
     */
    private CategoryGoodsBuilder mCommodityListWrap = new CategoryGoodsBuilder();
    /**
     * Recommendations beyond this count are dropped in showRecommendGoods.
     */
    public static final int MAX_RECOMMEND_GOODS_COUNT = 20;

    public PayCompletePresenter(PayCompleteActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the order fields from intent extras before the rest of the screen uses them.
        initData();
        PayMethodHelper.startAndroidPay(target);
    }

    private void initData() {
        // Without an intent the order id stays at its field default of 0, so tryGetPayCompleteInfo
        // later requests nothing.
        if (target.getIntent() == null) {
            return;
        }
        // A missing extra gives -1, which tryGetPayCompleteInfo treats the same as no order.
        mOrderId = IntentUtils.getLongExtra(target.getIntent(), "orderid", -1L);
        mIsSDKSuccess = IntentUtils.getBooleanExtra(target.getIntent(), "sdk_pay_success_android", false);
        mQueryCondition = IntentUtils.getIntExtra(target.getIntent(),
                "order_form_list_condition_android", -1);
        mOrderStepId = IntentUtils.getLongExtra(target.getIntent(), "orderstepid", -1L);
        // Copies the id into the status row's model so that row is tied to this order.
        mOperatorModel.orderId = mOrderId;
    }

    public TRecycleViewAdapter getAdapter() {
        // Created once and reused. Later code calls mAdapter directly, so this must run before any
        // response or refresh arrives.
        if (mAdapter == null) {
            mAdapter = new TRecycleViewAdapter(target, mViewHolders, mItems);
            mAdapter.setItemEventListener(this);
        }
        return mAdapter;
    }

    /**
     * 监听支付查询结果的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayQueryResultEvent event) {
        if (target == null) {
            return;
        }
        // Every poll result triggers a fresh server query. updatePayResult then decides the state
        // again from the new response.
        tryGetPayCompleteInfo();
    }

    @Override
    public boolean onEventNotify(String eventName, View v, int position, Object... data) {
        // Clicks are dispatched by view id. Other events are matched by name: exposure names only
        // record statistics, while some click-type names also close the page.
        if (EventNames.isClickEvent(eventName)) {
            handleClickEvent(v, data);
        } else if (TextUtils.equals("or:show_marketing", eventName)) {
            mStatistics.showMarketing((Integer) data[0], (Integer) data[1]);
        } else if (TextUtils.equals("or:show_invite", eventName)) {
            mStatistics.showInvite((Integer) data[0]);
        } else if (TextUtils.equals("or:click_result", eventName)) {
            mStatistics.clickScratchingCardResult(mOrderId, (String) data[0], (Boolean) data[1]);
            finishAndNotify();
        } else if (TextUtils.equals("push_guidance_click", eventName)) {
            OrderTracker.clickSubscribe();
            finishAndNotify();
        } else if (TextUtils.equals("or:show_subscribe", eventName)) {
            mStatistics.showSubscribe();
        } else if (TextUtils.equals(eventName, "guess_like")) {
            // Per the casts, data[0] is the row position and data[1] is the goods id. rcmdVer
            // comes from the most recent recommendation response.
            mStatistics.showItem(mOrderId, (Integer) data[0], (Long) data[1], mRecommendGoodsModel.rcmdVer);
        } else if (TextUtils.equals("or:show_rebate", eventName)) {
            // Exposure is counted once per status item through its flag. Because the list is
            // rebuilt on each response with a new item, each rebuild can be counted once more.
            if (mItems.get(position) instanceof PayOperatorItem) {
                PayOperatorItem item = (PayOperatorItem) mItems.get(position);
                if (!item.isHasStatistics()) {
                    mStatistics.showFeedback(mOrderId);
                    item.setHasStatistics(true);
                }
            }
        } else {
            // Names not matched above go to operation handling, which ignores anything it does not
            // know. Every event is reported as handled.
            handleOperationPositionClickEvent(eventName);
        }
        return true;
    }

    private void handleClickEvent(View v, Object[] objects) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.operation_super_mem_container:
                // Fires the request with this presenter as callback and leaves the page open.
                new AddPopNumRequest().query(this);
                break;
            case R.id.anniversary_card_container:
                finishAndNotify();
                break;
            case R.id.img_old_with_new:
                TrackEvents.clickOldWithNew((Integer) objects[0]);
                finishAndNotify();
                break;
            case R.id.pca_check_order_form_btn:
                // 检查订单
                TrackEvents.clickOrderResultOrder(mOrderId, PayResult.SUCCESS == mPayResult ? 1 : 2);
                OrderDetailActivity.start(target, mOrderId, mQueryCondition);
                target.finish();
                break;
            case R.id.pca_continue_hang_btn:
                // 继续逛
                if (mPayResult == PayResult.FAIL) {
                    gotoPayMethod();
                    TrackEvents.clickOrderResultPayAgain(mOrderId);
                } else {
                    // The custom button is used only when both its text and its target URL are
                    // non-empty. Otherwise the home tab opens.
                    if (mPayCompleteModel != null && mPayCompleteModel.customButton != null &&
                            !TextUtils.isEmpty(mPayCompleteModel.customButton.text) && !TextUtils.isEmpty(mPayCompleteModel.customButton.targetUrl)) {
                        SchemeRouter.route(target, mPayCompleteModel.customButton.targetUrl);
                    } else {
                        MainPageActivity.start((Context) target, TabType.Home, false);
                    }
                    target.finish();
                    TrackEvents.clickOrderResultLook(mOrderId);
                }
                break;
            case R.id.rebate_check:
            case R.id.rebate_check_container:
                OrderTracker.clickOrderResultFeedback(mOrderId);
                break;
            case R.id.ll_container_category_goods:
                // A goods click carries a Bundle with the sequence and goods id. The page closes
                // even when no Bundle is passed.
                if (objects[0] instanceof Bundle) {
                    Bundle bundle = (Bundle) objects[0];
                    addClickPayCompleteGoods(bundle);
                }
                finishAndNotify();
                break;
            default:
                break;
        }
    }

    private void handleOperationPositionClickEvent(String eventName) {
        // These three operation names close the page. share_envelope and any other name leave it
        // open.
        if (eventName.equals("member_gift") ||
                eventName.equals("scratch_card") ||
                eventName.equals("point_number")) {
            finishAndNotify();
        } else if (eventName.equals("share_envelope")) {
            // 分享红包无需处理
        }
    }

    private void addClickPayCompleteGoods(Bundle bundle) {
        // Tracked only for a real order id. Goods rows exist only after showRecommendGoods, which
        // runs after mRecommendGoodsModel is stored.
        if (mOrderId > 0) {
            OrderTracker.clickResultItem(mOrderId, bundle.getInt("goodsSequen"),
                    bundle.getLong("goodsId"),
                    mRecommendGoodsModel.rcmdVer);
        }
    }

    private void gotoPayMethod() {
        // For order types that PayUtil.isNetEaseCode accepts, the order is queried and paid again
        // while this page stays open. Other types open the pay method screen and finish this one.
        if (mPayCompleteModel != null && PayUtil.isNetEaseCode(mPayCompleteModel.orderType)) {
            PayUtil.queryOrderAndPay(target, mOrderId, mQueryCondition, true, mOrderStepId);
        } else {
            PayMethodActivity.start(target, mOrderId, mQueryCondition, mOrderStepId);
            target.finish();
        }
    }

    /**
     * 主动查询支付结果
     */
    public void tryGetPayCompleteInfo() {
        // Covers both a missing extra (-1) and a missing intent (0). In either case no dialog is
        // shown and no request is sent.
        if (mOrderId <= 0) {
            return;
        }

        // The dialog is dismissed in both the success and the error callback.
        LoadingDialogHelper.showProgress(target, R.string.progress_wait_pay_result_msg);
        PayCompleteRequest payCompleteRequest = new PayCompleteRequest(mOrderId, mOrderStepId);
        payCompleteRequest.query(this);
    }

    @Override
    public void onHttpSuccessResponse(int resCode, String action, Object data) {
        ((PayCompleteActivity) target).showErrorView(false);
        // The action is the request's class name, which is how the three request kinds are told
        // apart here.
        if (PayCompleteRequest.class.getName().equals(action) && data instanceof PayCompleteModel) {
            mPayCompleteModel = (PayCompleteModel) data;
            mIsServerSuccess = mPayCompleteModel.complete;
            // The list is rebuilt from scratch on every pay-complete response, which also drops
            // any WeChat row until it is added back below. Order: operator item at index 0, optional full-refund and milk-card
            // rows, push guidance, then operation rows, then recommendations once their own
            // response arrives.
            mItems.clear();
            // Must run before the branches below, since they all read mPayResult.
            updatePayResult();
            // A new helper is built for each response, bound to that response's model.
            PayCompletePresenter2 resultHandler = new PayCompletePresenter2(target, mPayCompleteModel, mOrderId);
            mItems.add(new PayOperatorItem(mOperatorModel));
            if (mPayCompleteModel.payCompleteProFullRefundVO != null) {
                mItems.add(new PayCompleteFullRefundViewHolderItem(mPayCompleteModel));
            }
            if (mPayCompleteModel.payCompleteMilkCardVO != null) {
                mItems.add(new MilkCardModuleViewHolderItem(mPayCompleteModel));
            }

            if (!PushManager.isPushSwitcherEnable()) {
                // 推送引导
                mItems.add(new RecommendDividerItem());
                mItems.add(new PushGuidanceViewHolderItem());
            }
            // show content
            if (mPayResult == PayResult.SUCCESS) {
                showSuccess();
                // Passing the current size places the operation rows after the fixed rows. For
                // example, status, milk card, divider and push guidance give a size of 4, so
                // operation rows are inserted from index 4.
                showOperation(mPayCompleteModel, mItems.size());
                resultHandler.showPayCompleteDialogs();
            } else if (mPayResult == PayResult.FAIL) {
                // Only the FAIL state reports the raw server payload.
                FeedbackLog.reportError("paycomplete", JsonUtil.toJsonString(data, true));
                showFailed();
            } else {
                showPaying();
            }
            viewOrderResult();
            LoadingDialogHelper.dismissProgress(target);

            // The coupon entrance is shown for both PAYING and FAIL.
            if (mPayResult != PayResult.SUCCESS) {
                resultHandler.showCouponEntrance(true);
            }
            // Set only after the list has been built, so isPrepared becomes true after the first
            // good response.
            mIsPrepared = true;
            target.hideCover();
            mAdapter.notifyDataSetChanged();
            // The clear above removed any WeChat row, so it is put back according to the last bind
            // response.
            refreshWeChatLayout();
            // Recommendations are requested after every pay-complete response, and their rows are
            // appended to the end of the rebuilt list.
            getRecommendGoods();
            // Passes this presenter's hashCode as the identifier of the caller.
            OrderDetailLayoutUtils.postOperationResult(mOrderId, -1L, 3, hashCode());

            SpmcOrderWelfareVO spmcOrderWelfareVO = mPayCompleteModel.spmcWelfareVO;
            if (spmcOrderWelfareVO != null) {
                // 福利展示统计
                OrderTracker.specialProFreeItem(spmcOrderWelfareVO.getExtra());
            }
        } else if (OrderRecommendRequest.class.getName().equals(action)) {
            if (data instanceof RecommendGoodsVO) {
                mRecommendGoodsModel = (RecommendGoodsVO) data;
                showRecommendGoods(mRecommendGoodsModel);
            }
        } else if (BindWeChatRequest.class.getName().equals(action) && data instanceof BindWeChatModel) {
            mBindWeChatModel = (BindWeChatModel) data;
            // The row is wanted only when the bind flag is set and the guide URL is non-empty.
            mShowWeChatLayout = mBindWeChatModel.showBindWeChatFlag && !TextUtils.isEmpty(mBindWeChatModel.wxSubGuideSchemeUrl);
            refreshWeChatLayout();
        }
    }

    private void showFailed() {
        target.setTitle(ResourceUtil.getString2(R.string.pca_result));
        // Status 1 marks failure. Only row 0 is refreshed, because the status row was added first.
        mOperatorModel.setStatus(1);
        mOperatorModel.setModel(mPayCompleteModel);
        mAdapter.notifyItemChanged(0);
    }

    private void updatePayResult() {
        // Server confirmation wins whatever the SDK said. If the SDK failed and the server has not
        // confirmed, the result is FAIL.
        if (mIsServerSuccess) {
            mPayResult = PayResult.SUCCESS;
        } else if (!mIsSDKSuccess) {
            mPayResult = PayResult.FAIL;
        } else {
            // SDK 支付成功但服务端未确认时，开始轮询支付结果
            boolean available = PayResult.PAYING != mPayResult && PayResultQueryManager.getInstance().getTimeoutMillis() > 0;
            // The first unconfirmed SDK success with a positive manager timeout becomes PAYING.
            // For example, if a later poll-triggered query is still incomplete, mPayResult is
            // already PAYING, so the result becomes FAIL. A timeout of 0 or less also gives FAIL
            // at once.
            if (available) {
                mPayResult = PayResult.PAYING;
                mIsPayResultPageValid = true;
                // The order is registered with the manager before polling starts.
                PayResultQueryManager.getInstance().track(mOrderId, mOrderStepId);
                PayResultQueryManager.getInstance().startPolling();
            } else {
                mPayResult = PayResult.FAIL;
            }
        }
    }

    private void showRecommendGoods(RecommendGoodsVO model) {
        // An empty result adds nothing, not even the dividers.
        if (CollectionUtils.isEmpty(model.itemList)) {
            return;
        }
        mItems.add(new RecommendDividerItem());
        mItems.add(new RecommendHeaderItem(ResourceUtil.getString2(R.string.pca_recommend_goods_header)));
        // For example, 35 goods are cut to the first 20, and the model's list is replaced by that
        // sublist.
        if (model.itemList.size() > MAX_RECOMMEND_GOODS_COUNT) {
            model.itemList = model.itemList.subList(0, MAX_RECOMMEND_GOODS_COUNT);
        }

        // Reset so that state from an earlier batch does not carry into this one.
        mCommodityListWrap.reset();
        // Goods rows are appended after every existing row, then closed by a divider.
        mCommodityListWrap.appendCategoryItemsSimple(mItems, model.itemList, false, 0L, null);
        mItems.add(new RecommendDividerItem());

        mAdapter.notifyDataSetChanged();
    }

    private void showPaying() {
        target.setTitle(ResourceUtil.getString2(R.string.pca_result));
        mOperatorModel.setStatus(2);
        mOperatorModel.setModel(mPayCompleteModel);
        mAdapter.notifyItemChanged(0);
    }

    private void showSuccess() {
        // A toast is shown only when the server sent a non-empty message.
        if (!TextUtils.isEmpty(mPayCompleteModel.message)) {
            Toaster.showText(mPayCompleteModel.message);
        }
        target.setTitle(ResourceUtil.getString2(R.string.pca_result));
        mOperatorModel.setStatus(3);
        mOperatorModel.setModel(mPayCompleteModel);
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void onHttpErrorResponse(int resCode, String action, int code, String msg) {
        // The progress dialog is dismissed for any failed request, whatever its type.
        LoadingDialogHelper.dismissProgress(target);
        if (TextUtils.equals(PayCompleteRequest.class.getName(), action)) {
            // 显示错误页面
            ErrorHandler.showError(target, code, msg, true, view -> tryGetPayCompleteInfo());
        } else if (BindWeChatRequest.class.getName().equals(action)) {
            // A failed bind request hides the WeChat row.
            mShowWeChatLayout = false;
            refreshWeChatLayout();
        }
    }

    private void getRecommendGoods() {
        OrderRecommendRequest orderRecommendRequest = new OrderRecommendRequest(mOrderId);
        orderRecommendRequest.query(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unbindPage in onStop, so the manager holds this page only between resume and
        // stop.
        PayResultQueryManager.getInstance().bindPage(target);
        mIsPayResultPageValid = PayResultQueryManager.getInstance().containsOrder(mOrderId);
        // The bind info is requested on every resume, so the WeChat row can appear or disappear
        // when the user returns.
        BindWeChatRequest bindWeChatRequest = new BindWeChatRequest();
        bindWeChatRequest.query(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PayResultQueryManager.getInstance().unbindPage(target);
    }

    public void viewOrderResult() {
        if (mPayResult == PayResult.SUCCESS) {
            TrackEvents.viewOrderResult(true, mOrderId);
        } else if (mPayResult == PayResult.FAIL) {
            TrackEvents.viewOrderResult(false, mOrderId);
        } else {
            TrackEvents.viewOrderResult(false, mOrderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceivePointSuccess event) {
        // Nothing is updated without a model, without existing point info, or for another order.
        // event.orderId must parse as a long, since Long.parseLong throws NumberFormatException
        // otherwise.
        if (mPayCompleteModel == null || mPayCompleteModel.pointReceivedVO == null || mOrderId != Long.parseLong(event.orderId)) {
            return;
        }
        // Replaces point info that already exists and never adds it when absent.
        mPayCompleteModel.pointReceivedVO = event.pointReceivedVO;
    }

    public void finishAndNotify() {
        target.finish();
    }

    public void initDisplayer() {
        // Captures the current mAdapter and mOrderId, so this must be called after getAdapter and
        // after onCreate has read the intent.
        mOperationDisplayer = new PayCompleteOperationHelper(mItems, mAdapter, mOrderId);
    }

    private void showOperation(PayCompleteModel model, int insertPosition) {
        // Tells the helper where in the shared list its rows start.
        mOperationDisplayer.setInsertPosition(insertPosition);
        // If a withdraw or banner module exists, everything is handed over in one call. Otherwise
        // only marketing and resource data are bound.
        if (model.orderWithdrawVO != null || model.resourceBannerVO != null) {
            mOperationDisplayer.addOperationItem(model.orderWithdrawVO, model.resourceBannerVO,
                    model.marketingInfo, model.payedResource, null);
        } else {
            mOperationDisplayer.bindMarketingData(model.marketingInfo);
            mOperationDisplayer.bindResource(model.payedResource);
        }
    }

    public boolean isPayResultPageValid() {
        return mIsPayResultPageValid;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    private void refreshWeChatLayout() {
        if (mAdapter == null) {
            return;
        }
        // The row is added only when wanted, not already present and bind data exists, so repeated
        // bind responses do not create duplicates.
        if (mShowWeChatLayout && getWeChatViewHolderIndex() == NOT_EXISTS_WE_CHAT_LAYOUT && mBindWeChatModel != null) {
            //展示微信layout
            mWeChatItem = new WeChatSubscribePayItem(new WechatSubscribeModel(1, mBindWeChatModel.wxSubGuideSchemeUrl, ResourceUtil.getString2(R.string.wechat_subscribe_pay)));
            // Inserting at the top shifts the status row to index 1.
            mItems.add(0, mWeChatItem);
            TrackEvents.showWechatFollowUs(1);
        } else if (!mShowWeChatLayout) {
            //隐藏微信layout
            int index = getWeChatViewHolderIndex();
            if (index != NOT_EXISTS_WE_CHAT_LAYOUT) {
                mItems.remove(index);
            }
        }
        // Notifies a full data change on every call, even when the list did not change.
        mAdapter.notifyDataSetChanged();
    }

    private int getWeChatViewHolderIndex() {
        // Scans from the top and stops at the first WeChat row, returning -1 when there is none.
        int index = NOT_EXISTS_WE_CHAT_LAYOUT;
        for (int i = 0; i < mItems.size(); i++) {
            ItemModel item = mItems.get(i);
            if (item instanceof WeChatSubscribePayItem) {
                index = i;
                break;
            }
        }
        return index;
    }
}

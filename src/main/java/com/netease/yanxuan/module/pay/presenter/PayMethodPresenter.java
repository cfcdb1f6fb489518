/*
 * Drives the payment-method selection screen. It reads the order ids from the launching Intent,
 * fetches the offered methods through PayMethodFetcher, and rebuilds mTAdapterItems as a title row
 * followed by separator and method rows in a fixed order. The choice lives in two fields:
 * mPayMethodId, the numeric method, and mChosenMethodSimpleModel, the row object whose data goes
 * into PayOrderRequest. Confirming sends that request, and doPay turns the returned
 * OrderPayedModel into the launcher for that method; HTTP and PayListener callbacks then lead to
 * PayCompleteActivity. onCreate must run before loadData so mOrderId is set, and mIsPaying blocks
 * repeat submissions.
 */
package com.netease.yanxuan.module.pay.presenter;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;
import com.netease.talnolor.common.talnolor.util.pay.NeteasePayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodFetcher;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO;
import com.netease.talnolor.httptask.orderpay.CreditCardSelectVO;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.talnolor.httptask.orderpay.PayOrderRequest;
import com.netease.talnolor.httptask.orderpay.QueryOrderPayedModel;
import com.netease.talnolor.httptask.orderpay.QueryOrderPayedRequest;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.giftcards.dialog.RealNameAuthDialog;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.viewholder.ChooseCreditCardDialog;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesDecorationViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodItemViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodLineViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayMethodTitleViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodItemViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodLineViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodTitleItem;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.login.UserSessionManager;
import app.network.ErrorHandler;
import app.network.ErrorLog;
import app.order.popup.PayMethodPresenter2;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils.DialogClickListener;
import app.dialog4.LoadingDialogManager;
import giftcard2.BooleanCallback;
import app.account.UserSession;
import app.tracking3.OrderTracker;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import events.EventNames;
import events.EventNotifier;

import intent.IntentUtils;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择支付方式页面的数据和事件处理中心
 */
public class PayMethodPresenter extends BasePresenter<PayMethodActivity> implements EventNotifier, DialogClickListener, PayListener, PayMethodFetcher.PayMethodListener {

    private static final String TAG = "PayMethodPresenter";
    /**
     * Drawable taken from the first element of the icon pair for the quick-pay type; addQuickPay
     * gives it to every quick-payment and virtual-card row.
     */
    @DrawableRes
    private static final int QUICK_PAY_ICON_RES = (Integer) PayUtil.getPayIcons(PayUtil.PayType.netEaseQuickPay).first;

    /**
     * Both ids come from the Intent and are -1 when the extra is missing (0 if there was no
     * Intent); payOrder and gotoPayCompletePage do nothing while mOrderId is not positive.
     */
    private long mOrderId;
    private long mOrderStepId;
    private int mIndex = -1;//如果是跳转来的ParameterField.INDEX，如果不是，默认为-1

    /**
     * initPayMethod overwrites this, then updatePayMethodId after every fetch; processConfirm
     * forces it to 1 for virtual or quick-payment rows.
     */
    private int mPayMethodId = 3;//当前选择的支付方式，默认为支付宝支付
    /**
     * Set true by payOrder and cleared by a 3-second timer, onResume, onPayFailed and the
     * retryable error codes, so a second confirm inside that window is dropped.
     */
    private AtomicBoolean mIsPaying = new AtomicBoolean(false);//是否正在支付
    /**
     * The row currently flagged chosen; its instalment count, card ids and mini-program fields
     * feed PayOrderRequest and processConfirm.
     */
    private PayMethodSimpleVO mChosenMethodSimpleModel;
    /**
     * Replaced on each loadData call, so cancel in processConfirm and the retry in errorPage act
     * on the latest fetcher only.
     */
    private PayMethodFetcher mPayMethodFetcher;
    /**
     * Last fetched model; onBackPressed reads it to pick the leave dialog and stays null until the
     * first successful fetch.
     */
    private GetPayMethodModel mPayMethodModel;

    /**
     * Shared by reference with the adapter, so refreshPayMethods edits it in place and then
     * notifies; click positions in onEventNotify index straight into it.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * Instalment count passed in from the Intent, 0 by default; a positive value makes
     * checkHbPayWhenFromGoodsDetailBuyNow preselect the matching period.
     */
    private int mHbFqNum;

    /**
     * Maps each adapter view type to the holder class the adapter instantiates for it.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(105, PayMethodItemViewHolder.class);
            put(6, OrderCommoditiesDecorationViewHolder.class);
            put(106, PayMethodLineViewHolder.class);
            put(110, PayMethodTitleViewHolder.class);
        }
    };

    public PayMethodPresenter(PayMethodActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // Both steps run before any loadData call, so the stored default method and the Intent ids
        // are ready when the first fetch is made.
        super.onCreate();
        initPayMethod();
        initData();
    }

    @Override
    public void onResume() {
        // Clearing the flag here lets the user confirm again straight after coming back from an
        // external payment screen, without waiting for the 3-second timer.
        super.onResume();
        mIsPaying.set(false);
        // For methods 28 and 75 the page asks the server on every resume whether the order is
        // already paid; only a true result leads to the completion page.
        if (mPayMethodId == 28 || mPayMethodId == 75) {
            new QueryOrderPayedRequest(mOrderId).query(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay helper is a singleton that doPay hands this presenter to as listener, so the
        // listener is cleared to stop callbacks into a destroyed page.
        NeteasePayHelper.getInstance().clearListener();
    }

    /**
     * Must be called before fetch results arrive, since notifyRecyclerView does nothing while the
     * adapter is null; registering this as item listener routes row clicks into onEventNotify.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        mRecyclerViewAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setItemEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void viewPaySelect() {
        TrackEvents.viewPaySelect(mOrderId);
    }

    /**
     * Shows a loading dialog and starts a default fetch; onPayMethodFetchSuccess, Failed or
     * Cancelled dismisses it.
     */
    public void loadData() {
        LoadingDialogHelper.showLoading(target, true);
        mPayMethodFetcher = new PayMethodFetcher();
        mPayMethodFetcher.fetchDefault(mOrderId, this);
    }

    /**
     * Same as loadData() but fetches for a chosen credit card, so the instalment row comes back
     * with that card and its periods.
     */
    public void loadData(CreditCardSelectVO vo) {
        LoadingDialogHelper.showLoading(target, true);
        mPayMethodFetcher = new PayMethodFetcher();
        mPayMethodFetcher.fetch(mOrderId, vo, this);
    }

    public void notifyRecyclerView() {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Falls back to method 3 when the stored default is no longer available, e.g. a stored 28 that
     * isPayMethodAvailable rejects becomes 3.
     */
    private void initPayMethod() {
        int payMethod = PayMethodHelper.getDefaultPayMethod();
        payMethod = PayMethodHelper.isPayMethodAvailable(payMethod) ? payMethod : 3;
        mPayMethodId = payMethod;
    }

    private void initData() {
        // Without an Intent the ids keep their defaults, with mOrderId at 0, so payment requests
        // are never sent.
        if (target.getIntent() == null) {
            return;
        }

        mOrderId = IntentUtils.getLongExtra(target.getIntent(), "orderid", -1L);
        mIndex = IntentUtils.getIntExtra(target.getIntent(), "order_form_list_condition_android", -1);
        mOrderStepId = IntentUtils.getLongExtra(target.getIntent(), "orderstepid", -1L);
        mHbFqNum = IntentUtils.getIntExtra(target.getIntent(), "hbfqnum", 0);
    }

    public void onBackPressed() {
        // The leave dialog is offered only when the page was not opened with an index and methods
        // have loaded; the first-order refund popup wins over the default dialog.
        if (mIndex == -1 && mPayMethodModel != null) {
            if (mPayMethodModel.getFirstOrderRefundPopWindow() != null) {
                target.showFirstOrderRefundLeaveDialog();
            } else {
                showDefaultLeaveDialog();
            }
        } else {
            target.finish();
        }
    }

    private void showDefaultLeaveDialog() {
        // Only the negative (leave) button gets a listener, and click code 1001 lets onDialogClick
        // recognise it; the stay button has no listener set here.
        DialogUtil.createBuilder(target)
                .setMessageRes(R.string.pma_go_order_list_content)
                .setPositiveButton(R.string.pma_go_order_list_stay).setNegativeButton(R.string.pma_go_order_list_leave)
                .setNegativeListener(this).setClickCode(1001).show();
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int button, int dialogId) {
        // Only the leave button reports dialog 1001; it opens the order list and closes this
        // page.
        if (dialogId == 1001) {
            OrderAggregationActivity.start(target, 0, false);
            target.finish();
        }
        return true;
    }

    /**
     * Static description of onClick built once in the static initializer; each click wraps it in a
     * JoinPoint for ClickHookAspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("PayMethodPresenter.java", PayMethodPresenter.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.pay.presenter.PayMethodPresenter", "android.view.View", "v", "", "void"), 291);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint vjp = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The click hook is notified before any screen logic runs, including clicks that end in no
        // action.
        ClickHookAspect.getInstance().onClick(vjp);
        switch (v.getId()) {
            case R.id.nav_left_container:
                onBackPressed();
                break;
            case R.id.pay_method_confirm:
                // For an instalment method (isCode150), confirm needs a usable card with a period
                // chosen; a missing card, a disabled card or a selected count of 0 opens the card
                // dialog and stops here.
                if (mChosenMethodSimpleModel != null && PayUtil.isCode150(mChosenMethodSimpleModel.getPayMethod())) {
                    if (mChosenMethodSimpleModel.creditCardInfo == null ||
                            mChosenMethodSimpleModel.creditCardInfo.getDisabled() ||
                            mChosenMethodSimpleModel.getSelectedFqNum() == 0
                    ) {
                        ChooseCreditCardDialog
                                .Companion
                                .newInstance(
                                        mChosenMethodSimpleModel.userInstallmentInfo,
                                        mChosenMethodSimpleModel.creditCardInfo,
                                        cardInfoVO -> {
                                            // Picking a card reloads the methods for that bank and
                                            // quick-pay id; the user must press confirm again on
                                            // the refreshed list.
                                            this.loadData(new CreditCardSelectVO(
                                                    0,
                                                    cardInfoVO.getBankId(),
                                                    cardInfoVO.getQuickPayId(),
                                                    ""
                                            ));
                                            return null;
                                        })
                                .show(target.getSupportFragmentManager(), "");
                        return;
                    }
                }
                processConfirm();
                // Tracking runs after processConfirm, which may already have started payment, and
                // only when a method is chosen.
                if (mChosenMethodSimpleModel != null) {
                    TrackEvents.clickPaySelectGo(mChosenMethodSimpleModel.getTitle(), mOrderId);
                }
                break;
        }
    }

    // 点击支付方式选择确定按钮
    private void processConfirm() {
        // Stops any in-flight method fetch so a late result cannot rebuild the list during
        // payment, and maps virtual and quick-payment rows to method id 1 whatever their own id.
        if (mChosenMethodSimpleModel == null) {
            return;
        }

        if (mPayMethodFetcher != null) {
            mPayMethodFetcher.cancel();
        }
        if (mChosenMethodSimpleModel.isVirtual()) {
            mPayMethodId = 1;
        } else if (mChosenMethodSimpleModel.isQuickPayment()) {
            mPayMethodId = 1;
        }
        if (mPayMethodId == 75) {
            // E.g. order 42 with step 7 gives
            // basePath?orderId=42&orderStepId=7&payChain=APP_DIRECT; this path sends no
            // PayOrderRequest, and onResume checks the result.
            String miniProgramPayChain = "orderId=" + mOrderId + "&orderStepId=" + mOrderStepId + "&payChain=APP_DIRECT";
            PayUtil.launchWechatMiniProgram(target,
                    mChosenMethodSimpleModel.getMiniProgramUserName(),
                    mChosenMethodSimpleModel.getMiniProgramBasePath() + "?" + miniProgramPayChain,
                    mChosenMethodSimpleModel.getMiniProgramType(),
                    null);
        } else {
            payOrder();
        }
    }

    private void payOrder() {
        String userId = UserSession.getUserId();
        // Returns quietly without a positive order id or a logged-in user id.
        if (mOrderId <= 0 || TextUtils.isEmpty(userId)) {
            return;
        }
        if (mIsPaying.get()) {
            LogUtil.logInfoChunked(TAG, "payOrder return; order is paying");
            return;
        }
        // Debounce: the flag is raised before sending and dropped 3000 ms later however the
        // request ends, so a stuck flag clears itself.
        mIsPaying.set(true);
        HandlerUtil.postDelayed2(new Runnable() {
            @Override
            public void run() {
                mIsPaying.set(false);
            }
        }, 3000);

        // Method 101 uses the LoadingDialogManager overlay and the rest use LoadingDialogHelper;
        // onHttpSuccessResponse dismisses the one matching mPayMethodId.
        if (mPayMethodId != 101) {
            LoadingDialogHelper.show(target);
        } else {
            LoadingDialogManager.INSTANCE.show(target, R.drawable.shape_round_4dp_80p_black, R.mipmap.order_pay_safe_ic, null);
        }
        // Card fields are sent as empty strings when the chosen row has no creditCardInfo; the row
        // object itself is passed along too.
        new PayOrderRequest(mOrderId, userId, mPayMethodId, UserSession.getUrsid(), UserSession.getUrsToken(), mOrderStepId, mChosenMethodSimpleModel.getSelectedFqNum(),
                mChosenMethodSimpleModel.creditCardInfo != null ? mChosenMethodSimpleModel.creditCardInfo.getQuickPayId() : "",
                mChosenMethodSimpleModel.getSelectedMerRate(),
                mChosenMethodSimpleModel.creditCardInfo != null ? mChosenMethodSimpleModel.creditCardInfo.getBankId() : "",
                mChosenMethodSimpleModel
        ).query(this);
        // The method is remembered as soon as the request is sent, before the server answers.
        savePayMethod();
    }

    private void savePayMethod() {
        // Quick-pay codes are stored as 1, except when there is no URS token (unless isNoPayMethod
        // holds) or the row is virtual or quick payment; other codes are stored only if
        // isPayMethodAvailable accepts them.
        if (PayUtil.isNetEaseQuickPayCode(mPayMethodId)) {
            if (TextUtils.isEmpty(UserSession.getUrsToken()) && !PayMethodHelper.isNoPayMethod()) {
                return;
            }
            if (mChosenMethodSimpleModel != null && mChosenMethodSimpleModel.isVirtual()) {
                return;
            }
            if (mChosenMethodSimpleModel != null && mChosenMethodSimpleModel.isQuickPayment()) {
                return;
            }
            PayMethodHelper.setLastPayMethod(1);
        } else {
            if (!PayMethodHelper.isPayMethodAvailable(mPayMethodId)) {
                return;
            }
            PayMethodHelper.setLastPayMethod(mPayMethodId);
        }
    }

    @Override
    public void onHttpSuccessResponse(int cookie, String account, Object model) {
        if (mPayMethodId != 101) {
            LoadingDialogHelper.dismiss(target);
        } else {
            LoadingDialogManager.INSTANCE.dismiss();
        }
        // The account argument is the request class name, which tells pay responses apart from
        // paid-status queries.
        if (TextUtils.equals(PayOrderRequest.class.getName(), account)) {
            if (model instanceof OrderPayedModel) {
                OrderPayedModel orderPayedVO = (OrderPayedModel) model;
                // When doPay starts nothing, the flag is cleared so confirm works again at once
                // instead of after the timer.
                if (!doPay(orderPayedVO)) {
                    mIsPaying.set(false);
                }
            }
        } else if (TextUtils.equals(QueryOrderPayedRequest.class.getName(), account)) {
            if (model instanceof QueryOrderPayedModel && ((QueryOrderPayedModel) model).getResult()) {
                gotoPayCompletePage(mOrderId, true);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int cookie, String account, int code, String message) {
        // Both loaders are dismissed because an error does not say which one payOrder showed.
        LoadingDialogHelper.dismiss(target);
        LoadingDialogManager.INSTANCE.dismiss();

        if (TextUtils.equals(PayOrderRequest.class.getName(), account)) {
            switch (code) {
                // 601 and 606 both go down the success path with an empty QuickPayInfo; 601 also
                // shows an already-paid toast.
                case 601:
                    onPaySuccess(new QuickPayInfo(""));
                    ToastUtils.showToast(R.string.pay_has_done_before);
                    break;
                case -200:
                    ToastUtils.showToast(R.string.pay_order_error_retry);
                    break;
                case 604:
                    //订单已经被用户取消了，跳转到PayCompleteActivity并finish当前界面
                    ToastUtils.showToast(R.string.pay_order_has_been_canceled);
                    gotoPayCompletePage(mOrderId, false);
                    break;
                case 700:
                    PayMethodPresenter2.handleErrorPop(target, message, mOrderId, mOrderStepId);
                    break;
                case 663:
                    // After a successful real-name check the whole payOrder path runs again with
                    // the same chosen row.
                    new RealNameAuthDialog(target, new BooleanCallback() {
                        @Override
                        public void onResult(boolean valid) {
                            //验证通过直接拉起支付流程
                            if (valid) {
                                payOrder();
                            }
                        }
                    }).show();
                    break;
                case 605:
                    ToastUtils.showToast(R.string.pay_order_over_time_retry);
                    break;
                case 606:
                    onPaySuccess(new QuickPayInfo(""));
                    break;
                case 999:
                    // An empty server message falls back to the generic retry text.
                    if (TextUtils.isEmpty(message)) {
                        message = ResourceUtil.getString2(R.string.pay_order_error_retry);
                    }
                    ToastUtils.showMessage(message);
                    mIsPaying.set(false);
                    break;
                // Only 999, -900 and this default case clear mIsPaying; the other codes leave it
                // until the timer or onResume.
                default:
                    mIsPaying.set(false);
                    ToastUtils.showToast(R.string.pay_order_error_retry);
                    break;
                case -900:
                    ToastUtils.showToast(R.string.network_unavailable);
                    mIsPaying.set(false);
                    break;
            }
        }
    }

    private void gotoPayCompletePage(long orderId, boolean isSuccess) {
        // The check uses the field, not the parameter; every call in this class passes mOrderId,
        // so the two match.
        if (mOrderId > 0) {
            PayCompleteActivity.start(target, orderId, isSuccess, mIndex, mOrderStepId);
            target.finish();
        }
    }

    /**
     * Returns true when a payment flow was launched or the method needs none (101 and 121 jump to
     * completion, 14 does nothing); false for a null model, a missing token or an unknown id.
     * Branches are tested in order, so the first matching predicate wins.
     */
    private boolean doPay(OrderPayedModel model) {
        if (model == null) {
            LogUtil.logInfoChunked(TAG, "doPay model is null");
            return false;
        }

        if (PayUtil.isNetEaseQuickPayCode(mPayMethodId)) {
            // A quick-pay method with no URS token logs the user out, opens login and closes this
            // page, recording the failure.
            if (TextUtils.isEmpty(UserSession.getUrsToken()) && !PayMethodHelper.isNoPayMethod()) {
                UserSessionManager.logout();
                LoginActivity.start(target);
                target.finish();
                OrderTracker.specialPayFailed("网易支付", "使用企业邮登录，无URSToken");
                ErrorLog.logPosition("PayMethod", "token is null");
                return false;
            }
            // Within quick pay, virtual rows bind a card, quick-payment rows pay with that row's
            // own quick-pay id, and any other row uses the extra payment request.
            if (mChosenMethodSimpleModel != null && mChosenMethodSimpleModel.isVirtual()) {
                NeteasePayHelper.getInstance().addCard(target, model.getEwOrderId(), model.getPlatformId(), model.getBizParamInfo(), this);
            } else if (mChosenMethodSimpleModel != null && mChosenMethodSimpleModel.isQuickPayment()) {
                NeteasePayHelper.getInstance().payQuickCard(target, model.getEwOrderId(), model.getPlatformId(), mChosenMethodSimpleModel.getQuickPayId(), model.getBizParamInfo(), this);
            } else {
                PayUtil.payWithPaymentRequestExtra(target, model.getEwOrderId(), model.getPlatformId(), model.getBizParamInfo(), this);
            }
        } else if (PayUtil.isCode130(mPayMethodId)) {
            PayUtil.payWithPaymentRequest(target, model.getEwOrderId(), model.getPlatformId(), this);
        } else if (PayUtil.isAliPayCode(mPayMethodId) || PayUtil.isCode111(mPayMethodId)) {
            PayUtil.payByAliPay(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode101(mPayMethodId)) {
            //直接进PayCompleteActivity
            gotoPayCompletePage(mOrderId, true);
        } else if (PayUtil.isCode2(mPayMethodId)) {
            PayUtil.startWechatPay(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode121(mPayMethodId)) {
            //微信后付费直接进PayCompleteActivity
            gotoPayCompletePage(mOrderId, true);
        } else if (PayUtil.isCode28(mPayMethodId)) {
            PayUtil.payByNetEasePay(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode10(mPayMethodId)) {
            PayUtil.payByDouliWebView(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode14(mPayMethodId)) {
            // 不需要拉起支付
        } else if (mPayMethodId == 18) {
            PayUtil.payByHuaweiPay(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode20(mPayMethodId)) {
            PayUtil.payByAndroidPay(target, model.getEwOrderId(), this);
        } else if (PayUtil.isCode150(mPayMethodId)) {
            PayUtil.payWithOrderDetail(target, model.getEwOrderId(), model.getPlatformId(), model.getBizParamInfo(), this);
        } else if (PayUtil.isCode113(mPayMethodId)) {
            NeteasePayHelper.getInstance().payDcep(target, model.getEwOrderId(), model.getPlatformId(), model.getBizParamInfo(), this);
        } else if (114 == mPayMethodId) {
            // For method 114 the ewOrderId field carries a JSON object parsed into a map; if
            // parsing gives null nothing launches, yet doPay still returns true.
            Map<String, String> douyinPayMap = JSON.parseObject(model.getEwOrderId(), Map.class);
            if (douyinPayMap != null) {
                PayUtil.payByDyPay(target, douyinPayMap, this);
            }
        } else if (PayUtil.isCode115(mPayMethodId)) {
            PayUtil.payByDouliActivity(target, model.getPayUrl(), this);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onPayFailed(String orderId, int errorCode, String msg) {
        // The callback may come off the main thread, so UI work is posted; only the
        // LoadingDialogHelper dialog is dismissed here.
        target.runOnUiThread(() -> {
            LoadingDialogHelper.dismiss(target);
            ToastUtils.showToast(R.string.pay_order_error_retry);
            mIsPaying.set(false);
        });
    }

    private PayMethodSimpleVO getPayMethod(List<PayMethodSimpleVO> payMethodSimpleVOS, int payMethodId) {
        // Returns the first non-null entry with the given id; a null or empty list, or no match,
        // gives null, which addPayMethod ignores.
        if (CollectionUtils.isEmpty(payMethodSimpleVOS)) {
            return null;
        }
        for (int i = 0; i < payMethodSimpleVOS.size(); i++) {
            PayMethodSimpleVO payMethodSimpleVO = payMethodSimpleVOS.get(i);
            if (payMethodSimpleVO != null && payMethodSimpleVO.getPayMethod() == payMethodId) {
                return payMethodSimpleVO;
            }
        }
        return null;
    }

    private boolean isPayMethodDisable(PayMethodSimpleVO vo) {
        // The only local rule: a method matching isCode2 is disabled when the WECHAT share
        // platform reports unavailable.
        if (PayUtil.isCode2(vo.getPayMethod())) {
            return !ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, target);
        }
        return false;
    }

    private void checkHbPayWhenFromGoodsDetailBuyNow(GetPayMethodModel model, int hbFqNum) {
        // Runs only for a positive count. In the first entry matching isCode111 it checks the
        // period whose number equals hbFqNum; with periods 3, 6, 12 and a count of 6, only 6 ends
        // checked.
        if (hbFqNum <= 0)
            return;
        List<PayMethodSimpleVO> payMethodSimpleVOS = model.getPayMethodSimpleList();
        boolean containHb = false;
        for (PayMethodSimpleVO vo : payMethodSimpleVOS) {
            if (PayUtil.isCode111(vo.getPayMethod())) {
                List<HbFqPeriodDetailInfo> list = vo.getHbFqPeriodDetailInfoList();
                for (HbFqPeriodDetailInfo info : list) {
                    if (hbFqNum == info.number) {
                        info.checked = true;
                    } else {
                        info.checked = false;
                    }
                }
                containHb = true;
                break;
            }
        }
        // Clearing every server checked flag stops updatePayMethodId from taking a server
        // preselection, since addPayMethod copies these flags.
        if (containHb) {
            for (PayMethodSimpleVO vo : payMethodSimpleVOS) {
                vo.setChecked(false);
            }
        }
        // With no checked row left, updatePayMethodId falls through to matching mPayMethodId,
        // which now selects the 111 row when present.
        mPayMethodId = 111;
    }

    private void errorPage() {
        // Retry reuses the current fetcher with a default fetch; if no fetcher exists yet the
        // click does nothing but notify the hook.
        ErrorHandler.showError(target, 400, "", true, new View.OnClickListener() {

            private static JoinPoint.StaticPart joinPoint;

            static {
                // lookupClass() is this anonymous listener class
                Factory factory = new Factory("PayMethodPresenter.java", MethodHandles.lookup().lookupClass());
                joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.pay.presenter.PayMethodPresenter$2", "android.view.View", "v", "", "void"), 235);
            }

            @Override
            public void onClick(View v) {
                JoinPoint vjp = Factory.makeJP(joinPoint, this, this, v);
                ClickHookAspect.getInstance().onClick(vjp);
                if (mPayMethodFetcher != null) {
                    mPayMethodFetcher.fetchDefault(mOrderId, PayMethodPresenter.this);
                }
            }
        });
    }

    @Override
    public void onPaySuccess(QuickPayInfo quickPayInfo) {
        // Posted to the UI thread because pay SDK callbacks may arrive on another thread.
        target.runOnUiThread(() -> gotoPayCompletePage(mOrderId, true));
    }

    @Override
    public void onPayMethodFetchSuccess(GetPayMethodModel payMethodModel, NEBaiTiaoStatusModel statusModel) {
        LoadingDialogHelper.dismiss(target);
        // The list is rebuilt before the model is stored; a null model shows the error page and
        // leaves mPayMethodModel null, so back then just finishes.
        refreshPayMethods(payMethodModel);
        mPayMethodModel = payMethodModel;
        target.setLeaveDialogData(payMethodModel);
    }

    @Override
    public void onPayMethodFetchFailed() {
        LoadingDialogHelper.dismiss(target);
        errorPage();
        // An empty model still gives the leave dialog an object to read after a failed fetch.
        target.setLeaveDialogData(new GetPayMethodModel());
    }

    @Override
    public void onPayMethodFetchCancelled() {
        LoadingDialogHelper.dismiss(target);
    }

    private void refreshPayMethods(@Nullable GetPayMethodModel payMethodModel) {
        // The list is rebuilt from scratch in a fixed display order whatever the server order is;
        // each addPayMethod appends a separator then an item, giving title, line, item, line,
        // item, and a closing line.
        if (payMethodModel == null) {
            errorPage();
            return;
        }

        mTAdapterItems.clear();
        // Must run before the rows are copied, because it rewrites the checked flags that
        // addPayMethod reads.
        checkHbPayWhenFromGoodsDetailBuyNow(payMethodModel, mHbFqNum);
        // 订单标题
        addTitle(payMethodModel);
        // 3.支付宝支付
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 3), PayUtil.PayType.aliPay);
        // 101.支付宝H5备用支付
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 101), PayUtil.PayType.aliPayAlternate);
        // 2.微信支付
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 2), PayUtil.PayType.wxPay);
        // 75.银联微信小程序支付
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 75), PayUtil.PayType.ylPayWechat);
        // 150.信用卡分期
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 150), PayUtil.PayType.creditCardInstallment);
        // 121.微信后付费
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 121), PayUtil.PayType.wxPayAfterOrder);
        // 28.微信支付备用
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 28), PayUtil.PayType.weixinPayAlternate);
        //111.和包分期
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 111), PayUtil.PayType.hbPay);
        //10.宝港支付
        tryAddDouliPay(payMethodModel.getPayMethodSimpleList());

        // When isNoPayMethod holds, methods 130, 20, 113 and 1 and every quick or virtual row are
        // left out, and only the 18 row is tried.
        if (!PayMethodHelper.isNoPayMethod()) {

            // 130.大额支付
            addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 130), PayUtil.PayType.netEaseLargeAmountPay);

            // 20.云闪付
            addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 20), PayUtil.PayType.ysfPay);

            // 113.数字人民币云闪付
            addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 113), PayUtil.PayType.ecnyPay);

            // Android Pay
            addAndroidPay(getPayMethod(payMethodModel.getPayMethodSimpleList(), 18));

            // 1.使用网易支付（快捷支付、虚拟卡、收银台）
            addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 1), PayUtil.PayType.netEasePay);
            // 快捷支付&虚拟卡
            addQuickPay(payMethodModel);

        } else {
            // Android Pay
            addAndroidPay(getPayMethod(payMethodModel.getPayMethodSimpleList(), 18));
        }
        // 抖音支付
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 114), PayUtil.PayType.douyinPay);

        // 115.数字人民币云闪付H5
        addPayMethod(getPayMethod(payMethodModel.getPayMethodSimpleList(), 115), PayUtil.PayType.ecnyH5Pay);

        // 更新mPayMethodId
        updatePayMethodId();
        // 追加最后一条分割线
        addLastLine();
        //页面的刷新
        notifyRecyclerView();
    }

    /**
     * Picks the chosen row in three tiers over the list: the first checked row wins at once;
     * otherwise the row whose id equals mPayMethodId (not virtual or quick, last match kept) if it
     * is enabled; otherwise the first row, which may itself be disabled. E.g. mPayMethodId 3 with
     * row 3 disabled selects the first row.
     */
    private void updatePayMethodId() {
        PayMethodSimpleVO payMethodByPayMethodId = null;
        PayMethodSimpleVO firstPayMethod = null;
        if (mChosenMethodSimpleModel != null) {
            // The old chosen row is cleared first, since it may be the 18 row that addAndroidPay
            // just flagged or an object from an earlier list.
            mChosenMethodSimpleModel.setChosen(false);
        }

        for (ItemModel itemModel : mTAdapterItems) {
            if (itemModel instanceof PayMethodItemViewHolderItem && itemModel.getDataModel() instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO vo = (PayMethodSimpleVO) itemModel.getDataModel();

                if (vo.isChecked()) {//找到被选中的Item，跳出
                    mPayMethodId = vo.getPayMethod();
                    mChosenMethodSimpleModel = vo;
                    mChosenMethodSimpleModel.setChosen(true);
                    return;
                }
                if (firstPayMethod == null) {
                    firstPayMethod = vo;
                }
                if (!vo.isVirtual() && !vo.isQuickPayment() && vo.getPayMethod() == mPayMethodId) {
                    payMethodByPayMethodId = vo;
                }
            }
        }

        if (payMethodByPayMethodId == null || payMethodByPayMethodId.isDisable()) {
            //选中第一个Item
            if (firstPayMethod != null) {
                mPayMethodId = firstPayMethod.getPayMethod();
                mChosenMethodSimpleModel = firstPayMethod;
                firstPayMethod.setChosen(true);
            }
        } else {
            //使用传进来的PayMethodId
            mPayMethodId = payMethodByPayMethodId.getPayMethod();
            mChosenMethodSimpleModel = payMethodByPayMethodId;
            payMethodByPayMethodId.setChosen(true);
        }

    }

    private void addTitle(GetPayMethodModel payMethodModel) {
        // The title is always index 0, which onEventNotify relies on for titleIndex 0.
        mTAdapterItems.add(new PayMethodTitleItem(payMethodModel));
    }

    /**
     * Inserts method 10 before the first method row already in the list, or at index 1 if there is
     * none, and returns false if this pass already holds a code-10 row. The server entry itself is
     * changed, not a copy.
     */
    private boolean tryAddDouliPay(List<PayMethodSimpleVO> payMethodSimpleList) {

        if (mTAdapterItems == null || payMethodSimpleList == null) {
            return false;
        }

        int lastPayMethodIndex = -1;

        //存在宝港支付时返回假，不再新增
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            ItemModel itemModel = this.mTAdapterItems.get(i);
            if (itemModel instanceof PayMethodItemViewHolderItem && itemModel.getDataModel() instanceof PayMethodSimpleVO) {
                if (lastPayMethodIndex == -1) {
                    lastPayMethodIndex = i;
                }
                if (PayUtil.isCode10(((PayMethodSimpleVO) itemModel.getDataModel()).getPayMethod())) {
                    return false;
                }
            }
        }

        if (lastPayMethodIndex == -1) {
            lastPayMethodIndex = 1;
        }
        for (PayMethodSimpleVO vo : payMethodSimpleList) {
            if (PayUtil.isCode10(vo.getPayMethod())) {
                //宝港支付
                vo.setTitle(TextUtils.isEmpty(vo.getTitle()) ? PayUtil.PayType.douliPay : vo.getTitle());
                vo.setIconResId(R.mipmap.pay_baogang_ic);
                vo.setChosen(false);
                vo.setVirtual(false);
                vo.setPayMethod(10);
                //追加分割线
                mTAdapterItems.add(lastPayMethodIndex, new PayMethodLineViewHolderItem());

                //追加宝港支付
                mTAdapterItems.add(lastPayMethodIndex, new PayMethodItemViewHolderItem(vo));

                return true;
            }
        }
        return false;
    }

    private boolean addAndroidPay(PayMethodSimpleVO androidPayVo) {
        // Skipped when the server does not offer 18 or the helper gives no icon or name; the row
        // is built fresh and never copies a server checked flag.
        if (androidPayVo == null) {
            return false;
        }

        Integer iconId = AndroidPayHelper.getInstance().getPayIcon();
        String title = AndroidPayHelper.getInstance().getPayName();
        if (iconId == null || title == null) {
            return false;
        }

        PayMethodSimpleVO vo = new PayMethodSimpleVO();
        vo.setTitle(title);
        vo.setPayMethod(18);
        vo.setIconResId(iconId);
        // Chosen straight away when mPayMethodId already matches isCode18, though
        // updatePayMethodId clears that flag and chooses again.
        vo.setChosen(PayUtil.isCode18(mPayMethodId));
        if (vo.isChosen()) {
            mChosenMethodSimpleModel = vo;
        }
        vo.setActivityDesc(androidPayVo.getActivityDesc());
        vo.setActivityDescDetail(androidPayVo.getActivityDescDetail());
        vo.setActivityDescDetailTitle(androidPayVo.getActivityDescDetailTitle());
        vo.setDisable(androidPayVo.isDisable());
        mTAdapterItems.add(new PayMethodLineViewHolderItem());
        mTAdapterItems.add(new PayMethodItemViewHolderItem(vo));
        OrderTracker.showPaySelectAndroidPay();
        return true;
    }

    private void addQuickPay(@Nullable GetPayMethodModel payMethodModel) {
        // Rows appear only when the switch is on: quick-payment entries from the main list, then
        // virtual cards marked virtual. Server objects are added directly rather than copied, so
        // their chosen flags are reset first.
        if (payMethodModel.isQuickPaymentSwitch()) {
            for (PayMethodSimpleVO payMethodSimpleVO : payMethodModel.getPayMethodSimpleList()) {
                if (payMethodSimpleVO != null && payMethodSimpleVO.isQuickPayment()) {
                    payMethodSimpleVO.setIconResId(QUICK_PAY_ICON_RES);
                    payMethodSimpleVO.setChosen(false);
                    mTAdapterItems.add(new PayMethodLineViewHolderItem());
                    mTAdapterItems.add(new PayMethodItemViewHolderItem(payMethodSimpleVO));
                }
            }
            if (!CollectionUtils.isEmpty(payMethodModel.getVirtualCardSimpleList())) {
                for (PayMethodSimpleVO payMethodSimpleVO : payMethodModel.getVirtualCardSimpleList()) {
                    if (payMethodSimpleVO != null) {
                        payMethodSimpleVO.setIconResId(QUICK_PAY_ICON_RES);
                        payMethodSimpleVO.setChosen(false);
                        payMethodSimpleVO.setVirtual(true);
                        mTAdapterItems.add(new PayMethodLineViewHolderItem());
                        mTAdapterItems.add(new PayMethodItemViewHolderItem(payMethodSimpleVO));
                    }
                }
            }
        }
    }

    private void addPayMethod(PayMethodSimpleVO payMethodSimpleVO, String title) {
        // Copies the server entry into a new object so local title, icon and disabled state do not
        // touch the fetched model; a null entry adds no row.
        if (payMethodSimpleVO == null) {
            return;
        }
        // Icons are looked up by the PayType constant, not the server title, so a custom server
        // title keeps the standard icon.
        Pair<Integer, Integer> resouceId = PayUtil.getPayIcons(title);
        PayMethodSimpleVO vo = new PayMethodSimpleVO();
        vo.setTitle(!TextUtils.isEmpty(payMethodSimpleVO.getTitle()) ? payMethodSimpleVO.getTitle() : title);
        vo.setPayMethod(payMethodSimpleVO.getPayMethod());
        vo.setIconResId(resouceId.first);
        vo.setIconResIdDisabled(resouceId.second);
        vo.setChecked(payMethodSimpleVO.isChecked());
        // Disabled if the server says so or the local platform check fails.
        vo.setDisable(payMethodSimpleVO.isDisable() || isPayMethodDisable(payMethodSimpleVO));
        vo.setToOpen(payMethodSimpleVO.isToOpen());
        // Optional texts are copied only when non-empty, leaving the new object's defaults
        // otherwise.
        if (!TextUtils.isEmpty(payMethodSimpleVO.getActivityDesc())) {
            vo.setActivityDesc(payMethodSimpleVO.getActivityDesc());
        }
        if (!TextUtils.isEmpty(payMethodSimpleVO.getActivityDescDetailTitle())) {
            vo.setActivityDescDetailTitle(payMethodSimpleVO.getActivityDescDetailTitle());
        }
        if (!TextUtils.isEmpty(payMethodSimpleVO.getActivityDescDetail())) {
            vo.setActivityDescDetail(payMethodSimpleVO.getActivityDescDetail());
        }
        if (!TextUtils.isEmpty(payMethodSimpleVO.getTopRightActivityDesc())) {
            vo.setTopRightActivityDesc(payMethodSimpleVO.getTopRightActivityDesc());
        }
        if (!CollectionUtils.isEmpty(payMethodSimpleVO.getHbFqPeriodDetailInfoList())) {
            vo.setHbFqPeriodDetailInfoList(payMethodSimpleVO.getHbFqPeriodDetailInfoList());
        }
        vo.userInstallmentInfo = payMethodSimpleVO.userInstallmentInfo;
        vo.creditCardInfo = payMethodSimpleVO.creditCardInfo;
        vo.changeCardDesc = payMethodSimpleVO.changeCardDesc;

        vo.setMiniProgramBasePath(payMethodSimpleVO.getMiniProgramBasePath());
        vo.setMiniProgramType(payMethodSimpleVO.getMiniProgramType());
        vo.setMiniProgramUserName(payMethodSimpleVO.getMiniProgramUserName());

        mTAdapterItems.add(new PayMethodLineViewHolderItem());
        mTAdapterItems.add(new PayMethodItemViewHolderItem(vo));
    }

    private void addLastLine() {
        // The list is never empty here because addTitle always runs first; this avoids a double
        // separator when the last row added was already a line.
        if (!(mTAdapterItems.get(mTAdapterItems.size() - 1) instanceof PayMethodLineViewHolderItem)) {
            mTAdapterItems.add(new PayMethodLineViewHolderItem());
        }
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... objectParams) {
        // Expects exactly one parameter: a method row to select it, or a card to reload with that
        // card; other events are ignored and true is still returned.
        if (EventNames.isClickEvent(eventType)) {
            if (objectParams != null && objectParams.length == 1 && objectParams[0] instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO vo = (PayMethodSimpleVO) objectParams[0];
                //设置当前被选中的支付方式
                if (mChosenMethodSimpleModel == vo) {
                    return true;
                }
                mChosenMethodSimpleModel = vo;
                // Quick-payment and virtual rows keep the previous mPayMethodId; processConfirm
                // maps them to 1 at confirm.
                if (!vo.isQuickPayment() && !mChosenMethodSimpleModel.isVirtual()) {
                    mPayMethodId = mChosenMethodSimpleModel.getPayMethod();
                }

                int titleIndex = 0;
                for (int i = 0; i < mTAdapterItems.size(); i++) {
                    ItemModel itemModel = mTAdapterItems.get(i);
                    if (itemModel instanceof PayMethodItemViewHolderItem && itemModel.getDataModel() instanceof PayMethodSimpleVO) {
                        PayMethodSimpleVO payVo = (PayMethodSimpleVO) itemModel.getDataModel();
                        // position must be the row's index in mTAdapterItems; the title at index 0
                        // takes the clicked row's actual-price text, and only that row stays
                        // chosen.
                        if (position == i && mTAdapterItems.get(titleIndex) instanceof PayMethodTitleItem) {
                            ((PayMethodTitleItem) mTAdapterItems.get(titleIndex)).setShowActualPrice(payVo.getShowActualPrice());
                        }
                        payVo.setChosen(position == i);
                    }
                }
                notifyRecyclerView();
                TrackEvents.clickPaySelectType(vo.getTitle(), mOrderId);
                return true;
            } else if (objectParams != null && objectParams.length == 1 && objectParams[0] instanceof CreditCardInfoVO) {
                final CreditCardInfoVO vo = (CreditCardInfoVO) objectParams[0];
                // Picking a card from a row starts a reload for that bank and quick-pay id, like
                // the confirm dialog callback.
                loadData(new CreditCardSelectVO(
                        0,
                        vo.getBankId(),
                        vo.getQuickPayId(),
                        ""
                ));
            }
        }
        return true;
    }
}

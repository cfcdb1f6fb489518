/*
 * Runs the order confirmation page, where the items about to be bought are listed and the amounts
 * are confirmed. Every static start overload ends in the full start method. That method stores the
 * order model and the cart id list in PreferenceCache, encodes the other options as URI query
 * parameters and opens the routed page. Once created, the activity hands its order button, its
 * right navigation view and its list adapter to OrderCommoditiesPresenter. The presenter then
 * drives the screen through the public setters and updateRealPayment. Back and close actions go
 * through OrderRetainPopupController, which can show a retain popup instead of finishing.
 */
package com.netease.yanxuan.module.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.text.ComplexTextHelper;
import app.dialog3.PassWordAlertBuilder;
import app.network.DeepLinks;
import app.order.popup.OrderRetainPopupController;
import app.util.JsonUtil;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.BottomTipVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundInitVO;
import com.netease.talnolor.httptask.orderpay.OrderRetainVO;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.ShareFirstCardInitVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ExtraItemServiceVO;
import com.netease.yanxuan.module.pay.OrderCommodityType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.pay.view.ProMemberBannerView;
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView;
import com.netease.yanxuan.module.pay.view.ShareFirstCardBannerView;

import com.netease.hearttouch.router.RouteCallback;
import router.SchemeRouter;

import cache.PreferenceCache;

import java.util.HashMap;
import java.util.Map;

import pay.PayPasswordDialog;

/**
 * 订单确认页，列表展现所有将要购买的商品，确认金额信息
 */
@HTRouter(url = "talnolor://ordering")
public class OrderCommoditiesActivity extends BaseActionBarActivity<OrderCommoditiesPresenter> {
    public static final String ROUTER_HOST = "ordering";
    public static final int RESULT_CODE_DO_NOTHING = 0;
    public static final int RESULT_CODE_CHANGE_SUPERMARKET_NORMAL_GOODS = 2001;
    private HTRefreshRecyclerView mRvCommodities;
    private TextView mTvRealPayment;
    private TextView mTvRebate;
    private TextView mBtnOrder;
    private OrderRetainPopupController mOrderLeaveLogic;
    private PayPasswordDialog mPayPwdDialogWrapper;

    private View mTipContainer;
    private TextView mTvBottomTip;

    private TextView mTvRealPaymentDesc;

    /**
     * Cart checkout entry: no order id (-1), not buy-now, no extra service, shopping-cart
     * commodity type and normal purchase.
     */
    public static void start(Context context, ComposedOrderModel composedOrderModel, String cartIdList) {
        start(context, composedOrderModel, cartIdList, -1L, null, false, null, null, OrderCommodityType.SHOPPING_CART_BUY, OrderPurchaseType.NORMAL);
    }

    /**
     * Same as the cart entry, but it also passes the callback to the router with
     * setResultFinish(true).
     */
    public static void startForResult(Context context, ComposedOrderModel composedOrderModel, String cartIdList, RouteCallback callback) {
        start(context, composedOrderModel, cartIdList, -1L, null, false, null, null, OrderCommodityType.SHOPPING_CART_BUY, OrderPurchaseType.NORMAL, null, callback);
    }

    /**
     * Entry for an existing order id. It uses the DEFAULT commodity type instead of the
     * shopping-cart type.
     */
    public static void start(Context context, ComposedOrderModel composedOrderModel, String cartIdList, long orderID) {
        start(context, composedOrderModel, cartIdList, orderID, null, false, null, null, OrderCommodityType.DEFAULT, OrderPurchaseType.NORMAL);
    }

    /**
     * Buy-now entry. The flag is true and the session id and scene code are carried as query
     * parameters when they are non-empty.
     */
    public static void startBuyNow(Context context, ComposedOrderModel composedOrderModel, String cartIdList, String sessionId, String businessSceneCode, OrderCommodityType commodityType, OrderPurchaseType purchaseType) {
        start(context, composedOrderModel, cartIdList, -1L, null, true, sessionId, businessSceneCode, commodityType, purchaseType);
    }

    public static void startBuyNowForResult(Context context, ComposedOrderModel composedOrderModel, String cartIdList, String sessionId, String businessSceneCode, OrderCommodityType commodityType, OrderPurchaseType purchaseType, RouteCallback callback) {
        start(context, composedOrderModel, cartIdList, -1L, null, true, sessionId, businessSceneCode, commodityType, purchaseType, null, callback);
    }

    /**
     * 带上extraItemServiceVO启动订单确认页
     *
     * @param isBuyNow 从立即购买流程启动
     */
    public static void start(Context context, ComposedOrderModel composedOrderModel, String cartIdList, long orderID, ExtraItemServiceVO extraItemServiceVO, boolean isBuyNow, String sessionId, String businessSceneCode, OrderCommodityType commodityType, OrderPurchaseType purchaseType) {
        // Adds a null payMeanBind, so no order_pay_mean_bind parameter is written.
        start(context, composedOrderModel, cartIdList, orderID, extraItemServiceVO, isBuyNow, sessionId, businessSceneCode, commodityType, purchaseType, null);
    }

    public static void start(Context context, ComposedOrderModel composedOrderModel, String cartIdList, long orderID, ExtraItemServiceVO extraItemServiceVO, boolean isBuyNow, String sessionId, String businessSceneCode, OrderCommodityType commodityType, OrderPurchaseType purchaseType, Integer payMeanBind) {
        start(context, composedOrderModel, cartIdList, orderID, extraItemServiceVO, isBuyNow, sessionId, businessSceneCode, commodityType, purchaseType, payMeanBind, null);
    }

    /**
     * Large objects go through PreferenceCache under fixed keys instead of the URI. A null model
     * or an empty id list skips the write, so this method leaves any value cached earlier under
     * those keys untouched.
     */
    public static void start(Context context, ComposedOrderModel composedOrderModel, String cartIdList, long orderID, ExtraItemServiceVO extraItemServiceVO, boolean isBuyNow, String sessionId, String businessSceneCode, OrderCommodityType commodityType, OrderPurchaseType purchaseType, Integer payMeanBind, RouteCallback callback) {
        Map<String, String> params = new HashMap<>();
        if (composedOrderModel != null) {
            PreferenceCache.INSTANCE.put("composed_order_model", composedOrderModel);
        }
        if (!TextUtils.isEmpty(cartIdList)) {
            PreferenceCache.INSTANCE.put("select_id_list", cartIdList);
        }
        // Every value becomes a string. For example, orderID -1 becomes "orderid=-1" and isBuyNow
        // true becomes "true".
        params.put("from_buy_immediate", Boolean.toString(isBuyNow));
        params.put("orderid", Long.toString(orderID));
        params.put("extraservice", JsonUtil.toJsonString(extraItemServiceVO, true));
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("session_id", sessionId);
        }
        if (!TextUtils.isEmpty(businessSceneCode)) {
            params.put("business_scene_code", businessSceneCode);
        }
        // commodityType and purchaseType are dereferenced here, so callers must pass non-null
        // values; payMeanBind may be null and is then omitted.
        params.put("order_commodity_type", String.valueOf(commodityType.getValue()));
        params.put("order_purchase_type", String.valueOf(purchaseType.getValue()));
        if (payMeanBind != null) {
            params.put("order_pay_mean_bind", String.valueOf(payMeanBind));
        }
        SchemeRouter.RouterBuilder builder = SchemeRouter
                .route(DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params))
                .from(context)
                .enterAnim(R.anim.activity_slide_right_in)
                .exitAnim(R.anim.activity_zoom_out);
        // A callback is attached only when one is given; otherwise the page opens as a plain
        // route.
        if (callback != null) {
            builder = builder.callback(callback).setResultFinish(true);
        }
        builder.build().start();
    }

    /**
     * 继续提交订单逻辑。
     * <p>
     * 当用户选择继续提交时，尝试发起提交
     */
    public void continueSubmit() {
        // Reuses the presenter's order-button handling after the user chooses to keep submitting.
        // It does nothing if no presenter exists.
        if (presenter != null) {
            presenter.clickOrderBtn();
        }
    }

    public void dismissPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. A focused EditText loses focus when the raw touch point
        // falls outside its global visible rectangle. The event is passed to super in every case,
        // so the touch still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //如果获取到现在焦点有对象则判断触摸事件坐标是否在EditText对象上
            if (v != null && v instanceof EditText) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    //如果触摸事件在EditText外则清除聚焦事件
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * 设置订单按钮是否可用
     *
     * @param enable boolean true:可点击，false:不可点击
     */
    public void enableOrderButton(boolean enable) {
        // The right navigation view and the order button are toggled together. The text colour is
        // set to white for both values of enable.
        findViewById(R.id.right).setEnabled(enable);
        mBtnOrder.setEnabled(enable);
        mBtnOrder.setClickable(enable);
        mBtnOrder.setTextColor(ResourceUtil.getColor2(R.color.white));
    }

    @Override
    public String getPageUrl() {
        return "talnolor://ordering";
    }

    @Override
    public void initPresenter() {
        presenter = new OrderCommoditiesPresenter(this);
        // This one controller serves the back key, the navigation click and the retain-data
        // setters below.
        mOrderLeaveLogic = new OrderRetainPopupController(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter after the base class has handled it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes only when the controller reports that it showed no popup; otherwise the popup
        // decides what happens next.
        if (!mOrderLeaveLogic.showOrderPopupIfNeeded(this)) {
            finish();
        }
    }

    @Override
    public void onPageStatistics() {
        presenter.viewOrderConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance finishes at once and returns before any layout is set, so none of
        // the init steps below run.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // Order matters: initContentView assigns mBtnOrder and mRvCommodities, which initListener
        // and bindAdapter then use.
        setRealContentView(R.layout.activity_new_order_commodities);
        setLeftView(LayoutInflater.from(this).inflate(R.layout.view_order_commodity_left_back, null));
        setSepLineVisible(false);
        setNavigationBarBackgroundColor(R.color.gray_ee);
        initContentView();
        initListener();
        bindAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the status bar alpha to 0 on every resume.
        mStatusBarController.setAlpha(0f);
    }

    public void resetPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            // Shows the existing password dialog again with animation. It does nothing if the
            // dialog was never created.
            mPayPwdDialogWrapper.showWithAnimation();
        }
    }

    public void setBottomTipView(BottomTipVO bottomTipVO) {
        // Hides the tip container when there is no tip at all. Either the plain text or the
        // complex list is enough to show it.
        if (mTvBottomTip == null || bottomTipVO == null ||
                (TextUtils.isEmpty(bottomTipVO.bottomTip) && CollectionUtils.isEmpty(bottomTipVO.complexBottomTip))) {
            mTipContainer.setVisibility(View.GONE);
            return;
        }
        // Starts from the default background colour. A bgColor such as "FF0000" gets a "#" prefix
        // and becomes "#FF0000". A value already containing "#" is passed as is. An empty or
        // unparseable value throws inside the try, and the default is kept.
        ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.refund_notice_view_bg, null));
        try {
            String color = bottomTipVO.bgColor;
            if (!TextUtils.isEmpty(color) && !color.contains("#")) {
                color = "#" + color;
            }
            drawable = new ColorDrawable(Color.parseColor(color));
        } catch (Exception e) {
            // 颜色无法解析时使用默认背景
        }
        mTipContainer.setVisibility(View.VISIBLE);
        mTvBottomTip.setBackground(drawable);
        // Complex tip segments take priority over the plain text. The white text colour is applied
        // only to the plain text.
        if (!CollectionUtils.isEmpty(bottomTipVO.complexBottomTip)) {
            mTvBottomTip.setText(ComplexTextHelper.buildText(bottomTipVO.complexBottomTip));
        } else {
            mTvBottomTip.setText(bottomTipVO.bottomTip);
            mTvBottomTip.setTextColor(ResourceUtil.getColor2(R.color.white));
        }
    }
    ProMemberBannerView mProMemberBannerView;

    SaveMoneyCardBannerView mSaveMoneyCardBannerView;

    public void setEconomicalCard(EconomicalCardInitVO economicalCard) {
        // The banner view is looked up once and cached. A null card hides it; a non-null card is
        // handed to the banner with the presenter, and this method does not change the banner's
        // visibility.
        if (mSaveMoneyCardBannerView == null) {
            mSaveMoneyCardBannerView = findViewById(R.id.save_money_card_banner);
        }
        if (economicalCard == null) {
            mSaveMoneyCardBannerView.setVisibility(View.GONE);
            return;
        }
        mSaveMoneyCardBannerView.setEconomicalCard(economicalCard, presenter);
    }

    public void setLeaveDialogData(FirstOrderRefundInitVO orderRefundInit) {
        if (mOrderLeaveLogic != null) {
            mOrderLeaveLogic.setFirstOrderRefundInit(orderRefundInit);
        }
    }

    public void setOrderRetain(OrderRetainVO orderRetainVO) {
        if (mOrderLeaveLogic != null) {
            mOrderLeaveLogic.setOrderRetain(orderRetainVO);
        }
    }

    ShareFirstCardBannerView mShareFirstCardBannerView;

    public void setShareFirstCard(ShareFirstCardInitVO shareFirstCard) {
        // A null card hides the banner by id, even before the view is cached. The first non-null
        // card caches the view and makes it visible.
        if (shareFirstCard == null) {
            findViewById(R.id.share_first_card_banner).setVisibility(View.GONE);
            return;
        }
        if (mShareFirstCardBannerView == null) {
            mShareFirstCardBannerView = findViewById(R.id.share_first_card_banner);
            mShareFirstCardBannerView.setVisibility(View.VISIBLE);
        }
        mShareFirstCardBannerView.bindData(shareFirstCard, presenter);
    }

    public void setSpmc(SpmcInitVO spmcInitVO) {
        if (mProMemberBannerView == null) {
            // The cached pro-member banner receives the spmc data, null included, together with
            // the presenter.
            mProMemberBannerView = (ProMemberBannerView) findView(R.id.pro_member_view);
        }
        mProMemberBannerView.setSpmc(spmcInitVO, presenter);
    }

    public void showCommonToast(String tips) {
        ToastUtils.showMessage(tips);
    }

    public void showInputPayPasswordDialog(@NonNull PassWordAlertBuilder.PasswordInputListener listener) {
        if (mPayPwdDialogWrapper == null) {
            // The dialog is built only once, with the first listener. Later calls reuse it, so a
            // listener passed to a later call is not installed.
            mPayPwdDialogWrapper = new PayPasswordDialog(this, listener);
        }
        mPayPwdDialogWrapper.show();
    }

    public void updateRealPayment() {
        // Server-provided payment text wins. Otherwise the real payment price is formatted with
        // the money formatter string.
        if (!TextUtils.isEmpty(presenter.orderModelUtil.getRealPaymentText())) {
            mTvRealPayment.setText(presenter.orderModelUtil.getRealPaymentText());
        } else {
            mTvRealPayment.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, presenter.orderModelUtil.getRealPaymentPrice()));
        }
        SpmcInitVO spmcInfo = presenter.orderModelUtil.getSpmcInitVO();
        // An explicit description from the model is shown as is. Only when it is empty is a
        // description built from the membership and card state below.
        if (!TextUtils.isEmpty(presenter.orderModelUtil.getRealPaymentDesc())) {
            String realPaymentDesc = presenter.orderModelUtil.getRealPaymentDesc();
            mTvRealPaymentDesc.setVisibility(View.VISIBLE);
            mTvRealPaymentDesc.setText(realPaymentDesc);
        } else {
            String realPaymentDesc = null;
            // The card-fee text is chosen only when spmcSwitch and openSpmc are both true.
            if (spmcInfo != null) {
                if (spmcInfo.spmcSwitch) {
                    if (spmcInfo.openSpmc) {
                        realPaymentDesc = ResourceUtil.getFormattedString(R.string.oca_super_mem_submit_tip_dialog_real_pay_with_card_fee, spmcInfo.actualCardPrice);
                    }
                }
            }
            EconomicalCardInitVO economicalCard = presenter.orderModelUtil.getEconomicalCardInit();
            // Card types 2, 101 and 3 qualify only when the banner is both checked and enabled,
            // and cardFee does not pass doubleLessThanEpsilon against 0.0. Because this assignment
            // comes after the spmc one, it overrides it. For example, an open spmc plus a checked,
            // enabled type-3 card shows the month-card text.
            if (economicalCard != null && economicalCard.bannerVO != null) {
                if (((economicalCard.type == 2 || economicalCard.type == 101) ||
                        economicalCard.type == 3) &&
                        economicalCard.bannerVO.checked && economicalCard.bannerVO.enable) {
                    if (!NumberUtil.doubleLessThanEpsilon(economicalCard.cardFee, 0.0)) {
                        realPaymentDesc = ResourceUtil.getString2(R.string.oca_super_mem_submit_tip_dialog_real_pay_with_card_fee_save_money_month_card);
                    }
                }
            }
            if (!TextUtils.isEmpty(realPaymentDesc)) {
                mTvRealPaymentDesc.setVisibility(View.VISIBLE);
                mTvRealPaymentDesc.setText(realPaymentDesc);
            } else {
                mTvRealPaymentDesc.setVisibility(View.GONE);
            }
        }
        // Footer priority: server button text (rebate hidden), then rebate text, then the reward's
        // returnAmount. The last two use the default order label on the button.
        if (!TextUtils.isEmpty(presenter.orderModelUtil.getOrderButtonText())) {
            mBtnOrder.setText(presenter.orderModelUtil.getOrderButtonText());
            mTvRebate.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(presenter.orderModelUtil.getRebateText())) {
            String rebateText = presenter.orderModelUtil.getRebateText();
            if (TextUtils.isEmpty(rebateText)) {
                mTvRebate.setVisibility(View.GONE);
            } else {
                mTvRebate.setVisibility(View.VISIBLE);
                mTvRebate.setText(rebateText);
            }
            mBtnOrder.setText(ResourceUtil.getString2(R.string.oca_order_commodities));
        } else {
            RewardInfoVO rewardInfoVO = presenter.orderModelUtil.getRewardInfo();
            if (rewardInfoVO != null && !TextUtils.isEmpty(rewardInfoVO.returnAmount)) {
                mTvRebate.setVisibility(View.VISIBLE);
                mTvRebate.setText(rewardInfoVO.returnAmount);
            } else {
                mTvRebate.setVisibility(View.GONE);
            }
            mBtnOrder.setText(ResourceUtil.getString2(R.string.oca_order_commodities));
        }
    }

    /**
     * 初始化内容布局
     */
    private void initContentView() {
        // Footer views come from contentView and the tip views from findView. updateRealPayment at
        // the end fills the footer as soon as the views exist.
        mRvCommodities = contentView.findViewById(R.id.commodities_rv);
        mTvRealPayment = contentView.findViewById(R.id.real_payment_tv);
        mTvRealPaymentDesc = contentView.findViewById(R.id.real_payment_desc);
        mTvRebate = contentView.findViewById(R.id.oca_rebate);
        mBtnOrder = contentView.findViewById(R.id.order_btn);
        mTipContainer = findView(R.id.tip_container);
        mTvBottomTip = (TextView) findView(R.id.tv_bottom_tip);
        updateRealPayment();
    }

    private void initListener() {
        // The presenter is the click listener for both the order button and the right navigation
        // view. The close button runs the same retain check as the back key.
        mBtnOrder.setOnClickListener(presenter);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mOrderLeaveLogic.showOrderPopupIfNeeded(OrderCommoditiesActivity.this)) {
                    finish();
                }
            }
        });
        findViewById(R.id.right).setOnClickListener(presenter);
    }

    private void bindAdapter() {
        // Uses a fixed-size linear list; the presenter creates and attaches the adapter.
        mRvCommodities.setHasFixedSize(true);
        mRvCommodities.setLayoutManager(new LinearLayoutManager(this));
        presenter.initRecyclerViewAdapter(mRvCommodities);
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return true;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    /**
     * Gives the presenter access to the commodity list.
     */
    public HTRefreshRecyclerView getRecyclerView() {
        return mRvCommodities;
    }
}

/*
 * Resumes payment for an unpaid order, with handle choosing one of four routes in order. A
 * quick-pay order type goes straight to PayUtil. A type-12 order without a positive step ID is
 * settled again through OrderBeforeInitRequest and then OrderInitTask, which ends on the
 * commodities screen. An order flagged for fresh bargain is first checked with
 * CheckContinuePayRequest, and any other order opens the pay-method screen, possibly after a tip
 * dialog. The HTTP callbacks read the context, order ID, order and cart JSON from fields, so a
 * second handle call before they arrive overwrites what they use.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.orderform.OrderContinuePayCheckResultVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;

import app.api.order.CheckContinuePayRequest;
import app.api.order.OrderBeforeInitRequest;
import app.dialog.DialogHelper;
import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import order.cartpromo.BuyNowCartBuilder;
import orderpay.task.OrderInitTask;

import common.adapter.ItemModel;

import util.collection.CollectionUtils2;

public class OrderContinuePayOperator extends BaseOrderAction implements ResponseCallback {

    /**
     * Context from the latest handle call; the callbacks use it for progress dialogs and screen
     * launches.
     */
    public Context operationContext;

    public long orderId;

    /**
     * Order from the latest handle call; onHttpSuccessResponse reads its first package when it
     * builds the cart JSON.
     */
    public OrderSimpleInfoVO orderInfo;

    /**
     * Cart JSON sent to OrderInitTask, or null when the order-ID form was used; it is passed on to
     * OrderCommoditiesActivity.
     */
    public String orderUrl;

    @Override
    public boolean handle(Context context, int type, ItemModel item, final int position) {
        // Returns false (not handled) unless the context is an Activity and the item carries an
        // OrderSimpleInfoVO.
        if (!(context instanceof Activity) || item == null || !(item.getDataModel() instanceof OrderSimpleInfoVO)) {
            return false;
        }
        final OrderSimpleInfoVO order = (OrderSimpleInfoVO) item.getDataModel();
        orderInfo = order;
        operationContext = context;
        orderId = order.getId();

        // The branches are tested in this order, so a quick-pay order type wins even when the
        // bargain or SPMC flags are also set.
        if (PayUtil.isNetEaseQuickPayCode(order.getOrderType())) {
            PayUtil.queryOrderAndPay((Activity) context, order.getId(), position, false, order.getOrderStepId());
        } else if (order.getType() == 12 && order.getOrderStepId() <= 0) {
            if (!CollectionUtils2.isCollectionEmpty(order.getPackageList())) {
                ProgressDialogUtil.showProgressDialogCancelable((Activity) context, true);
                OrderPackageSimpleVO orderPackage = order.getPackageList().get(0);
                // Uses only the first package's SKU and total count; the answer comes back to this
                // object's onHttpSuccessResponse under the request's class name.
                new OrderBeforeInitRequest(orderPackage.getSkuId(), orderPackage.getAllCount(), orderId).query(this);
            }
        } else if (order.getFreshBargainOrderInfo() != null && order.getFreshBargainOrderInfo().hasFreshBargain) {
            // 继续支付前先校验订单能否支付
            new CheckContinuePayRequest(orderId).query(new ResponseCallback() {
                @Override
                public void onHttpSuccessResponse(int type, String url, Object data) {
                    if (data instanceof OrderContinuePayCheckResultVO) {
                        OrderContinuePayCheckResultVO checkResultVO = (OrderContinuePayCheckResultVO) data;
                        // Payment goes on only when the server allows it, and the same tip-dialog
                        // rule as the SPMC branch below decides between the dialog and the direct
                        // launch.
                        if (checkResultVO.canPay) {
                            if (order.getSpmcOrderInfo() == null || !order.getSpmcOrderInfo().hasSpmc || TextUtils.isEmpty(order.getSpmcOrderInfo().continuePayDialogTip)) {
                                startPayMethod(operationContext, order, position);
                            } else {
                                showContinuePayDialog(order, position);
                            }
                        } else {
                            // Payment refused: shows the server's tip text and does not open
                            // payment.
                            ToastUtil2.showShort(checkResultVO.tipMsg);
                        }
                    }
                }

                @Override
                public void onHttpErrorResponse(int type, String url, int code, String errMsg) {
                    // No progress dialog was shown on this path, so the error is only reported.
                    NetworkErrorHandler.handleError(code, errMsg);
                }
            });
        } else if (order.getSpmcOrderInfo() != null && order.getSpmcOrderInfo().hasSpmc && !TextUtils.isEmpty(order.getSpmcOrderInfo().continuePayDialogTip)) {
            // The tip dialog appears only when SPMC info exists, its flag is set and its tip text
            // is non-empty.
            showContinuePayDialog(order, position);
        } else {
            startPayMethod(operationContext, order, position);
        }
        // True on every branch past the guard, including the asynchronous ones whose outcome is
        // not yet known.
        return true;
    }

    /**
     * 先弹继续支付提示弹窗，再进入支付流程
     *
     * @param orderInfo  订单详情
     * @param startIndex 从订单列表进入的话，订单列表itemPosition
     */
    public final void showContinuePayDialog(final OrderSimpleInfoVO orderInfo, final int startIndex) {
        // The only listener set here is on the cancel button, which carries the continue-pay
        // label; pressing it starts payment.
        DialogUtil.newPersistentBuilder(operationContext)
                .setMessage(orderInfo.getSpmcOrderInfo().continuePayDialogTip)
                .setCancelTextAlias(ResourceUtil.getString(R.string.oda_continue_pay_order))
                .setCancelable(true)
                .setCancelListener(new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int positive, int negative) {
                        startPayMethod(operationContext, orderInfo, startIndex);
                        return true;
                    }
                })
                .show();
    }

    /**
     * 启动支付方式页面
     *
     * @param context    context
     * @param orderInfo  orderInfo
     * @param startIndex 从订单列表进入的话，订单部分详情itemPosition
     */
    public final void startPayMethod(Context context, OrderSimpleInfoVO orderInfo, int startIndex) {
        // The list position is passed through, and the last argument is a fixed -1.
        PayMethodActivity.start(context, orderInfo.getId(), startIndex, -1L);
    }

    @Override
    public void onHttpErrorResponse(int type, String url, int code, String errMsg) {
        // Dismisses the progress dialog shown for the before-init or init request before reporting
        // the error.
        if (operationContext instanceof Activity) {
            ProgressDialogUtil.dismissProgressDialog((Activity) operationContext);
        }
        NetworkErrorHandler.handleError(code, errMsg);
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object data) {
        // The url argument is compared with request class names to tell which of the two chained
        // requests answered.
        if (url.equals(OrderBeforeInitRequest.class.getName()) && data instanceof BuyNowPromotionModel) {
            BuyNowPromotionModel promotion = (BuyNowPromotionModel) data;
            if (operationContext instanceof Activity) {
                // Keeps a progress dialog up while OrderInitTask runs; the dialog is dismissed on
                // its success or on any error.
                ProgressDialogUtil.showProgressDialogCancelable((Activity) operationContext, true);
            }
            // In this branch orderUrl is set to null, as on a fresh instance, so no cart JSON from an
            // earlier call is kept.
            if (promotion.depositDegradeSwitch) { // NOTE: 降级开关开启时，按订单 ID 请求结算订单
                orderUrl = null;
                new OrderInitTask(orderId).query(this);
            } else {
                // Otherwise builds a buy-now cart JSON from the promotion and the first package's
                // SKU, presell flag and count, plus a deposit object holding this order's ID; 3 is
                // passed as given.
                OrderPackageSimpleVO orderPackage = orderInfo.getPackageList().get(0);
                CartDepositVO depositInfo = new CartDepositVO();
                depositInfo.depositOrderId = orderId;
                String cartJson = BuyNowCartBuilder.buildBuyNowCartJson(promotion, orderPackage.getSkuId(),
                        orderPackage.isPresell(), orderPackage.getAllCount(), 3, depositInfo);
                // Stored so the commodities screen gets the same cart JSON that the init task
                // used.
                orderUrl = cartJson;
                new OrderInitTask(cartJson).query(this);
            }
        } else if (url.equals(OrderInitTask.class.getName()) && data instanceof ComposedOrderModel) {
            // The init result ends the chain, so the progress dialog is closed before the next
            // screen opens.
            if (operationContext instanceof Activity) {
                ProgressDialogUtil.dismissProgressDialog((Activity) operationContext);
            }
            ComposedOrderModel orderModel = (ComposedOrderModel) data;
            // Skipped when no context was recorded.
            if (operationContext != null) {
                OrderCommoditiesActivity.start(operationContext, orderModel, orderUrl, orderId);
            }
        }
    }
}

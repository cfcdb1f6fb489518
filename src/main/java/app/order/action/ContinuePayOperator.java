/*
 * Resumes payment of an unpaid order from an order row, choosing one of several paths by the kind
 * of order. Orders the pay utility recognises go straight to it. Type 12 orders go through a
 * buy-now promotion lookup, then order initialisation, and then the commodities screen.
 * Fresh-bargain orders are checked with the server before paying. All others open the pay-method
 * screen, sometimes after a confirmation dialog. The operator is itself the callback for the
 * promotion and init requests, so execute stores the context, order and id in fields that
 * onHttpSuccessResponse reads later, and a new execute overwrites them.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderform.OrderContinuePayCheckResultVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.module.goods.activity.FullGiftPromotionDialog;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.http.order.BuyNowPromotionRequest;
import app.http.order.CheckContinuePayRequest;
import app.network.ErrorHandler;
import app.order.PelbeViaJsonBuilder;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

public class ContinuePayOperator extends OrderAction implements com.netease.hearttouch.hthttp.f {
    /**
     * Set by execute and read by the dialog and the asynchronous callbacks.
     */
    public Context context;
    public long orderId;
    /**
     * Set only on the cart-json path and forwarded to the commodities screen; it stays null if
     * only the id-based init has run.
     */
    public String depositOrderNo;
    public OrderSimpleInfoVO orderInfo;

    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        // Anything other than an order data model returns false and starts nothing.
        if (context instanceof Activity && model != null && model.getDataModel() instanceof OrderSimpleInfoVO) {
            OrderSimpleInfoVO orderInfo = (OrderSimpleInfoVO) model.getDataModel();
            this.orderInfo = orderInfo;
            this.context = context;
            orderId = orderInfo.getId();
            // Checked first, so recognised order types use the pay utility even if they would also
            // match a later branch.
            if (PayUtil.isNetEaseCode(orderInfo.getOrderType())) {
                PayUtil.queryOrderAndPay((Activity) context, orderInfo.getId(), reqCode, false, orderInfo.getOrderStepId());
            } else if (orderInfo.getType() == 12 && orderInfo.getOrderStepId() <= 0) {
                // type 12 order without a step id: check buy-now promotions before building the order
                if (!CollectionUtils.isEmpty(orderInfo.getPackageList())) {
                    // Only the first package's sku and count are sent. The loading dialog stays up
                    // until an init response or an error dismisses it. With an empty package list
                    // nothing is requested, yet true is still returned.
                    LoadingDialogHelper.showLoading((Activity) context, true);
                    OrderPackageSimpleVO packModel = orderInfo.getPackageList().get(0);
                    new BuyNowPromotionRequest(packModel.getSkuId(), packModel.getAllCount(), orderId).query(this);
                }
            } else if (orderInfo.getFreshBargainOrderInfo() != null && orderInfo.getFreshBargainOrderInfo().hasFreshBargain) {
                // This check uses its own callback, so its responses never reach the operator's
                // URL-based handlers below, and no loading dialog is involved.
                new CheckContinuePayRequest(orderId).query(new com.netease.hearttouch.hthttp.f() {
                    @Override
                    public void onHttpErrorResponse(int id, String url, int errorCode, String message) {
                        ErrorHandler.showErrorCode(errorCode, message);
                    }

                    @Override
                    public void onHttpSuccessResponse(final int id, String url, Object obj) {
                        if (obj instanceof OrderContinuePayCheckResultVO) {
                            final OrderContinuePayCheckResultVO resultVO = (OrderContinuePayCheckResultVO) obj;
                            // When paying is allowed, it makes the same dialog-or-pay-method
                            // choice as the last two branches; otherwise it toasts the server's
                            // tip.
                            if (resultVO.canPay) {
                                if (orderInfo.getSpmcOrderInfo() != null && orderInfo.getSpmcOrderInfo().hasSpmc && !TextUtils.isEmpty(orderInfo.getSpmcOrderInfo().continuePayDialogTip)) {
                                    showContinuePayDialog(orderInfo, reqCode);
                                } else {
                                    openPayMethod(ContinuePayOperator.this.context, orderInfo, reqCode);
                                }
                            } else {
                                ToastUtils.showToast(resultVO.tipMsg);
                            }
                        }
                    }
                });
            } else if (orderInfo.getSpmcOrderInfo() != null && orderInfo.getSpmcOrderInfo().hasSpmc && !TextUtils.isEmpty(orderInfo.getSpmcOrderInfo().continuePayDialogTip)) {
                // The dialog appears only when the spmc info exists, is flagged, and has a
                // non-empty tip.
                showContinuePayDialog(orderInfo, reqCode);
            } else {
                openPayMethod(this.context, orderInfo, reqCode);
            }
            // Returns true for every accepted order, including the paths that finish
            // asynchronously.
            return true;
        }
        return false;
    }

    public final void showContinuePayDialog(final OrderSimpleInfoVO orderInfo, final int reqCode) {
        // Uses the context field stored by execute, so execute must have run first; the positive
        // button leads to the pay-method screen.
        DialogUtil.createPersistentBuilder(context).setMessage(orderInfo.getSpmcOrderInfo().continuePayDialogTip)
                .setPositiveText(ResourceUtil.getString(R.string.oda_continue_pay_order))
                .setCancelable(true)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog alertDialog, int flag, int id) {
                        openPayMethod(context, orderInfo, reqCode);
                        return true;
                    }
                }).show();
    }

    public final void openPayMethod(Context context, OrderSimpleInfoVO orderInfo, int reqCode) {
        // Only the order id and the request code are taken from the order.
        PayMethodActivity.start(context, orderInfo.getId(), reqCode, -1L);
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int errorcode, String message) {
        // Dismisses the loading dialog shown for the promotion or init request before the error is
        // reported.
        if (context instanceof Activity) {
            LoadingDialogHelper.dismissLoading((Activity) context);
        }
        ErrorHandler.showErrorCode(errorcode, message);
    }

    @Override
    public void onHttpSuccessResponse(int id, String url, Object obj) {
        // Responses are matched by comparing the URL with the request class's name, and the result
        // type is checked as well.
        if (url.equals(BuyNowPromotionRequest.class.getName()) && obj instanceof BuyNowPromotionModel) {
            BuyNowPromotionModel model = (BuyNowPromotionModel) obj;
            // Shows loading again so it stays visible through the follow-up init request.
            if (context instanceof Activity)
                LoadingDialogHelper.showLoading((Activity) context, true);
            if (model.depositDegradeSwitch) {
                // With the switch on, the order is initialised by its id alone and no cart json is
                // built.
                new OrderInitRequest.OrderInitBuilder().setOrderId(orderId).build().query(this);
            } else {
                OrderPackageSimpleVO packModel = orderInfo.getPackageList().get(0);
                // The gift-selection path ends here: loading is dismissed and a dialog takes over.
                // Its parameters come from the first package's sku, presell flag and count, plus
                // the fixed values 3, "", the order id, the normal purchase type and 7.
                if (model.canSelectGiftInstantly()) {
                    if (context instanceof Activity)
                        LoadingDialogHelper.dismissLoading((Activity) context);
                    SkuVO skuVO = new SkuVO();
                    skuVO.id = packModel.getSkuId();
                    skuVO.presell = packModel.isPresell();
                    LocalInitOrderParamsVO initOrderParamsVO = new LocalInitOrderParamsVO(packModel.getAllCount(), 3, "", orderId, OrderPurchaseType.NORMAL.getValue(), 7);
                    FullGiftPromotionDialog.create(context, skuVO, model, initOrderParamsVO, null);
                } else {
                    CartDepositVO depositVO = new CartDepositVO();
                    depositVO.depositOrderId = orderId;
                    // Builds cart json from the promotion model and the first package, and keeps
                    // it so the init response can forward it.
                    depositOrderNo = PelbeViaJsonBuilder.buildBuyNowCartJson(model, packModel.getSkuId(),
                            packModel.isPresell(), packModel.getAllCount(), 3, depositVO);
                    new OrderInitRequest.OrderInitBuilder().setOrderCart(depositOrderNo).build().query(this);
                }
            }
        } else if (url.equals(OrderInitRequest.class.getName()) && obj instanceof ComposedOrderModel) {
            if (context instanceof Activity)
                LoadingDialogHelper.dismissLoading((Activity) context);
            ComposedOrderModel model = (ComposedOrderModel) obj;
            // Both init paths end here; the commodities screen receives the composed model, the
            // stored cart json and the order id.
            if (context != null) {
                OrderCommoditiesActivity.start(context, model, depositOrderNo, orderId);
            }
        }
    }
}

/*
 * Drives the service purchase page through three network steps. On create it loads the service
 * options for the cart item. Each selection change requests a new total price, and the order
 * button starts an order with the chosen SKUs. All replies arrive in one success callback and one
 * error callback and are told apart by request class name.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.pay.OrderCommodityType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import text.StringUtils2;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务购买页
 *
 */
class ServicePurchaseActivityPresenter extends BaseActivityPresenter<ServicePurchaseActivity> implements GoodServicePanel.OnServiceChangeListener {

    /**
     * Kept because its service objects carry the user's current selections, written there by the
     * item views.
     */
    private PurchaseServiceVO mPurchaseServiceVO;
    private long mOrderCartItemId;
    /**
     * Holds only the latest price request, so it can be cancelled when the selection changes
     * again.
     */
    private Request mRequest;

    public ServicePurchaseActivityPresenter(ServicePurchaseActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadGoodService();
    }

    private void loadGoodService() {
        // A missing extra yields 0, which is still sent to the server.
        mOrderCartItemId = IntentUtils.getLongExtra(target.getIntent(), ServicePurchaseActivity.ORDER_CART_ID, 0L);
        LoadingDialogHelper.showLoading(target, true);
        new PurchaseServiceRequest(mOrderCartItemId).query(this);
    }

    @Override
    public void onHttpErrorResponse(int tag, String requestType, int errCode, String msg) {
        LoadingDialogHelper.dismiss(target);
        // Only a failed initial load gets a retry handler that reloads. Price and order failures
        // just show the error.
        if (PurchaseServiceRequest.class.getName().equals(requestType)) {
            ErrorHandler.showError(target, errCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGoodService();
                }
            });
        } else {
            ErrorHandler.showErrorCode(errCode, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String requestType, Object object) {
        LoadingDialogHelper.dismiss(target);
        // The initial load reply is matched by its type. The other replies are matched by request
        // class name.
        if (object instanceof PurchaseServiceVO) {
            mPurchaseServiceVO = (PurchaseServiceVO) object;
            target.refreshView(mPurchaseServiceVO);
        } else if (CalculateServiceRequest.class.getName().equals(requestType)) {
            ServiceCaculateVO serviceCaculateVO = (ServiceCaculateVO) object;
            target.refreshPrice(serviceCaculateVO.totalPrice);
        } else if (OrderInitRequest.class.getName().equals(requestType)) {
            ComposedOrderModel composedOrderModel = (ComposedOrderModel) object;

            ExtraItemServiceVO extraItemService = new ExtraItemServiceVO();
            extraItemService.orderCartItemId = mOrderCartItemId;
            // mPurchaseServiceVO is set by now, because the order button does nothing until the
            // initial load has succeeded.
            extraItemService.cartItemServices = getCartItemServiceVOs(mPurchaseServiceVO.extraServiceItem);

            OrderCommoditiesActivity.start(target, composedOrderModel, null, -1,
                    extraItemService, false, null, null, OrderCommodityType.GOODS_DETAIL_BUY_NOW, OrderPurchaseType.NORMAL);
            // The page closes once the order page has been started.
            target.finish();
        }
    }

    @Override
    public void onChange(List<ExtraServiceItemVO> serviceList) {
        // Cancels a price request still in flight, so an older total cannot overwrite a newer one.
        if (null != mRequest) {
            mRequest.cancel();
        }

        LoadingDialogHelper.showLoading(target, true);
        CalculateServiceRequest requst = new CalculateServiceRequest(mOrderCartItemId, getCartItemServiceVOs(serviceList));
        mRequest = requst.query(this);
    }

    @Override
    public void onClick(View v) {
        // hasUnselectedRequired shows its own toast, so this branch returns silently.
        if (mPurchaseServiceVO == null || GoodServicePanel.hasUnselectedRequired(mPurchaseServiceVO.extraServiceItem)) {
            return;
        }

        // If no required service is missing but nothing is chosen at all, the toast names the
        // first service.
        if (!GoodServicePanel.hasSelectedSku(mPurchaseServiceVO.extraServiceItem)) {
            ToastUtils.show(StringUtils2.format(ResourceUtil.getString(R.string.gda_commodity_service_choose_alert_msg_format),
                    mPurchaseServiceVO.extraServiceItem.get(0).name));
            return;
        }

        ExtraItemServiceVO extraItemService = new ExtraItemServiceVO();
        extraItemService.orderCartItemId = mOrderCartItemId;
        extraItemService.cartItemServices = getCartItemServiceVOs(mPurchaseServiceVO.extraServiceItem);

        LoadingDialogHelper.showProgress(target);

        new OrderInitRequest.OrderInitBuilder()
                .setExtraItemService(extraItemService)
                .build().query(this);
    }

    private List<CartItemServiceVO> getCartItemServiceVOs(List<ExtraServiceItemVO> serviceList) {
        // Only selected services become request entries, each carrying its SKU id. With three
        // services of which two have a choice, two entries result. With none selected, the list is
        // empty.
        List<CartItemServiceVO> serviceItems = new ArrayList<>();
        for (ExtraServiceItemVO serviceItemVO : serviceList) {
            if (serviceItemVO.localSelectExtraServiceSkuVO != null) {
                CartItemServiceVO itemServiceVO = new CartItemServiceVO();
                itemServiceVO.serviceSkuId = serviceItemVO.localSelectExtraServiceSkuVO.extraServiceSkuId;
                serviceItems.add(itemServiceVO);
            }
        }
        return serviceItems;
    }
}

/*
 * Builds the reload request that resends the order's current options, including cart, coupon,
 * address, gift card, invoice, delivery, bonus, reward, spmc, instalment, economical card and
 * delivery ticket choices, together with device seType and Alipay installed state. The reply
 * parses as ComposedOrderModel, the same model OrderInitTask uses. Every entry is set in the
 * single constructor.
 */
package orderpay.task;

import android.text.TextUtils;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import share.core.ShareManager;

import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInfo;

/**
 * 订单重新加载
 */
public class OrderReloadTask extends BaseWzpRequestTask {

    /**
     * @param userSelectCoupon    是否手动选择优惠券
     */
    public OrderReloadTask(String orderCart, long couponId, long shipAddressId, boolean useGiftCard, boolean saveInvoiceFlag, int deliveryMethod, String transactionId, String itemInputInfo, long orderId,
                           String extraItemService, boolean useBonus, boolean useReward, boolean openSpmc, int spmcCardType, boolean spmcSwitch, int hbFqNum, EconomicalCardInfo economicalCardInfo,
                           boolean userSelectCoupon, long beforeSelectSpmcCouponId, boolean userDeliveryTicket, int scene, int purchaseType, int easyMemOrderStatus, int easyMemBackType) {
        headers.put("Content-Type", "application/json;");
        // Unlike the always-sent couponId, the cart is dropped when null or empty.
        if (!TextUtils.isEmpty(orderCart)) {
            bodyParams.put("orderCart", orderCart);
        }
        // couponId, shipAddressId and the boolean flags up to openSpmc are put as strings, while
        // spmcCardType, spmcSwitch and the later entries go in as boxed numbers and booleans.
        bodyParams.put("couponId", Long.toString(couponId));
        bodyParams.put("shipAddressId", Long.toString(shipAddressId));
        bodyParams.put("useGiftCard", Boolean.toString(useGiftCard));
        bodyParams.put("saveInvoiceFlag", Boolean.toString(saveInvoiceFlag));
        bodyParams.put("deliveryMethod", Integer.toString(deliveryMethod));

        bodyParams.put("transactionId", transactionId);
        // itemInputInfo is checked only for null, so an empty string is still sent, whereas
        // orderCart and extraItemService also skip empty strings.
        if (itemInputInfo != null) {
            bodyParams.put("itemInputInfo", itemInputInfo);
        }
        if (orderId > 0) {
            bodyParams.put("orderId", orderId);
        }

        if (!TextUtils.isEmpty(extraItemService)) {
            bodyParams.put("extraItemService", extraItemService);
        }

        bodyParams.put("useBonus", Boolean.toString(useBonus));
        bodyParams.put("useReward", Boolean.toString(useReward));
        bodyParams.put("openSpmc", Boolean.toString(openSpmc));
        bodyParams.put("spmcCardType", spmcCardType);
        bodyParams.put("spmcSwitch", spmcSwitch);
        bodyParams.put("seType", AndroidPayHelper.getInstance().getSeType());

        // An hbFqNum of 0 or less leaves out the instalment key; economicalCardInfo goes in as an
        // object only when present.
        if (hbFqNum > 0) {
            bodyParams.put("hbFqNum", hbFqNum);
        }

        if (economicalCardInfo != null) {
            bodyParams.put("economicalCardInfo", economicalCardInfo);
        }
        bodyParams.put("userSelectCoupon", userSelectCoupon);
        bodyParams.put("beforeSelectSpmcCouponId", beforeSelectSpmcCouponId);
        // The userDeliveryTicket parameter is sent under the key useDeliveryTicket.
        bodyParams.put("useDeliveryTicket", userDeliveryTicket);
        // scene is an int here and always sent, including 0, unlike OrderInitTask, where a null
        // Integer omits it.
        bodyParams.put("scene", scene);
        bodyParams.put("purchaseType", purchaseType);
        bodyParams.put("easyMemOrderStatus", easyMemOrderStatus);
        bodyParams.put("easyMemBackType", easyMemBackType);
        // Alipay state here comes from ShareManager and is read when the task is built.
        bodyParams.put("alipayInstalled", ShareManager.getInstance().isAlipayInstalled());
    }

    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/reload.json";
    }

}

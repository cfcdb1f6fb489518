/*
 * Builds the order submit request body from the final choices: cart, address, coupon, gift card
 * with password, invoice, point card, force flags, delivery, red packets, freight, item input,
 * services, bonus, reward, spmc, economical card and delivery ticket. Optional values are added
 * only when set, the rest always; the reply parses as SubmitOrderModel.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.EconomicalCardInfo;
import com.netease.talnolor.httptask.orderpay.InvoiceSubmitVO;
import com.netease.talnolor.httptask.orderpay.PointCardAccountVO;
import com.netease.talnolor.httptask.orderpay.SubmitOrderModel;

public class SubmitOrderTask extends BaseWzpRequestTask {

    public SubmitOrderTask(String orderCart, long shipAddressId, long couponId,
                           boolean useGiftCard, double giftCardPrice,
                           String payPassword, InvoiceSubmitVO submitVO,
                           PointCardAccountVO accountVO, boolean force,
                           int forceType, int deleveryMethod, String transactionId,
                           long redPacketId, long redpackageId,
                           double freightPrice, String input, long orderId, String extraItemService,
                           boolean useBonus, boolean useReward, boolean openSpmc, double bonusAmount,
                           int spmcCardType, boolean spmcSwitch, EconomicalCardInfo economicalCardInfo, boolean useDeliveryTicket,
                           int scene, int purchaseType, int easyMemOrderStatus) {
        // deviceType is fixed to android, and orderCart and shipAddressId are always sent, without
        // the empty check the reload request applies to the cart.
        bodyParams.put("deviceType", "android");
        bodyParams.put("orderCart", orderCart);
        bodyParams.put("shipAddressId", shipAddressId);
        // A couponId of 0 or less means no coupon and omits the key.
        if (couponId > 0) {
            bodyParams.put("couponId", couponId);
        }

        // 是否使用礼品卡
        bodyParams.put("useGiftCard", useGiftCard);
        // Price and password travel only with a gift card, and useTouchId is then always false;
        // with useGiftCard false, only the flag itself is sent.
        if (useGiftCard) {
            bodyParams.put("giftCardPrice", giftCardPrice);
            bodyParams.put("payPassword", payPassword);
            bodyParams.put("useTouchId", Boolean.FALSE);
        }

        // 如果需要发票则加上此内容
        if (submitVO != null) {
            bodyParams.put("invoiceSubmit", submitVO);
        }

        // 如果使用积分卡则加上此参数
        if (accountVO != null) {
            bodyParams.put("pointCardAccount", accountVO);
        }
        // force is always sent; forceType only when above zero.
        bodyParams.put("force", force);
        if (forceType > 0) {
            bodyParams.put("forceType", forceType);
        }
        // The deleveryMethod parameter is sent as deliveryMethod, and input as itemInputInfo.
        bodyParams.put("deliveryMethod", deleveryMethod);
        bodyParams.put("transactionId", transactionId);
        // Both red packet ids are sent as given, including 0.
        bodyParams.put("redPacketId", redPacketId);
        bodyParams.put("redpackageId", redpackageId);
        bodyParams.put("freightPrice", freightPrice);
        bodyParams.put("itemInputInfo", input);
        if (orderId > 0) {
            bodyParams.put("orderId", orderId);
        }

        // extraItemService is put unconditionally, so a null or empty value still goes into the
        // body map, unlike in the reload request.
        bodyParams.put("extraItemService", extraItemService);
        bodyParams.put("useBonus", useBonus);
        bodyParams.put("useReward", useReward);
        bodyParams.put("openSpmc", openSpmc);
        // bonusAmount is compared as a double: 0.0 omits the key, while 0.01 sends it.
        if (bonusAmount > 0) {
            bodyParams.put("bonusAmount", bonusAmount);
        }

        bodyParams.put("spmcCardType", spmcCardType);
        bodyParams.put("spmcSwitch", spmcSwitch);

        if (economicalCardInfo != null) {
            bodyParams.put("economicalCardInfo", economicalCardInfo);
        }

        bodyParams.put("useDeliveryTicket", useDeliveryTicket);
        bodyParams.put("scene", scene);
        bodyParams.put("purchaseType",purchaseType);
        bodyParams.put("easyMemOrderStatus", easyMemOrderStatus);
    }


    @Override
    public Class getModelClass() {
        return SubmitOrderModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/submit.json";
    }

}

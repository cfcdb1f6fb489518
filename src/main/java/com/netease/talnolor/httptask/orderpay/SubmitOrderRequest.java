/*
 * Builds the order-submission request, turning a long positional argument list into device headers
 * and a body of cart, address, discount, payment and membership fields, and parses the reply as
 * SubmitOrderModel. Some fields are always sent whatever their value. Others are added only when
 * positive, non-null or enabled, so for those the server sees a missing key. Device headers, the
 * user path log and the wallet flag are captured when the object is constructed.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.epay.sdk.dcep.DcepUtil;
import com.netease.mtsc.RandK;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import app.account.UserSession;
import app.order.popup.EventPathTracker;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.yanxuan.httptask.orderpay.SpmcFreeTryBannerParamsVO;

public class SubmitOrderRequest extends BaseWzpCommonRequestTask {

    /**
     * Arguments are positional and many share a type, so swapping adjacent longs, booleans or ints
     * still compiles; callers must keep exactly this order.
     */
    public SubmitOrderRequest(String orderCart, long shipAddressId, long couponId, boolean useGiftCard, double giftCardPrice, String payPassword,
                              InvoiceSubmitVO invoiceParseVO, PointCardAccountVO pointCardAccountVO, boolean force, int forceType,
                              int deliveryMethod, String transactionId, long redPacketId, long redpackageId,
                              double freightPrice, String itemInputInfo, long orderId, String extraItemService,
                              boolean useBonus, boolean useReward, boolean openSpmc, double bonusPrice,
                              int spmcCardType, boolean spmcSwitch, EconomicalCardInfo economicalCardInfo, boolean useDeliveryTicket, String sessionId,
                              String businessSceneTag, int scene, int purchaseType, int easyMemOrderType, int transportationType,
                              int payMethod, boolean usePointDeduct, ComposeBuySelectVO composeBuySelectVO, long patientId,
                              boolean openSpmcFreeTry
    ) {
        // The header key is businessSceneCode even though the argument is named businessSceneTag;
        // an empty or null value leaves the header out.
        if (!TextUtils.isEmpty(businessSceneTag)) {
            mHeaderMap.put("businessSceneCode", businessSceneTag);
        }

        //需要增加的请求头
        Pair<String, String> deviceInfo = new RandK().generateDeviceParams(System.currentTimeMillis() + "", ConfigManager.getDeviceHash(), UserSession.getUserId());
        mHeaderMap.put("deviceTime", deviceInfo.first);
        mHeaderMap.put("deviceNum", deviceInfo.second);
        //需要增加的请求体
        mBodyMap.put("deviceType", "android");
        mBodyMap.put("orderCart", orderCart);
        mBodyMap.put("shipAddressId", shipAddressId);
        // couponId, forceType, orderId, transportationType and patientId follow a positive-only
        // rule, so 0 leaves the key out, while shipAddressId, redPacketId and freightPrice are
        // sent even when 0.
        if (couponId > 0) {
            mBodyMap.put("couponId", couponId);
        }
        mBodyMap.put("useGiftCard", useGiftCard);
        // The gift-card price and pay password are sent only when a gift card is used, and
        // useTouchId is then always false.
        if (useGiftCard) {
            mBodyMap.put("giftCardPrice", giftCardPrice);
            mBodyMap.put("payPassword", payPassword);
            mBodyMap.put("useTouchId", Boolean.FALSE);
        }
        if (invoiceParseVO != null) {
            mBodyMap.put("invoiceSubmit", invoiceParseVO);
        }
        if (pointCardAccountVO != null) {
            mBodyMap.put("pointCardAccount", pointCardAccountVO);
        }
        mBodyMap.put("force", force);
        if (forceType > 0) {
            mBodyMap.put("forceType", forceType);
        }
        mBodyMap.put("deliveryMethod", deliveryMethod);

        mBodyMap.put("transactionId", transactionId);
        mBodyMap.put("redPacketId", redPacketId);
        mBodyMap.put("redpackageId", redpackageId);

        mBodyMap.put("freightPrice", freightPrice);
        mBodyMap.put("itemInputInfo", itemInputInfo);

        if (orderId > 0) {
            mBodyMap.put("orderId", orderId);
        }

        mBodyMap.put("extraItemService", extraItemService);

        mBodyMap.put("useBonus", useBonus);
        mBodyMap.put("useReward", useReward);
        mBodyMap.put("openSpmc", openSpmc);
        // bonusPrice is sent under the key bonusAmount, and only when it is greater than 0.
        if (bonusPrice > 0) {
            mBodyMap.put("bonusAmount", bonusPrice);
        }

        mBodyMap.put("spmcCardType", spmcCardType);
        mBodyMap.put("spmcSwitch", spmcSwitch);

        if (economicalCardInfo != null) {
            mBodyMap.put("economicalCardInfo", economicalCardInfo);
        }

        mBodyMap.put("useDeliveryTicket", useDeliveryTicket);
        // Only null skips sessionId; an empty string is still sent.
        if (sessionId != null) {
            mBodyMap.put("sessionId", sessionId);
        }

        mBodyMap.put("scene", scene);
        mBodyMap.put("purchaseType", purchaseType);
        // The easyMemOrderType argument is sent under the easyMemOrderStatus key.
        mBodyMap.put("easyMemOrderStatus", easyMemOrderType);
        if (transportationType > 0) {
            mBodyMap.put("transportationType", transportationType);
        }
        // 支付方式
        mBodyMap.put("payMethod", payMethod);
        // 用户 APP 路径信息。
        mBodyMap.put("userAppAccessTrackLog", EventPathTracker.Companion.getPathJson());
        //积分抵扣
        mBodyMap.put("usePointDeduct", usePointDeduct);

        if (composeBuySelectVO != null) {
            mBodyMap.put("composeBuySelect", composeBuySelectVO);
        }

        mBodyMap.put("ecnyAppInstalled", DcepUtil.isDcepPayAvailable(AppContext.getAppContext()));

        // patientId is sent only when positive; after it, the free-try banner parameters are
        // always added, wrapping openSpmcFreeTry so the key is present whether the flag is true or
        // false.
        if (patientId > 0) {
            mBodyMap.put("patientId", patientId);
        }

        //给到服务端开关
        mBodyMap.put("spmcFreeTryBannerInfo", new SpmcFreeTryBannerParamsVO(openSpmcFreeTry));
    }

    @Override
    public String getApi() {
        return "/xhr/order/submit.json";
    }

    @Override
    public Class getModelClass() {
        return SubmitOrderModel.class;
    }
}

/*
 * Builds the order-reload request that recalculates an order after the user changes options, and
 * parses the reply as ComposedOrderModel. The nested builder owns two maps. Its constructor seeds
 * the JSON content type, device headers and payment-app flags, each setter then writes at most one
 * body or header key, and build copies both maps into a new request. Setters can be called in any
 * order. A later call for the same key replaces the earlier value, while setters that skip empty,
 * null or non-positive input leave any earlier value in place.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.dcep.DcepUtil;
import com.netease.mtsc.RandK;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import app.account.UserSession;
import app.lifecycle.ActivityTrackers;

import java.util.HashMap;
import java.util.Map;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.yanxuan.httptask.orderpay.SpmcFreeTryBannerParamsVO;

public class OrderReloadRequest extends BaseWzpCommonRequestTask {

    /**
     * Entries are copied with putAll, so keys added to the builder afterwards do not reach this
     * request, though the value objects themselves are shared.
     */
    public OrderReloadRequest(Map<String, String> headerMap, Map<String, Object> bodyMap) {
        mHeaderMap.putAll(headerMap);
        mBodyMap.putAll(bodyMap);
    }

    @Override
    public String getApi() {
        return "/xhr/order/reload.json";
    }

    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }

    public static class OrderReloadBuilder {

        /**
         * Both maps are public fields and are also returned by the getters, so callers may add or
         * remove entries directly before build.
         */
        public Map<String, String> headerMap = new HashMap<>();
        public Map<String, Object> bodyMap = new HashMap<>();

        /**
         * Device parameters are generated from the clock when the builder is created, not when
         * build runs, so a builder kept around reuses its original deviceTime.
         */
        public OrderReloadBuilder() {
            headerMap.put("Content-Type", "application/json;");

            Pair<String, String> deviceInfo = new RandK().generateDeviceParams(System.currentTimeMillis() + "", ConfigManager.getDeviceHash(), UserSession.getUserId());
            headerMap.put("deviceTime", deviceInfo.first);
            headerMap.put("deviceNum", deviceInfo.second);

            // seType and the three app-installed flags below are read once, at builder creation,
            // not refreshed on build.
            bodyMap.put("seType", AndroidPayHelper.getInstance().getSeType());
            bodyMap.put("alipayInstalled", ShareUtil.getInstance().isAlipayInstalled());
            // WeChat availability is checked against the most recently created activity, used as
            // the context.
            bodyMap.put("wxInstalled", ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, ActivityTrackers.getLastCreatedActivity()));
            bodyMap.put("ecnyAppInstalled", DcepUtil.isDcepPayAvailable(AppContext.getAppContext()));
        }

        public OrderReloadBuilder setOrderCart(String orderCart) {
            // An empty cart string is ignored rather than clearing the key, so setOrderCart("abc")
            // followed by setOrderCart("") still sends "abc".
            if (!TextUtils.isEmpty(orderCart)) {
                bodyMap.put("orderCart", orderCart);
            }
            return this;
        }

        public OrderReloadBuilder setCouponId(long couponId) {
            // Several setters store numbers and booleans as strings: couponId 42 goes into the
            // body as "42", and the key is always sent, even for 0.
            bodyMap.put("couponId", Long.toString(couponId));
            return this;
        }

        public OrderReloadBuilder setShipAddressId(long shipAddressId) {
            bodyMap.put("shipAddressId", Long.toString(shipAddressId));
            return this;
        }

        public OrderReloadBuilder setUseBonus(boolean useBonus) {
            bodyMap.put("useBonus", Boolean.toString(useBonus));
            return this;
        }

        public OrderReloadBuilder setUseReward(boolean useReward) {
            bodyMap.put("useReward", Boolean.toString(useReward));
            return this;
        }

        public OrderReloadBuilder setSaveInvoiceFlag(boolean saveInvoiceFlag) {
            bodyMap.put("saveInvoiceFlag", Boolean.toString(saveInvoiceFlag));
            return this;
        }

        public OrderReloadBuilder setTransportationType(int transportationType) {
            // Zero or negative means no transport choice, so the key is omitted; the value is
            // stored as an int, unlike deliveryMethod below, which is stored as a string.
            if (transportationType > 0) {
                bodyMap.put("transportationType", transportationType);
            }
            return this;
        }

        public OrderReloadBuilder setDeliveryMethod(int deliveryMethod) {
            bodyMap.put("deliveryMethod", Integer.toString(deliveryMethod));
            return this;
        }

        /**
         * This is the only setter that writes a header; an empty or null code leaves the headers
         * as the constructor seeded them.
         */
        public OrderReloadBuilder setBusinessSceneCode(@Nullable String businessSceneCode) {
            if (!TextUtils.isEmpty(businessSceneCode)) {
                headerMap.put("businessSceneCode", businessSceneCode);
            }
            return this;
        }

        /**
         * redPacketId and redpackageId are separate body keys, each stored as a long and always
         * sent.
         */
        public OrderReloadBuilder setRedPacketId(long redPacketId) {
            bodyMap.put("redPacketId", redPacketId);
            return this;
        }

        public OrderReloadBuilder setRedpackageId(long redpackageId) {
            bodyMap.put("redpackageId", redpackageId);
            return this;
        }

        public OrderReloadBuilder setExtraItemService(String extraItemService) {
            // Expects extraItemService already serialised to text; an empty string leaves the key
            // out.
            if (!TextUtils.isEmpty(extraItemService)) {
                bodyMap.put("extraItemService", extraItemService);
            }
            return this;
        }

        public OrderReloadBuilder setOpenSpmc(boolean openSpmc) {
            bodyMap.put("openSpmc", Boolean.toString(openSpmc));
            return this;
        }

        public OrderReloadBuilder setTransactionId(String transactionId) {
            bodyMap.put("transactionId", transactionId);
            return this;
        }

        public OrderReloadBuilder setUseGiftCard(boolean useGiftCard) {
            bodyMap.put("useGiftCard", Boolean.toString(useGiftCard));
            return this;
        }

        public OrderReloadBuilder setUseDeliveryTicket(boolean useDeliveryTicket) {
            // This setter and several after it store raw booleans and ints instead of strings, so
            // the body mixes value types by key.
            bodyMap.put("useDeliveryTicket", useDeliveryTicket);
            return this;
        }

        public OrderReloadBuilder setComposeBuySelect(ComposeBuySelectVO composeBuySelect) {
            // A null selection leaves any earlier composeBuySelect in place; setOpenBusiness and
            // setCreditCardSelect, by contrast, store null as the value.
            if (composeBuySelect != null) {
                bodyMap.put("composeBuySelect", composeBuySelect);
            }
            return this;
        }

        public OrderReloadBuilder setSessionId(@Nullable String sessionId) {
            if (sessionId != null) {
                bodyMap.put("sessionId", sessionId);
            }
            return this;
        }

        /**
         * scene, purchaseType, payMethod and similar setters always write their value, including
         * 0, with no positive check.
         */
        public OrderReloadBuilder setScene(int scene) {
            bodyMap.put("scene", scene);
            return this;
        }

        public OrderReloadBuilder setUserSelectCoupon(boolean userSelectCoupon) {
            bodyMap.put("userSelectCoupon", userSelectCoupon);
            return this;
        }

        public OrderReloadBuilder setUserSelectRedPacket(boolean userSelectRedPacket) {
            bodyMap.put("userSelectRedPacket", userSelectRedPacket);
            return this;
        }

        public OrderReloadBuilder setBeforeSelectSpmcCouponId(long beforeSelectSpmcCouponId) {
            bodyMap.put("beforeSelectSpmcCouponId", beforeSelectSpmcCouponId);
            return this;
        }

        public OrderReloadBuilder setPurchaseType(int purchaseType) {
            bodyMap.put("purchaseType", purchaseType);
            return this;
        }

        public OrderReloadBuilder setEasyMemOrderStatus(int easyMemOrderStatus) {
            bodyMap.put("easyMemOrderStatus", easyMemOrderStatus);
            return this;
        }

        public OrderReloadBuilder setPaymentMeanBind(int paymentMeanBind) {
            // Non-positive values count as unset and are skipped; setHbFqNum, setOrderId and
            // setPatientId apply the same positive-only rule.
            if (paymentMeanBind > 0) {
                bodyMap.put("paymentMeanBind", paymentMeanBind);
            }
            return this;
        }

        public OrderReloadBuilder setPayMethod(int payMethod) {
            bodyMap.put("payMethod", payMethod);
            return this;
        }

        public OrderReloadBuilder setUsePointDeduct(boolean usePointDeduct) {
            bodyMap.put("usePointDeduct", usePointDeduct);
            return this;
        }

        public OrderReloadBuilder setOpenBusiness(OpenBusinessVO openBusiness) {
            bodyMap.put("openBusiness", openBusiness);
            return this;
        }

        public OrderReloadBuilder setCreditCardSelect(CreditCardSelectVO creditCardSelect) {
            bodyMap.put("creditCardSelect", creditCardSelect);
            return this;
        }

        public OrderReloadBuilder setEconomicalCardInfo(EconomicalCardInfo economicalCardInfo) {
            if (economicalCardInfo != null) {
                bodyMap.put("economicalCardInfo", economicalCardInfo);
            }
            return this;
        }

        public OrderReloadBuilder setEasyMemBackType(int easyMemBackType) {
            bodyMap.put("easyMemBackType", easyMemBackType);
            return this;
        }

        public OrderReloadBuilder setOrderId(long orderId) {
            if (orderId > 0) {
                bodyMap.put("orderId", orderId);
            }
            return this;
        }

        public OrderReloadBuilder setSpmcSwitch(boolean spmcSwitch) {
            bodyMap.put("spmcSwitch", spmcSwitch);
            return this;
        }

        public OrderReloadBuilder setHbFqNum(int hbFqNum) {
            if (hbFqNum > 0) {
                bodyMap.put("hbFqNum", hbFqNum);
            }
            return this;
        }

        public OrderReloadBuilder setSpmcCardType(int spmcCardType) {
            bodyMap.put("spmcCardType", spmcCardType);
            return this;
        }

        public OrderReloadBuilder setSpmcFreeTryBannerInfo(SpmcFreeTryBannerParamsVO spmcFreeTryBannerInfo) {
            if (spmcFreeTryBannerInfo != null) {
                bodyMap.put("spmcFreeTryBannerInfo", spmcFreeTryBannerInfo);
            }
            return this;
        }

        public OrderReloadBuilder setForceType(int forceType) {
            bodyMap.put("forceType", forceType);
            return this;
        }

        public OrderReloadBuilder setItemInputInfo(String itemInputInfo) {
            // Only null is skipped here, so an empty itemInputInfo string is still sent.
            if (itemInputInfo != null) {
                bodyMap.put("itemInputInfo", itemInputInfo);
            }
            return this;
        }

        public OrderReloadBuilder setPatientId(long patientId) {
            if (patientId > 0) {
                bodyMap.put("patientId", patientId);
            }
            return this;
        }

        /**
         * Returns the live map rather than a copy, so changes made through it affect later build
         * calls.
         */
        public Map<String, String> getHeaderMap() {
            return headerMap;
        }

        public Map<String, Object> getBodyMap() {
            return bodyMap;
        }

        /**
         * Each call makes a new request from the current map contents; the builder can be reused,
         * but its device headers stay those generated at construction.
         */
        public OrderReloadRequest build() {
            return new OrderReloadRequest(headerMap, bodyMap);
        }
    }
}

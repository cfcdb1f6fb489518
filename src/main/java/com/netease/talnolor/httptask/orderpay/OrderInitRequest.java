/*
 * Builds the order-initialisation request, which posts a JSON body of cart, order, address and
 * scene fields plus client payment-capability flags, and parses the reply as ComposedOrderModel.
 * The nested builder collects optional values in public fields and passes them to the constructor
 * in one call. The constructor leaves zero ids, empty strings and null objects out of the body.
 * Device headers are computed when the request is constructed, so each build call yields fresh
 * deviceTime and deviceNum values.
 */
package com.netease.talnolor.httptask.orderpay;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.epay.sdk.dcep.DcepUtil;
import com.netease.mtsc.RandK;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ExtraItemServiceVO;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import app.account.UserSession;

public class OrderInitRequest extends BaseWzpCommonRequestTask {

    /**
     * The argument order differs from the builder's field order: businessSceneCode is fourth and
     * extraItemService is last, so positional callers must match this list exactly.
     */
    public OrderInitRequest(String orderCart, long orderId, @Nullable String sessionId, @Nullable String businessSceneCode,
                            int purchaseType, @Nullable Integer scene, long shipAddressId, long patientId, ExtraItemServiceVO extraItemService) {
        mHeaderMap.put("Content-Type", "application/json;");
        if (!TextUtils.isEmpty(businessSceneCode)) {
            mHeaderMap.put("businessSceneCode", businessSceneCode);
        }

        // The current time in milliseconds is passed as a decimal string, together with the device
        // hash and user id, and the returned pair fills the deviceTime and deviceNum headers.
        Pair<String, String> deviceInfo = new RandK().generateDeviceParams(System.currentTimeMillis() + "", ConfigManager.getDeviceHash(), UserSession.getUserId());
        mHeaderMap.put("deviceTime", deviceInfo.first);
        mHeaderMap.put("deviceNum", deviceInfo.second);

        if (!TextUtils.isEmpty(orderCart)) {
            mBodyMap.put("orderCart", orderCart);
        }
        // Ids of zero or below mean not set: with orderId 0 the key is absent rather than sent as
        // 0, and shipAddressId and patientId follow the same rule.
        if (orderId > 0) {
            mBodyMap.put("orderId", orderId);
        }
        if (sessionId != null) {
            mBodyMap.put("sessionId", sessionId);
        }
        mBodyMap.put("seType", AndroidPayHelper.getInstance().getSeType());
        mBodyMap.put("purchaseType", purchaseType);
        if (scene != null) {
            mBodyMap.put("scene", scene);
        }
        if (extraItemService != null) {
            // The service object is serialised to a JSON string with fastjson, so the body carries
            // text for this key, not a nested object.
            mBodyMap.put("extraItemService", JSON.toJSONString(extraItemService));
        }
        if (shipAddressId > 0) {
            mBodyMap.put("shipAddressId", shipAddressId);
        }
        if (patientId > 0) {
            mBodyMap.put("patientId", patientId);
        }

        mBodyMap.put("seType", AndroidPayHelper.getInstance().getSeType());
        // These flags report which payment apps are usable on the device: Alipay, WeChat checked
        // against the application context, and the digital-yuan wallet.
        mBodyMap.put("alipayInstalled", ShareUtil.getInstance().isAlipayInstalled());
        mBodyMap.put("wxInstalled", ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, AppContext.getContext()));
        mBodyMap.put("ecnyAppInstalled", DcepUtil.isDcepPayAvailable(AppContext.getAppContext()));
    }

    @Override
    public String getApi() {
        return "/xhr/order/init.json";
    }

    @Override
    public Class getModelClass() {
        return ComposedOrderModel.class;
    }

    public static class OrderInitBuilder {
        public String orderCart;
        public String businessSceneCode;
        public long orderId;
        public String sessionId;
        /**
         * Defaults to the NORMAL purchase type, so a builder that never calls setPurchaseType
         * still sends a defined value.
         */
        public int purchaseType = OrderPurchaseType.NORMAL.getValue();
        public Integer scene;
        public long shipAddressId;
        public ExtraItemServiceVO extraItemService;
        public long patientId;

        public OrderInitBuilder() {
        }

        public OrderInitBuilder setOrderCart(String orderCart) {
            this.orderCart = orderCart;
            return this;
        }

        public OrderInitBuilder setOrderId(long orderId) {
            this.orderId = orderId;
            return this;
        }

        public OrderInitBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public OrderInitBuilder setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }

        public OrderInitBuilder setScene(Integer scene) {
            this.scene = scene;
            return this;
        }

        public OrderInitBuilder setShipAddressId(long shipAddressId) {
            this.shipAddressId = shipAddressId;
            return this;
        }

        public OrderInitBuilder setExtraItemService(ExtraItemServiceVO extraItemService) {
            this.extraItemService = extraItemService;
            return this;
        }

        public OrderInitBuilder setPatientId(long patientId) {
            this.patientId = patientId;
            return this;
        }

        public OrderInitBuilder setBusinessSceneCode(String businessSceneCode) {
            this.businessSceneCode = businessSceneCode;
            return this;
        }

        public OrderInitRequest build() {
            return new OrderInitRequest(orderCart, orderId, sessionId, businessSceneCode, purchaseType, scene, shipAddressId, patientId, extraItemService);
        }
    }
}

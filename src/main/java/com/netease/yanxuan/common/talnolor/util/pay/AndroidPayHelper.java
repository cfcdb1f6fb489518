/*
 * Finds the device wallet through the aggregate pay SDK, keeps the detected seName and seType, and
 * starts device-wallet and union payments. queryAndroidPayInfo2 fills dataModel and saves it as
 * JSON through RestorableData's save. onRestored rebuilds it from that JSON, and canRestore allows
 * this only while no seType is held. The icon and name getters look seType up in two static maps
 * keyed by the same codes, and return null when no type is held or the code has no entry.
 * payWithAndroidPay needs a held seType, so a successful query must come first, while
 * payWithUnionPay does not read dataModel at all.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.nepaggregate.sdk.open.NEPAggregatePay;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;
import com.netease.nepaggregate.sdk.open.QuerySEPayInfoCallback;
import com.netease.yanxuan.R;

import app.feedback.log.FeedbackUtil;
import app.track.order.OrderTracker;
import app.util3.JsonUtil;
import app.data.restore.RestorableData;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AndroidPayHelper extends RestorableData {
    /**
     * Name passed to the RestorableData constructor for this object's saved data.
     */
    private static final String STORE_FILE_NAME = "AndroidPayHelper";
    /**
     * getInstance creates this lazily with double-checked locking; volatile means a thread that
     * sees a non-null reference also sees the fully constructed object.
     */
    public static volatile AndroidPayHelper instance;
    /**
     * Stays null until a query result or restored JSON arrives; its seType decides availability,
     * icons, names and whether a device-wallet payment may start.
     */
    public DataModel dataModel = null;

    public AndroidPayHelper() {
        super(STORE_FILE_NAME);
    }

    public static AndroidPayHelper getInstance() {
        if (instance == null) {
            synchronized (AndroidPayHelper.class) {
                if (instance == null) {
                    instance = new AndroidPayHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean canRestore() {
        // Restoring is allowed only while no seType is known, so a result already in memory is not
        // replaced by saved data. Example: after onResult sets seType "04", this returns false.
        return dataModel == null || TextUtils.isEmpty(dataModel.seType);
    }

    @Override
    public void onRestored(String restoredValue) {
        // Replaces dataModel with whatever the JSON written by queryAndroidPayInfo2 parses to.
        dataModel = JsonUtil.parseObject(restoredValue, DataModel.class);
    }

    @Nullable
    public Integer getPayIcon() {
        String seType = getSeType();
        if (seType == null) {
            return null;
        }
        // The null check above covers only a missing dataModel or a null seType; an empty seType
        // still reaches the lookup and finds no entry. first is the enabled icon.
        Pair<Integer, Integer> pay = payIconMap.get(dataModel.seType);
        return pay != null ? pay.first : null; // 当前SeType未预设付款方式icon
    }

    @Nullable
    public Integer getDisabledPayIcon() {
        String seType = getSeType();
        if (seType == null) {
            return null;
        }
        // Same lookup as getPayIcon, but this returns the second element of the pair, the disabled
        // icon.
        Pair<Integer, Integer> pay = payIconMap.get(dataModel.seType);
        return pay != null ? pay.second : null; // 当前SeType未预设付款方式icon
    }

    public String getSeType() {
        return dataModel != null ? dataModel.seType : null;
    }

    /**
     * True once the SE query has found a device wallet, that is, a non-empty seType is held.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(getSeType());
    }

    @Nullable
    public String getPayName() {
        if (getSeType() == null) {
            return null;
        }
        // Uses the same seType keys as payIconMap, so an unlisted code returns null.
        return payNameMap.get(dataModel.seType); // 当前SeType未预设PayName
    }

    public boolean isSamsungPay() {
        // "02" is one of the keys of payIconMap and payNameMap; a null dataModel gives false.
        return dataModel != null && TextUtils.equals(dataModel.seType, "02");
    }

    public void payWithAndroidPay(Activity context, String payData, final PayListener listener) {
        // Stops before the SDK is called when there is no payload or no detected wallet type, and
        // sends code 400 to both the listener and the tracker. Example: payData "" gives "android
        // pay: empty payData" even if seType is also missing, because the payload test is checked
        // first.
        if (TextUtils.isEmpty(payData) || dataModel == null || TextUtils.isEmpty(dataModel.seType)) {
            String errorMsg = TextUtils.isEmpty(payData) ? "android pay: empty payData" : "empty seType";
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.androidPay, 400, errorMsg);
            }
            OrderTracker.reportAndroidPayResult(400, errorMsg);
            return;
        }
        // A new SDK object is made for each payment, bound to the given Activity, and the held
        // seType is passed along with the payload.
        NEPAggregatePay pay = new NEPAggregatePay(context);
        pay.androidPay(payData, dataModel.seType, new NEPAggregatePayCallback() {
            @Override
            public void onResult(NEPAggregatePayResult nepAggregatePayResult) {
                //支付结果回调
                int resultCode;
                String resultDesc;
                NEPAggregatePayResult.PayCode payCode = nepAggregatePayResult.code;
                // On success the listener gets a QuickPayInfo tagged androidPay, and the tracker
                // gets the SDK's own code with an empty description.
                if (payCode == NEPAggregatePayResult.PayCode.SUCCESS) {
                    if (listener != null) {
                        listener.onPaySuccess(new QuickPayInfo(PayUtil.PayType.androidPay));
                    }
                    resultCode = nepAggregatePayResult.code.getPayCode();
                    resultDesc = "";
                    OrderTracker.reportAndroidPayResult(resultCode, resultDesc);
                } else if (listener != null) {
                    // A null code becomes ERROR_FAIL so that getPayDesc and getPayCode can be
                    // called. The listener gets -200 and the SDK description, while the tracker
                    // gets the SDK code. This branch, including its tracker report, runs only when
                    // a listener was supplied.
                    payCode = payCode == null ? NEPAggregatePayResult.PayCode.ERROR_FAIL : payCode;
                    listener.onPayFailed(PayUtil.PayType.androidPay, -200, payCode.getPayDesc());
                    resultCode = payCode.getPayCode();
                    resultDesc = payCode.getPayDesc();
                    OrderTracker.reportAndroidPayResult(resultCode, resultDesc);
                }
            }
        });
    }

    public void queryAndroidPayInfo2(Activity context) {
        // No second query is made once a non-empty seType is held, whether it came from a query or
        // a restore.
        if (dataModel != null && !TextUtils.isEmpty(dataModel.seType)) {
            // 已经拉取过数据了，不再拉取
            return;
        }

        NEPAggregatePay pay = new NEPAggregatePay(context);
        pay.queryAndroidPayInfo(new QuerySEPayInfoCallback() {
            @Override
            public void onResult(String seName, String seType, int state, Bundle bundle) {
                // Builds a fresh DataModel and saves its JSON so onRestored can rebuild it. If the
                // SDK reports an empty seType, isAvailable stays false and the next call queries
                // again.
                dataModel = new DataModel();
                dataModel.seName = seName;
                dataModel.seType = seType;
                save(com.alibaba.fastjson.JSON.toJSONString(dataModel));

                FeedbackUtil.logKeyValue("android pay query:", String.format("SEName=%s; seType=%s;", seName, seType));
                OrderTracker.reportAndroidPayCheckResult(seName, seType, "", "");
            }

            // Errors are only logged and tracked; dataModel is left as it was, so a later call
            // queries again.
            @Override
            public void onError(String seName, String seType, String errorCode, String errorMsg) {
                OrderTracker.reportAndroidPayCheckResult(seName, seType, errorCode, errorMsg);
                FeedbackUtil.logKeyValue("android pay query:", String.format("SEName=%s; seType=%s; errorCode=%s; errorDesc=%s", seName, seType, errorCode, errorMsg));
            }
        });
    }

    public void payWithUnionPay(Activity context, String payData, final PayListener listener) {
        // payData must parse to a JSON object whose orderInfo is a String. If parsing yields null
        // or orderInfo has another type, the result is a 400 failure typed ysfPay, with the raw
        // payData in the message.
        JSONObject objPayData = JsonUtil.parseJsonObject(payData);
        Object oTn = (objPayData != null) ? objPayData.get("orderInfo") : null;
        String orderInfo = null;
        if (oTn instanceof String) {
            orderInfo = (String) oTn;
        }
        if (orderInfo == null) {
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.ysfPay, 400, "union pay: wrong payData " + payData);
            }
            return;
        }
        // Unlike payWithAndroidPay, this path needs no detected seType and reports nothing to
        // OrderTracker; failures go to FeedbackUtil.logAndSave instead.
        NEPAggregatePay pay = new NEPAggregatePay(context);
        pay.unionPay(orderInfo, new NEPAggregatePayCallback() {
            @Override
            public void onResult(NEPAggregatePayResult result) {
                NEPAggregatePayResult.PayCode payCode = result.code;
                if (payCode == NEPAggregatePayResult.PayCode.SUCCESS) {
                    if (listener != null) {
                        listener.onPaySuccess(new QuickPayInfo(PayUtil.PayType.ysfPay));
                    }
                } else if (listener != null) {
                    // Same null-code fallback as the device-wallet path: the listener gets -200,
                    // while the log keeps the SDK code and description.
                    payCode = payCode == null ? NEPAggregatePayResult.PayCode.ERROR_FAIL : payCode;
                    listener.onPayFailed(PayUtil.PayType.ysfPay, -200, payCode.getPayDesc());
                    FeedbackUtil.logAndSave(String.format(Locale.CHINA, "ysf pay failed code=%d; desc=%s", payCode.getPayCode(), payCode.getPayDesc()));
                }
            }
        });
    }

    /**
     * Written as JSON in queryAndroidPayInfo2 and parsed back in onRestored; both fields come
     * straight from the SDK query callback.
     */
    public static class DataModel extends BaseModel {
        public String seName;
        public String seType;
    }

    /**
     * Keys are SDK seType codes, and each pair holds the enabled icon first and the disabled icon
     * second.
     */
    public static final Map<String, Pair<Integer, Integer>> payIconMap = new HashMap<String, Pair<Integer, Integer>>() {
        {
            put("02", new Pair<Integer, Integer>(R.mipmap.pay_order_icon_samsungpay, R.mipmap.pay_order_icon_disable_samsungpay)); // 三星支付
            put("04", new Pair<Integer, Integer>(R.mipmap.pay_order_icon_huaweipay, R.mipmap.pay_order_icon_disable_huaweipay)); // 华为支付
            put("27", new Pair<Integer, Integer>(R.mipmap.pay_order_icon_meizupay, R.mipmap.pay_order_icon_disable_meizupay)); // 魅族支付
            put("25", new Pair<Integer, Integer>(R.mipmap.pay_order_icon_mipay, R.mipmap.pay_order_icon_disable_mipay)); // 小米支付
        }
    };
    /**
     * Display names for the same seType codes as payIconMap.
     */
    public static final Map<String, String> payNameMap = new HashMap<String, String>() {
        {
            put("02", "Samsung Pay"); // 三星支付
            put("04", "Huawei Pay"); // 华为支付
            put("27", "Meizu Pay"); // 魅族支付
            put("25", "Mi Pay"); // 小米支付
        }
    };
}

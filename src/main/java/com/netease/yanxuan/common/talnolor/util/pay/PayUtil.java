/*
 * Central helper that starts each payment channel and maps pay type names to numeric codes and
 * icons. Most pay entry points wrap the caller's listener in PayListenerWrapper so that a result
 * reaches it once, then hand off to a channel: Alipay on a new thread, WeChat through
 * WXPayEntryActivity, Douyin through DyPay, NetEase and Android Pay through their helpers, and
 * Douli through a web view. The name tables are keyed by the localized strings in PayType, so
 * codes and icons depend on those resource values. queryOrderAndPay asks the server for an order's
 * payment state, and OrderPayCallback turns the answer into the pay result page.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayOrderRequest;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.pay.activity.PayWebViewActivity;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.yanxuan.wxapi.WXPayEntryActivity;
import com.ss.android.dypay.api.DyPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.dialog.LoadingDialogHelper;
import app.account.UserSession;
import app.network.ErrorLog;
import app.order.popup.PayMethodPresenter2;
import share.platform.WeixinShareChannel;
import wechat.WeChatConfig;

import java.util.HashMap;
import java.util.Map;
import com.netease.talnolor.common.talnolor.util.pay.NeteasePayHelper;

public class PayUtil {

    /**
     * 支付方式名称定义，取自字符串资源
     */
    public interface PayType {
        /**
         * Interface fields are static constants filled on first access to PayType, so the string
         * resources must be loadable by then; each value is both the display name and the key into
         * payTypeCodes and payTypeIcons.
         */
        String wxPay = ResourceUtil.getString2(R.string.weixin_pay);
        String netEasePay = ResourceUtil.getString2(R.string.netease_pay);
        String aliPay = ResourceUtil.getString2(R.string.ali_pay);
        /**
         * Reads the same resource as aliPay, so it is an equal string and finds aliPay's code and
         * icons.
         */
        String aliPayAlternate = ResourceUtil.getString2(R.string.ali_pay);
        String otherPay = ResourceUtil.getString2(R.string.other_pay);
        String netEaseQuickPay = ResourceUtil.getString2(R.string.netease_quick_pay);
        String douliPay = ResourceUtil.getString2(R.string.douli_pay);
        String netEaseCreditPay = ResourceUtil.getString2(R.string.netease_credit_pay);
        String androidPay = ResourceUtil.getString2(R.string.android_pay);
        String ysfPay = ResourceUtil.getString2(R.string.ysf_pay);
        String hbPay = ResourceUtil.getString2(R.string.hb_pay);
        String wxPayAfterOrder = ResourceUtil.getString2(R.string.wx_pay_after_order);
        String weixinPayAlternate = ResourceUtil.getString2(R.string.weixin_pay_alternate);
        String netEaseLargeAmountPay = ResourceUtil.getString2(R.string.netease_large_amount_pay);
        String creditCardInstallment = ResourceUtil.getString2(R.string.credit_card_installment);
        String ecnyPay = ResourceUtil.getString2(R.string.ecny_pay);
        String douyinPay = ResourceUtil.getString2(R.string.douyin_pay);
        String ecnyH5Pay = ResourceUtil.getString2(R.string.ecny_h5_pay);
        String ylPayWechat = ResourceUtil.getString2(R.string.yl_pay_wechat);
    }

    /**
     * Looks the name up in payTypeCodes and returns -1 for null or unknown names; for example
     * PayType.aliPay gives 3, while creditCardInstallment, which has no code entry, gives -1.
     */
    public static int getPayTypeCode(String name) {
        Integer code = name != null ? payTypeCodes.get(name) : null;
        return code != null ? code : -1;
    }

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass; netEasePay and
     * netEaseQuickPay share code 1, so a code of 1 maps back to either name.
     */
    public static final HashMap<String, Integer> payTypeCodes = new HashMap<String, Integer>() {
        {
            put(PayType.netEasePay, 1);
            put(PayType.wxPay, 2);
            put(PayType.aliPay, 3);
            put(PayType.otherPay, 99);
            put(PayType.netEaseQuickPay, 1);
            put(PayType.douliPay, 10);
            put(PayType.netEaseCreditPay, 14);
            put(PayType.androidPay, 18);
            put(PayType.ysfPay, 20);
            put(PayType.hbPay, 111);
            put(PayType.wxPayAfterOrder, 121);
            put(PayType.weixinPayAlternate, 28);
            put(PayType.netEaseLargeAmountPay, 130);
            put(PayType.ecnyPay, 113);
            put(PayType.douyinPay, 114);
            put(PayType.ecnyH5Pay, 115);
            put(PayType.ylPayWechat, 75);
        }
    };

    /**
     * 支付方式icon
     * PAIR 第一步普通状态的icon， 第二步不可用状态的icon
     */
    public static final HashMap<String, Pair<Integer, Integer>> payTypeIcons = new HashMap<String, Pair<Integer, Integer>>() {
        {
            // Types without an entry here, such as otherPay and androidPay, make getPayIcons
            // return null; creditCardInstallment has icons but no code.
            put(PayType.netEasePay, new Pair<>(R.mipmap.pay_netease_ic, R.mipmap.pay_netease_disable_ic));
            put(PayType.wxPay, new Pair<>(R.mipmap.pay_wx_enabled_ic, R.mipmap.pay_wx_disabled_ic));
            put(PayType.aliPay, new Pair<>(R.mipmap.pay_ali_ic, R.mipmap.pay_ali_disable_ic));
            put(PayType.netEaseQuickPay, new Pair<>(R.mipmap.pay_bank_ic, R.mipmap.pay_bank_disable_ic));
            put(PayType.douliPay, new Pair<>(R.mipmap.pay_baogang_ic, R.mipmap.pay_baogang_disable_ic));
            put(PayType.netEaseCreditPay, new Pair<>(R.mipmap.pay_order_icon_quhua,
                    R.mipmap.pay_order_icon_quhua_disable));
            put(PayType.ysfPay, new Pair<>(R.mipmap.pay_order_icon_unionpay,
                    R.mipmap.pay_order_icon_disable_unionpay));
            put(PayType.hbPay, new Pair<>(R.mipmap.pay_order_icon_huabei,
                    R.mipmap.pay_order_icon_huabei_disable));
            put(PayType.wxPayAfterOrder, new Pair<>(R.mipmap.detail_popup_wechatpay_ic,
                    R.mipmap.order_icon_disable_wechatscore));
            put(PayType.weixinPayAlternate, new Pair<>(R.mipmap.pay_wx_enabled_ic, R.mipmap.pay_wx_disabled_ic));
            put(PayType.netEaseLargeAmountPay, new Pair<>(R.mipmap.order_transfer_ic_enable, R.mipmap.order_transfer_ic_disable));
            put(PayType.creditCardInstallment, new Pair<>(R.mipmap.pay_credit_card_installment, R.mipmap.pay_credit_card_install_disable));
            put(PayType.ecnyPay, new Pair<>(R.mipmap.pay_ecny_enable_ic, R.mipmap.pay_ecny_disable_ic));
            put(PayType.douyinPay, new Pair<>(R.mipmap.pay_dy_enabled_ic, R.mipmap.pay_dy_disabled_ic));
            put(PayType.ecnyH5Pay, new Pair<>(R.mipmap.pay_ecny_h5_enable_ic, R.mipmap.pay_ecny_h5_disable_ic));
            put(PayType.ylPayWechat, new Pair<>(R.mipmap.pay_wx_enabled_ic, R.mipmap.pay_wx_disabled_ic));
        }
    };


    /**
     * Returns the enabled and disabled icon pair, or null when the name has no entry, so callers
     * must handle null.
     */
    public static Pair<Integer, Integer> getPayIcons(@NonNull String payType) {
        return payTypeIcons.get(payType);
    }

    /**
     * Code 1 is shared with netEaseQuickPay, so this and isNetEaseQuickPayCode give the same
     * answer for every code.
     */
    public static boolean isNetEaseCode(int code) {
        return code == 1;
    }

    public static boolean isAliPayCode(int code) {
        return code == 3;
    }


    public static boolean isNetEaseQuickPayCode(int code) {
        return code == 1;
    }

    /**
     * 微信支付
     */
    public static void startWechatPay(Context context, String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        JSONObject paramsObj = null;
        // Parsing is skipped for empty input or a null context, which leaves paramsObj null and
        // leads to the failure branch.
        if (!TextUtils.isEmpty(jsonParams) && (context != null)) {
            try {
                // A parse error is logged and swallowed, again leaving paramsObj null.
                paramsObj = JSON.parseObject(jsonParams);
            } catch (Throwable e) {
                //异常输入
                ErrorLog.logPosition("PayUtil, wechat", e.toString());
            }
        }
        if (paramsObj == null) {
            // The failure goes through the wrapper, so the caller hears it once, with wxPay and
            // -200.
            payListenerWrapper.onPayFailed(PayType.wxPay, -200,
                    "failed to call msgApi.sendReq or input wrong parameters!");
        } else {
            // The seven string fields are read by key; a missing key yields null from fastjson's
            // getString rather than an error.
            WXPayEntryActivity.start(context, paramsObj.getString("appid"),
                    paramsObj.getString("partnerid"),
                    paramsObj.getString("prepayid"),
                    paramsObj.getString("package"),
                    paramsObj.getString("noncestr"),
                    paramsObj.getString("timestamp"),
                    paramsObj.getString("sign"), payListenerWrapper);
        }
    }


    /**
     * Maps the Douyin result map to the listener: resultCode "0" succeeds, "1" fails with the
     * user-cancel message, and "2" or a missing key fails with the generic message, all with -200.
     * Any other code produces no callback, and a null listener ignores the result.
     */
    public static void onDyPayResult(PayListener listener, Map map) {
        if (listener != null) {
            if (!map.containsKey("resultCode")) {
                listener.onPayFailed(PayType.douyinPay, -200, "支付失败");
                return;
            }
            if (((String) map.get("resultCode")).equals("0")) {
                listener.onPaySuccess(new QuickPayInfo(PayType.douyinPay, ""));
            } else if (((String) map.get("resultCode")).equals("1")) {
                listener.onPayFailed(PayType.douyinPay, -200, "用户取消");
            } else if (((String) map.get("resultCode")).equals("2")) {
                listener.onPayFailed(PayType.douyinPay, -200, "支付失败");
            }
        }
    }

    /**
     * 抖音支付
     */
    public static void payByDyPay(@NonNull Activity activity, @Nullable Map<String, String> paprams, PayListener listener) {
        // The app id is set on the SDK's companion before each pay call.
        DyPay.Companion.setAppId("YOUR_DYPAY_APP_ID");
        // The listener is passed through without PayListenerWrapper, so onDyPayResult calls it
        // directly.
        new DyPay(activity).pay(paprams, payResult -> onDyPayResult(listener, payResult), true);
    }

    public static void launchWechatMiniProgram(Activity context, String username, String path, int miniProgramType,
                                               @Nullable PayListener payListener) {
        // The WeChat share handler is cast to WeixinShareChannel only to check that WeChat is
        // installed.
        WeixinShareChannel wechatManager = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
        // If WeChat is unavailable, a toast is shown and no request is sent.
        if (!wechatManager.isAvailable(context)) {
            ToastUtils.show(R.string.wechat_uninstall);
            return;
        }
        // A fresh API object is created for each launch with WeChatConfig's app id, the same id
        // PayConfig exposes.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;              // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 网易宝支付
     */
    public static void payByNetEasePay(Context context, String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // UnionPayCallback gets the context and the wrapper and starts the NetEase pay with the
        // raw JSON.
        UnionPayCallback unionPayCallback = new UnionPayCallback(context, payListenerWrapper);
        unionPayCallback.startPay(jsonParams);
    }

    /**
     * "网易宝支付的quick pay"
     */
    public static void payWithOrder(Context context, String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // The quick pay flow goes through NeteasePayHelper.addBankCard with the wrapped listener.
        NeteasePayHelper.getInstance().addBankCard(context, jsonParams, payListenerWrapper);
    }

    /**
     * "网易宝支付的order detail pay"
     * 根据订单详情中的相关信息进行支付
     */
    public static void payWithOrderDetail(Context context, String jsonOfOrderNo, String jsonOfInstalmentNo, String jsonOfInstalmentPlan,
                                          PayListener listener) {
        // Unlike its neighbours, this passes the listener as given, without PayListenerWrapper.
        NeteasePayHelper.getInstance().payInstalment(context, jsonOfOrderNo, jsonOfInstalmentNo, jsonOfInstalmentPlan, listener);
    }

    public static void payWithPaymentRequest(Context context, @NonNull String orderNo, @NonNull String url, @Nullable PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // Opens the H5 payment page for the order through NeteasePayHelper.
        NeteasePayHelper.getInstance().openH5Pay(context, orderNo, url, payListenerWrapper);
    }

    public static void payWithPaymentRequestExtra(Context context, @NonNull String orderNo, @NonNull String url, @Nullable String extra, @Nullable PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // Same as payWithPaymentRequest but goes through the cashier entry, with an optional extra
        // string.
        NeteasePayHelper.getInstance().payWithCashier(context, orderNo, url, extra, payListenerWrapper);
    }


    /**
     * Android Pay 支付
     */
    public static void payByAndroidPay(@NonNull Activity activity, @Nullable String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // Callers route code 20 (ysfPay) here; payWithUnionPay is the helper's ysfPay channel.
        AndroidPayHelper.getInstance().payWithUnionPay(activity, jsonParams, payListenerWrapper);
    }

    /**
     * 华为支付
     *
     * @param activity   支付activity
     * @param jsonParams 参数
     * @param listener   支付回调
     */
    public static void payByHuaweiPay(@NonNull Activity activity, @Nullable String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // Callers route code 18 (androidPay) here; the device wallet (Huawei Pay is seType "04") pays.
        AndroidPayHelper.getInstance().payWithAndroidPay(activity, jsonParams, payListenerWrapper);
    }


    public static void payByAliPay(Context context, String jsonParams, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        // AliPayTask runs on a new thread, so the wrapped listener is called from that thread, not
        // the caller's.
        new AliPayTask(context, jsonParams, payListenerWrapper).start();
    }

    /**
     * Both Douli entry points open the same PayWebViewActivity with douliPay; they differ only in
     * taking an Activity or a Context.
     */
    public static void payByDouliActivity(Activity activity, String orderId, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        PayWebViewActivity.start(activity, orderId, PayType.douliPay, payListenerWrapper);
    }

    public static void payByDouliWebView(Context context, String orderId, PayListener listener) {
        PayListener payListenerWrapper = new PayListenerWrapper(listener);
        PayWebViewActivity.start(context, orderId, PayType.douliPay, payListenerWrapper);
    }


    /**
     * Each isCodeN helper compares with the literal N. In payTypeCodes, 14 is netEaseCreditPay, 18
     * androidPay, 20 ysfPay, 111 hbPay, 130 netEaseLargeAmountPay, 113 ecnyPay, 114 douyinPay, 115
     * ecnyH5Pay, 2 wxPay, 10 douliPay, 121 wxPayAfterOrder and 28 weixinPayAlternate; 150 and 101
     * have no entry there.
     */
    public static boolean isCode14(int code) {
        return code == 14;
    }

    public static boolean isCode18(int code) {
        return code == 18;
    }

    public static boolean isCode20(int code) {
        return code == 20;
    }

    public static boolean isCode111(int code) {
        return code == 111;
    }

    public static boolean isCode150(int code) {
        return code == 150;
    }

    public static boolean isCode130(int code) {
        return code == 130;
    }

    public static boolean isCode101(int code) {
        return code == 101;
    }


    public static boolean isCode114(int code) {
        return code == 114;
    }

    public static boolean isCode115(int code) {
        return code == 115;
    }

    public static boolean isCode113(int code) {
        return code == 113;
    }

    public static boolean isCode2(int code) {
        return code == 2;
    }

    public static boolean isCode10(int code) {
        return code == 10;
    }

    public static boolean isCode121(int code) {
        return code == 121;
    }

    public static boolean isCode28(int code) {
        return code == 28;
    }


    /**
     * 查询订单支付状态并跳转支付结果页
     *
     * @param activity 支付
     * @param orderId  订单ID
     * @param payType  支付方式
     */
    public static void queryOrderAndPay(Activity activity, long orderId, int payType
            , boolean feedCurrentAndFinish, long source) {
        String userId = UserSession.getUserId();
        // A null activity returns before the loading dialog is shown, so no request is sent.
        if (activity == null) {
            return;
        }
        // The loading dialog shown here is dismissed by OrderPayCallback once a response arrives
        // for a live activity.
        LoadingDialogHelper.show(activity);
        // The request always carries otherPay's code 99, whatever payType is; payType only reaches
        // the callback and the result page.
        PayOrderRequest request = new PayOrderRequest(
                orderId,
                userId,
                PayUtil.getPayTypeCode(PayType.otherPay),
                UserSession.getUrsid(),
                UserSession.getUrsToken(),
                source);
        // feedCurrentAndFinish becomes finishOnSuccess in the callback.
        OrderPayCallback callback = new OrderPayCallback(activity, orderId, payType, feedCurrentAndFinish, source);
        request.query(callback);
    }

    /**
     * Holds what the result page needs and turns the server's answer into one finishPayment call,
     * a message, or both.
     */
    public static class OrderPayCallback implements HttpCallback {
        public Activity activity;
        public long orderId;
        public int payType;
        public boolean finishOnSuccess;
        public long sourceType;

        public OrderPayCallback(Activity activity, long orderId, int payType, boolean finishOnSuccess, long sourceType) {
            this.activity = activity;
            this.orderId = orderId;
            this.payType = payType;
            this.finishOnSuccess = finishOnSuccess;
            this.sourceType = sourceType;
        }

        /**
         * Opens the result page only when the stored orderId is positive; the page gets the
         * argument orderId, which the callers here always pass as the same value. When
         * finishOnSuccess is true, the current activity is closed after the page opens, whether
         * isSuc is true or false; with a non-positive orderId nothing opens and nothing closes.
         */
        public final void finishPayment(long orderId, boolean isSuc) {
            if (this.orderId > 0) {
                PayCompleteActivity.start(activity, orderId, isSuc, payType, sourceType);

                if (finishOnSuccess) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onHttpSuccessResponse(int id, String tag, Object result) {
            // A missing or finishing activity ends handling here, before the dialog is dismissed
            // and before any page opens.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(activity);
            // Only responses tagged with PayOrderRequest's class name are handled; an
            // OrderPayedModel result means paid, and any other result opens the page as failed.
            if (TextUtils.equals(PayOrderRequest.class.getName(), tag)) {
                if (result instanceof OrderPayedModel) {
                    finishPayment(orderId, true);
                } else {
                    finishPayment(orderId, false);
                }
            }
        }

        @Override
        public void onHttpErrorResponse(int id, String tag, int errorCode, String errorMsg) {
            // This early return also skips the error log at the end.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(activity);
            if (TextUtils.equals(PayOrderRequest.class.getName(), tag)) {
                // 601 and 606 open the result page as paid. 700 only hands the message to
                // PayMethodPresenter2.showPayError and stays on the current page. Every other code opens the
                // result page as failed.
                switch (errorCode) {
                    // For example, 605 shows the timeout toast and then opens the result page as
                    // failed; 601 opens the page as paid before its toast; -200 and 606 open the
                    // page with no toast.
                    case -200:
                        finishPayment(orderId, false);
                        break;
                    case 605:
                        ToastUtils.show(R.string.pay_order_over_time);
                        finishPayment(orderId, false);
                        break;
                    case 604:
                        ToastUtils.show(R.string.pay_order_has_been_canceled);
                        finishPayment(orderId, false);
                        break;
                    case 601:
                        finishPayment(orderId, true);
                        ToastUtils.show(R.string.pay_has_done_before);
                        break;
                    case -900:
                        ToastUtils.show(R.string.network_unavailable);
                        finishPayment(orderId, false);
                        break;
                    case 700:
                        PayMethodPresenter2.showPayError(activity, errorMsg);
                        break;
                    case 606:
                        finishPayment(orderId, true);
                        break;
                    default:
                        ToastUtils.show(R.string.pca_order_failed_text);
                        finishPayment(orderId, false);
                        break;
                }
            }
            // Every error that arrives for a live activity is logged with its code, including
            // errors whose tag is not PayOrderRequest.
            ErrorLog.logErrorCode(errorCode, tag + ": " + errorMsg);
        }
    }

}

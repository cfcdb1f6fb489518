/*
 * Starts Epay SDK flows (H5 pay, cashier pay, card binding, digital-currency pay, quick-card pay
 * and instalment pay) and turns the SDK's result events into PayListener calls. Each entry point
 * first asks requestSign for a platform signature; requestSign sends querySign's HTTP request and
 * checks the returned fields. Only when the sign succeeds does the entry point set up the SDK's
 * static state through initEpayWith and initEpaySdk, store the caller's listener and start the
 * matching EpayHelper operation. The SDK later calls result(), which picks a pay type from the
 * event's biztype and passes it to handlePayResult. The listener sits in one field of the shared
 * instance, so a newer flow's listener replaces the one from an earlier flow.
 */
package com.netease.talnolor.common.talnolor.util.pay;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.UserCredentials;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.httptask.shoppingcart.PlatformSignModel;

import app.account.UserSession;
import cart.PlatformSignRequest;
import app.network.ErrorLog;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;

public class NeteasePayHelper implements PageSelectable, EpayCallBack {
    /**
     * Created once, when the class loads, and returned by getInstance. The constructor is still
     * public, so other instances can be made, and each gets its own EpayHelper.
     */
    public static NeteasePayHelper instance = new NeteasePayHelper();
    /**
     * Built with this object passed as its EpayCallBack, which is how SDK results reach result()
     * on the same instance.
     */
    public EpayHelper epayHelper;
    /**
     * Listener for the flow in progress. It is set only after a sign succeeds, read by
     * handlePayResult and emptied by clearListener. While it is null, results are logged but not
     * forwarded.
     */
    public PayListener payListener;

    public NeteasePayHelper() {
        epayHelper = new EpayHelper(this);
    }

    public static NeteasePayHelper getInstance() {
        return instance;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * 打开h5 支付页
     */
    public void openH5Pay(@NonNull Context context, @NonNull String payParams, final @NonNull String payPlatformId, @Nullable PayListener listener) {
        // H5 pay sends no biz params, so null goes through requestSign to querySign.
        requestSign(payPlatformId, null, new SignCallback() {
            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                // payPlatformId is passed as both appPlatformId and partner. initEpaySdk uses the
                // first for initPlatform and the second for initSession.
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), payPlatformId, payPlatformId, platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                // The listener is stored only after the sign succeeds, so a failed sign never
                // replaces the listener of an earlier flow.
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).openH5(context, payParams);
            }

            @Override
            public void onSignFailed() {
                // A failed sign goes straight to the listener passed in, with code 400 and the
                // large-amount pay type. The shared payListener field is left unchanged.
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.netEaseLargeAmountPay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 支付成功失败回调
     */
    @Override
    public void result(EpayEvent o) {
        // biztype decides which pay type is reported. 1, 802 and 951 report netEasePay; 803
        // reports creditCardInstallment, with the event's quickPayId as the credit id; 961 reports
        // ecnyPay. Any other biztype is dropped, so the listener gets no call and nothing is
        // logged.
        switch (o.biztype) {
            case 1:
            case 802:
            case 951:
                handlePayResult(o, PayUtil.PayType.netEasePay, "", "NeteasePay");
                break;
            case 803:
                //use for instalment pay
                handlePayResult(o, PayUtil.PayType.creditCardInstallment, o.quickPayId, "NeteasePay 信用卡支付");
                break;
            case 961:
                handlePayResult(o, PayUtil.PayType.ecnyPay, "", "数字人民币支付");
                break;
            default:
                break;
        }
    }

    /**
     * Cashier payment follows the same sign-then-init order as openH5Pay. Here bizParamInfo is
     * sent with the sign request, and the SDK's pay() starts the flow.
     */
    public void payWithCashier(@NonNull Context context, @NonNull String payParams, final @NonNull String payPlatformId, @Nullable String bizParamInfo, @Nullable PayListener listener) {
        requestSign(payPlatformId, bizParamInfo, new SignCallback() {

            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), payPlatformId, payPlatformId, platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).pay(context, payParams);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * Card binding from the cashier. A failed sign is reported as netEasePay with code 400.
     */
    public void addCard(@NonNull Context context, @NonNull String payParams, final @NonNull String payPlatformId, @Nullable String bizParamInfo, @Nullable PayListener listener) {
        requestSign(payPlatformId, bizParamInfo, new SignCallback() {

            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), payPlatformId, payPlatformId, platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).cashier_AddCard(context, payParams);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * Unlike the other entry points, this one supplies no platform id. requestSign gets null, so
     * it checks the platform id from the sign response, and that id is then used for both
     * appPlatformId and partner. bizParamInfo is sent as an empty string, not null.
     */
    public void addBankCard(@NonNull Context context, @NonNull String payParams, @Nullable PayListener listener) {
        requestSign(null, "", new SignCallback() {

            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), platformSignModel.getAppPlatformId(), platformSignModel.getAppPlatformId(), platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).addCardWithBankId(context, payParams);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.creditCardInstallment, 400, "pay failed");
                }
            }
        });
    }

    /**
     * Digital-currency payment. It uses the same sign-then-init order, and a failed sign is
     * reported as ecnyPay.
     */
    public void payDcep(final Context context, final String payParams, final String payPlatformId, final String bizParamInfo, final PayListener listener) {
        requestSign(payPlatformId, bizParamInfo, new SignCallback() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), model.getSign(), payPlatformId, payPlatformId, model.getPlatformSignExpireTime(), model.getAppPlatformTime(), model.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).dcepPay(context, payParams);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.ecnyPay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 快捷支付信用卡，即绑卡并支付
     */
    public void payQuickCard(@NonNull Context context, @NonNull String payParams, final @NonNull String payPlatformId, @NonNull final String sid, @Nullable String bizParamInfo, @Nullable PayListener listener) {
        // sid is passed unchanged to cashier_payQuickCard once the sign has succeeded and the SDK
        // is set up.
        requestSign(payPlatformId, bizParamInfo, new SignCallback() {
            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), payPlatformId, payPlatformId, platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).cashier_payQuickCard(context, payParams, sid);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 信用卡分期支付
     */
    public void payInstalment(@NonNull final Context context,
                              @NonNull final String payParams,
                              @NonNull final String payPlatformId,
                              @NonNull String bizParamInfo,
                              @Nullable final PayListener listener) {
        // A failed sign is reported as creditCardInstallment, the same type result() uses for
        // biztype 803.
        requestSign(payPlatformId, bizParamInfo, new SignCallback() {
            @Override
            public void onSignSuccess(PlatformSignModel platformSignModel) {
                initEpayWith(NeteasePayHelper.this, UserSession.getUrsid(), UserSession.getUrsToken(), platformSignModel.getSign(), payPlatformId, payPlatformId, platformSignModel.getPlatformSignExpireTime(), platformSignModel.getAppPlatformTime(), platformSignModel.getBizParamInfo());
                setPayListener(listener);
                getEpayHelper(NeteasePayHelper.this).instalPay(context, payParams);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onPayFailed(PayUtil.PayType.creditCardInstallment, 400, "pay failed");
                }
            }
        });

    }

    /**
     * Forwards one SDK result to the current payListener and always writes a feedback log entry,
     * even when no listener is set. On success the listener gets a QuickPayInfo built from payWay
     * and creditId. On failure it gets code -200 and the event's description, or an empty string
     * when desp is null or empty. The log line adds desp as it is, so a null desp shows up as
     * "null".
     */
    public final void handlePayResult(EpayEvent o, String payWay, String creditId, String errorLog) {
        if (o.isSucc) {
            if (payListener != null) {
                payListener.onPaySuccess(new QuickPayInfo(payWay, creditId));
            }
            FeedbackLog.reportError(errorLog, "支付成功");
        } else {
            if (payListener != null) {
                String msg = "";
                if (!TextUtils.isEmpty(o.desp)) {
                    msg = o.desp;
                }
                payListener.onPayFailed(payWay, -200, msg);
            }
            FeedbackLog.reportError(errorLog, "支付失败 , msg = " + o.desp);
        }

    }

    /**
     * After this, SDK results are only logged. A sign request already in flight is not cancelled,
     * and if it succeeds it stores its own listener again.
     */
    public void clearListener() {
        this.payListener = null;
    }

    /**
     * A sign succeeds only when the result is a PlatformSignModel with a non-empty sign, expire
     * time and platform time, plus a non-empty platform id. That id is payPlatformId, or the
     * response's appPlatformId when payPlatformId is null or empty. For example, if payPlatformId
     * is null and the response's appPlatformId is empty, platformId is empty, so onSignFailed
     * fires and "other is null" is logged. An HTTP error or a result of another type also leads to
     * onSignFailed. Every branch copes with a null callback.
     */
    public final void requestSign(@Nullable final String payPlatformId, @Nullable String bizParamInfo, final SignCallback callback) {
        querySign(bizParamInfo, new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int code, String tag, Object result) {
                if (result instanceof PlatformSignModel) {
                    PlatformSignModel platformSignModel = (PlatformSignModel) result;
                    String platformId = TextUtils.isEmpty(payPlatformId) ? platformSignModel.getAppPlatformId() : payPlatformId;
                    if (!TextUtils.isEmpty(platformSignModel.getSign()) && !TextUtils.isEmpty(platformId)
                            && !TextUtils.isEmpty(platformSignModel.getPlatformSignExpireTime()) && !TextUtils.isEmpty(platformSignModel.getAppPlatformTime())) {
                        if (callback != null) {
                            callback.onSignSuccess((PlatformSignModel) result);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSignFailed();
                        }
                        // The log names the sign only when the sign is empty; any other missing
                        // field gets the generic message.
                        String msg = TextUtils.isEmpty(platformSignModel.getSign()) ? "sign is null" : "other is null";
                        ErrorLog.logPosition("startNeteasePay", msg);
                    }
                } else {
                    ErrorLog.logPosition("startNeteasePay", "result is null");
                    if (callback != null) {
                        callback.onSignFailed();
                    }
                }

            }

            @Override
            public void onHttpErrorResponse(int code, String tag, int errorCode, String msg) {
                if (callback != null) {
                    callback.onSignFailed();
                }
            }
        });
    }

    /**
     * For accounts that have a pay method, the request is built from the URS id and token; when
     * isNoPayMethod is true, it is built from the primary username. bizParamInfo is passed either
     * way.
     */
    public void querySign(String bizParamInfo, @Nullable HttpCallback callback) {
        PlatformSignRequest request;
        if (!PayMethodHelper.isNoPayMethod()) {
            request = new PlatformSignRequest(UserSession.getUrsid(), UserSession.getUrsToken(), bizParamInfo);
        } else {
            request = new PlatformSignRequest(UserSession.getPrimaryUsername(), bizParamInfo);
        }
        request.query(callback);
    }

    /**
     * Static relay to initEpaySdk on the given helper; the userName argument becomes its ursid
     * parameter.
     */
    public static void initEpayWith(NeteasePayHelper payHelper, @NonNull String userName, @NonNull String token, @NonNull String sign, @NonNull String appPlatformId, @NonNull String partner, @NonNull String signExpireTime, @NonNull String appPlatformTime, @Nullable String bizParamInfo) {
        payHelper.initEpaySdk(userName, token, sign, appPlatformId, partner, signExpireTime, appPlatformTime, bizParamInfo);
    }

    /**
     * Sets the SDK's static state in a fixed order: user credentials, platform sign, session, then
     * biz params. When isNoPayMethod is true, the user is identified by the primary username alone
     * and the ursid and token arguments go unused. Otherwise the token, the ursid and the
     * session's AES key are used.
     */
    public final void initEpaySdk(@NonNull final String ursid, @NonNull final String token, @NonNull final String sign, @NonNull final String appPlatformId, @NonNull final String partner, @NonNull final String platformSignExpireTime,
                             @NonNull final String appPlatformTime, @Nullable String bizParamInfo) {
        if (PayMethodHelper.isNoPayMethod()) {
            EpayHelper.initUser(UserCredentials.initWithAccountId(UserSession.getPrimaryUsername()));
        } else {
            EpayHelper.initUser(UserCredentials.initWithToken(token, ursid, UserSession.getUrsAesKey()));
        }
        // partner = appPlatformId
        EpayHelper.initPlatform(sign, platformSignExpireTime, appPlatformId);
        EpayHelper.initSession(partner, appPlatformTime);
        EpayHelper.initBizParamInfo(bizParamInfo);
    }

    /**
     * Returns the helper's own EpayHelper, the one whose results come back to that helper's
     * result().
     */
    public static EpayHelper getEpayHelper(NeteasePayHelper payHelper) {
        return payHelper.epayHelper;
    }

    /**
     * Result of requestSign; for each response to the sign request, one of the two methods is
     * called.
     */
    public interface SignCallback {
        void onSignSuccess(PlatformSignModel platformSignModel);

        void onSignFailed();
    }

}

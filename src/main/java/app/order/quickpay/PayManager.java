/*
 * Central entry point for the epay and CreditPay SDK flows: pay, add card, quick-card pay, BaiTiao
 * activation and status, and opening a QuHua page. Every flow first calls fetchPlatformSign, which
 * requests a platform sign from the server and passes on only a fully populated model. The success
 * handler then initialises the SDK with user credentials and the sign, stores the caller's
 * listener in a field and starts the SDK call. The SDKs report back through result(EpayEvent),
 * which routes on biztype to payListener, baiTiaoStatusListener or baiTiaoListener, so a new flow
 * replaces the listener an earlier flow of the same kind stored.
 */
package app.order.quickpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.UserCredentials;
import com.netease.epay.sdk.creditpay.CreditPay;
import com.netease.epay.sdk.creditpay.CreditPayInitParams;
import com.netease.epay.sdk.creditpay.model.AccountStatus;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.orderpay.QuHuaPay;
import com.netease.yanxuan.httptask.shoppingcart.PlatformSignModel;

import app.task.BackgroundExecutor;
import app.channel.ChannelUtils;
import com.netease.hearttouch.http.HttpResponseListener;
import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import app.net.http.ErrorLogger;
import app.prefs.accessors.UserSession2;
import app.util3.ResourceUtil;
import text.StringUtils2;
import cart.promotion.PlatformSignRequest;

/**
 * 统一支付管理类
 */

public class PayManager implements HttpResponseListener, EpayCallBack {

    /**
     * Lazily created singleton; getInstance checks it on both sides of taking the class lock, so
     * only the first caller that finds it null inside the lock constructs it.
     */
    public static PayManager instance;
    /**
     * appName and platformTag are shared by all instances and kept after the first non-empty
     * lookup in getAppName and getPlatformTag.
     */
    public static String appName;
    public static String platformTag;
    /**
     * Only one listener of each kind is held; result() reads these fields, so a listener set by an
     * earlier call is overwritten by the next one of the same kind.
     */
    public PayListener payListener;
    public EpayHelper epayHelper;
    public CreditPay creditPay;
    public BaiTiaoStatusListener baiTiaoStatusListener;
    public BaiTiaoListener baiTiaoListener;

    public PayManager() {
        // Both SDK objects get this manager as their callback, which is how result(EpayEvent)
        // receives their events.
        epayHelper = new EpayHelper(this);
        creditPay = new CreditPay(this);
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取PlatformSign的结果回调
     */
    public interface PlatformSignListener {
        void onSignSuccess(final PlatformSignModel platformSignModel);

        void onSignFailed();
    }

    /**
     * 在后台线程中处理获取到的PlatformSign
     */
    public abstract static class PlatformSignAdapter implements PlatformSignListener {

        /**
         * Hands the model to onPlatformSign on BackgroundExecutor instead of running it inside the
         * HTTP response callback; onSignFailed is left to subclasses and runs where it is called.
         */
        @Override
        public void onSignSuccess(final PlatformSignModel model) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    onPlatformSign(model);
                }
            });
        }

        public abstract void onPlatformSign(final PlatformSignModel model);
    }

    /**
     * 设置支付结果监听
     *
     * @param listener
     */
    public void setPayListener(final PayListener listener) {
        // Replacing the field means an earlier payment's listener stops receiving result() events.
        clearPayListener();
        this.payListener = listener;
    }

    /**
     * 网易支付
     *
     * @param appId   appId
     * @param orderId orderId
     */
    public void startNeteasePay(@NonNull final Context activity, @NonNull final String orderId,
                                @NonNull final String appId, @Nullable final PayListener payListener) {
        fetchPlatformSign(appId, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                // The params and startPay use the model's platform id; the appId argument only
                // changes which id fetchPlatformSign checks for emptiness.
                CreditPayInitParams creditPayInitParams = buildCreditPayParams(model.getAppPlatformId(), model);
                // The listener is stored only after the sign arrives; a sign failure reports
                // straight to the argument without touching the shared field.
                setPayListener(payListener);
                creditPay.startPay(activity, creditPayInitParams, model.getAppPlatformId(), orderId);
            }

            @Override
            public void onSignFailed() {
                if (payListener != null) {
                    // Sign failures use code 400, which sets them apart from the -200 that
                    // result() uses for failures the SDK reports.
                    payListener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * Combines the session's ursId, token and AES key with the sign, expiry and platform time from
     * the model, and passes appId alongside them.
     */
    public final CreditPayInitParams buildCreditPayParams(@NonNull String appId, PlatformSignModel signModel) {
        final String ursId = UserSession2.getUrsId();
        final String token = UserSession2.getUrsToken();
        final String neId = UserSession2.getUrsAesKey();
        final String sign = signModel.getSign();
        final String platformSignExpireTime = signModel.getPlatformSignExpireTime();
        final String appPlatformTime = signModel.getAppPlatformTime();
        CreditPayInitParams.UserLoginDto user = CreditPayInitParams.UserLoginDto.initWithToken(ursId, token, neId);
        return new CreditPayInitParams(user, sign, platformSignExpireTime, appId, appPlatformTime);

    }

    public void queryPlatformSign(@Nullable ResponseCallback callback) {
        // Guest users sign with the primary username only; everyone else sends ursId and token.
        final PlatformSignRequest task = PayHelper.isGuestUser() ? new PlatformSignRequest(UserSession2.getPrimaryUsername()) :
                new PlatformSignRequest(UserSession2.getUrsId(), UserSession2.getUrsToken());
        task.query(callback);
    }

    /**
     * 网易支付
     *
     * @param activity
     * @param payInfo
     * @param appId
     */
    public void pay2(@NonNull final Context activity, @NonNull final String payInfo,
                     @NonNull final String appId, @Nullable final PayListener payListener) {
        fetchPlatformSign(appId, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                // appId fills both the platformId and appId arguments of initAll.
                initAll(UserSession2.getUrsId(), UserSession2.getUrsToken(), model.getSign(),
                        appId, appId, model.getPlatformSignExpireTime(),
                        model.getAppPlatformTime());
                setPayListener(payListener);
                // Runs after initAll has set EpayHelper's static user, platform and session for
                // this sign.
                epayHelper.pay(activity, payInfo);
            }

            @Override
            public void onSignFailed() {
                if (payListener != null) {
                    payListener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 添加银行卡
     *
     * @param activity
     * @param payInfo
     * @param appId
     * @param payListener
     */
    public void addCard(@NonNull final Context activity, @NonNull final String payInfo,
                        @NonNull final String appId, @Nullable final PayListener payListener) {
        fetchPlatformSign(appId, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                initAll(UserSession2.getUrsId(), UserSession2.getUrsToken(), model.getSign(),
                        appId, appId, model.getPlatformSignExpireTime(),
                        model.getAppPlatformTime());
                setPayListener(payListener);
                // Same sign and initialisation sequence as pay2, followed by the add-card cashier
                // flow.
                epayHelper.cashier_AddCard(activity, payInfo);
            }

            @Override
            public void onSignFailed() {
                if (payListener != null) {
                    payListener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 快捷银行卡支付
     *
     * @param activity
     * @param payInfo
     * @param appId
     * @param quickPayToken 快捷支付token
     * @param payListener
     */
    public void payQuickCard(@NonNull final Context activity, @NonNull final String payInfo,
                             @NonNull final String appId, @NonNull final String quickPayToken,
                             @Nullable final PayListener payListener) {
        fetchPlatformSign(appId, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                initAll(UserSession2.getUrsId(), UserSession2.getUrsToken(), model.getSign(),
                        appId, appId, model.getPlatformSignExpireTime(),
                        model.getAppPlatformTime());
                setPayListener(payListener);
                // The quick-pay token is handed to the cashier as given; it is not checked here.
                epayHelper.cashier_payQuickCard(activity, payInfo, quickPayToken);
            }

            @Override
            public void onSignFailed() {
                if (payListener != null) {
                    payListener.onPayFailed(PayUtil.PayType.netEasePay, 400, "pay failed");
                }
            }
        });
    }

    /**
     * 判断支付渠道是否可用
     *
     * @param payType
     * @return
     */
    public boolean isValidPayType(final String payType) {
        // Only the exact strings "1" to "4" are valid; "5", null and anything else return false.
        if (TextUtils.equals(payType, "1")
                || TextUtils.equals(payType, "2")
                || TextUtils.equals(payType, "3")
                || TextUtils.equals(payType, "4")) {
            return true;
        } else if (TextUtils.equals(payType, "5")) {
            return false;
        }
        return false;
    }

    /**
     * 开通花呗服务
     *
     * @param activity
     * @param listener
     */
    public void activateBaiTiao(@NonNull final Context activity, @Nullable final BaiTiaoListener listener) {
        // No appId is given, so fetchPlatformSign checks the model's own platform id.
        fetchPlatformSign(null, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                CreditPayInitParams params = buildCreditPayParams(model.getAppPlatformId(), model);
                // Stored in the shared field for result(); biztype 914 reports success or failure
                // and then clears it.
                baiTiaoListener = listener;
                creditPay.startActivate(activity, params);
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    // A sign failure is reported as an init failure, which differs from an
                    // activation the SDK rejects.
                    listener.onBaiTiaoInitFailed();
                }
            }
        });
    }

    public void queryBaiTiaoStatus(@NonNull final Context activity, @Nullable final BaiTiaoStatusListener listener, final boolean queryTotal) {
        // Because this is a PlatformSignAdapter, the status query below starts on
        // BackgroundExecutor, while onSignFailed reports where the response is delivered.
        fetchPlatformSign(null, new PlatformSignAdapter() {
            @Override
            public void onPlatformSign(PlatformSignModel model) {
                CreditPayInitParams params = buildCreditPayParams(model.getAppPlatformId(), model);
                baiTiaoStatusListener = listener;
                // position is fixed; queryTotal selects mode "1", otherwise "2".
                String position = "2";
                String mode;
                if (queryTotal) {
                    mode = "1";
                } else {
                    mode = "2";
                }
                // A null activity skips the query, and no callback is made in that case.
                if (activity != null) {
                    creditPay.queryCreditPayAccountStatus(activity, params, position, mode);
                }
            }

            @Override
            public void onSignFailed() {
                if (listener != null) {
                    listener.onStatusError();
                }
            }
        });
    }

    /**
     * 清除回调监听
     */
    public final void clearPayListener() {
        if (payListener != null) {
            payListener = null;
        }
    }

    /**
     * Drops all three listeners, so SDK events arriving afterwards reach no caller and at most
     * produce feedback logs.
     */
    public void reset() {
        clearPayListener();
        baiTiaoStatusListener = null;
        baiTiaoListener = null;
    }

    /**
     * Calls onSignSuccess only when the sign, expiry time, platform time and the effective app id
     * are all non-empty; the effective id is appId when it is non-empty, otherwise the model's
     * platform id. For example, a null appId with a model whose platform id is "" but whose sign
     * is set logs "other is null" and calls onSignFailed. HTTP errors and results that are not a
     * PlatformSignModel also end in onSignFailed.
     */
    public final void fetchPlatformSign(@Nullable final String appId, final PlatformSignListener listener) {
        queryPlatformSign(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(final int taskId, final String taskTag, Object result) {
                if (result instanceof PlatformSignModel) {
                    PlatformSignModel model = (PlatformSignModel) result;
                    String currentAppId = !TextUtils.isEmpty(appId) ? appId : model.getAppPlatformId();
                    if (!TextUtils.isEmpty(model.getSign()) && !TextUtils.isEmpty(currentAppId)
                            && !TextUtils.isEmpty(model.getPlatformSignExpireTime())
                            && !TextUtils.isEmpty(model.getAppPlatformTime())) {

                        if (listener != null) {
                            listener.onSignSuccess(model);
                        }
                    } else {
                        if (listener != null) {
                            listener.onSignFailed();
                        }
                        String errorMsg = TextUtils.isEmpty(model.getSign()) ? "sign is null" : "other is null";
                        ErrorLogger.logPositionError("startNeteasePay", errorMsg);
                    }
                } else {
                    ErrorLogger.logPositionError("startNeteasePay", "result is null");
                    if (listener != null) {
                        listener.onSignFailed();
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int taskId, String taskTag, int errCode, String msg) {
                if (listener != null) {
                    listener.onSignFailed();
                }
            }
        });
    }

    public final void initAll(@NonNull final String ursId, @NonNull final String token, @NonNull final String sign,
                         @NonNull final String platformId, @NonNull final String appId, @NonNull final String platformSignExpireTime,
                         @NonNull final String appPlatformTime) {

        // Fills in appName and platformTag from the getters, which look them up on first use, then
        // delegates to initEpay.
        initEpay(ursId, token, getAppName(), getPlatformTag(), sign, platformSignExpireTime, platformId, appId, appPlatformTime);
    }

    public final void initEpay(@NonNull final String ursId, @NonNull final String token, @NonNull final String appName,
                          @NonNull final String platformTag, @NonNull final String sign, @NonNull final String platformSignExpireTime,
                          @NonNull final String platformId, @NonNull final String appId, @NonNull final String appPlatformTime) {
        // Guests are identified by account id alone, other users by token, ursId and the session
        // AES key; in both cases the platform sign and session are set after the user.
        if (PayHelper.isGuestUser()) {
            UserCredentials user = UserCredentials.initWithAccountId(UserSession2.getPrimaryUsername());
            EpayHelper.initUser(user);
        } else {
            UserCredentials user = UserCredentials.initWithToken(token, ursId, UserSession2.getUrsAesKey());
            EpayHelper.initUser(user);
        }
        EpayHelper.initPlatform(sign, platformSignExpireTime, platformId);
        EpayHelper.initSession(appId, appPlatformTime);
    }

    public final String getPlatformTag() {
        if (TextUtils.isEmpty(platformTag)) {
            // For example, channel "abc" gives "Android_abc".
            platformTag = (String) TextUtils.concat("Android_", ChannelUtils.getChannel());
        }
        return platformTag;
    }

    public final String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            // Read from resources once and kept in the static field; an empty string would be read
            // again on each call.
            appName = ResourceUtil.getString3(R.string.app_name_for_epay);
        }
        return appName;
    }

    @Override
    public void result(EpayEvent event) {
        // Routes SDK events by biztype: 1, 802 and 915 go to payListener, 920 to
        // baiTiaoStatusListener and 914 to baiTiaoListener; any other biztype is ignored.
        switch (event.biztype) {
            case 1:
            case 802:
            case 915:
                // Unlike 920 and 914, the pay cases do not clear payListener, so the same listener
                // gets later pay events until it is replaced or cleared.
                if (event.isSucc) {
                    if (payListener != null) {
                        payListener.onPaySuccess(PayUtil.PayType.netEasePay);
                    }
                    FeedbackUtil.logKeyValue("NeteasePay", "支付成功");
                } else {
                    if (payListener != null) {
                        // A null or empty description becomes "", so the listener never receives a
                        // null message.
                        String errMsg = TextUtils.isEmpty(event.desp) ? "" : event.desp;
                        payListener.onPayFailed(PayUtil.PayType.netEasePay, -200, errMsg);
                    }
                    FeedbackUtil.logKeyValue("NeteasePay", "支付失败 , msg = " + event.desp);
                }

                break;
            case 920:
                // Any payload that is not an AccountInfo counts as a status error, and the whole
                // event is serialised to the feedback log.
                if (event.obj instanceof AccountStatus.AccountInfo) {
                    AccountStatus.AccountInfo accountInfo = (AccountStatus.AccountInfo) event.obj;
                    if (baiTiaoStatusListener != null) {
                        NEBaiTiaoStatusModel model = new NEBaiTiaoStatusModel(accountInfo.accountId,
                                accountInfo.status, accountInfo.statusDetail, accountInfo.availableAmount,
                                accountInfo.originalJsonObject.toString());
                        baiTiaoStatusListener.onStatusLoaded(model);
                    }
                } else {
                    if (baiTiaoStatusListener != null) {
                        baiTiaoStatusListener.onStatusError();
                    }
                    FeedbackUtil.logAndSave("quhua check result = " + JSON.toJSONString(event));
                }
                // Cleared after every 920 event, so each status query reports at most once.
                baiTiaoStatusListener = null;
                break;
            case 914:
                if (event.isSucc) {
                    if (baiTiaoListener != null) {
                        baiTiaoListener.onBaiTiaoActiveSuccess();
                    }
                } else {
                    if (baiTiaoListener != null) {
                        baiTiaoListener.onBaiTiaoActiveFailed();
                    }
                }
                // Likewise cleared after each 914 event, whatever its outcome.
                baiTiaoListener = null;
                break;
        }

    }

    /**
     * 获取活动文案
     *
     * @param quHuaPay 状态为 "4" 且文案含 %s 时，填入可用额度
     */
    public String getQuHuaDesc(QuHuaPay quHuaPay) {
        // Null input gives null.
        if (quHuaPay == null) {
            return null;
        }
        // Status texts apply only when a status map exists and isOptional() is true; otherwise the
        // plain activity description is returned.
        if (quHuaPay.getStatusDescMap() != null && quHuaPay.isOptional()) {
            String status = quHuaPay.getStatus();
            String displayText;
            // A null status, or a status with no text in the map, falls back to the activity
            // description alone.
            if (status == null) {
                displayText = quHuaPay.getActivityDesc();
            } else {
                final String txt = quHuaPay.getStatusDescMap().get(status);
                if (TextUtils.isEmpty(txt)) {
                    displayText = quHuaPay.getActivityDesc();
                } else {
                    // Example: status "4", text "Limit %s" and available amount 500 give "Limit
                    // 500"; with activity description "Promo" the result becomes "Promo\nLimit
                    // 500".
                    if (TextUtils.equals(status, "4") && txt.contains("%s")) {
                        displayText = StringUtils2.format(txt, quHuaPay.getAvailableAmount());
                    } else {
                        displayText = txt;
                    }
                    // The activity description, when present, goes on its own line above the
                    // status text.
                    if (!TextUtils.isEmpty(quHuaPay.getActivityDesc())) {
                        displayText = quHuaPay.getActivityDesc() + "\n" + displayText;
                    }
                }
            }
            return displayText;
        }
        return quHuaPay.getActivityDesc();
    }

    /**
     * Builds params from a fresh sign and opens the URL through a separate CreditPay built with
     * null in place of this manager, so its events do not go through result(); a sign failure is
     * only logged.
     */
    public void openQuhuaWap(final Activity activity, final String url) {
        fetchPlatformSign(null, new PlatformSignListener() {
            @Override
            public void onSignSuccess(PlatformSignModel model) {
                CreditPayInitParams params = buildCreditPayParams(model.getAppPlatformId(), model);
                final CreditPay creditPay = new CreditPay(null);
                creditPay.openQuhuaUrlSchema(activity, params, url);
            }

            @Override
            public void onSignFailed() {
                FeedbackUtil.logKeyValue("openQuhuaUrlSchema", "wap唤起去花界面失败");
            }
        });
    }
}

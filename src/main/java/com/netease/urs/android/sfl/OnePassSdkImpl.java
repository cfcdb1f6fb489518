/*
 * Implements one-tap mobile login for a single product by combining the QuickLogin client with the
 * URS login API. tryGetPhoneNumber runs SdkInitTask on a background thread when the product's app
 * id and key fail validation, then prefetches the mobile number and stores it in the static
 * prePhoneNumbers map. getOnePassLoginTicket gets a token pair from QuickLogin and exchanges it,
 * together with that stored number, for an OnePassLoginTicket; doTicketLogin logs in with a token
 * through URSdk. Prefetch results and token errors reach the caller on the main thread, and most
 * outcomes are also reported through an ErrorLog tagged with a result code.
 */
package com.netease.urs.android.sfl;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.loginapi.ConfigRegistry;
import com.netease.loginapi.ErrorLog;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSExports;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.impl.task.SdkInitTask;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.SdkUtils;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.urs.android.sfl.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 一键登录sdk实现类
 */
public class OnePassSdkImpl implements OnePassSdk, ErrorCodes {

    public OnePassSdkConfig sdkConfig;
    public String product;

    /**
     * Static and keyed by product, so a number prefetched through one instance is visible to later
     * instances from the factory; reads and writes lock on the class.
     */
    public static Map<String, String> prePhoneNumbers = new HashMap<String, String>();

    /**
     * Main-looper handler that runs any Runnable carried in a message's obj.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.obj instanceof Runnable) ((Runnable) message.obj).run();
            return false;
        }
    });

    public OnePassSdkImpl(String product, OnePassSdkConfig sdkConfig) {
        if (sdkConfig == null) throw new IllegalArgumentException("Sdk config is null");
        this.sdkConfig = sdkConfig;
        this.product = product;
    }

    /**
     * Created lazily by getQuickLogin from the config's business id, then reused by this instance.
     */
    public QuickLogin quickLogin;

    private void callbackOnUIThread(Runnable callback) {
        // Runs inline when already on the main thread and otherwise posts the runnable to handler
        // as a message with what 1.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            callback.run();
        } else {
            handler.obtainMessage(1, callback).sendToTarget();
        }
    }

    /**
     * The code passed in is the one the entry ends up with: callers use 201 for success and
     * negative values for failures.
     */
    private ErrorLog errorLog(Integer code, String message, String method) {
        ErrorLog errorLog = ErrorLog.create(product);
        if (errorLog.code == null) errorLog.code = -14;
        errorLog.code = code;
        errorLog.message = message;
        errorLog.method = method;
        return errorLog;
    }

    @Override
    public void tryGetPhoneNumber(final Callback<String> callback) {
        // The config may be absent for a registered product, which is checked next.
        final NEConfig config = ConfigRegistry.get(product).config;
        // With no registered config, the caller receives 500.
        if (config == null) {
            callbackOnUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(500, "config not registered");
                }
            });
            return;
        }
        // When the id and key are invalid, initialisation and the prefetch run one after the other
        // on a new thread; an exception from either becomes error 500 on the main thread.
        if (!SdkUtils.validateIdAndKey(config.getAppId(), config.getKey())) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        new SdkInitTask(config).execute();
                        innerGetPhoneNumber(callback);
                    } catch (final Exception e) {
                        callbackOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(500, e.getMessage());
                            }
                        });
                    }
                }
            }, "sdk-init-thread");
            thread.start();
        } else {
            // With a valid config, the prefetch starts on the calling thread.
            innerGetPhoneNumber(callback);
        }
    }

    private QuickLogin getQuickLogin() {
        if (quickLogin == null) {
            quickLogin = QuickLogin.getInstance(URSdk.getContext(), sdkConfig.getBizId());
        }
        return quickLogin;
    }

    private void innerGetPhoneNumber(final Callback<String> callback) {
        String url = URSExports.getURL("/yd/login/client/oneClickCheck.do");
        QuickLogin quickLogin = getQuickLogin();
        quickLogin.setPreCheckUrl(url);
        // The extension data attaches app and device details to the pre-check request.
        quickLogin.setExtendData(ursExtData());
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                // Same class lock as the read in innerGetTicket.
                synchronized (OnePassSdkImpl.class) {
                    prePhoneNumbers.put(product, mobileNumber);
                }
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(mobileNumber);
                    }
                });
                errorLog(201, null, "innerGetPhoneNumber").put("YDToken", YDToken).put("mobileNumber", mobileNumber).report(null);
            }

            @Override
            public boolean onExtendMsg(final JSONObject jsonObject) {
                // 510 is the code used when the object is null or has no retCode.
                int retCode = 510;
                if (jsonObject != null) {
                    retCode = jsonObject.optInt("retCode", 510);
                }
                // 201 means the pre-check passed; any other server code is reported as an error
                if (jsonObject == null || retCode == 201) return true;
                // A retCode of 403, for example, yields onError(403, retMsg), with "server error"
                // used when retMsg is missing.
                final int code = retCode;
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, jsonObject.optString("retMsg", "server error"));
                    }
                });
                return false;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // 502 marks a prefetch failure reported by QuickLogin, passing its message
                        // on.
                        callback.onError(502, msg);
                    }
                });
                errorLog(-70, msg, "innerGetPhoneNumber").put("YDToken", YDToken).put("msg", msg).report(null);
            }
        });
    }

    /**
     * Exceptions are swallowed, so the result may be empty (no config) or only partly filled.
     */
    private JSONObject ursExtData() {
        JSONObject extData = new JSONObject();
        try {
            NEConfig config = ConfigRegistry.get(product).config;
            if (config != null) {
                extData.put("appid", config.getAppId());
                extData.put("platform", "android");
                extData.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                extData.put("model", Devices.getModel());
                extData.put("sdkVersion", NEConfig.SDK_VERSION);
            }
        } catch (Exception e) {
        }
        return extData;
    }

    @Override
    public void doTicketLogin(final String ydToken, LoginOptions options, final Callback<URSAccount> callback) {
        // The caller's options object is changed: the account type is forced to MOBILE.
        if (options == null) options = new LoginOptions();
        options.setAccountType(LoginOptions.AccountType.MOBILE);
        // These callbacks call the caller directly rather than through callbackOnUIThread.
        URSdk.attach(product, new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI api, int requestCode, Object data, Object passback) {
                int errorCode;
                String msg = null;
                // Only a URSAccount payload counts as success; any other payload becomes error 500
                // quoting the payload and is logged as -71.
                if (data instanceof URSAccount) {
                    callback.onSuccess((URSAccount) data);
                    errorCode = 201;
                } else {
                    msg = "Invalid response data." + data;
                    callback.onError(500, msg);
                    errorCode = -71;
                }
                errorLog(errorCode, msg, "doTicketLogin").put("api", api).put("code", requestCode).report(null);
            }

            @Override
            public void onError(URSAPI api, int errorType, int code, String errorMsg, Object exception, Object passback) {
                // String concatenation turns a null exception into the text "null".
                String msg = "" + exception;
                callback.onError(code, msg);
                errorLog(-73, msg, "doTicketLogin")
                        .put("api", api).put("errorType", errorType).put("code", code).put("msgUrs", errorMsg)
                        .report(null);
            }
        }).onePassTicketLogin(ydToken, options);
    }

    @Override
    public void getOnePassLoginTicket(final Callback<OnePassLoginTicket> callback) {
        QuickLogin quickLogin = getQuickLogin();
        // On token success, the flow continues into innerGetTicket, which performs the exchange.
        quickLogin.onePass(new QuickLoginTokenListener() {

            @Override
            public void onGetTokenSuccess(final String YDToken, final String accessToken) {
                innerGetTicket(YDToken, accessToken, callback);
                errorLog(201, null, "getOnePassLoginTicket").put("YDToken", YDToken).put("accessCode", accessToken).report(null);
            }

            @Override
            public void onGetTokenError(final String YDToken, final String msg) {
                callbackOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(502, msg);
                    }
                });
                errorLog(-71, msg, "getOnePassLoginTicket").put("YDToken", YDToken).put("msg", msg).report(null);
            }

            @Override
            public boolean onExtendMsg(JSONObject jsonObject) {
                // Extension messages are ignored here; the handler returns true unconditionally.
                return true;
            }
        });
    }

    private void innerGetTicket(final String YDToken, final String accessToken, final Callback<OnePassLoginTicket> callback) {
        String phoneNumber;
        synchronized (OnePassSdkImpl.class) {
            // Uses the number stored by an earlier successful tryGetPhoneNumber for this product;
            // without one, null is sent with the ticket request.
            phoneNumber = prePhoneNumbers.get(product) == null ? null : prePhoneNumbers.get(product);
        }
        // The ticket request sends the same business id that getQuickLogin used for the QuickLogin
        // client.
        URSdk.attach(product, new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI api, int requestCode, Object data, Object passback) {
                String msg = null;
                int errorCode;
                // Only an OnePassLoginTicket payload counts as success; anything else becomes
                // error 500 and is logged as -72.
                if (data instanceof OnePassLoginTicket) {
                    callback.onSuccess((OnePassLoginTicket) data);
                    errorCode = 201;
                } else {
                    msg = "Invalid response data." + data;
                    callback.onError(500, msg);
                    errorCode = -72;
                }
                errorLog(errorCode, msg, "innerGetTicket").put("api", api).put("code", requestCode).report(null);
            }

            @Override
            public void onError(URSAPI api, int errorType, int code, String errorMsg, Object exception, Object passback) {
                String msg = ("" + exception);
                // The error text sent to the caller adds the ydToken and accessToken on separate
                // CRLF-terminated lines after the exception text.
                String extra = msg + '\r' + '\n' + "ydToken:" + YDToken + '\r' + '\n' + "accessToken:" + accessToken + '\r' + '\n';
                callback.onError(code, extra);
                errorLog(-72, msg, "innerGetTicket")
                        .put("api",api).put("errorType", errorType).put("msgUrs", errorMsg).put("code", code)
                        .report(null);
            }
        }).getOnePassLoginTicket(sdkConfig.getBizId(), YDToken, accessToken, phoneNumber);
    }

}

/*
 * Runs account authorization with the Alipay SDK. It builds a text of key="value" pairs from the
 * config, signs that text with the client private key through SignUtils, and hands the result to
 * the SDK's AuthTask. AlipayAuthTask makes the blocking SDK call in doInBackground and returns
 * either the parsed response or the exception that was thrown. onPostExecute then runs on the main
 * thread and sends exactly one AuthResult through sendResult. There is no SDK instance to expose,
 * so get throws.
 */
package com.netease.oauth;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.netease.loginapi.expose.URSException;
import com.netease.oauth.alipay.AlipayAccessToken;
import com.netease.oauth.alipay.AlipayAuthResponse;
import com.netease.oauth.alipay.SignUtils;
import com.netease.oauth.expose.AlipayAuthConfig;
import com.netease.oauth.expose.AuthConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlipayAuthorizer extends AbstractAuthorizer<Void, AlipayAuthConfig> {

    /**
     * The same object as the inherited authConfig.
     */
    public AlipayAuthConfig mConfig;

    public AlipayAuthorizer(AlipayAuthConfig authConfig, Handler handler) {
        super(authConfig, handler);
        this.mConfig = authConfig;
    }

    @Override
    public Void get() {
        throw new UnsupportedOperationException("Alipay sdk has no authorizer instance");
    }

    /**
     * 获取支付宝鉴权信息
     *
     * @return 鉴权信息
     */
    private String getAuthInfo() {

        // Pairs are joined with & and every value is wrapped in double quotes; the app id, pid and
        // target id come from the config, and the others are fixed.
        String authInfo = "apiname=\"com.alipay.account.auth\"";
        authInfo += "&app_id=\"" + mConfig.getAppId() + "\"";
        authInfo += "&app_name=\"mc\"";
        authInfo += "&auth_type=\"AUTHACCOUNT\"";
        authInfo += "&biz_type=\"openservice\"";
        authInfo += "&pid=\"" + mConfig.getPid() + "\"";
        authInfo += "&product_id=\"" + "WAP_FAST_LOGIN" + "\"";
        authInfo += "&scope=\"" + "kuaijie" + "\"";
        authInfo += "&target_id=\"" + mConfig.getTargetId() + "\"";

        // sign_date is appended last, so the signed text includes the time of the call, formatted
        // yyyy-MM-dd HH:mm:ss in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date now = new Date(System.currentTimeMillis());
        String formatDate = sdf.format(now);
        authInfo += "&sign_date=\"" + formatDate + "\"";

        return authInfo;
    }

    /**
     * 签名类型
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * 获取鉴权信息
     *
     * @return 鉴权信息
     */
    public String formatAlipayAuthInfo() {
        // Only the text from getAuthInfo is signed; sign and sign_type are appended afterwards, so
        // they are not covered by the signature.
        String authInfo = getAuthInfo();
        String sign = SignUtils.sign(authInfo, mConfig.getAlipayPrivateClientKey());
        try {
            // 仅需对 sign 做 URL 编码
            if (TextUtils.isEmpty(sign)) {
                // An empty signature or a missing UTF-8 charset both make the method return null.
                return null;
            }
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // The result has the form <authInfo>&sign="<url-encoded signature>"&sign_type="RSA".
        return authInfo + "&sign=\"" + sign + "\"&" + getSignType();
    }

    @Override
    public void authorize(Activity activity, String... scopes) {
        // The scopes are ignored; each call starts a new task with the Activity as its single
        // argument.
        new AlipayAuthTask().execute(activity);
    }

    public class AlipayAuthTask extends AsyncTask<Activity, Void, Object> {

        @Override
        public Object doInBackground(Activity... activities) {
            Object target = null;
            // Any exception is caught and returned as the result, so onPostExecute can report it
            // on the main thread.
            try {
                Activity activity = activities[0];
                /**
                 * 获取鉴权信息
                 */
                String info = formatAlipayAuthInfo();
                AuthTask task = new AuthTask(activity);
                // The ALIPAY channel uses auth and any other channel uses authV2; both calls
                // receive true as their second argument.
                if (mConfig.getAuthChannel() == AuthConfig.AuthChannel.ALIPAY) {
                    target = new AlipayAuthResponse(task.auth(info, true));
                } else {
                    target = new AlipayAuthResponse(task.authV2(info, true));
                }
            } catch (Exception e) {
                target = e;
            }
            return target;
        }

        @Override
        public void onPostExecute(Object result) {
            if (result instanceof Exception) {
                Exception exception = (Exception) result;
                // The error text is "<exception class name>: <message>", sent under code 3601.
                String m = exception.getClass().getName() + ": " + exception.getMessage();
                sendResult(AuthResult.ofError(URSException.ofBisuness(3601, m)));
            } else if (result instanceof AlipayAuthResponse) {
                AlipayAuthResponse response = (AlipayAuthResponse) result;
                // Success needs both a successful status and a parsed auth result; a result code
                // of 200 then gives a success with the auth code as the token.
                if (response.isStatusSuccess() && response.getAuthResult() != null) {
                    AlipayAccessToken token = response.getAuthResult();
                    if (response.getAuthResult().getResultCode() == 200) {
                        sendResult(AuthResult.ofSuccess(token.getAuthCode(), response.getAuthResult()));
                    } else {
                        // Any other result code becomes the error code, with the response message
                        // as the text.
                        sendResult(AuthResult.ofError(URSException.ofBisuness(token.getResultCode(), response.getMessage())));
                    }
                } else {
                    sendResult(AuthResult.ofError(URSException.ofBisuness(3601, response.getMessage())));
                }
            }
        }
    }
}

/*
 * Signs in with the Weibo SDK through IWBAPI. The constructor builds an AuthInfo from the app key,
 * redirect URL and scope, then registers the app; an init failure sends error 3503. authorize
 * stores a weak reference to the Activity and starts authorization with a listener that maps
 * completion, error or cancel to one AuthResult. onActivityResult forwards results to
 * authorizeCallback using that stored Activity, so authorize must come first. Error texts are JSON
 * built by wbErrorToJson.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.loginapi.expose.URSException;
import com.netease.oauth.expose.SinaWeiboAuthConfig;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SineWBAuthorizer extends AbstractAuthorizer<IWBAPI, SinaWeiboAuthConfig> {

    public final IWBAPI mWbApi;
    /**
     * A weak reference does not keep the Activity alive; once it has been collected, later results
     * are dropped.
     */
    public WeakReference<Activity> activityRef;

    public SineWBAuthorizer(String product, SinaWeiboAuthConfig authConfig, Handler handler) {
        super(authConfig, handler);
        // The product must be set before getContext is used on the next line.
        setProduct(product);
        // Both AuthInfo and the API instance receive the application context of the product's
        // Context.
        Context context = getContext().getApplicationContext();
        AuthInfo winfo = new AuthInfo(context, authConfig.getAppKey(), authConfig.getRedirectURL(), authConfig.getScope());
        mWbApi = WBAPIFactory.createWBAPI(context);
        mWbApi.registerApp(context, winfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailure(Exception e) {
                int code = 3503;
                String json = wbErrorToJson(3503, e.getMessage());
                sendResult(AuthResult.ofError(URSException.ofBisuness(code, json)));
            }
        });
    }

    @Override
    public IWBAPI get() {
        return mWbApi;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any authorize call, or after the Activity has been collected, the result is not
        // forwarded.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && mWbApi != null) {
                mWbApi.authorizeCallback(activity, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void authorize(Activity activity, String... scopes) {
        activityRef = new WeakReference<>(activity);
        mWbApi.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // A valid session gives a success with the access token string and the full token
                // object; otherwise error 3501 is sent.
                if (oauth2AccessToken.isSessionValid()) {
                    sendResult(AuthResult.ofSuccess(oauth2AccessToken.getAccessToken(), oauth2AccessToken));
                } else {
                    sendResult(AuthResult.ofError(URSException.ofBisuness(3501, "WEIBO Token Invalid")));
                }
            }

            @Override
            public void onError(UiError wbConnectErrorMessage) {
                // The SDK's own error code goes inside the JSON text, while the outer error code
                // is always 3500.
                String json = wbErrorToJson(wbConnectErrorMessage.errorCode, wbConnectErrorMessage.errorMessage);
                sendResult(AuthResult.ofError(URSException.ofBisuness(3500, json)));
            }

            @Override
            public void onCancel() {
                sendResult(AuthResult.ofError(URSException.ofBisuness(3502, "Sina Auth Canceled")));
            }
        });
    }

    /**
     * Builds {"code":..., "message":...}; for example, (3503, "timeout") gives
     * {"code":3503,"message":"timeout"}.
     */
    private String wbErrorToJson(int errorCode, String message) {
        String retJson;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("code", errorCode);
            jsonObj.put("message", message);
            retJson = jsonObj.toString();
        } catch (Exception l) {
            // The fallback is assembled by hand and puts the code in quotes, so it appears as a
            // string instead of a number.
            retJson = "{\"code\": \"" + errorCode + "\", \"message\":\"" + message
                    + "\"}";
        }
        return retJson;
    }
}

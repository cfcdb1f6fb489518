/*
 * Base for quick-login token requests. requestToken issues a GET for the given URL and hands the
 * result to onTokenSuccess or onTokenError, along with the prefetch token and listener. Subclasses
 * supply fetchToken and checkPreMobile and override the two callbacks, which do nothing here.
 */
package sdk.quicklogin;

import android.content.Context;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public abstract class TokenRequester {
    /**
     * When true, requests use HttpUtil's mobile-network path, which takes the Context; when false,
     * a plain form GET is sent and the context goes unused.
     */
    public boolean mobileNetEnabled = true;

    public abstract void fetchToken(String url, QuickLoginTokenListener listener);

    public abstract void checkPreMobile(String url, QuickLoginPreMobileListener listener);

    public void requestToken(Context context, String url,
                             final String prefetchToken, final QuickLoginTokenListener listener) {
        if (mobileNetEnabled) {
            HttpUtil.doGetRequestByMobileNet(context, url, new HttpUtil.ResponseCallBack() {
                @Override
                public void onError(int statusCode, String errMsg) {
                    onTokenError(statusCode, errMsg, prefetchToken, listener);
                }

                @Override
                public void onSuccess(String response) {
                    onTokenSuccess(response, prefetchToken, listener);
                }
            });
        } else {
            HttpUtil.doGetRequestByForm(url, new HttpUtil.ResponseCallBack() {
                @Override
                public void onError(int statusCode, String errMsg) {
                    onTokenError(statusCode, errMsg, prefetchToken, listener);
                }

                @Override
                public void onSuccess(String response) {
                    onTokenSuccess(response, prefetchToken, listener);
                }
            });
        }
    }

    /**
     * The default drops the response, so the listener hears nothing unless a subclass overrides
     * this.
     */
    public void onTokenSuccess(String response, String prefetchToken, QuickLoginTokenListener listener) {

    }

    /**
     * Also empty by default, so failures reach the listener only through a subclass override.
     */
    public void onTokenError(int statusCode, String errMsg, String prefetchToken, QuickLoginTokenListener listener) {

    }
}

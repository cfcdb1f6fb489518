/*
 * Callback for the Molt bridge that answers the page through window.EPNB.executeCallbacks and
 * delivers its reply on the WebView's thread.
 */
package com.netease.epay.sdk.base.hybrid.molt;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.base.hybrid.HybridHandler;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.JsCallbackImpl;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;

public class MoltJsCallback extends JsCallbackImpl {

    public MoltJsCallback(String callbackId, WebView webView, Hybrid hybrid, HybridHandler hybridHandler) {
        super(callbackId, webView, null, hybrid, hybridHandler);
    }

    @Override
    public void confirm(final FinanceRep resp) {
        // If the WebView has been collected, the reply is dropped silently.
        if (webViewWeakReference != null && webViewWeakReference.get() != null) {
            webViewWeakReference.get().post(new Runnable() {
                @Override
                public void run() {
                    MoltJsCallback.super.confirm(resp);
                }
            });
        }
    }

    @Override
    public JsCallback newInstance(String callbackId) {
        // The new instance keeps only the WebView; hybrid and handler are null.
        return new MoltJsCallback(callbackId, webViewWeakReference != null ? webViewWeakReference.get() : null, null, null);
    }

    @Override
    public String getCallbackPattern() {
        // The first slot is quoted as a JS string for the callback id. The second is inserted
        // bare, so it must be a JavaScript expression such as a JSON object.
        return "javascript:window.EPNB.executeCallbacks('%s',%s)";
    }
}

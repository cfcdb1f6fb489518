/*
 * Sends a setShareToSNSCallback request into the JsBridgeManager as a Message with what 1000. Each
 * call gets its own id from a counter.
 */
package com.netease.yanxuan.module.base.webview;

import android.os.Message;
import android.webkit.WebView;

import com.netease.jsbridge.JSMessage;

import jsbridge2.JsBridgeManager;
import java.util.concurrent.atomic.AtomicInteger;

public class BrateRelOperatorImpl extends BaseWebViewOperator implements BrateRelOperator {
    public AtomicInteger callbackIdCounter = new AtomicInteger(100);

    public BrateRelOperatorImpl(WebView webView, JsBridgeManager messageHandler) {
        super(webView, messageHandler);
    }

    @Override
    public void setShareToSNSCallback(String description) {
        Message message = Message.obtain();
        message.what = 1000;
        // getAndDecrement returns the current value and then lowers it, so the ids run 100, 99, 98
        // and so on, and no two concurrent calls get the same one.
        message.obj = new JSMessage(callbackIdCounter.getAndDecrement(), "setShareToSNSCallback", description);
        messageHandler.handleMessage(message);
    }
}

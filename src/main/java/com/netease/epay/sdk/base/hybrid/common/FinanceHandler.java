package com.netease.epay.sdk.base.hybrid.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;

import org.json.JSONObject;

/**
 * A handler that turns the "msg" object into its message type and then handles it with the
 * WebView's context. Its answers name the command it was called with.
 */
public abstract class FinanceHandler<T extends BaseMsg> extends BaseHandler {
    public String command;

    public abstract T buildMsgFromJson(JSONObject json);

    public abstract void handleRequest(WebView webView, Context context, T msg, JsCallback jsCallback);

    @Override
    public void doHandle(WebView webView, String command, JSONObject msg, JsCallback callback) {
        this.command = command;
        handleRequest(webView, webView.getContext(), buildMsgFromJson(msg), callback);
    }

    /**
     * The activity behind a wrapped context (a prepared WebView runs on a context wrapper), or
     * the context itself.
     */
    public Context getRealContext(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return current instanceof Activity ? current : context;
    }

    public FinanceRep createRep(int code, Object result) {
        return FinanceRep.createRep(code, result, command);
    }
}

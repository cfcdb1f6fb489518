/*
 * Copies text sent by the page to the system clipboard as a plain-text clip labeled Clipboard,
 * then answers with code 0. The text comes from SetClipboardMsg.data, built from the request JSON.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.msg.SetClipboardMsg;

import org.json.JSONObject;

public class SetClipboardHandler extends FinanceHandler<SetClipboardMsg> {
    @Override
    public SetClipboardMsg buildMsgFromJson(JSONObject json) {
        return new SetClipboardMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, SetClipboardMsg msg, JsCallback jsCallback) {
        // The context is used directly to obtain the clipboard service, so it has to be non-null.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Clipboard", msg.data);
        // Replaces whatever the primary clipboard held before.
        cm.setPrimaryClip(clipData);
        jsCallback.confirm(createRep(0, null));
    }
}

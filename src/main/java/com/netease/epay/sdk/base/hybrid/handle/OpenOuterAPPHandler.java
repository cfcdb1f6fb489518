/*
 * Opens an external app, or a fallback web address, on behalf of the page. If the target package
 * is installed and openURL is non-empty, openURL is used; otherwise backupURL is used when it is
 * non-empty. The chosen address is launched as a browsable VIEW intent only when an activity can
 * handle it, and the page receives code 0 whether or not anything opened.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.msg.OpenOuterAPPMsg;
import com.netease.epay.sdk.base.util.AppUtils;

import org.json.JSONObject;

public class OpenOuterAPPHandler extends FinanceHandler<OpenOuterAPPMsg> {

    @Override
    public OpenOuterAPPMsg buildMsgFromJson(JSONObject json) {
        return new OpenOuterAPPMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, OpenOuterAPPMsg msg, JsCallback jsCallback) {
        String url = null;
        if (!AppUtils.isPackageInstalled(msg.packageName, context) || TextUtils.isEmpty(msg.openURL)) {
            if (!TextUtils.isEmpty(msg.backupURL)) {
                url = msg.backupURL;
            }
        } else {
            // Inside the wallet app itself, an epay163-scheme link first exits the current SDK
            // business flow with code -100, then the link is still opened.
            if (AppUtils.isEpayApp(context) && msg.openURL.startsWith("epay163")) {
                BaseData.callExit("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1");
            }
            url = msg.openURL;
        }
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector keeps the intent implicit, so it resolves only by
            // action, category and data.
            intent.setComponent(null);
            intent.setSelector(null);
            // With no matching activity, startActivity would throw ActivityNotFoundException, so
            // the launch is skipped silently.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
        jsCallback.confirm(createRep(0, null));
    }
}

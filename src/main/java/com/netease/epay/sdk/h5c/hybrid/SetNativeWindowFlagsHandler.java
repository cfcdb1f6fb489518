/*
 * Lets the page turn screen-capture protection on or off for the SdkActivity hosting an
 * H5cWebView. handleRequest checks the message, the view type and the activity in turn, and
 * handleSecurity sets or clears FLAG_SECURE on that activity's window.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.h5c.msg.NativeWindowFlagsMsg;
import com.netease.epay.sdk.h5c.view.H5cWebView;

import org.json.JSONObject;

/**
 * 设置顶层window flags
 */
public class SetNativeWindowFlagsHandler extends FinanceHandler<NativeWindowFlagsMsg> {

    @Override
    public NativeWindowFlagsMsg buildMsgFromJson(JSONObject jsonObject) {
        return new NativeWindowFlagsMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, NativeWindowFlagsMsg nativeWindowFlagsMsg, JsCallback jsCallback) {
        // Each of the three guards answers code 3 and stops.
        if (nativeWindowFlagsMsg == null) {
            jsCallback.confirm(createRep(3, null));
            return;
        }
        if (!(webView instanceof H5cWebView)) {
            jsCallback.confirm(createRep(3, null));
            return;
        }
        // The activity is resolved from the WebView's own context; the context argument is
        // overwritten here and not used.
        context = getRealContext(webView.getContext());
        if (!(context instanceof SdkActivity)) {
            jsCallback.confirm(createRep(3, null));
            return;
        }
        SdkActivity activity = (SdkActivity) context;
        // A null or empty forbidScreenCapture leaves the window untouched. "Y" turns protection
        // on, and any other non-empty value, such as "N", turns it off.
        if (!TextUtils.isEmpty(nativeWindowFlagsMsg.forbidScreenCapture)) {
            handleSecurity(activity, TextUtils.equals("Y", nativeWindowFlagsMsg.forbidScreenCapture));
        }

        jsCallback.confirm(createRep(0, null));
    }


    /**
     * 处理禁止截屏
     *
     * @param isSecurity true 启动 false 取消
     */
    private void handleSecurity(SdkActivity context, boolean isSecurity) {
        // A failure while changing flags is only logged, and the page is still told code 0.
        try {
            if (isSecurity) {
                // 启动安全保护
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            LogUtil.w("Hybrid", "SetNativeWindowFlagsHandler", e);
        }
    }

}

/*
 * Applies the page's status bar look to the hosting Activity. handleRequest resolves the activity
 * from the WebView and derives a font choice from statusBarStyle. applyStyle then updates the
 * system UI flags and, when a color is given, recolors the title bar view and the status bar.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.inbar.InnerBarUtils;
import com.netease.epay.sdk.h5c.R;
import com.netease.epay.sdk.h5c.msg.SetWindowMsg;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 设置状态栏字体样式和背景颜色
 *
 */
public class SetWindowHandler extends FinanceHandler<SetWindowMsg> {


    @Override
    public SetWindowMsg buildMsgFromJson(JSONObject jsonObject) {
        return new SetWindowMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, final SetWindowMsg m, final JsCallback jsCallback) {
        // A null view or message is answered with code 7, as is a resolved context that is not an
        // Activity.
        if (webView == null || m == null) {
            jsCallback.confirm(createRep(7, null));
            return;
        }
        // Only the exact value "light" makes isDarkStatusBarFont false; null or any other value
        // makes it true.
        boolean isDarkStatusBarFont = !TextUtils.equals("light", m.statusBarStyle);
        context = getRealContext(webView.getContext());
        if (!(context instanceof Activity)) {
            jsCallback.confirm(createRep(7, null));
            return;
        }

        applyStyle(isDarkStatusBarFont, (Activity) context, m);
        jsCallback.confirm(createRep(0, null));
    }

    private void applyStyle(boolean isDarkStatusBarFont, Activity activity, SetWindowMsg m) {
        View view = activity.getWindow().getDecorView();
        int flag = view.getSystemUiVisibility();
        // true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false ORs it in, and all other bits are
        // kept either way. For example, flags 0 with "light" become just that bit.
        view.setSystemUiVisibility(isDarkStatusBarFont ? (flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (!TextUtils.isEmpty(m.backgroundColor)) {
            // The view with id atb is recolored only if this layout contains it; the status bar is
            // recolored either way.
            View ssv = activity.findViewById(R.id.atb);
            try {
                // Color.parseColor throws on text it cannot parse, such as "blue1". Then neither
                // the view nor the status bar changes, and both inputs are uploaded to Sentry
                // while the page still gets code 0.
                int color = Color.parseColor(m.backgroundColor);
                if (ssv != null) {
                    ssv.setBackgroundColor(color);
                }
                InnerBarUtils.initStatusBarColor(activity, color);
            } catch (Exception e) {
                Map<String, String> extra = new HashMap<>();
                extra.put("backgroundColor", m.backgroundColor);
                extra.put("statusBarStyle", m.statusBarStyle);
                ExceptionUtil.uploadSentry("setWindowHandler", "setWindowMsg.backgroundColor:" + m.backgroundColor, extra);
            }
        }
    }


}

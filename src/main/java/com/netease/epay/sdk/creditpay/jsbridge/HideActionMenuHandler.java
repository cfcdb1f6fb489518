/*
 * Asks the WebViewFragment in the activity's fragment layout container to hide its action menu and
 * back-key handling, then confirms code 0 to the page.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.ui.FragmentLayoutActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

import org.json.JSONObject;

public class HideActionMenuHandler extends BaseHybridHandler {
    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // If the context is not a FragmentActivity, or the container holds no fragment or a
        // different fragment type, nothing is hidden, but the page is still told code 0.
        if (webView.getContext() instanceof FragmentActivity) {
            Fragment oldFragment = ((FragmentActivity) webView.getContext()).getSupportFragmentManager().findFragmentById(FragmentLayoutActivity.FRAGMENT_LAYOUT_ID);
            if (oldFragment != null && oldFragment instanceof WebViewFragment) {
                ((WebViewFragment) oldFragment).hideActionMenuAndLostBackKey();
            }
        }
        callback.confirm(FinanceRep.createRep(0, method));
    }
}

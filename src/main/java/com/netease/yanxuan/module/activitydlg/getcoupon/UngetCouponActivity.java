/*
 * Web-view screen reached through the router: start builds a deep link to it that carries the page
 * url, and onWebPreInit gives the screen a fresh BrateRelModel whose callback is this activity.
 */
package com.netease.yanxuan.module.activitydlg.getcoupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.network.DeepLinks;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.module.base.webview.BrateRelModel;
import com.netease.yanxuan.module.base.webview.BrateRelOperator;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import jsbridge2.JsBridgeManager;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

@HTRouter(url = "talnolor://ungetcouponlist")
public class UngetCouponActivity extends YXRefreshBrateRelActivity {
    static final String ROUTER_HOST = "ungetcouponlist";

    /**
     * Builds a deep link on ROUTER_HOST with the url under the subjecturl parameter and opens it
     * through SchemeRouter; a null or empty url opens nothing.
     */
    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, String> dict = new HashMap<>();
        dict.put("subjecturl", url);
        SchemeRouter.open(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, dict));
    }

    @Override
    public void onWebPreInit() {
        super.onWebPreInit();

        // Assigned after the parent's pre-init step, so the model exists before the web view is
        // ready and reports back to this activity.
        mDataModel = new BrateRelModel();
        mDataModel.callback = this;
    }

    @Override
    public void onWebViewReady(BrateRelViewHolder holder, JsBridgeManager jsBridgeManager, BrateRelOperator operator) {
        super.onWebViewReady(holder, jsBridgeManager, operator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

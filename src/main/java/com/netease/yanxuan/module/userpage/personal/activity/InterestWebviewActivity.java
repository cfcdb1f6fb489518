/*
 * Web page screen reached through the "selectinterest" link, with the page address passed as the
 * "url" query parameter. After the base class processes the extras, it shows a network error toast
 * if the data model has neither a page url nor a source tag; the page is not closed.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.base.webview.BrateRelModel;

import app.network.DeepLinks;
import app.util.ToastUtils;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = InterestWebviewActivity.ROUTER_URL)
public class InterestWebviewActivity extends YXRefreshBrateRelActivity {

    public static final String ROUTER_HOST = "selectinterest";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
        // mDataModel is cast to BrateRelModel here. The toast appears only when both fields are
        // empty, and one non-empty value is enough to skip it.
        if (TextUtils.isEmpty(((BrateRelModel) mDataModel).pageUrl)
                && TextUtils.isEmpty(((BrateRelModel) mDataModel).sourceTag)) {
            ToastUtils.showToastByResId(R.string.network_exception_error);
        }
    }

    public static void start(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        // The address goes unchanged into the "url" query parameter of the built link.
        params.put("url", url);
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

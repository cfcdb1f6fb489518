/*
 * Points-center web page opened through its own route. After the base class processes the incoming
 * extras, a network-error toast is shown if the model has neither a page URL nor a source tag.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.base.webview.BrateRelModel;

import app.util.ToastUtils;

@HTRouter(url = PointsCenterWebviewActivity.ROUTER_URL)
public class PointsCenterWebviewActivity extends YXRefreshBrateRelActivity {
    public static final String ROUTER_URL = "talnolor://pointscenter";

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
        // The toast appears only when both fields are empty; either one alone suppresses it.
        if (TextUtils.isEmpty(((BrateRelModel) mDataModel).pageUrl)
                && TextUtils.isEmpty(((BrateRelModel) mDataModel).sourceTag)) {
            ToastUtils.showToastByResId(R.string.network_exception_error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

package com.netease.yanxuan.module.userpage.member.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightBtnParamsModel;
import com.netease.yanxuan.module.base.presenter.EmptyActivityPresenter;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.module.base.webview.BrateRelOperator;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import app.network.DeepLinks;
import jsbridge2.JsBridgeManager;
import router.SchemeRouter;
import app.util3.ToastUtil2;

import java.util.HashMap;
import java.util.Map;

@HTRouter(url = "talnolor://member")
public class MemCenterActivity extends YXRefreshBrateRelActivity {
    public static final String ROUTER_URL = "talnolor://member";
    public static final String ROUTER_HOST = "member";

    /**
     * The address travels as the single query pair url=<value> under host member, built by
     * buildTalnolorUriQuery; a null or empty url is not checked here.
     */
    public static void start(Context context, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void initPresenter() {
        presenter = new EmptyActivityPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRightClick(View view, String tag, Object... params) {
        // Only the help tag is handled here: params must be exactly one RightBtnParamsModel with a
        // non-empty url, or the tap does nothing and is not passed on to super.
        if (TextUtils.equals("help", tag)) {
            if (params.length == 1 && params[0] instanceof RightBtnParamsModel) {
                RightBtnParamsModel model = (RightBtnParamsModel) params[0];
                if (!TextUtils.isEmpty(model.url)) {
                    start(this, model.url);
                }
            }
        } else {
            super.onRightClick(view, tag, params);
        }
    }

    @Override
    public void onWebPreInit() {
        super.onWebPreInit();
        // Pull-to-refresh stays off for this page.
        mIsRefreshEnabled = false;
    }

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
        // Runs after the base class has processed the extras; an empty pageUrl only triggers the
        // toast, and this method does not finish the activity.
        if (TextUtils.isEmpty(mDataModel.pageUrl)) {
            ToastUtil2.showShort(R.string.network_exception_error);
        }
    }

    @Override
    public void onWebViewReady(BrateRelViewHolder brateRelViewHolder, JsBridgeManager jsBridgeManager, BrateRelOperator operator) {
        super.onWebViewReady(brateRelViewHolder, jsBridgeManager, operator);
    }
}

/*
 * Shows the help center page in a web view. The page opens from its router URL, which may carry a
 * target URL as a query parameter. showContent loads that URL when it is present and non-empty.
 * Otherwise it asks the server for the help URL and loads that. The request field is non-null only
 * while that fetch is in flight. onStop cancels the fetch and onRestart starts showContent again.
 * Network and web-view errors both show an error view whose retry runs showContent again. The
 * title comes from an intent extra, or a default string when the extra is absent.
 */
package com.netease.yanxuan.module.userpage.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.network.DeepLinks;
import app.network.ErrorHandler;
import app.helpcenter.HelpCenterRequest;
import app.util.ResourceUtil;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;
import com.netease.yanxuan.module.base.webview.BrateRelModel;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;

import app.track.TrackEvents;

/**
 * 帮助中心
 */
@HTRouter(url = {HelpCenterActivity.ROUTER_URL})
public class HelpCenterActivity extends YXRefreshBrateRelActivity {
    public static final String ROUTER_HOST = "helpcenter";
    public static final String ROUTER_URL = "talnolor://helpcenter";
    // Query key for the target URL; start writes it and showContent reads it back under the same
    // name.
    private static final String KEY_HELP_CENTER_URL = "helpcenterurl";
    public static final String KEY_PAGE_TITLE = "helpcentertitle";
    // Set when the server fetch starts and cleared in both callbacks, so a non-null value means a
    // fetch has not yet answered.
    private Request<String> request;

    // Uses the KEY_PAGE_TITLE extra when the intent has it; otherwise the default
    // customer-and-help string.
    private void setThisTitle() {
        Intent intent = getIntent();
        String title = ResourceUtil.getString2(R.string.userpage_customer_and_help);
        if (intent != null && IntentUtils.hasExtra(intent, KEY_PAGE_TITLE)) {
            title = IntentUtils.getStringExtra(intent, KEY_PAGE_TITLE, title);
        }
        setTitle(title);
    }

    public static void start(Context context) {
        start(context, null);
    }

    // Builds a router URI from ROUTER_HOST with the url under KEY_HELP_CENTER_URL. start(Context)
    // passes null, and whenever the extra arrives missing or empty, showContent falls back to the
    // server fetch.
    public static void start(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_HELP_CENTER_URL, url);
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void initPresenter() {
        presenter = null;
    }

    @Override
    public void onWebPreInit() {
        // VIEW_HOLDERS is static and TargetUrlActivity writes the same key 0, so view type 0 maps
        // to whichever screen set it last.
        YXRefreshWebViewActionBarActivity.VIEW_HOLDERS.put(0, HelpCenterWebViewViewHolder.class);
        mDataModel = new BrateRelModel();
        // Pull-to-refresh is off; reloading happens only through the error view's retry.
        mIsRefreshEnabled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before content loading starts, and loading begins as soon as the
        // activity is created.
        setThisTitle();
        showContent();
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        TrackEvents.viewHelp();
    }

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
    }

    // HelpCenterWebViewViewHolder calls this when the web view fails to load; the retry button
    // runs showContent again.
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ErrorHandler.showError(this, errorCode, description, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContent();
            }
        });
    }

    // 加载HelpCenterUrl数据
    public void showContent() {
        Intent intent = getIntent();
        String targetUrl;
        // A non-empty passed URL wins and no request is made, so request stays null.
        // showErrorView(false) hides an earlier error before loading.
        if (null != intent && IntentUtils.hasExtra(intent, KEY_HELP_CENTER_URL)) {
            targetUrl = IntentUtils.getStringExtra(intent, KEY_HELP_CENTER_URL, "");
            if (!TextUtils.isEmpty(targetUrl)) {
                showErrorView(false);
                loadUrl(targetUrl);
                return;
            }
        }
        // The returned request is kept so that onStop can cancel it and onRestart can tell that it
        // never finished.
        request = HelpCenterRequest.createHelp().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                request = null;
                HelpCenterModel helpCenterModel = (HelpCenterModel) result;
                final String helpUrl = helpCenterModel.helpUrl;
                showErrorView(false);
                loadUrl(helpUrl);
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                request = null;
                LogUtil.logDebugMessage("请求最新url失败");
                ErrorHandler.showError(HelpCenterActivity.this, errorCode, errorMsg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showContent();
                    }
                });
            }
        });


    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The request is still set only if it had not answered when onStop cancelled it, so the
        // page fetches again.
        if (null != request) {
            showContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // request is not cleared after cancelling, which lets onRestart detect the interrupted
        // fetch.
        if (null != request) {
            request.cancel();
        }
    }
}

/*
 * Packs the url, a title-bar flag and optional init data into intent extras in launch, and reads
 * them back from the intent whenever they are asked for. onCreateSdkActivity makes an H5cWebView
 * the whole content and loads the url. Back first walks the WebView's history, then lets the
 * WebView close the page behind a prompt.
 */
package com.netease.epay.sdk.h5c.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.h5c.view.H5cWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The H5 container page: it shows the url of its H5CController in an H5cWebView, whose pages
 * reach the SDK through the JS bridge. pageInitData is handed to the page by getH5cBasicInfo.
 */
public class H5CWebViewActivity extends SdkActivity {
    private static final String KEY_URL = "h5c_url";
    private static final String KEY_TITLE_BAR = "h5c_title_bar_visible";
    private static final String KEY_INIT_DATA = "h5c_page_init_data";

    public H5cWebView webView;

    public static void launch(Context context, String url, boolean titleBarVisible, JSONObject pageInitData) {
        Intent intent = new Intent(context, H5CWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE_BAR, titleBarVisible);
        if (pageInitData != null) {
            // The JSON travels as its string form because a JSONObject cannot be put into an
            // intent; getPageInitData parses it back.
            intent.putExtra(KEY_INIT_DATA, pageInitData.toString());
        }
        // Outside an Activity, Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        webView = new H5cWebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        // Without a url extra, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean checkBasicDataLost() {
        return false;
    }

    public boolean isTitleBarVisible() {
        // Launched without the extra, the title bar counts as hidden.
        return getIntent().getBooleanExtra(KEY_TITLE_BAR, false);
    }

    public JSONObject getPageInitData() {
        String data = getIntent().getStringExtra(KEY_INIT_DATA);
        // Null when no init data was passed, and also when the stored string does not parse as
        // JSON.
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page's own history first; only at its first page does it try to
        // close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (webView != null) {
            // finish runs only when closeWithPrompt calls this Runnable; returning keeps the
            // default back from finishing at once.
            webView.closeWithPrompt(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return;
        }
        // Reached only when no WebView was made.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy, while the page still holds it.
            webView.destroy();
        }
        super.onDestroy();
    }
}

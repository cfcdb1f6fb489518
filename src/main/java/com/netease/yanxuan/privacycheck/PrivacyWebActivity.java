/*
 * Opens a privacy page in a bare web view, under the title and URL passed to start.
 */
package com.netease.yanxuan.privacycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.yanxuan.module.base.activity.BaseBlankActivity;

/**
 * Shows a privacy policy page from the privacy dialog, before the user has agreed: a plain web
 * view without the app's bridge, with the link's title.
 */
public class PrivacyWebActivity extends BaseBlankActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private TouristModeWebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        // A non-Activity context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and URL both come from the extras that start put in; a missing extra gives null.
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        mWebView = new TouristModeWebView(this);
        setRealContentView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onDestroy() {
        // mWebView is only set in onCreate, so this relies on onCreate having run; the web view
        // must not be used after destroy.
        mWebView.destroy();
        super.onDestroy();
    }
}

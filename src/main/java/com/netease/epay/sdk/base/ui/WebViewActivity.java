/*
 * Hosts a WebViewFragment for the url extra, with a title and with back going through the page's
 * history. On back, the page first steps back in its web history, then the web view is asked to
 * confirm closing. The activity finishes directly only when neither applies.
 */
package com.netease.epay.sdk.base.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens an H5 page of the SDK (the url extra) in a WebViewFragment.
 */
public class WebViewActivity extends FragmentLayoutActivity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Fragment getFirstFragment() {
        return WebViewFragment.newInstance(true, false, getIntent().getStringExtra("url"), null, null);
    }

    @Override
    public boolean checkBasicDataLost() {
        // Always false: this page needs only its url extra, so it opens even when the SDK's
        // business data was lost.
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_LAYOUT_ID);
        if (fragment instanceof WebViewFragment) {
            WebViewFragment webFragment = (WebViewFragment) fragment;
            if (webFragment.goBack()) {
                return;
            }
            if (webFragment.webView != null) {
                // The web view receives finish as a Runnable, and the return below keeps the
                // activity open until that runs.
                webFragment.webView.closeWithPrompt(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                return;
            }
        }
        finish();
    }
}

package com.netease.epay.sdk.base.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.hybrid.molt.MoltHybrid;
import com.netease.epay.sdk.base.view.BaseWebView;

/**
 * Shows an H5 page of the SDK with the JS bridge attached, so that the page can call the SDK's
 * handlers. The cookie, when given, is set for the page's url before it loads.
 */
public class WebViewFragment extends Fragment {
    public static final String KEY_URL = "WebView_postUrl";
    public static final String KEY_NEED_TITLE = "WebView_isNeedTitle";
    public static final String KEY_LOST_BACK_KEY = "WebView_isLostBackKey";
    public static final String KEY_COOKIE_KEY = "WebView_cookieKey";
    public static final String KEY_COOKIE = "WebView_cookie";

    public BaseWebView webView;
    private boolean lostBackKey;

    public static WebViewFragment newInstance(boolean isNeedTitle, boolean isLostBackKey, String url, String cookieKey, String cookie) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_NEED_TITLE, isNeedTitle);
        args.putBoolean(KEY_LOST_BACK_KEY, isLostBackKey);
        args.putString(KEY_COOKIE_KEY, cookieKey);
        args.putString(KEY_COOKIE, cookie);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        lostBackKey = args.getBoolean(KEY_LOST_BACK_KEY);
        webView = new BaseWebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        new MoltHybrid().attach(webView);
        String url = args.getString(KEY_URL);
        String cookieKey = args.getString(KEY_COOKIE_KEY);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cookieKey)) {
            CookieManager.getInstance().setCookie(url, cookieKey + "=" + args.getString(KEY_COOKIE));
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * Back goes back in the page's history first; true when it was handled here.
     */
    public boolean goBack() {
        if (!lostBackKey && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * From now on back leaves the page instead of going back in its history.
     */
    public void hideActionMenuAndLostBackKey() {
        lostBackKey = true;
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}

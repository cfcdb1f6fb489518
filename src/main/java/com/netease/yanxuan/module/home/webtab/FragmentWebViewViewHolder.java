/*
 * A RecyclerView view holder that shows a web page inside a tab fragment, built on
 * WebViewViewHolder, whose fields it reads and writes. loadUrl merges the user's cookie map into
 * the headers and decides whether to reload. load records the URL in the page state, sets a
 * background from the URL's bgColor parameter and shows the H5 loading view before loading.
 * WebView callbacks drive the weakly held fragment: progress toggles its progress indicator once
 * per transition, error pages request a refresh, and failed documents or static resources are
 * tracked with the fragment's page type.
 */
package com.netease.yanxuan.module.home.webtab;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cookie.UrlOpener;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.webview.WebViewViewHolder;
import com.netease.yanxuan.module.base.webview.WebViewOperator;

import app.util.ColorUtils;
import app.util.UrlUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.account.UserSession;
import app.scm.TrackEvents;
import app.webview.WebPageState;

@ViewHolderParams(params = FragmentWebViewViewHolder.Params.class)
public class FragmentWebViewViewHolder extends WebViewViewHolder<WebPageState, WebViewOperator> {

    /**
     * Names the layout inflated for this holder through the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_with_webview;
        }
    }

    /**
     * Weak so the holder does not keep a dead fragment alive; each use checks for null.
     */
    private WeakReference<WebViewFragment> mFragmentRef;
    /**
     * True between a showProgress and its matching hideProgress, so each is sent once per
     * transition.
     */
    private boolean mIsShowProgress = false;

    public FragmentWebViewViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    private void load(String url, Map<String, String> tempHeaderMap) {
        // An empty URL is only reported; loading still proceeds.
        if (TextUtils.isEmpty(url)) {
            LogUtil.reportError("WebViewViewHolder webview url is empty!");
        }
        // Reset so only an error from this load forces the next loadUrl to reload.
        mIsUrlLoadError = false;
        UrlOpener.beforeLoad(context, url, tempHeaderMap);
        mDataModel.pageUrl = url;
        setBackgroundColor(mWebView, url);
        showH5LoadingView(mDataModel.pageUrl);
        mWebView.loadUrl(url);
    }

    private void setBackgroundColor(YXWebView wv, String url) {
        int bgColor = Color.TRANSPARENT;
        Uri uri = Uri.parse(url);
        // Query lookup is only valid on hierarchical URIs; opaque ones such as "mailto:x" keep
        // transparent, which is also the parse fallback.
        if (uri.isHierarchical() && uri.getQueryParameterNames().contains("bgColor")) {
            bgColor = ColorUtils.parseColor(uri.getQueryParameter("bgColor"), Color.TRANSPARENT);
        }
        wv.setBackgroundColor(bgColor);
    }

    @Override
    public void inflate() {
        super.inflate();
        // The holder's own bar stays hidden; progress is shown by the fragment instead.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowLoading(String url) {
        if (mDataModel == null) {
            return false;
        }
        // Page types 6 and 2 always show the loading view, skipping the base URL check.
        if (mDataModel.pageType == 6 || mDataModel.pageType == 2) {
            return true;
        }
        return super.isShowLoading(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> params, boolean isFirstTimeLoadFullPage) {
        // A caller's map is filled in place; cookie entries overwrite same-named keys.
        if (params == null) {
            params = new HashMap<>();
        }

        params.putAll(UserSession.getCookieMap());
        // First load: while the WebView has no URL, any non-empty URL loads.
        if (TextUtils.isEmpty(mWebView.getUrl()) && !TextUtils.isEmpty(url)) {
            load(url, params);
        } else {
            // Once a URL is loaded, page type 10 never reloads here.
            if (mDataModel.pageType == 10) {
                return;
            } else {
                // Otherwise it reloads only after a load error, a forced full-page load, or a URL
                // change.
                if (mIsUrlLoadError || isFirstTimeLoadFullPage || !UrlUtil.isUrlEqual(mWebView.getUrl(), url, true, false)) {
                    load(url, params);
                }
            }
        }
    }

    private void tryRecordLoadError(String url) {
        // Nothing is recorded without a live fragment and a URL, or when the page type is -1.
        if (mFragmentRef == null || mFragmentRef.get() == null || url == null) {
            return;
        }
        int tabType = mFragmentRef.get().getPageType();
        if (tabType == -1) {
            return;
        }

        if (mDataModel != null && mDataModel.pageUrl != null
            && (url.endsWith(".html") || url.endsWith(".htm") || TextUtils.equals(url.toLowerCase(), mDataModel.pageUrl.toLowerCase())
            || url.endsWith(".css") || url.endsWith(".js"))) {
            TrackEvents.showWebviewLoadFailed(tabType, url);
        }
    }

    @Override
    public void onInitWebView() {
        if (mDataModel.hasError) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        super.onInitWebView();
        // If the previous page had loaded, re-initialising marks it as an error, so onPageFinished
        // will request a refresh and then clear the flag.
        if (mDataModel.isPageLoaded) {
            mDataModel.isPageError = true;
        }
        mDataModel.isPageLoaded = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (isErrorPage() || (mDataModel != null && mDataModel.isPageError)) {
            if (mFragmentRef != null) {
                WebViewFragment fragment = mFragmentRef.get();
                if (fragment != null) {
                    fragment.requestRefresh();
                }
            }
            if (mDataModel != null) {
                if (mDataModel.isPageError) {
                    mDataModel.isPageError = false;
                }
                if (mDataModel.callback != null) {
                    // Scrolls to the top before re-enabling the list's pull-to-refresh.
                    mWebView.scrollTo(0, 0);
                    mDataModel.callback.onWebSetRecycleViewRefreshEnabled(true);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress, int maxProgress) {
        // The loading view closes at 100 whether or not a data model exists.
        if (progress == 100) {
            onCloseH5Loading();
        }

        if (mDataModel == null) {
            return;
        }

        WebViewFragment fragment = mFragmentRef != null ? mFragmentRef.get() : null;

        if (fragment != null) {
            // E.g. with maxProgress 100: 30 shows once, 60 does nothing, and 100 hides once.
            if (progress < maxProgress) {
                if (!mIsShowProgress) {
                    fragment.showProgress();
                    mIsShowProgress = true;
                }
            } else {
                if (mIsShowProgress) {
                    fragment.hideProgress();
                    mIsShowProgress = false;
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        tryRecordLoadError(failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // May be a subresource URL; tryRecordLoadError filters which ones are tracked.
        Uri u = request.getUrl();
        tryRecordLoadError(u.toString());
    }

    public void bindFragment(WebViewFragment fragment) {
        // Replaces any earlier binding.
        mFragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void refresh(ItemModel<WebPageState> dataModel) {
        super.refresh(dataModel);
    }
}

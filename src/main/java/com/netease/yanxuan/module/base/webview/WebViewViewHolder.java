/*
 * A base RecyclerView item that hosts a YXWebView sized to the list and drives its loading
 * lifecycle. refresh binds the item model. On the first bind, onWebViewReady builds the JS bridge
 * and registers common handlers; on every bind, onInitWebView loads either inline HTML or the page
 * URL. Web client callbacks keep the model's pageUrl current, drive the progress bar and a GIF
 * loading overlay, record load errors that force the next loadUrl to reload, and start a limited
 * number of blank-page checks. The page background comes from a bgColor query parameter or from
 * colors saved per URL key, which the page can update through getThemeColor. Subclasses override
 * newWebViewOperator and onWebViewReady to add their own bridge handlers.
 */
package com.netease.yanxuan.module.base.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.GetDataJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PayCompletedHandler;

import app.util.UrlUtil;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ColorUtils;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import app.h5config.H5ConfigStore;
import app.account.UserSession;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import analytics.EventTracker;
import cookie.UrlOpener;
import jsbridge2.JsBridgeManager;
import jsbridge2.JsWebViewListener;
import bridge.JsBridgeFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import com.netease.talnolor.module.base.webview.WebInfoChecker;

@ViewHolderParams(params = WebViewViewHolder.Params.class)
public class WebViewViewHolder<TDataModel extends BaseWebViewModel, TWebViewOperator extends WebViewOperator> extends TRecycleViewHolder<TDataModel>
        implements JsWebViewListener, YXWebView.OnScrollChangedListener, com.netease.yanxuan.module.base.webview.WebViewEventListener {

    protected final static int MAX_PROGRESS = 100;
    /**
     * Edge length in pixels of the loading GIF, read once from resources when the class loads.
     */
    private static int LOADING_GIF_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.web_page_loading_image_size);

    protected TDataModel mDataModel;
    protected SimpleDraweeView mLoadingView;
    protected YXWebView mWebView;
    protected ProgressBar mProgressBar;
    /**
     * Set when the main page or any .html or .htm resource fails to load. It makes the next
     * loadUrl reload even an unchanged URL, and isErrorPage reports it.
     */
    protected boolean mIsUrlLoadError = false;
    /**
     * Main-looper handler for the loading-overlay timers; closeH5Handler clears every callback
     * pending on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected JsBridgeManager mJsApiHandler;
    private UrlChangeListener mUrlChangeListener;
    private WebViewClientAdapter mSimpleWebViewClientCallback;
    /**
     * Counts the blank-page checks that onPageFinished has started for this holder, capped at 5.
     */
    private int mWhiteCheckCount = 0;
    /**
     * Background color last applied from a bgColor parameter or a saved value, and passed to the
     * blank-page checker. A URL outside the whitelist leaves this field unchanged.
     */
    private int mBgColor = Color.WHITE;

    public WebViewViewHolder(View view, Context context, RecyclerView rv) {
        super(view, context, rv);
    }

    public WebViewOperator newWebViewOperator(WebView webView, JsBridgeManager manager) {
        return new BaseWebViewOperator(webView, manager);
    }

    /**
     * Loads only URLs ending in .gif or .GIF; any other configured URL leaves the loading view
     * without an image.
     */
    private void setGifImage(String url, BaseControllerListener<Object> listener) {
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            ImageLoadHelper.loadWithListener(mLoadingView, url, LOADING_GIF_SIZE, LOADING_GIF_SIZE,
                    R.color.transparent, false, listener);
        }
    }

    /**
     * Handles three cases. A bgColor query parameter comes first; it is parsed, and bad input
     * falls back to transparent and is reported as a config error, while a valid color reports 3.
     * A URL outside the background whitelist gets a transparent background. A whitelisted URL
     * without the parameter reuses the color saved under its URL key and reports 1 if a color was
     * found, or 2 if none was.
     */
    private void showBackgroundColor(YXWebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Set<String> queryNameList = uri.getQueryParameterNames();
        if (queryNameList.contains("bgColor")) {
            // bgColor参数存在
            String colorString = uri.getQueryParameter("bgColor");
            int color = ColorUtils.parseColor(colorString, Color.TRANSPARENT);
            mWebView.setBackgroundColor(color);
            mBgColor = color;

            if (color == Color.TRANSPARENT) {
                WebViewMetrics.reportBgColorConfigError(url);
            } else {
                WebViewMetrics.reportBgColorGet(3);
            }
        } else if (!H5ConfigStore.getInstance().isBgColorWhiteListed(url)) {
            // 在白名单外，不处理，覆盖掉之前的背景色
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // 在白名单内，但是没有配置背景色，则获取该页面之前保存的颜色
            String pageUrlKey = StringUtils2.getUrlKey(url);
            int color = ColorUtils.getColor(pageUrlKey, Color.TRANSPARENT);
            mWebView.setBackgroundColor(color);
            mBgColor = color;

            WebViewMetrics.reportBgColorGet(
                    color == Color.TRANSPARENT ? 2 : 1
            );
        }
    }

    /**
     * Has no effect before inflate has set the web view.
     */
    public void enableLongClickPaste(boolean flag) {
        if (mWebView != null) {
            mWebView.setLongClickEnabled(flag);
        }
    }

    @Override
    public void getThemeColor(final int color, final String url) {
        // Only whitelisted pages store a theme color, and the saving runs on the main thread. The
        // color saved under this page's URL key is updated first. Then a source URL is looked up
        // under the full url string; when one is found, the source page's saved color is
        // overwritten too, so showBackgroundColor later gives both pages the same background.
        if (!H5ConfigStore.getInstance().isBgColorWhiteListed(url)) {
            return;
        }
        HandlerUtil.runOnMainThread(() -> {
            String pageUrlKey = StringUtils2.getUrlKey(url);
            int storedColor = ColorUtils.getColor(pageUrlKey, Color.TRANSPARENT);
            if (storedColor != color) {
                // 当前页面保存的颜色更新
                ColorUtils.saveColor(pageUrlKey, color);
                WebViewMetrics.reportSetBgColor(1);
            }
            // 当前页面颜色保存后，查看来源页的颜色是否统一
            String rootKey = ColorUtils.getString(url, "");
            if (!TextUtils.isEmpty(rootKey)) {
                String rootUrlKey = StringUtils2.getUrlKey(rootKey);
                int rootColor = ColorUtils.getColor(rootUrlKey, Color.TRANSPARENT);
                if (rootColor != color) {
                    // 上一个页面保存的颜色更新
                    ColorUtils.saveColor(rootUrlKey, color);
                    WebViewMetrics.reportSetBgColor(2);
                }
            }
        });
    }

    @Override
    public void inflate() {
        mProgressBar = (ProgressBar) view.findViewById(R.id.webview_progress);
        mProgressBar.setMax(MAX_PROGRESS);
        mWebView = (YXWebView) view.findViewById(R.id.webview);
        mWebView.setScrollChangedListener(this);
        mLoadingView = view.findViewById(R.id.webview_loading);

        // WebView 的尺寸跟随 RecyclerView 去掉内边距后的大小
        View rv = getRecycleView();
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View rv = getRecycleView();
                ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
                int height = bottom - top - rv.getPaddingTop() - rv.getPaddingBottom();
                int width = right - left - rv.getPaddingLeft() - rv.getPaddingRight();
                // Layout params change only when the size changes, which avoids a layout request
                // on every pass. For example, a list spanning top 0 to bottom 1000 with 20 px top
                // and bottom padding gives a web view height of 960.
                if (height != lp.height || width != lp.width) {
                    lp.width = width;
                    lp.height = height;
                    mWebView.setLayoutParams(lp);
                    mWebView.requestLayout();
                }
            }
        };
        // The layout listener is registered only while this item is attached, so a detached holder
        // stops resizing its web view from the list's layout.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                rv.addOnLayoutChangeListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                rv.removeOnLayoutChangeListener(listener);
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mDataModel != null) {
            mDataModel.pageUrl = view.getUrl();
        }
        if (mSimpleWebViewClientCallback != null) {
            mSimpleWebViewClientCallback.onPageFinished(view, url);
        }
        // After the page is told the system touch slop and the overlay is closed, a blank-page
        // check is scheduled only when progress has reached 100 and the URL is neither empty nor
        // about:blank. This step needs the view's context to be an AppCompatActivity and
        // mDataModel to be set.
        ExecuteJsUtil.notifyNEJInitTouchSlop(view, ViewConfiguration.get(view.getContext()).getScaledTouchSlop());
        onCloseH5Loading();
        if (view.getProgress() > MAX_PROGRESS - 1 && !TextUtils.isEmpty(url) && !url.equals("about:blank")) {
            // 白屏校验最多执行5次
            if (mWhiteCheckCount < 5) {
                ++mWhiteCheckCount;
                new WebInfoChecker((AppCompatActivity) view.getContext(), view, url, mBgColor, mDataModel.pageType, this).scheduleCheck();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mDataModel != null) {
            mDataModel.pageUrl = view.getUrl();
        }
        if (mSimpleWebViewClientCallback != null) {
            mSimpleWebViewClientCallback.onPageStarted(view, url, favicon);
        }
        // The previous URL is kept as a view tag, so on the first page start the listener receives
        // null as preUrl. The tag is updated only after the listener runs, so the listener sees
        // the old value.
        String preUrl = (String) view.getTag(R.id.webview_url_tag);
        if (mUrlChangeListener != null) {
            mUrlChangeListener.onUrlChanged(preUrl, url);
        }
        view.setTag(R.id.webview_url_tag, url);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress, int slide) {
        // The overlay closes at 100 even when the model's enabled flag makes the method return
        // early without touching the progress bar.
        if (newProgress == MAX_PROGRESS) {
            onCloseH5Loading();
        }
        if (mDataModel.enabled) {
            return;
        }
        mProgressBar.setProgress(newProgress);
        if (newProgress == MAX_PROGRESS) {
            if (mDataModel != null) {
                mDataModel.pageUrl = view.getUrl();
            }
            // The finished URL is remembered on the bar. Later progress events for a URL that
            // UrlUtil.isUrlEqual treats as the same keep the bar hidden, so it does not reappear
            // for a page that already finished.
            mProgressBar.setTag(R.id.webview, view.getUrl());
            // Hidden after a 10 ms delay on the main thread.
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                }
            }, 10L);
        } else {
            String oldUrl = (String) mProgressBar.getTag(R.id.webview);
            boolean hide = UrlUtil.isUrlEqual(oldUrl, view.getUrl(), true, false);
            mProgressBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onProgressCompleted(WebView webView, String succeedUrl) {
    }

    public void onInitWebView() {
        // A model flagged hasError switches the web view to software rendering before init. Inline
        // HTML in sourceTag takes priority over pageUrl; if both are empty, nothing loads.
        if (mDataModel.hasError) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.init(mWebView.getContext());
        if (!TextUtils.isEmpty(mDataModel.sourceTag)) {
            loadHtmlCode(mDataModel.sourceTag);
        } else if (!TextUtils.isEmpty(mDataModel.pageUrl)) {
            loadUrl(mDataModel.pageUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // The comparison ignores case. A null failingUrl or model pageUrl throws
            // NullPointerException, which the catch treats as a load error; in that case the
            // client callback is not forwarded.
            if (TextUtils.equals(failingUrl.toLowerCase(), mDataModel.pageUrl.toLowerCase())
                    || failingUrl.endsWith(".html") || failingUrl.endsWith(".htm")) {
                // 网页只有需要跳入该页面的时候失败，拦截。
                mIsUrlLoadError = true;
            }
            if (mSimpleWebViewClientCallback != null) {
                mSimpleWebViewClientCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
        } catch (NullPointerException e) {
            // failingUrl为空的时候当做出现错误处理
            mIsUrlLoadError = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // Unlike onReceivedError, HTTP errors are not forwarded to
            // mSimpleWebViewClientCallback.
            String failingUrl = request.getUrl().toString().toLowerCase();
            if (TextUtils.equals(failingUrl, mDataModel.pageUrl.toLowerCase())
                    || failingUrl.endsWith(".html") || failingUrl.endsWith(".htm")) {
                // 网页只有需要跳入该页面的时候失败，拦截。
                mIsUrlLoadError = true;
            }
        } catch (NullPointerException e) {
            // 出现空指针的时候当做出现错误处理
            mIsUrlLoadError = true;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Titles reach the callback only after the model has been marked loaded.
        if (mDataModel != null && mDataModel.loaded) {
            if (mDataModel.callback != null) {
                mDataModel.callback.onWebSetTitle(title);
            }
        }
    }

    @Override
    public void onScrollChanged(WebView who, int x, int y, int oldX, int oldY) {
        // The model's destroyed field is true whenever y is above 0. The refresh-enabled callback
        // fires only when that value flips. For example, scrolling from y 0 to y 40 disables list
        // refresh once, and returning to 0 enables it again.
        boolean destroyed = y > 0;
        if (mDataModel.callback != null) {
            mDataModel.callback.onScrollChanged(who, x, y, oldX, oldY);
        }
        if (mDataModel != null && mDataModel.destroyed != destroyed) {
            if (mDataModel.callback != null) {
                mDataModel.callback.onWebSetRecycleViewRefreshEnabled(!destroyed);
            }
            mDataModel.destroyed = destroyed;
        }
    }

    public void onWebViewReady() {
        // Builds the bridge for this holder's web view with the hosting context, which must be an
        // Activity. The operator is created and passed on only when a callback exists.
        mJsApiHandler = JsBridgeFactory.create((Activity) context, mWebView, null, this, mDataModel.finished);
        mJsApiHandler.registerHandler(new GetDataJsHandler(mDataModel.extras));
        mJsApiHandler.registerHandler(new PayCompletedHandler());
        if (mDataModel != null && mDataModel.callback != null) {
            WebViewOperator webViewOperator = newWebViewOperator(mWebView, mJsApiHandler);
            mDataModel.callback.onWebViewReady(this, mJsApiHandler, webViewOperator);
        }
    }

    public void onWebViewStatisticsDidAppear() {
        if (mWebView != null) {
            ExecuteJsUtil.notifyWebViewStatisticsDidAppear(mWebView, EventTracker.getInstance().getReturnState());
        }
    }

    @Override
    public void refresh(ItemModel<TDataModel> dataModel) {
        // onWebViewReady runs only on the first bind, while onInitWebView runs on every bind.
        // loadUrl then skips reloading when the web view already shows the same URL without an
        // error.
        boolean update = mDataModel == null;
        mDataModel = dataModel.getDataModel();
        mProgressBar.setVisibility(mDataModel.enabled ? View.GONE : View.VISIBLE);
        if (update) {
            onWebViewReady();
        }
        onInitWebView();
    }

    public void loadHtmlCode(final String htmlCode) {
        if (TextUtils.isEmpty(htmlCode)) {
            return;
        }
        mWebView.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        loadUrl(url, null, false);
    }

    public void loadUrl(String url, Map<String, String> headers, boolean forceToLoad) {
        // Caller headers are merged with the session cookies. A map passed in is changed in place,
        // since putAll writes into it.
        Map<String, String> headerMap = headers == null ? new HashMap<>() : headers;
        headerMap.putAll(UserSession.getCookieMap());
        // Reloads when the last load failed, when forced, or when the URL differs from the web
        // view's current one. For example, calling loadUrl for the page already shown, with no
        // error, does nothing.
        if (mIsUrlLoadError || forceToLoad || !TextUtils.equals(mWebView.getUrl(), url)) {
            if (TextUtils.isEmpty(url)) {
                LogUtil.reportError("WebViewViewHolder webview url is empty!");
            }
            // The error flag is cleared before loading so that a new failure can set it again.
            mIsUrlLoadError = false;
            UrlOpener.onLoadUrl(context, url, headerMap);
            // pageUrl is updated before the background and overlay steps, because the overlay
            // reads it from the model.
            mDataModel.pageUrl = url;
            showBackgroundColor(mWebView, url);

            showH5LoadingView(mDataModel.pageUrl);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Hides the overlay after 10 ms, and only if it is visible at that moment.
     */
    public void onCloseH5Loading() {
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.setVisibility(View.GONE);
                }
            }, 10);
        }
    }

    public void showH5LoadingView(String url) {
        // Shows the overlay only for whitelisted URLs, with a 5-second fallback that closes it
        // even if the page never finishes. The GIF animation starts once its image is set. The
        // bundled asset is used unless a loading URL is configured, and a configured URL must end
        // in .gif to load.
        if (isShowLoading(url) && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onCloseH5Loading();
                }
            }, 5000);
            BaseControllerListener<Object> listener = new BaseControllerListener<Object>() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    if (animatable != null) {
                        animatable.start();
                    }
                }
            };
            String h5DefaultGifUrl = "asset:///h5_page_loading.gif";
            if (TextUtils.isEmpty(H5ConfigStore.getInstance().getLoadingViewUrl())) {
                ImageLoadHelper.loadWithListener(mLoadingView, h5DefaultGifUrl, LOADING_GIF_SIZE, LOADING_GIF_SIZE,
                    R.color.transparent, false, listener);
            } else {
                setGifImage(H5ConfigStore.getInstance().getLoadingViewUrl(), listener);
            }
        }
    }

    /**
     * Removes every pending overlay timer posted by this holder, including the 5-second fallback.
     */
    public void closeH5Handler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isShowLoading(String url) {
        return H5ConfigStore.getInstance().isLoadingWhiteListed(url);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public boolean isErrorPage() {
        return mIsUrlLoadError;
    }

    public void onJsSetUserInfoResult(int userInfoGetStatus) {
        ExecuteJsUtil.notifySetUserInfoResult(mWebView, userInfoGetStatus);
    }

    public void onJsRightTextClick() {
        ExecuteJsUtil.notifyRightClick(mWebView);
    }

    public void onJsCollectClick(int isInvalid) {
        ExecuteJsUtil.notifyCollectClick(mWebView, isInvalid);
    }

    public void onJsShareClick(int shareType, String shareText) {
        ExecuteJsUtil.notifyShareClick(mWebView, shareType, shareText);
    }

    public void setUrlChangeListener(UrlChangeListener listener) {
        mUrlChangeListener = listener;
    }

    public void setSimpleWebViewClientCallback(WebViewClientAdapter callback) {
        mSimpleWebViewClientCallback = callback;
    }

    @Override
    public void webWhiteHappened(String url, int fixType) {
        // The metric is reported on the main thread, whatever thread the checker calls from.
        HandlerUtil.runOnMainThread(() ->
                WebViewMetrics.reportWebWhiteHappened(url, fixType));
    }

    public interface UrlChangeListener {
        public void onUrlChanged(String preUrl, String newUrl);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_with_webview;
        }
    }
}

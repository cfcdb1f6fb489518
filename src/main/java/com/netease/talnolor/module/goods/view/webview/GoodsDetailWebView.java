/*
 * Shows a product-detail H5 page in a web view, loads its URL with cookie preparation and a
 * fragment picked by network type, and turns bridge messages from the page into DataModel actions.
 * A web view client built in initJsBridge times each page load and reports the result code with
 * its duration. Touch and scroll callbacks drive a three-value scroll state (0 idle, 1 dragging, 2
 * settling) that goes to the ScrollListener. A delayed main-thread message ends settling once
 * scrollY stops changing. init must run before bindDetail or destroy, since both use the bridge it
 * creates.
 */
package com.netease.talnolor.module.goods.view.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.account.UserSession;
import app.tracking2.DetailEventTracker;

import cookie.UrlOpener;
import jsbridge2.JsBridgeManager;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.NotifyDetailScrollToRecJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.module.goods.model.DataModel;

import java.util.Map;

import app.scroll.ScrollListener;
import bridge.JsBridgeFactory;

/**
 * 商品详情外链页H5详情WebView
 */
public class GoodsDetailWebView extends YXWebView {

    public JsBridgeManager jsBridge;
    public Context context;
    /**
     * Set in onPageStarted and read by reportLoad, so each reported duration runs from the latest
     * page start to the finish or error callback.
     */
    public long loadStartTime;
    public String url;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, scroll changes count as
     * dragging and the idle check keeps polling.
     */
    public boolean isTouching = false;
    /**
     * Within this class it changes only through setScrollState, so the listener hears each
     * transition once.
     */
    public int scrollState = 0;
    public ScrollListener scrollListener;

    public DataModel dataModel;

    public GoodsDetailWebView(Context context) {
        super(context);
    }

    public GoodsDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        if (getParent() != null) {
            getSettings().setBuiltInZoomControls(false);
            ((ViewGroup) getParent()).removeView(this);
            this.removeAllViews();
            setVisibility(GONE);
        }

        jsBridge.release();
        super.destroy();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        // super.init sets up the web settings. initJsBridge casts getContext() to Activity, so this
        // view must be built with an Activity context.
        initJsBridge();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isTouching) {
            // dragging
            setScrollState(1);
        } else {
            // settling after the finger is lifted
            setScrollState(2);
            scheduleScrollCheck();
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    private void setScrollState(int state) {
        // Repeated calls with the same state, such as one per scroll frame while dragging, do not
        // notify the listener again.
        if (scrollState != state) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting the finger clears the drag flag and starts polling; if no fling follows, the
        // next checks see an unchanged scrollY and report idle straight from dragging.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            scheduleScrollCheck();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 安全的加载url
     */
    public void loadUrlSafely(String url) {
        // TextUtils.isEmpty rejects both null and the empty string; the call goes to the inherited
        // one-argument loadUrl rather than the header-taking override below.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        // The headers go to UrlOpener.prepareLoad instead of to the WebView; the load itself uses
        // the one-argument form.
        this.url = url;
        UrlOpener.prepareLoad(getContext(), url, headers);
        loadUrl(url);
    }

    public void bindDetail(@NonNull DataModel dataModel, String detailUrl) {
        this.dataModel = dataModel;
        if (!TextUtils.isEmpty(detailUrl)) {
            // The flag is true only when NetworkUtil reports network type 1, and it selects the
            // fragment that loadDetailHtml appends.
            loadDetailHtml(detailUrl, NetworkUtil.getNetworkType() == 1);
        }

        jsBridge.registerHandler(new NotifyDetailScrollToRecJsHandler() {
            @Override
            public void handleScrollToArea(NotifyDetailScrollToRecJsHandler.Param param) {
                // The page's scroll-to-area message becomes action type 23 carrying the handler's
                // Param, delivered through the bound DataModel.
                DataModel.Action action = new DataModel.Action(23);
                action.data = param;
                GoodsDetailWebView.this.dataModel.addAction(action);
            }
        });
        jsBridge.registerHandler(new ShareJsHandler(null, null, null) {
            @Override
            public void onShareSuccess(String cmdId, int snsType, String shareUrl, int cmdSource) {
                super.onShareSuccess(cmdId, snsType, shareUrl, cmdSource);
                // Share success and the share callback post action types 9 and 10 with no data.
                GoodsDetailWebView.this.dataModel.addAction(new DataModel.Action(9));
            }

            @Override
            public void handleShareCallback(String data, Activity activity, final WebView webView) {
                GoodsDetailWebView.this.dataModel.addAction(new DataModel.Action(10));
            }
        });
    }

    public final void loadDetailHtml(@NonNull String detailHtml, boolean fetchRecommendListImmediately) {
        this.url = detailHtml;
        // currentUrl keeps the URL without its fragment, so binding the same detailHtml again
        // loads nothing; the initial "about:blank" makes the first real URL count as new.
        if (isNewUrl(detailHtml)) {
            currentUrl = detailHtml;
            UrlOpener.prepareLoad(getContext(), detailHtml, UserSession.getCookieMap());
            // For detailHtml D, a false flag loads D + "#showAttr&useLazyLoad" and a true flag
            // loads D + "#showAttr"; cookies come from UserSession.getCookieMap().
            super.loadUrl(detailHtml + (fetchRecommendListImmediately ? "#showAttr" : "#showAttr&useLazyLoad"));
        }
    }

    public final boolean isNewUrl(String url) {
        return TextUtils.isEmpty(currentUrl) || !TextUtils.equals(currentUrl, url);
    }

    public final void initJsBridge() {
        // getContext() must be an Activity or this cast throws ClassCastException. Each callback
        // below calls its super first, so YXWebViewClient's handling runs before the timing
        // report.
        jsBridge = JsBridgeFactory.create((Activity) getContext(), this, new YXWebViewClient(null) {

            @Override
            public void onPageStarted(WebView webView, String title, Bitmap facIcon) {
                super.onPageStarted(webView, title, facIcon);
                loadStartTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView webView, String title) {
                super.onPageFinished(webView, title);
                // 0 marks success; the error callbacks pass a WebView error code, an HTTP status
                // or an SslError primary error through the same parameter, so the code's meaning
                // depends on which callback sent it.
                reportLoad(0);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                reportLoad(errorCode);
            }

            @RequiresApi(api = 23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                reportLoad(error.getErrorCode());
            }

            @Override
            @RequiresApi(api = 21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                reportLoad(errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                reportLoad(error.getPrimaryError());
            }
        }, null, false);
    }

    public final void reportLoad(int errorCode) {
        long loadEndTime = System.currentTimeMillis();
        long duration = loadEndTime - loadStartTime;
        DetailEventTracker.webResult(errorCode, duration, currentUrl);
        LogUtil.logVerbose("webivew", currentUrl + errorCode + duration);
    }

    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                int scrollY = getScrollY();
                // Idle needs two checks 80 ms apart with the same scrollY and no finger down.
                // Example: a fling ends at 500; the first check stores 500 and reschedules, the
                // second sees 500 again and sets state 0 and resets the sentinel.
                if (!isTouching && lastScrollY == scrollY) {
                    lastScrollY = Integer.MIN_VALUE;
                    // scrolling has stopped
                    setScrollState(0);
                } else {
                    lastScrollY = scrollY;
                    scheduleScrollCheck();
                }
                return true;
            }
            return false;
        }
    });

    public final void scheduleScrollCheck() {
        // Removing the pending message keeps at most one check queued, so each call pushes the
        // check 80 ms past the latest scroll or touch-up.
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessageDelayed(1, 80L);
    }

    public String currentUrl = "about:blank";
    public long lastEventTime = 0;

    public void setOnScrollStateChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}

/*
 * Shows a web page inside a home tab as the one item of a list that cannot scroll, wrapped in a
 * pull-to-refresh view. onCreateView builds the view once, reads the arguments into fragmentInfo
 * and the shared tabState, and arms a single load that runs only when the view is ready; a hidden
 * tab still loads, one second later. loadContent attaches the adapter and rebinds the item.
 * onWebViewReady then takes the holder, bridge manager and operator, and registers JS handlers
 * that drive pull-to-refresh, refresh completion, analytics, the loading overlay and, for
 * multi-tab pages, the status bar and keyboard. Tab visibility changes pause or resume the web
 * view through webViewCallback.
 */
package com.netease.yanxuan.module.home.webtab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.CaptureEventJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.CloseH5LoadingJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SetOtherParamsJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SetRefreshFinishedJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RefreshViewShowHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.AppInfoHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.StatusBarStyleJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.StatisticRecordHandler;
import com.netease.talnolor.httptask.home.H5FragmentInfo;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.base.webview.WebViewClientAdapter;
import com.netease.yanxuan.module.base.webview.WebViewOperator;
import com.netease.yanxuan.module.base.webview.WebViewCallback;
import com.netease.yanxuan.module.base.webview.viewholder.item.WebViewViewHolderItem;
import com.netease.yanxuan.module.multipletab.activity.MultipleTabActivity;
import com.netease.yanxuan.module.subject.SubjectModel;

import app.webview.WebPageState;
import app.jsbridge.JsBridge;
import app.util.HandlerUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import analytics.EventTracker;
import jsbridge2.JsBridgeManager;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import com.netease.talnolor.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * webview page fragment
 */
public class WebViewFragment extends BaseBlankFragment<WebViewTabPresenter>
        implements OnRefreshListener, WebViewCallback<FragmentWebViewViewHolder, WebViewOperator> {

    /**
     * Static, so every instance shares it; registerViewHolders maps view type 0 to
     * FragmentWebViewViewHolder, and the adapter built in initView looks up holder classes here.
     */
    public final static SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<>();
    public H5FragmentInfo fragmentInfo;

    public HTRefreshRecyclerView recyclerView;
    public TRecycleViewAdapter adapter;

    public FragmentWebViewViewHolder viewHolder;
    public WebViewOperator webViewCallback;

    /**
     * Passed to the single WebViewViewHolderItem, so the URL, callback, page type and scroll flags
     * written here reach the holder when the adapter rebinds.
     */
    public WebPageState tabState;
    /**
     * Stays false until the page first reports through RefreshViewShowHandler; until then
     * pull-to-refresh is allowed only on the error page, and CaptureEventJsHandler does nothing.
     */
    public boolean hasScrolled = false;
    public boolean userVisible;
    /**
     * Receives message codes 0 and 1 from onRefresh, requestRefresh and the refresh-finished
     * bridge handler; their handling lives in the base handler class.
     */
    public RefreshHandler refreshHandler = new RefreshHandler(this);
    /**
     * pendingLoad and viewReady together gate loadContent so that it runs at most once after each
     * onCreateView.
     */
    public boolean pendingLoad = true;
    public boolean viewReady = false;
    public boolean fullScreen = false;

    /**
     * Holds the fragment only weakly, so a message still queued, such as the 3-second delayed one,
     * does not keep a destroyed fragment reachable. The callback does nothing once the fragment
     * has been collected.
     */
    public static class RefreshHandler extends SetRefreshFinishedJsHandler.RefreshFinishedHandler {

        public WeakReference<WebViewFragment> fragmentRef;

        public RefreshHandler(WebViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRefreshFinished() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().recyclerView.setRefreshCompleted(false);
            }
        }
    }

    /**
     * Builds the statistics URL for the yxwebview page and adds the URL-encoded main URL as the
     * "url" parameter when one is known; with no info or an empty URL the parameters are null.
     */
    @Override
    public String getPageUrl() {
        if (fragmentInfo != null && !TextUtils.isEmpty(fragmentInfo.mainUrl)) {
            Map<String, String> params = new HashMap<>();
            params.put("url", URLEncoder.encode(fragmentInfo.mainUrl));
            return StatisticsUtil.buildStatUrl("yxwebview", true, params);
        }
        return StatisticsUtil.buildStatUrl("yxwebview", true, null);
    }

    /**
     * 初始化View
     */
    public final void initView(View view) {
        recyclerView = view.findViewById(R.id.recycleview);
        // Vertical scrolling is turned off for the list so that only the web view inside the
        // single item scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        List items = new ArrayList<>();
        items.add(new WebViewViewHolderItem(tabState));
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        initErrorView(R.mipmap.all_no_wifi_ic, ResourceUtil.getString(R.string.network_unavailable));
        // The reload button goes to the presenter, whose onClick calls loadContent again.
        setReloadClickListener(presenter);
    }

    /**
     * pendingLoad is cleared before loading, so a later visibility change or the delayed retry
     * does not load a second time.
     */
    public final void loadDataIfReady() {
        if (pendingLoad && viewReady) {
            pendingLoad = false;
            loadContent();
        }
    }

    /**
     * Visibility affects only the timing: when hidden, loadDataIfReady still runs after 1000 ms
     * because it does not check userVisible.
     */
    public final void loadDataOrDefer() {
        if (userVisible) {
            loadDataIfReady();
        } else {
            //不可见时延迟 1 秒后再尝试加载
            HandlerUtil.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    loadDataIfReady();
                }
            }, 1000);
        }
    }

    /**
     * Returns -1 when no page data was parsed from the arguments.
     */
    public int getPageType() {
        if (fragmentInfo != null) {
            return fragmentInfo.type;
        }
        return -1;
    }

    /**
     * Expects params as JSON that maps to SubjectModel. Empty params or params that fail to parse
     * leave the window unchanged. Both modes keep the keyboard hidden at first, and
     * closeKeyboardResize chooses between no resize and resize.
     */
    public void handleSoftInputMode(JSMessage message, Activity context, WebView webView) {
        if (!TextUtils.isEmpty(message.params)) {
            SubjectModel param = JsonUtil.parseObject(message.params, SubjectModel.class);
            if (param == null) {
                return;
            }
            //打开键盘不 resize 页面
            if (param.closeKeyboardResize) {
                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            } else {
                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    /**
     * rootView is kept across view recreations. The first call builds it, and later calls detach
     * it from its old parent so that it can be returned and added again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_home_webview_rv);
            // Must run before parseArguments, which writes into the tabState created here, and
            // before initView, which hands that tabState to the list item.
            registerViewHolders();
            parseArguments();
            initView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Re-arms the load on every view creation, so a cached view also reloads its content.
        pendingLoad = true;
        viewReady = true;
        loadDataOrDefer();
        rootView.setFitsSystemWindows(false);
        return rootView;
    }

    /**
     * Drops references so that the holder and its item no longer call back into this fragment.
     * Clearing tabState.callback cuts the link set in parseArguments.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewCallback != null) {
            webViewCallback = null;
        }
        if (viewHolder != null) {
            viewHolder.closeH5Handler();
            viewHolder = null;
        }
        if (tabState != null) {
            tabState.callback = null;
        }
        errorView = null;
        contentView = null;
        listener = null;
        rootView = null;
    }

    public H5FragmentInfo getFragmentInfo() {
        return fragmentInfo;
    }

    /**
     * On the error page it marks the state loaded and reloads; otherwise it only clears the page's
     * JS state.
     */
    @Override
    public void onRefresh() {
        if (viewHolder != null && viewHolder.isErrorPage()) {
            tabState.isPageLoaded = true;
            loadContent();
        } else {
            if (webViewCallback != null) {
                webViewCallback.clearJsState();
            }
        }
        Message message = refreshHandler.obtainMessage(0);
        refreshHandler.sendMessage(message);
        // Sends the same code 1 that the page's refresh-finished call sends, delayed 3000 ms, so
        // the code still arrives if the page never reports.
        Message timeOutMsg = refreshHandler.obtainMessage(1);
        refreshHandler.sendMessageDelayed(timeOutMsg, 3000);
    }

    @Nullable
    public WebView getWebView() {
        return viewHolder != null ? viewHolder.getWebView() : null;
    }

    @Override
    public void setStatusBar() {
    }

    /**
     * When shown, the error view follows the current network state, loading is attempted, and the
     * web view resumes; a failure on resume is reported, not thrown. When hidden, the web view is
     * paused.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            showErrorView(!NetworkUtil.isNetworkAvailable());
            loadDataOrDefer();
        }

        if (webViewCallback != null && isVisibleToUser) {
            try {
                webViewCallback.onResume();
            } catch (Exception e) {
                LogUtil.reportException(e);
            }
        }
        if (!isVisibleToUser) {
            onInvisible();
        }
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offline shows the error view and stops. A missing URL does nothing and leaves the current
     * view as it is. notifyDataSetChanged rebinds the single item so that it sees the updated
     * tabState.pageUrl.
     */
    public void loadContent() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showErrorView(true);
            return;
        }
        if (fragmentInfo == null || TextUtils.isEmpty(fragmentInfo.mainUrl)) {
            return;
        }
        showErrorView(false);
        tabState.pageUrl = fragmentInfo.mainUrl;
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollChanged(WebView view, int left, int top, int oldLeft, int oldTop) {

    }

    @Override
    public void onWebSetTitle(String title) {

    }

    /**
     * Evaluates as ((error page) || hasScrolled) && enable; a null listener turns pull-to-refresh
     * off. For example, hasScrolled false, a normal page and enable true give null, so refresh
     * stays off.
     */
    @Override
    public void onWebSetRecycleViewRefreshEnabled(boolean enable) {
        recyclerView.setOnRefreshListener((viewHolder != null && viewHolder.isErrorPage() || hasScrolled) && enable ? this : null);
    }

    /**
     * Sends code 1 at once, the code onRefresh sends as its 3-second fallback.
     */
    public void requestRefresh() {
        Message message = refreshHandler.obtainMessage(1);
        refreshHandler.sendMessage(message);
    }

    /**
     * Each call creates a new tabState, which replaces the one tied to any earlier view.
     */
    public void registerViewHolders() {
        viewHolderTypes.put(0, FragmentWebViewViewHolder.class);
        tabState = new WebPageState();
    }

    /**
     * The arguments carry the page data as JSON under "page_item_data". fullScreen is read before
     * the empty check, so it is set even when there is no page data, but tabState is linked to
     * this fragment only when page data exists.
     */
    public void parseArguments() {
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        String pageItemData = bundle.getString("page_item_data");
        fullScreen = bundle.getBoolean("key_full_screen", false);
        if (TextUtils.isEmpty(pageItemData)) {
            return;
        }
        fragmentInfo = JSON.parseObject(pageItemData, H5FragmentInfo.class);
        tabState.pageUrl = fragmentInfo.mainUrl;
        tabState.callback = this;
        tabState.pageType = fragmentInfo.type;
    }

    /**
     * Registers every bridge handler on the manager it is given, and keeps the operator for later
     * pause, resume, back and JS-state calls.
     */
    @Override
    public void onWebViewReady(FragmentWebViewViewHolder viewHolder, JsBridgeManager jsBridgeManager, WebViewOperator callback) {
        this.viewHolder = viewHolder;
        viewHolder.bindFragment(this);
        this.viewHolder.setSimpleWebViewClientCallback(new WebViewClientAdapter() {
            // Reset on page start and set on page finish, so only errors before the page finishes
            // show the error view.
            boolean loaded = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loaded = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loaded = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout errors switch to the error view; other
                // error codes leave the page shown.
                if (!loaded && (
                        errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                                errorCode == WebViewClient.ERROR_CONNECT ||
                                errorCode == WebViewClient.ERROR_TIMEOUT)) {
                    showErrorView(true);
                }
            }
        });
        webViewCallback = callback;

        jsBridgeManager.addHandler(new ShareJsHandler(presenter, null, null));
        // The page calls this while it scrolls. Refresh is enabled only when the web view cannot
        // scroll up, meaning it is at its top, and canScrollDown records whether it can still
        // scroll down.
        jsBridgeManager.addHandler(new RefreshViewShowHandler() {
            @Override
            public void handle(JSMessage message, Activity context, YXWebView webView, JsBridge bridge) {
                hasScrolled = true;
                //网页向下滑动的时候，不允许触发页面刷新
                boolean show = webView.canScrollVertically(1);
                onWebSetRecycleViewRefreshEnabled(!webView.canScrollVertically(-1));
                if (tabState != null) {
                    tabState.canScrollDown = show;
                }
            }
        });
        // The page says its refresh has finished, so code 1 is sent at once.
        jsBridgeManager.addHandler(new SetRefreshFinishedJsHandler() {
            @Override
            public void handle(JSMessage message, Activity context, YXWebView webView, JsBridge bridge) {
                Message message1 = refreshHandler.obtainMessage(1);
                refreshHandler.sendMessage(message1);
            }
        });
        jsBridgeManager.addHandler(new StatisticRecordHandler() {
            @Override
            public void handle(JSMessage message, Activity context, YXWebView webView, JsBridge bridge) {
                // Passes the presenter's intercept flag along with the page's parameters.
                EventTracker.getInstance().trackFilled(message.params, presenter.isInterceptView());
            }
        });
        // Ignored until the page has scrolled. If capture is true, refresh turns off and
        // canScrollDown is false. Otherwise refresh is allowed unless the page can scroll down and
        // is away from the top; at scrollY 0, enable is false, so refresh may be enabled.
        jsBridgeManager.addHandler(new CaptureEventJsHandler() {
            @Override
            public void handleCaptureEvent(boolean capture, Activity context, YXWebView webView, JsBridge bridge) {
                if (hasScrolled) {
                    boolean enable = false;
                    if (capture) {
                        onWebSetRecycleViewRefreshEnabled(enable);
                    } else {
                        enable = webView.canScrollVertically(1) && webView.getScrollY() > 0;
                        onWebSetRecycleViewRefreshEnabled(!enable);
                    }
                    if (tabState != null) {
                        tabState.canScrollDown = enable;
                    }
                }

            }
        });
        jsBridgeManager.addHandler(new AppInfoHandler(fullScreen));

        jsBridgeManager.addHandler(new CloseH5LoadingJsHandler() {
            @Override
            public void handle(JSMessage message, Activity context, YXWebView webView, JsBridge bridge) {
                if (null != WebViewFragment.this.viewHolder) {
                    WebViewFragment.this.viewHolder.onCloseH5Loading();
                }
            }
        });

        // The exit, status bar and keyboard handlers are added only for type 8 pages.
        if (fragmentInfo != null && fragmentInfo.type == WebViewTabPresenter.TYPE_MULTIPLE_TAB) {
            jsBridgeManager.addHandler(new ExitWebViewHandler());
            jsBridgeManager.addHandler(new StatusBarStyleJsHandler() {
                @Override
                public void applyStatusBarStyle(final Activity activity, boolean dark) {
                    // Passes !dark, so a dark status bar style asks for the light back icon and
                    // the reverse.
                    if (activity instanceof MultipleTabActivity) {
                        ((MultipleTabActivity) activity).refreshBackIcon(!dark,
                                fragmentInfo != null ? fragmentInfo.mainUrl : null);
                    }
                }
            });
            jsBridgeManager.addHandler(new SetOtherParamsJsHandler() {
                @Override
                public void handle(JSMessage message, Activity context, YXWebView webView, JsBridge bridge) {
                    handleSoftInputMode(message, context, webView);
                }
            });
        }

        // If the tab is already hidden when the web view becomes ready, it is paused right away
        // instead of waiting for the next visibility change.
        if (webViewCallback != null && !userVisible) {
            webViewCallback.pause();
        }
    }

    /**
     * A hidden tab pauses its web view; setUserVisibleHint resumes it when the tab is shown.
     */
    public void onInvisible() {
        if (webViewCallback != null) {
            webViewCallback.pause();
        }
    }

    /**
     * True only when an operator exists and its handleBack returns true.
     */
    public boolean isWebViewAttached() {
        return webViewCallback != null && webViewCallback.handleBack();
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewTabPresenter(this);
    }
}

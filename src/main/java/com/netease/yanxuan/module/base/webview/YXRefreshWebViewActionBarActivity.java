/*
 * Hosts an H5 page inside a pull-to-refresh list that holds a single web-view item, and connects
 * JavaScript messages to native title, right-nav, status bar, refresh and trigger features.
 * onCreate registers the view-holder type and reads the intent into mDataModel (page URL, title
 * and flags). It also parses an underscore-separated appConfig query parameter, which can switch
 * to full screen with a floating close icon, and then builds the list. When the web view is ready,
 * onWebViewReady registers the JS handlers, which write shared state such as mIsRefreshEnabled,
 * isIconColorBlack and the global trigger page. URL changes update mCurrentUrl, which getPageUrl
 * uses to build the page route.
 */
package com.netease.yanxuan.module.base.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.TriggerModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.AppInfoHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.CloseH5LoadingJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.CustomNavHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RefreshViewShowHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RightActionsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RightBtnParamsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RightTextHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SearchBarHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SearchBarJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SetOtherParamsJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SetRefreshFinishedJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.StatusBarStyleJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.UserTouchTriggerHandler;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.base.webview.viewholder.item.WebViewViewHolderItem;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.subject.RightNavView;
import com.netease.yanxuan.module.subject.SubjectModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.util.ObservableValue;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.jsbridge.JsBridge;
import app.floaticon.FloatIconManager;
import analytics.EventTracker;
import floatwindow.FloatWindowHelper;
import live3.FloatingLiveWindow;
import popup4.KeyboardResizer;
import jsbridge2.JsBridgeManager;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import intent.IntentUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic base activity for web pages; subclasses supply the presenter, data model, view holder
 * and operator types, and must provide mDataModel before onCreate reaches onWebProcessExtra,
 * otherwise no intent data is read.
 */
public class YXRefreshWebViewActionBarActivity<TPresenter extends BasePresenter, TDataModel extends BaseWebViewModel, TWebViewHolder extends WebViewViewHolder, TWebViewOperator extends WebViewOperator> extends BaseActionBarActivity<TPresenter>
        implements WebViewCallback<TWebViewHolder, TWebViewOperator>, RightNavView.RightNavCallback, OnRefreshListener,
        WebViewViewHolder.UrlChangeListener,
        SearchBarJsHandler.NavigationThemeProvider {

    /**
     * List whose only row is the web view; it also drives the pull-to-refresh spinner.
     */
    private HTRefreshRecyclerView mRecyclerView;
    protected TDataModel mDataModel;
    /**
     * Becomes true only when the page sends the refresh-view JS message; until then
     * setRefreshViewHolder and onWebSetRecycleViewRefreshEnabled never attach refresh behaviour.
     */
    protected boolean mIsRefreshEnabled = false;
    /**
     * Holds the activity weakly, so messages still queued here, including the 3000 ms one sent by
     * onRefresh, do not keep a destroyed activity alive.
     */
    private RefreshFinishedHandler mRefreshFinishedHandler = new RefreshFinishedHandler(this);
    protected RightNavView mRightNavView;
    protected TWebViewOperator mWebViewOperator;
    protected TWebViewHolder mWebViewHolder;
    private String mRootUrl;
    /**
     * Its value is flipped on every URL change; CustomNavHandler and SearchBarHandler are added as
     * listeners in non-fullscreen mode.
     */
    private ObservableValue<Boolean> isRootHostObservable = new ObservableValue<>(false);
    /**
     * Fields of the appConfig query value split on "_": index 0 "1" enables full screen, index 2
     * "1" makes icons white, and index 4 "1" hides the floating close icon; stays null when the
     * URL has no such parameter.
     */
    private String[] appConfig;                                         //url中包含的参数
    private YXRefreshWebViewActionBarActivity<TPresenter, TDataModel, TWebViewHolder, TWebViewOperator>.FullScreenHelper fullScreenHelper;
    private boolean isFullscreen = false;
    /**
     * Defaults to black; it is also written by the status-bar JS handler, and it is read by
     * setStatusBar and by the full-screen icon tint.
     */
    private boolean isIconColorBlack = true;                        //客户端标题按钮图标和文字

    /**
     * -1 until setNavigationTheme is called; returned to the search-bar JS handler through
     * getNavigationTheme.
     */
    private int mNavigationTheme = -1;

    /**
     * Page reported by the H5 trigger message; while it stays empty, getGlobalTriggerUrl falls
     * back to the superclass value.
     */
    private String globalTriggerUrl = "";

    //**************************************WebViewCallback************************************
    protected static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<>();

    /**
     * Created once by setSpecialStatusBar; later setStatusBar calls reuse it rather than creating
     * another.
     */
    private View mStatusView;

    /**
     * Must run before initView, because the adapter maps item type 0 to this holder class; the map
     * is static, so every instance writes the same key.
     */
    public void onWebPreInit() {
        VIEW_HOLDERS.put(0, WebViewViewHolder.class);
    }

    /**
     * Order matters: pageUrl must be set before handleUrlAppConfig parses it, and appConfig must
     * be parsed before the full-screen and hide-icon flags are read from it.
     */
    public void onWebProcessExtra() {
        Intent intent = getIntent();
        if (intent != null && mDataModel != null) {
            mDataModel.callback = this;
            // "subjecturl" takes priority; "url" is used only when it is missing or empty.
            mDataModel.pageUrl = IntentUtils.getStringExtra(intent, "subjecturl", null);

            if (TextUtils.isEmpty(mDataModel.pageUrl)) {
                mDataModel.pageUrl = IntentUtils.getStringExtra(intent, "url", null);
            }
            handleUrlAppConfig();

            mDataModel.loaded = IntentUtils.getBooleanExtra(intent, "use_doc_title", Boolean.FALSE);
            if (IntentUtils.hasExtra(intent, "title")) {
                String t = IntentUtils.getStringExtra(intent, "title", null);
                setTitle(t);
            }
            if (IntentUtils.hasExtra(intent, "htmlcode")) {
                mDataModel.sourceTag = IntentUtils.getStringExtra(intent, "htmlcode", null);
            }
            if (IntentUtils.hasExtra(intent, "show_painted_eggshell")) {
                // The flag is true only for the exact int 1; an absent extra or any other value
                // gives false.
                mDataModel.finished = (1 == IntentUtils.getIntExtra(intent, "show_painted_eggshell", 0));
            }

            boolean enableFullscreen = false;
            if (appConfig != null && appConfig.length > 0) {
                enableFullscreen = "1".equals(appConfig[0]);
            }

            boolean hideIcon = false;
            if (appConfig != null && appConfig.length > 4) {
                hideIcon = "1".equals(appConfig[4]);
            }

            // Full screen needs the navigation bar container; without one, the appConfig flag is
            // ignored and normal layout is kept.
            if (enableFullscreen && navigationBarContainer != null) {
                fullScreenHelper = new FullScreenHelper();
                isFullscreen = true;
                navigationBarContainer.setVisibility(View.GONE);
                // Removes the top padding that setNavigationBarContainerHeight would add for the
                // hidden bar, so the page draws up under the status bar.
                contentView.setPadding(0, 0, 0, 0);
                if (!hideIcon) {
                    fullScreenHelper.attachIcon();
                }
            }
        }
    }

    /**
     * Has an effect only after the page enabled refresh through the refresh-view JS message;
     * earlier calls are dropped, not stored.
     */
    public void setRefreshViewHolder(com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder holder) {
        if (mIsRefreshEnabled) {
            mRecyclerView.setRefreshViewHolder(holder);
        }
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    /**
     * Owns the floating close button used in full-screen mode, in place of the hidden navigation
     * bar, and its tint.
     */
    public class FullScreenHelper {

        public ImageView iconView;

        public void attachIcon() {
            // Uses the same cancel drawable as the navigation back icon set in initView; tapping
            // it behaves like the back key.
            iconView = new ImageView(getActivity());
            iconView.setImageResource(R.drawable.selector_commodity_choose_cancel);
            iconView.setOnClickListener(v -> onIconClick(v));
            // White when the status-bar icons are not black, so the button contrasts with the page
            // header.
            updateIconTint(!isIconColorBlack);
            ViewGroup root = findViewById(android.R.id.content);
            // Added on top of android.R.id.content with the action bar's height; the margins below
            // place it 15dp from the left, just below the status bar.
            root.addView(iconView, ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
            params.leftMargin = Style.dp2px(15.0);
            params.topMargin = ScreenUtils2.getStatusBarHeight();
        }

        /**
         * Takes a new drawable from the constant state and mutates it, so tinting this icon does
         * not change other drawables loaded from the same resource.
         */
        public final Drawable mutateDrawable(@NonNull Drawable drawable) {
            Drawable.ConstantState state = drawable.getConstantState();
            if (state != null) {
                drawable = state.newDrawable();
            }
            return DrawableCompat.wrap(drawable).mutate();
        }

        public final Drawable tintDrawable(Drawable drawable, ColorStateList tintList) {
            drawable = mutateDrawable(drawable);
            DrawableCompat.setTintList(drawable, tintList);
            return drawable;
        }

        /**
         * Does nothing before attachIcon has created the view; the colour resource is white when
         * isWhite is true, gray_33 otherwise.
         */
        public void updateIconTint(boolean isWhite) {
            if (iconView == null) {
                return;
            }
            int resId = isWhite ? R.color.white : R.color.gray_33;
            ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), resId);
            Drawable drawable = iconView.getDrawable();
            if (drawable != null) {
                iconView.setImageDrawable(tintDrawable(drawable, colorStateList));
            }
        }

        private void onIconClick(View v) {
            onBackPressed();
        }
    }

    /**
     * 解析url中的appConfig参数
     */
    private void handleUrlAppConfig() {
        if (!TextUtils.isEmpty(mDataModel.pageUrl)) {
            try {
                String[] currentUrls = mDataModel.pageUrl.split("\\?");
                String currentUrl;
                // With more than one "?", only the first two parts are kept and the count of "?"
                // is reported; for "a?b?c" the parsed URL is "a?b" and 2 is reported.
                if (currentUrls.length > 2) {
                    currentUrl = currentUrls[0] + "?" + currentUrls[1];
                    WebViewMetrics.reportAppConfigError(currentUrls.length - 1, mDataModel.pageUrl);
                } else {
                    currentUrl = mDataModel.pageUrl;
                }

                Uri uri = Uri.parse(currentUrl);
                if (uri.getQueryParameterNames().contains("appConfig")) {
                    String appConfigStr = uri.getQueryParameter("appConfig");
                    if (appConfigStr == null) {
                        // Present but valueless parameter: appConfig stays null, so every config
                        // flag stays at its default.
                        return;
                    }
                    appConfig = appConfigStr.split("_");
                    if (appConfig.length > 2) {
                        isIconColorBlack = !"1".equals(appConfig[2]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the JS trigger message. Action and page must both be non-null, or the message is
     * ignored. A non-empty page becomes the trigger URL, and "return", "leave" or "enter" asks
     * GlobalTriggerDialogDisplayer to show a dialog for that action; any other action string shows
     * nothing.
     */
    private void handlerWebGlobalTrigger(JSMessage message) {
        TriggerModel triggerModel = JsonUtil.parseObject(message.params, TriggerModel.class);
        if (triggerModel == null || triggerModel.getAction() == null || triggerModel.getPage() == null) {
            return;
        }
        if (!TextUtils.isEmpty(triggerModel.getPage())) {
            this.globalTriggerUrl = triggerModel.getPage();
        }

        TriggerPageVO.TriggerAction action;
        switch (triggerModel.getAction()) {
            case "return":
                action = TriggerPageVO.TriggerAction.RETURN;
                break;
            case "leave":
                action = TriggerPageVO.TriggerAction.LEAVE;
                break;
            case "enter":
                action = TriggerPageVO.TriggerAction.ENTER;
                break;
            default:
                action = null;
                break;
        }
        if (action != null) {
            GlobalTriggerDialogDisplayer.tryShowDialog(this, action, null);
        }
    }

    @Override
    public String getGlobalTriggerUrl() {
        if (TextUtils.isEmpty(globalTriggerUrl)) {
            return super.getGlobalTriggerUrl();
        }
        return globalTriggerUrl;
    }

    @Override
    public String getPageUrl() {
        String superPageProtocol = super.getPageUrl();
        if (TextUtils.isEmpty(superPageProtocol)) {
            if (TextUtils.isEmpty(mCurrentUrl)) {
                return "talnolor://yxwebview";
            } else {
                String encodeStr = URLEncoder.encode(mCurrentUrl);
                return "talnolor://yxwebview?url=" + encodeStr;
            }
        }
        String currentUrl = mCurrentUrl;
        Uri superUri = Uri.parse(superPageProtocol);
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = IntentUtils.getStringExtra(getIntent(), "url", null);
        }
        if (TextUtils.isEmpty(currentUrl)) {
            return superPageProtocol;
        }
        return superUri.buildUpon().clearQuery().appendQueryParameter(getUrlKeyName(), currentUrl).build().toString();
    }

    @Override
    public boolean isPageH5() {
        return true;
    }

    /**
     * Applies a white status bar with the current icon colour; the content view is padded for the
     * bar only outside full screen.
     */
    @Override
    public void setStatusBar() {
        if (mStatusBarController != null) {
            int color = ResourceUtil.getColor2(R.color.white);
            mStatusBarController.apply(getActivity(), rootView, null, color, isIconColorBlack, 0);
            if (!isFullscreen) {
                setNavigationBarContainerHeight();
            }
        }
        if (mStatusView != null) {
            return;
        }
        mStatusView = setSpecialStatusBar(this);
    }

    /**
     * Subclasses can override this to change the query key getPageUrl uses for the current URL.
     */
    public String getUrlKeyName() {
        return "url";
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Example: with an action bar of 48px and a status bar of 24px, non-fullscreen padding is
     * 72px; full screen would pad only the status bar height.
     */
    private void setNavigationBarContainerHeight() {
        int height;
        if (isFullscreen) {
            height = ScreenUtils2.getStatusBarHeight();
        } else {
            height = ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight();
        }
        contentView.setPadding(0, height, 0, 0);
    }

    @Override
    public void onWebViewReady(final TWebViewHolder webViewHolder, JsBridgeManager jsMgr, final TWebViewOperator webOperator) {
        mWebViewHolder = webViewHolder;
        if (webViewHolder != null) {
            webViewHolder.setUrlChangeListener(this);
            webViewHolder.setSimpleWebViewClientCallback(new WebViewClientAdapter() {
                // Reset on each page start and set on finish, so network errors shown below only
                // replace a page that has not finished loading.
                boolean pageFinished = false;

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pageFinished = true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    pageFinished = false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Only host lookup, connect and timeout errors show the no-network view; other
                    // errors, and errors after the page finished, leave the page showing.
                    if (!pageFinished && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT)) {
                        showErrorView(true);
                    }
                }
            });
            webViewHolder.enableLongClickPaste(true);
        }
        mWebViewOperator = webOperator;
        jsMgr.registerHandler(new ExitWebViewHandler());
        jsMgr.registerHandler(new RightBtnParamsHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                // The same method serves both right-nav messages; the last argument selects
                // buttons (false) or text (true).
                onSetRightParams(message, YXRefreshWebViewActionBarActivity.this, yxWebView, false);
            }
        });
        //处理h5埋点相关逻辑
        jsMgr.registerHandler(new UserTouchTriggerHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                handlerWebGlobalTrigger(message);
            }
        });
        jsMgr.registerHandler(new RightTextHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                onSetRightParams(message, YXRefreshWebViewActionBarActivity.this, yxWebView, true);
            }
        });
        jsMgr.registerHandler(new SetOtherParamsJsHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                onSetOtherParams(message, activity, yxWebView);
            }
        });
        jsMgr.registerHandler(new RefreshViewShowHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                // Refresh is switched on for good here; later calls to
                // onWebSetRecycleViewRefreshEnabled then decide whether the listener is attached.
                mIsRefreshEnabled = true;
                // Pull-to-refresh is enabled only when the web view cannot scroll any further
                // up.
                boolean enableRefresh = !yxWebView.canScrollVertically(-1);
                onWebSetRecycleViewRefreshEnabled(enableRefresh);
            }
        });
        jsMgr.registerHandler(new SetRefreshFinishedJsHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                // Sends message 1 to the refresh handler, the same message onRefresh schedules as
                // its 3-second timeout, so the page can end the spinner early.
                Message msg = mRefreshFinishedHandler.obtainMessage(1);
                mRefreshFinishedHandler.sendMessage(msg);
            }
        });
        jsMgr.registerHandler(new RightActionsHandler(this));

        // Receives the full-screen flag as it stands at registration time, which onWebProcessExtra
        // has already set during onCreate.
        jsMgr.registerHandler(new AppInfoHandler(isFullscreen));
        jsMgr.registerHandler(new StatusBarStyleJsHandler() {
            @Override
            public void applyStatusBarStyle(Activity activity, boolean isIconBlack) {
                // The received flag is stored negated and passed unchanged as updateIconTint's
                // white argument, matching attachIcon's updateIconTint(!isIconColorBlack).
                isIconColorBlack = !isIconBlack;
                if (fullScreenHelper != null) {
                    fullScreenHelper.updateIconTint(isIconBlack);
                }
            }
        });
        jsMgr.registerHandler(new CloseH5LoadingJsHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
                if (mWebViewHolder != null) {
                    mWebViewHolder.onCloseH5Loading();
                }
            }
        });
        // Custom navigation and search bar handlers are registered only when the navigation bar is
        // visible; in full screen those JS messages get no handler from here.
        if (!isFullscreen) {
            CustomNavHandler customNavHandler = new CustomNavHandler(this);
            isRootHostObservable.addListener(customNavHandler);
            jsMgr.registerHandler(customNavHandler);
            SearchBarHandler searchBarHandler = new SearchBarHandler(this);
            isRootHostObservable.addListener(searchBarHandler);
            jsMgr.registerHandler(searchBarHandler);
        }
    }

    /**
     * Sets this activity as the right-nav callback again before each render; message.params is
     * passed through unparsed for RightNavView to interpret.
     */
    public void onSetRightParams(JSMessage message, final Activity activity, final WebView webView, boolean isRightText) {
        mRightNavView.setRightNavCallback(this);
        if (isRightText) {
            mRightNavView.showText(message.params, this, webView);
        } else {
            mRightNavView.showButtons(message.params, this, webView);
        }
    }

    public void onSetRightActions(BaseActionBarActivity baseActionBarActivity, JSMessage jsMessage, JsBridge jsBridge, WebView webView) {
        mRightNavView.showActions(baseActionBarActivity, jsMessage, jsBridge, webView);
    }

    public void onSetOtherParams(JSMessage message, Activity activity, WebView webView) {
        // Only a non-empty subjectTitle changes the title; empty params, failed parsing or an
        // empty title leave it unchanged.
        if (!TextUtils.isEmpty(message.params)) {
            SubjectModel other = JsonUtil.parseObject(message.params, SubjectModel.class);
            if (other != null && !TextUtils.isEmpty(other.subjectTitle)) {
                setTitle(other.subjectTitle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 reports the user-info result to the page as 1 for RESULT_OK and 0 otherwise;
        // request 1231 shows the floating live window only if overlay permission is now granted.
        switch (requestCode) {
            case 2:
                if (mWebViewHolder != null) {
                    mWebViewHolder.onJsSetUserInfoResult(resultCode == RESULT_OK ? 1 : 0);
                }
                break;
            case 1231:
                if (FloatWindowHelper.canDrawOverlays(this)) {
                    FloatingLiveWindow.getInstance().showInRoom(4);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.view_with_webview_rv);
        KeyboardResizer.install(this);
        mRightNavView = new RightNavView(this);
        onWebPreInit();
        onWebProcessExtra();

        initView();
        initFloatRedPacketIcon();
        FloatingLiveWindow.getInstance().showInRoom(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebViewOperator) {
            mWebViewOperator.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebViewOperator) {
            mWebViewOperator.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the operator and view holder and clears the model's callback, so the model no
        // longer references this activity after destruction.
        super.onDestroy();
        scheduleTriggerUnRegister();
        if (null != mWebViewOperator) {
            mWebViewOperator.onDestroy();
            mWebViewOperator = null;
        }
        if (null != mDataModel) {
            mDataModel.callback = null;
        }
        if (null != mWebViewHolder) {
            mWebViewHolder.closeH5Handler();
            mWebViewHolder = null;
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycleview);
        // The list itself never scrolls vertically; only the web view inside its single row
        // scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        List items = new ArrayList<>();
        items.add(new WebViewViewHolderItem(mDataModel));
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(this, VIEW_HOLDERS, items);
        mRecyclerView.setAdapter(adapter);
        setNavigationBackIcon(R.drawable.selector_commodity_choose_cancel);
        initErrorView(R.mipmap.all_no_wifi_ic, ResourceUtil.getString2(R.string.network_unavailable));
        // Retry from the error view goes through refreshPage, which re-checks the network first.
        setReloadClickListener(view -> refreshPage());
    }

    @Override
    public void onScrollChanged(WebView v, int x, int y, int oldx, int oldy) {
        if (floatDraggableViewManager == null) {
            return;
        }
        setH5ScrollStateChange(true);
        if (mAnimatorSet == null) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0F);
            valueAnimator.setDuration(10);
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playSequentially(valueAnimator);
            mAnimatorSet.setStartDelay(100);
            mAnimatorSet.start();
        } else {
            mAnimatorSet.cancel();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0F);
            valueAnimator.setDuration(10);
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playSequentially(valueAnimator);
            mAnimatorSet.setStartDelay(100);
            mAnimatorSet.start();
            // In this branch the listener clears the scrolling state when the delayed animator
            // starts, roughly 100 ms after the last scroll event.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setH5ScrollStateChange(false);
                }
            });
        }
    }

    /**
     * 在此处添加函数统计返回信息
     */
    @Override
    @CallSuper
    public void onPageStatistics() {
        notifyH5PageReturn();
    }

    /**
     * H5页面添加统计绑定
     */
    public void notifyH5PageReturn() {
        if (mWebViewHolder == null) {
            return;
        }
        mWebViewHolder.onWebViewStatisticsDidAppear();
    }

    //********************************* 刷新过程，设置标题 *****************************************
    @Override
    public void onWebSetRecycleViewRefreshEnabled(boolean enabled) {
        if (mIsRefreshEnabled && enabled) {
            mRecyclerView.setOnRefreshListener(this);
        } else {
            mRecyclerView.setOnRefreshListener(null);
        }
    }

    @Override
    public void onWebSetTitle(String newTitle) {
        setTitle(newTitle);
    }

    @Override
    public void onRefresh() {
        if (mWebViewOperator != null) {
            mWebViewOperator.clearJsState();
        }
        //告诉H5加载完成
        Message refreshFinishedMsg = mRefreshFinishedHandler.obtainMessage(0);
        mRefreshFinishedHandler.sendMessage(refreshFinishedMsg);
        //做处理，3s之后，认定刷新结束，取消转圈
        Message delayMsg = mRefreshFinishedHandler.obtainMessage(1);
        mRefreshFinishedHandler.sendMessageDelayed(delayMsg, 3000L);
    }

    @Override
    public void onRightClick(View view, String type, Object... obj) {

    }

    /**
     * The weak reference lets pending messages outlive the activity without keeping it alive;
     * onRefreshFinished stops the spinner only while the activity still exists.
     */
    public static class RefreshFinishedHandler extends SetRefreshFinishedJsHandler.RefreshFinishedHandler {

        public WeakReference<YXRefreshWebViewActionBarActivity> activityRef;

        public RefreshFinishedHandler(YXRefreshWebViewActionBarActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onRefreshFinished() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().mRecyclerView.setRefreshCompleted(false);
            }
        }
    }

    /**
     * Shows the draggable float icon only when FloatIconManager lists this page's path; otherwise
     * floatDraggableViewManager stays null and the scroll and destroy hooks below return early.
     */
    public void initFloatRedPacketIcon() {
        if (FloatIconManager.getInstance().isOnPagePath(getPageUrlPath())) {
            floatDraggableViewManager = new FloatDraggableViewManager(this, rootView);
            floatDraggableViewManager.showFloatIcon(6, mDataModel.pageUrl);
        }
    }

    /**
     * Returns false when the model or adapter is not ready. Otherwise it replaces the URL, clears
     * sourceTag and rebinds the single item, which wraps this same mDataModel instance.
     */
    public boolean loadUrl(String url) {
        if (mDataModel == null || mRecyclerView.getAdapter() == null) {
            return false;
        }
        mDataModel.pageUrl = url;
        mDataModel.sourceTag = null;
        mRecyclerView.getAdapter().notifyDataSetChanged();
        return true;
    }

    public void refreshPage() {
        // With no network, only the error view is shown; with network but no page URL, nothing
        // changes, and the error view stays as it was.
        if (!NetworkUtil.isNetworkAvailable()) {
            showErrorView(true);
        } else {
            if (TextUtils.isEmpty(mDataModel.pageUrl)) {
                return;
            }
            showErrorView(false);
            if (null != mRecyclerView.getAdapter()) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public RightNavView getRightNavView() {
        return mRightNavView;
    }

    public void setNavigationTheme(int navigationTheme) {
        this.mNavigationTheme = navigationTheme;
    }

    @Override
    public int getNavigationTheme() {
        return mNavigationTheme;
    }

    public View getStatusView() {
        return mStatusView;
    }

    /**
     * 浮窗逻辑处理
     */
    private FloatDraggableViewManager floatDraggableViewManager;
    private AnimatorSet mAnimatorSet;

    /**
     * Stops the float icon's countdown when the activity is destroyed; does nothing when no float
     * icon was created.
     */
    private void scheduleTriggerUnRegister() {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.stopCountDown();
    }

    /**
     * 根据H5滚动状态设置浮窗
     */
    public void setH5ScrollStateChange(boolean isScroll) {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.setFloatAlpha(isScroll);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebViewOperator != null) {
            if (mWebViewOperator.handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //**********************************************onUrlChanged*********************************************//
    private String mCurrentUrl;

    @Override
    public void onUrlChanged(String oldUrl, String newUrl) {
        // Records the first URL loaded, the one reported with no previous URL, as the root.
        if (mRootUrl == null && oldUrl == null) {
            mRootUrl = newUrl;
        }
        isRootHostObservable.setValue(!isRootHostObservable.getValue());
        // True only when a previous URL exists and differs. Example: null then "a" gives false;
        // "a" then "b" gives true; "b" again gives false.
        boolean isPageChanged = !(TextUtils.isEmpty(mCurrentUrl) || TextUtils.equals(newUrl, mCurrentUrl));

        mCurrentUrl = newUrl;
        if (isPageChanged) {
            // Registers the page with the event tracker again for each in-page navigation to a
            // different URL.
            EventTracker.getInstance().registerPage(this);
        }
    }

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    //**********************************************onUrlChanged*********************************************//

}

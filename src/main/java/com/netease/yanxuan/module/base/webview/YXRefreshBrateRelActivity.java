/*
 * Generic web page screen built on the refreshable action-bar web activity, using the BrateRel
 * model, view holder and operator. Callers open it through the yxwebview scheme route, passing the
 * target URL, a flag and optional JSON data as query parameters. onWebProcessExtra reads the share
 * source, the scan QR URL and that JSON back from the intent. Back presses and the navigation icon
 * both go through onInterceptClickReturn, which refreshes and clears H5 caches and lets the page's
 * JavaScript block closing. A keyboard height popup listens only while the screen is resumed and
 * pushes height changes to the page as bridge events. The share button triggers the page's share
 * callback.
 */
package com.netease.yanxuan.module.base.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.subject.SubjectModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import app.util.JsonUtil;
import app.keyboard.KeyboardListener;
import app.keyboard.KeyboardHeightPopup;
import app.util3.ScreenUtil;
import app.h5config.H5ConfigLoader;
import prefetch.H5PrefetchManager;
import app.share.popup.SharePopManager;
import xcache.XCacheSettings;
import router.SchemeRouter;
import intent.IntentUtils;
import app.network.DeepLinks;
import app.util3.CollectionUtils;
import jsbridge2.JsBridgeManager;
import jsbridge.BridgeUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 通用WebView页
 *
 */
@HTRouter(url = "talnolor://yxwebview")
public class YXRefreshBrateRelActivity extends YXRefreshWebViewActionBarActivity<BaseActivityPresenter, BrateRelModel, BrateRelViewHolder, BrateRelOperator> implements KeyboardListener {
    public static final String ROUTER_HOST = "yxwebview";
    public static final String TARGET_URL_KEY = "url";
    protected String mTitle;
    protected int mTopicId = 0;
    private int mVirtualBottomHeight;

    /**
     * Last total of keyboard plus virtual bottom height, in pixels, that was sent to the page. It
     * is 0 before any change.
     */
    private int oldHeight = 0;
    /**
     * Divisor that turns the pixel heights into the density-independent values sent to the page.
     */
    private final float density = ScreenUtil.getDensity();

    // 监听键盘高度变化
    private KeyboardHeightPopup mProvider;


    @Override
    public void initPresenter() {
        presenter = new BaseActivityPresenter<>(this);
    }

    /**
     * Runs for both system back and the navigation icon. XCacheSettings is refreshed and then
     * cleared, and the prefetch cache is dropped, before the page is asked whether it may close.
     */
    private void onInterceptClickReturn() {
        XCacheSettings.getInstance().refresh();
        H5ConfigLoader.getInstance().refreshIfNeeded();
        XCacheSettings.getInstance().clear();
        H5PrefetchManager.getInstance().clearCache();
        // 由H5决定是否拦截返回，返回 "false" 时不关闭页面
        if (!ExecuteJsUtil.canExitWebView(getWebViewHolder(), resultValue -> {
            // The result is trimmed and lower-cased, so " FALSE " also keeps the page open; any
            // other value finishes the activity.
            if ("false".equals(resultValue.trim().toLowerCase())) {
                return;
            }
            finish();
        })) {
            // A false return from canExitWebView closes the screen at once, without waiting for
            // the callback.
            finish();
        }
    }

    /**
     * Builds a talnolor deep link with host yxwebview and the URL under key url, then starts it
     * through SchemeRouter.
     */
    public static void start(Context context, String targetUrl) {
        Map<String, String> params = new HashMap<>();
        params.put(TARGET_URL_KEY, targetUrl);
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    public static void startForResult(Activity activity, String targetUrl, final int requestId) {
        startForResult(activity, targetUrl, requestId, false, null);
    }

    /**
     * forbid_redfall_envelope is always sent as the string true or false. data is serialized to
     * JSON under get_data only when the map is not empty, and onWebProcessExtra parses it back
     * into the model's extras.
     */
    public static void startForResult(Activity activity, String targetUrl, final int requestId, boolean forbid_redfall_envelope, Map<String, Object> data) {
        Map<String, String> params = new HashMap<>();
        params.put(TARGET_URL_KEY, targetUrl);
        params.put("forbid_redfall_envelope", Boolean.toString(forbid_redfall_envelope));
        if (!CollectionUtils.isMapEmpty(data)) {
            params.put("get_data", JSON.toJSONString(data));
        }
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share icon is set here but stays hidden until showNavigationBarRightView(true) is
        // called.
        setRightView(R.drawable.selector_commodity_share_white);
        showNavigationBarRightView(Boolean.FALSE);
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebViewOperator != null) {
                    // Same share trigger as the share case in onRightClick, sent with a null
                    // description.
                    mWebViewOperator.setShareToSNSCallback(null);
                }
            }
        });
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInterceptClickReturn();
            }
        });
        // Config caches are refreshed on entry as well as when leaving, in onInterceptClickReturn.
        XCacheSettings.getInstance().refresh();
        H5ConfigLoader.getInstance().refreshIfNeeded();
        mProvider = new KeyboardHeightPopup(this);
        // Posting defers start until the navigation bar's message queue runs it, after onCreate
        // returns.
        navigationBar.post(() -> mProvider.start());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close releases the popup created in onCreate, and any open share popup is dismissed.
        mProvider.close();
        SharePopManager.getInstance().dismissOrCancel();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same exit check as the navigation icon instead of closing
        // directly.
        onInterceptClickReturn();
    }

    @Override
    public void onWebPreInit() {
        // Registers BrateRelViewHolder under key 0 and creates the model with this activity as its
        // callback.
        VIEW_HOLDERS.put(0, BrateRelViewHolder.class);
        mDataModel = new BrateRelModel();
        mDataModel.callback = this;
    }

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
        Intent intent = getIntent();
        String shareFrom = IntentUtils.getStringExtra(intent, "shareFrom", null);
        if (shareFrom != null) {
            // Maps the shareFrom name through NAME2SHARE_FROM. A missing extra leaves shareFrom
            // unchanged.
            mDataModel.shareFrom = FragmentShareActivity.NAME2SHARE_FROM.get(shareFrom);
        }
        mDataModel.scanQrUrl = IntentUtils.getStringExtra(intent, "scanQrUrl", null);

        String getData = IntentUtils.getStringExtra(intent, "get_data", null);
        if (!TextUtils.isEmpty(getData)) {
            // JSON passed as get_data by startForResult becomes the model's extras. An empty or
            // absent value leaves extras as the base class set them.
            mDataModel.extras = JsonUtil.parseJsonObject(getData);
        }
    }

    @Override
    public void onWebViewReady(BrateRelViewHolder viewHolder, JsBridgeManager messageHandler, BrateRelOperator operator) {
        super.onWebViewReady(viewHolder, messageHandler, operator);
    }

    public int getShareTaskId() {
        // Returns -1 while no model exists.
        return mDataModel != null ? ((BrateRelModel) mDataModel).shareTaskId : -1;
    }

    public WebViewViewHolder getWebViewHolder() {
        return mWebViewHolder;
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Anonymous HashSet subclass that holds the single key data_string.
        return new HashSet<String>() {{
            add("data_string");
        }};
    }

    @Override
    public void onVirtualBottomHeight(int height) {
        // Stored so that keyboard height reports include the virtual bottom bar.
        mVirtualBottomHeight = height;
    }

    @Override
    public void onRightClick(View view, String type, Object... args) {
        super.onRightClick(view, type, args);
        if (TextUtils.equals(type, "share")) {
            if (mWebViewOperator != null) {
                mWebViewOperator.setShareToSNSCallback(null);
            }
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Example: a 96 px bottom bar plus a 600 px keyboard at density 3 gives newHeight 696 px,
        // sent as 232. An unchanged total returns early, so repeated callbacks send no duplicate
        // event.
        int newHeight = mVirtualBottomHeight + height;
        if (oldHeight == newHeight) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("oldHeight", (int) (oldHeight / density));
        map.put("newHeight", (int) (newHeight / density));
        // Updated before sending so that the next call compares against this total.
        oldHeight = newHeight;
        BridgeUtils.sendEventBroadcast("onKeyboardHeightChanged", map);
    }

    @Override
    public void onSetOtherParams(JSMessage message, Activity activity, WebView view) {
        // Params are parsed as SubjectModel JSON. Empty params or a null parse result change
        // nothing.
        if (!TextUtils.isEmpty(message.params)) {
            SubjectModel subjectModel = JsonUtil.parseObject(message.params, SubjectModel.class);
            if (subjectModel == null) {
                return;
            }
            mTopicId = subjectModel.topicId;
            mTitle = subjectModel.subjectTitle;
            if (!TextUtils.isEmpty(mTitle)) {
                setTitle(mTitle);
            }
            // closeKeyboardResize keeps the layout fixed when the keyboard opens; otherwise the
            // window resizes. Both modes keep the keyboard hidden on entry.
            if (subjectModel.closeKeyboardResize) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProvider != null) {
            // Clearing the listener while paused stops keyboard events from reaching a page in the
            // background, and onResume attaches it again.
            mProvider.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProvider != null) {
            mProvider.setListener(this);
        }
    }

    public void showNavigationBarRightView(Boolean show) {
        navigationBar.setRightViewVisible(show);
    }
}

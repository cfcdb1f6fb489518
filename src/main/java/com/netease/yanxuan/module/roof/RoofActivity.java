/*
 * Shows the second-floor page: a full-screen activity that reads image URLs, a hint text and a
 * target link from its launch intent, then plays the header animation. When the animation ends, it
 * either reveals an H5 page in the embedded web view or hands the link to the scheme router and
 * closes. RoofWebWrapper loads the page and reports success or failure through RoofLoadListener. A
 * 15-second timer warns of a slow load unless a load result or onStop cancels it first. Closing an
 * H5 page fades the root view out before the activity really finishes.
 */
package com.netease.yanxuan.module.roof;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;
import app.preload.WebViewPreloader;
import app.valdeno.RomPermissionManager;
import app.roof.RoofHeaderController;
import intent.IntentUtils;
import router.SchemeRouter;
import app.network.DeepLinks;
import analytics.EventTracker;
import app.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 二楼
 */
@HTRouter(url = RoofActivity.ROUTER_URL)
public class RoofActivity extends BaseBlankActivity implements RoofShareJsHandler.ShareButtonListener,
        View.OnClickListener, RoofWebWrapper.RoofLoadListener {
    public static final String KEY_TEXT = "text";
    public static final String KEY_TOP = "top";
    public static final String KEY_URL = "url";         //需要显示的H5的链接
    public static final String KEY_BG_URL = "bgUrl";
    public static final String KEY_INDEX_URL = "indexUrl";
    public static final String ROUTER_HOST = "secondfloor";
    public static final String ROUTER_URL = "talnolor://secondfloor";

    /**
     * Links starting with this prefix are loaded in place, and the rest of the link after the
     * prefix is the URL-encoded page address; any other link is opened through the scheme router
     * once the header animation ends.
     */
    public static final String H5_SCHEME_PREFIX = "talnolor://yxwebview?url=";
    // 二楼图片的top
    public static View sTopView;
    // 二楼图片的bottom
    public static View sBottomView;

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * 返回按钮
     */
    private View mIbBack;
    /**
     * 关闭按钮
     */
    private View mIbClose;
    /**
     * 分享按钮
     */
    private View mIbShare;
    /**
     * 首页按钮
     */
    private View mIbHome;
    /**
     * roof大图片
     */
    private SimpleDraweeView mSdvRoofBig;
    /**
     * 二楼导航栏
     * */
    private View mLlNav;
    /**
     * 请求加载页面的H5 url
     * */
    private String mH5Url;
    /**
     * index页传递过来的图片，用来显示roof图片小图
     * */
    private String mIndexUrl;
    /**
     * 二楼入口显示的文字
     * */
    private String mTitle;
    /**
     * 背景图，用来显示roof图片大图
     * */
    private String mBgUrl;

    private ArcProgressbar mProgressBar;

    private RoofWebWrapper mWebWrapper;
    private YXWebView mWebView;

    private RoofHeaderController mAnim;

    /**
     * Main-thread handler that carries the load-timeout toast.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts true, so the progress bar shows if the header animation ends before any result
     * arrives; onRoofLoadFailed clears it, which also stops showWebViewIfReady from revealing the
     * page.
     */
    private boolean mLoadSuccess = true;

    /**
     * 15 * 1000 = 15000 ms wait before the load-failed toast appears.
     */
    private final long LOAD_TIME_OUT = 15 * 1000L;

    /**
     * Set by the first H5 finish() so that repeated back or close taps do not start a second fade.
     */
    private boolean mFinishing = false;

    static {
        ajc$preClinit();
    }

    /**
     * Packs all five values as strings (top via String.valueOf, so 0 becomes "0") into a deep link
     * for ROUTER_HOST and opens it through the scheme router; init reads them back by key, except
     * top, which this activity does not read.
     */
    public static void start(Activity activity, String indexurl, String bgUrl, String text, String url, int top) {
        HashMap<String, String> params = new HashMap<>();
        params.put(RoofActivity.KEY_TOP, String.valueOf(top));
        params.put(RoofActivity.KEY_URL, url);
        params.put(RoofActivity.KEY_INDEX_URL, indexurl);
        params.put(RoofActivity.KEY_BG_URL, bgUrl);
        params.put(RoofActivity.KEY_TEXT, text);

        SchemeRouter.open(activity, DeepLinks.Companion.build(RoofActivity.ROUTER_HOST, params));
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RomPermissionManager.getInstance().handle(this);
        trySetVerticalOrientation();
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_roof);
        // initContentView must run before init, because init loads the images and the URL through
        // mAnim and mWebWrapper, which are created there.
        initContentView();
        init();
        hideSystemNavigationBar();
        // When a top view has been recorded, the exit animation is posted to the decor view so it
        // starts after layout; its end listener then reveals the web view or routes away.
        if (sTopView != null) {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    mAnim.playExitAnimation();
                }
            });
        }
    }


    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    private void hideSystemNavigationBar() {
        // Skipped when the ROM permission manager handles this activity; otherwise the navigation
        // and status bars are hidden in sticky immersive mode, and onResume applies the flags
        // again.
        if (RomPermissionManager.getInstance().shouldHandle(this)) return;
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 如果是h5的跳转，就需要解析出url里面的内容再加载
     * */
    private String decodeUrl() {
        try {
            // Strips the prefix and URL-decodes the rest as UTF-8, so prefix + "a%2Fb%3Fc%3D1"
            // gives "a/b?c=1"; if nothing follows the prefix, or decoding throws, the link is
            // returned unchanged. Only called after isH5Url has confirmed the prefix.
            String url = mH5Url.substring(H5_SCHEME_PREFIX.length());
            return TextUtils.isEmpty(url) ? mH5Url : URLDecoder.decode(mH5Url.substring(H5_SCHEME_PREFIX.length()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return mH5Url;
        }
    }

    private void initContentView() {
        mIbClose = findView(R.id.ib_close);
        mLlNav = findView(R.id.ll_roof_navigation);
        mIbBack = findView(R.id.ib_back);
        mIbHome = findView(R.id.ib_home);
        mIbShare = findView(R.id.ib_share);
        mSdvRoofBig = (SimpleDraweeView) findView(R.id.sdv_big_roof);
        mWebView = (YXWebView) findView(R.id.webview_roof);
        WebViewPreloader.loaded = true;
        mWebWrapper = new RoofWebWrapper(this, mWebView, this);
        mIbBack.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
        mIbHome.setOnClickListener(this);
        mIbShare.setOnClickListener(this);
        mAnim = new RoofHeaderController(this);
        // For H5 links this shows the progress bar, or hides it after a failure, makes the web
        // view visible, and replays a showWebView request that arrived mid-animation; for other
        // links it routes and closes.
        mAnim.setAnimationEndListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isH5Url()) {
                    if (mLoadSuccess) {
                        showProgressBar();
                    } else {
                        hideProgressBar();
                    }
                    mWebView.setVisibility(View.VISIBLE);
                    if (mShowWebViewRunnable != null) {
                        mShowWebViewRunnable.run();
                        mShowWebViewRunnable = null;
                    }
                } else {
                    SchemeRouter.open(RoofActivity.this, mH5Url);
                    finish();
                }
            }
        });
        mProgressBar = (ArcProgressbar) findView(R.id.pb_roof);
    }

    /**
     * True only for a non-empty link beginning with H5_SCHEME_PREFIX; loadUrl, finish and the
     * animation end all branch on it.
     */
    private boolean isH5Url() {
        return !TextUtils.isEmpty(mH5Url) && mH5Url.startsWith(H5_SCHEME_PREFIX);
    }

    private void init() {
        Intent intent = getIntent();
        mBgUrl = IntentUtils.getString(intent, KEY_BG_URL, "");
        mIndexUrl = IntentUtils.getString(intent, KEY_INDEX_URL, "");
        mTitle = IntentUtils.getString(intent, KEY_TEXT, "");
        mH5Url = IntentUtils.getString(intent, KEY_URL, "");
        setSmallPic(mIndexUrl);
        setBigPic(mBgUrl);
        loadUrl();
        setIndexText(mTitle);
        // Starts the timeout; the toast fires unless a load result or onStop removes it first.
        mMainHandler.postDelayed(mToastRunnable, LOAD_TIME_OUT);
    }

    public void loadUrl() {
        // Non-H5 links are not loaded here; the animation-end listener routes them instead.
        if (!isH5Url()) {
            return;
        }
        mWebWrapper.loadUrl(decodeUrl());
    }

    @Override
    public void onClick(final View v) {
        // Each click is first reported to the click hook with a join point for this call, then
        // dispatched by view id.
        JoinPoint proceedingJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

        ClickHookAspect.getInstance().onClick(proceedingJoinPoint);

        switch (v.getId()) {
            case R.id.ib_back: {
                // Back steps through the web view history first and closes the activity only when
                // there is nothing to go back to.
                if (!webViewGoBack()) {
                    finish();
                }
                break;
            }
            case R.id.ib_close:
                finish();
                break;
            case R.id.ib_home:
                MainPageActivity.start(this, TabType.Home, false);
                break;
            case R.id.ib_share:
                mWebWrapper.shareToSns();
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStop() {
        // Cancels the pending timeout so no toast appears after the activity stops.
        mMainHandler.removeCallbacks(mToastRunnable);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaches and destroys the web view and releases the bridge before the base class tears
        // down.
        if (mWebWrapper != null) {
            mWebWrapper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageStatistics() {
        if (mWebView != null) {
            int returnState = EventTracker.getInstance().getReturnState();
            ExecuteJsUtil.notifyWebViewStatisticsDidAppear(mWebView, returnState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemNavigationBar();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void finish() {
        // H5 pages fade the root view from alpha 1 to 0 and call the real finish only when the
        // fade ends; mFinishing keeps a second call during the fade from starting another
        // animator.
        if (isH5Url()) {
            if (mFinishing) return;
            mFinishing = true;
            ObjectAnimator disAnim = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1.0F, 0.0F);
            disAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    RoofActivity.super.finish();
                }
            });
            disAnim.start();
        } else {
            // Other links finish at once, and overridePendingTransition(0, 0) turns off the window
            // transition.
            super.finish();
            overridePendingTransition(0, 0);
        }
    }

    public void setBigPic(String url) {
        mAnim.loadBigRoofImage(url);
    }

    public void setSmallPic(String url) {
        mAnim.loadSmallRoofImage(url);
    }

    public void setIndexText(String text) {
        mAnim.showReleaseHint(text);
    }

    public void hideProgressBar() {
        mProgressBar.stopAnimation();
        mProgressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.startAnimation();
    }

    public boolean isLoadSuccess() {
        return mLoadSuccess;
    }

    public boolean webViewGoBack() {
        return mWebWrapper != null && mWebWrapper.goBack();
    }

    private Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                ToastUtils.showToastByResId(R.string.load_failed);
            }
        }
    };

    /**
     * Both load results cancel the timeout; a failure also clears mLoadSuccess and shows a network
     * toast.
     */
    @Override
    public void onRoofLoadSuccess() {
        mLoadSuccess = true;
        onWebViewLoadFinish();
    }

    @Override
    public void onRoofLoadFailed() {
        mLoadSuccess = false;
        onWebViewLoadFinish();
        if (!isFinishing()) {
            ToastUtils.showToastByResId(R.string.network_please_check);
        }
    }

    public void onWebViewLoadFinish() {
        mMainHandler.removeCallbacks(mToastRunnable);
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        mIbShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowHomeIcon(boolean show) {
        mIbHome.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Pending reveal request, stored when showWebView is called while the header is still
     * animating, and later run and cleared by the animation-end listener.
     */
    private Runnable mShowWebViewRunnable;
    /**
     * Lets the cross-fade play once, even though showWebViewIfReady can call showWebView more than
     * once.
     */
    private boolean mWebViewAnimated = false;

    public void showWebView() {
        mShowWebViewRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWebViewAnimated) {
                    return;
                }
                mWebViewAnimated = true;
                showWebViewWithAnim();
            }
        };
        // While the header is animating, the runnable stays stored instead of running.
        if (mAnim.isAnimating()) {
            return;
        }
        mShowWebViewRunnable.run();
        mShowWebViewRunnable = null;
    }

    private void showWebViewWithAnim() {
        // The value goes from 1 to 0 over 300 ms. The navigation bar's alpha is 1 minus the value
        // and the big image's alpha is the value, so both are 0.5 at the midpoint. The close
        // button and progress bar are hidden at the start, and the image is removed from layout at
        // the end.
        ValueAnimator contentChangedAnim = ValueAnimator.ofFloat(1.0F, 0.0F);
        contentChangedAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mLlNav.setVisibility(View.VISIBLE);
                mIbClose.setVisibility(View.GONE);
                hideProgressBar();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSdvRoofBig.setVisibility(View.GONE);
            }
        });
        contentChangedAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mLlNav.setAlpha(1.0F - progress);
                mSdvRoofBig.setAlpha(progress);
            }
        });
        contentChangedAnim.setDuration(300);
        contentChangedAnim.start();
    }

    /**
     * The hardware back key also steps through web history first and falls back to default
     * handling only when there is none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewGoBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Run from the static initializer to build the join point that onClick passes to the click
     * hook.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RoofActivity.java", RoofActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.roof.RoofActivity", "android.view.View", "v", "", "void"), 367);
    }
}

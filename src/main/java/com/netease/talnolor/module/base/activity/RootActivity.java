/*
 * Serves as a base activity that hosts a page's content and its shared page chrome. Blank and
 * error overlays are created on first use, added to rootView and shown one at a time. A loading
 * overlay sits over contentView. A single static ActionInterceptor, shared by all instances, is
 * called around creation, new intents, pause, resume and destroy, and is asked whether back and
 * finish may go ahead. Page URLs come from the router target URI in the launching intent, or else
 * from the first url of the class's HTRouter annotation. Visibility and saved-state flags follow
 * the lifecycle, and screen-size listeners on fold screens hear about dp size changes.
 */
package com.netease.talnolor.module.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.hearttouch.router.HTRouter;
import com.netease.libs.obnemex.model.YXNetTrafficItem;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.base.activity.ContentActivity;
import com.netease.yxabstract.R;

import app.page.PageUrlProvider;
import app.page.StatisticsPageProvider;
import app.loading.LoadingOverlay;
import app.ui.StatusBarTarget;
import app.ui.StatusBarTinter;
import app.util.ActivityUtils;
import app.util.HwDeviceUtils;
import app.util.ResourceUtil;
import app.util.UrlUtil;
import festival.IconHost;
import popup.ActivityHolder;
import ui.callback2.ErrorViewHost;
import ui.callback2.ScreenSizeListener;
import analytics.EventTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements several host interfaces; most of their methods return defaults that subclasses can
 * override, such as no status bar placeholder, black icons and an empty statistics name.
 */
public abstract class RootActivity extends AppCompatActivity implements ErrorViewHost, ActivityHolder, PageUrlProvider, StatisticsPageProvider, StatusBarTarget, IconHost, ContentActivity {
    /**
     * 可配置actionInterceptor在activity的不同周期进行拦截
     */
    private static ActionInterceptor actionInterceptor;

    /**
     * Holds the page's real content: setRealContentView adds to it, the loading overlay is built
     * over it, and its padding is copied onto the blank and error views when they are shown.
     */
    protected FrameLayout contentView;

    /**
     * Parent of the blank and error views, target of the status bar tint, and the container
     * returned for festival icons.
     */
    protected ViewGroup rootView;
    protected YXBlankView yxBlankView;
    protected YXErrorView yxErrorView;

    /**
     * 可见性控制，默认为false
     */
    protected boolean mIsVisibleNow = false;

    protected StatusBarTinter mStatusBarController;

    protected LoadingOverlay mProgressDisplayer;

    protected LayoutInflater layoutInflater;

    /**
     * True after onStop or onSaveInstanceState and false again after onCreate, onStart or
     * onResume; while true, onBackPressed does nothing.
     */
    private boolean mIsStateSaved; // 注意：Activity BackStack 中的时候设置为true

    /**
     * Lazily computed festival URL; null means not yet computed, and an empty string is cached
     * when the class has no usable HTRouter url.
     */
    private String mFestivalPageUrl = null;

    /**
     * Last known screen size in dp, compared in onConfigurationChanged so listeners only hear
     * about real size changes.
     */
    private int mScreenHeightDp;//记录屏幕高度
    private int mScreenWidthDp;//记录屏幕宽度

    /**
     * Stays null until a listener is added on a fold screen, so on other devices no list is ever
     * created.
     */
    private List<ScreenSizeListener> mConfigurationChangedListeners = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The interceptor runs before super.onCreate, so it acts before the framework restores any
        // saved state.
        if (actionInterceptor != null) {
            actionInterceptor.beforeCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(this);
        mIsStateSaved = false;
        mStatusBarController = new StatusBarTinter(this);
        // The starting dp size is taken here; without it the first configuration change would
        // compare against 0 and always fire.
        mScreenHeightDp = getResources().getConfiguration().screenHeightDp;
        mScreenWidthDp = getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        if (yxErrorView != null) {
            yxErrorView.setMargin(left, top, right, bottom);
        }
    }

    /**
     * 获取内容区域
     *
     * @return
     */
    @Override
    public FrameLayout getContentView() {
        return contentView;
    }

    /**
     * 显示加载框
     */
    public void showProgress() {
        // A new overlay is built when none exists or the old one has lost its parent view, so it
        // is always attached under the current contentView.
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) { //将mProgressDisplayer放在content布局下
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.showOverlay(false);
    }

    /**
     * 显示加载框
     *
     * @param canCancel 是否可以取消
     */
    public void showProgress(boolean canCancel) {
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) { //将mProgressDisplayer放在content布局下
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.showOverlay(canCancel);
    }

    /**
     * 隐藏加载框
     */
    public void dismissProgress() {
        // Dismiss also builds an overlay when needed, so calling it before any showProgress still
        // reaches a non-null overlay.
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) {
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.dismiss();
    }

    /**
     * 初始化页面为空状态
     */
    public void initBlankView(@DrawableRes int resource, @StringRes int message) {
        // Only the first call creates the view, hidden and appended to rootView; later calls just
        // replace the hint text and icon.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            rootView.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString(message));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable(resource));
    }

    public void trySetVerticalOrientation() {
        ActivityUtils.setScreenOrientation(this, true);
    }

    public void initBlankView(@DrawableRes int resource, @StringRes int message, String text, View.OnClickListener listener) {
        // If a blank view already exists from either overload, the action text and listener passed
        // here are ignored and only hint and icon change.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.createWithAction(this, text, listener);
            yxBlankView.setVisibility(View.GONE);
            rootView.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString(message));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable(resource));
    }

    public void setShouldShowDialog(boolean isShouldShowDialog) {
    }

    public boolean shouldShowDialog() {
        return false;
    }

    /**
     * 加载异常时初始化提示界面
     *
     * @param resource
     * @param errorMessage
     */
    @Override
    public void initErrorView(@DrawableRes int resource, String errorMessage) {
        // Same lazy pattern as the blank view: created once, hidden, appended to rootView, and
        // then only the hint and icon are updated.
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            rootView.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(errorMessage);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable(resource));
    }

    /**
     * 设置异常提示界面点击重新加载的时间集
     *
     * @param listener
     */
    @Override
    public void setReloadClickListener(View.OnClickListener listener) {
        // Has no effect before initErrorView has created the error view.
        if (yxErrorView != null) {
            yxErrorView.setReloadClickListener(listener);
        }
    }

    /**
     * 设置空白提示界面摆放位置
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setBlankViewMargin(int left, int top, int right, int bottom) {
        if (yxBlankView != null) {
            yxBlankView.setBlankViewMargin(left, top, right, bottom);
        }
    }

    /**
     * 设置异常界面在真实内容布局的位置
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setRealErrorViewMargin(int left, int top, int right, int bottom) {
        // Does nothing while rootView is missing or has no children.
        if (rootView == null || rootView.getChildCount() <= 0) {
            return;
        }
        if (yxErrorView != null) {
            // The error view is removed and re-added with its adjusted MarginLayoutParams so the
            // new margins take effect; re-adding also places it last, drawn above rootView's other
            // children.
            rootView.removeView(yxErrorView);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) yxErrorView.getLayoutParams();
            if (p != null) {
                p.setMargins(left, top, right, bottom);
            }
            rootView.addView(yxErrorView, p);
        }
    }

    /**
     * 设置仅刷新页面
     *
     * @param layoutId
     */
    public void setRealContentView(@LayoutRes int layoutId) {
        // Inflating with contentView as root attaches the new views to it, after any children
        // already there.
        getLayoutInflater().inflate(layoutId, contentView);
    }

    /**
     * 仅刷新页面
     *
     * @param view
     */
    public void setRealContentView(View view) {
        contentView.addView(view);
    }

    /**
     * 获取根布局
     *
     * @return
     */
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change in either dp dimension notifies listeners; for example 411x891 becoming 673x841
        // on unfolding fires once, while a change that leaves both values the same fires nothing.
        if ((mScreenHeightDp != newConfig.screenHeightDp) || (newConfig.screenWidthDp != mScreenWidthDp)) {
            mScreenHeightDp = newConfig.screenHeightDp;
            mScreenWidthDp = newConfig.screenWidthDp;
            if (mConfigurationChangedListeners != null) {
                for (ScreenSizeListener screenSizeListener : mConfigurationChangedListeners) {
                    screenSizeListener.onScreenSizeChanged();
                }
            }
        }
    }

    public void addConfigurationChangedListener(ScreenSizeListener listener) {
        // Listeners are only kept on fold screens; on other devices the call is ignored and the
        // listener never hears of size changes.
        if (HwDeviceUtils.INSTANCE.isFoldScreen(this)) {
            if (mConfigurationChangedListeners == null) {
                mConfigurationChangedListeners = new ArrayList<>();
            }
            mConfigurationChangedListeners.add(listener);
        }
    }

    public void removeConfigurationChangedListener(ScreenSizeListener listener) {
        // Removal is gated by the same fold-screen check as registration.
        if (HwDeviceUtils.INSTANCE.isFoldScreen(this)) {
            if (mConfigurationChangedListeners != null) {
                mConfigurationChangedListeners.remove(listener);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The interceptor sees the activity before super.onDestroy; the listener list is cleared
        // afterwards so no listener outlives the page.
        if (actionInterceptor != null) {
            actionInterceptor.onDestroy2(this);
        }
        super.onDestroy();
        if (mConfigurationChangedListeners != null) {
            mConfigurationChangedListeners.clear();
        }
    }

    private Uri getRouterUri(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Extra under which the router passes the target URI; null when there is no intent or no
        // such extra.
        return intent.getParcelableExtra("HTROUTER_TARGET_URL_KEY");
    }

    @CallSuper
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (actionInterceptor != null) {
            actionInterceptor.onNewIntent2(intent, this);
        }
    }

    @Override
    public String getPageUrl() {
        // The router URI takes priority: Android-specific query params and the keys from
        // provideFilterKeys are stripped, then the rest is URL-decoded as UTF-8, so a "%20" in the
        // remaining query comes back as a space.
        final Uri routerUri = getRouterUri(getIntent());
        if (routerUri != null) {
            Uri uri = UrlUtil.removeQueryParams(UrlUtil.removeAndroidQueryParams(routerUri), provideFilterKeys());
            if (uri != null) {
                try {
                    // If decoding throws, the exception is reported and the method falls through
                    // to the annotation lookup.
                    return URLDecoder.decode(uri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.reportException(e);
                }
            }
        }

        // Fallback is the first url declared in the class's HTRouter annotation; the result is ""
        // with no annotation, and "" with a reported error when the url array is empty.
        HTRouter htRouter = getClass().getAnnotation(HTRouter.class);
        if (htRouter == null) {
            return "";
        }
        if (htRouter.url().length == 0) {
            LogUtil.reportError(getClass().getSimpleName() + " htRouter.url()为空");
            return "";
        }
        return htRouter.url()[0];
    }

    /**
     * Hook for subclasses naming extra query keys to drop from page URLs; the default null is
     * passed straight to UrlUtil.removeQueryParams.
     */
    public Set<String> provideFilterKeys() {
        return null;
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    public String getPageUrlPath() {
        // Uses the same steps and fallbacks as getPageUrl, so both return the same string for the
        // same intent.
        final Uri routerUri = getRouterUri(getIntent());
        if (routerUri != null) {
            Uri uri = UrlUtil.removeQueryParams(UrlUtil.removeAndroidQueryParams(routerUri), provideFilterKeys());
            if (uri != null) {
                try {
                    return URLDecoder.decode(uri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.reportException(e);
                }
            }
        }

        HTRouter htRouter = getClass().getAnnotation(HTRouter.class);
        if (htRouter == null) {
            return "";
        }
        if (htRouter.url().length == 0) {
            LogUtil.reportError(getClass().getSimpleName() + " htRouter.url()为空");
            return "";
        }
        return htRouter.url()[0];
    }

    @Override
    public String getStatisticsPageName() {
        return "";
    }

    @Override
    public void onPageStatistics() {
        // Default page-view event sent for pages that do not override it.
        EventTracker.getInstance().trackSimple("view_default", "default");
    }

    @Override
    public ViewGroup getIconContainer() {
        return rootView;
    }

    public boolean canShow3rdPlatformEntry() {
        return true;
    }

    public <T extends View> T findView(@IdRes int viewId) {
        // Unchecked cast: a view of another type only fails with ClassCastException where the
        // caller assigns the result.
        return (T) findViewById(viewId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actionInterceptor != null) {
            actionInterceptor.onPause2(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here re-enables back handling once the page is in the foreground, and
        // the status bar is reapplied on every resume.
        mIsStateSaved = false;
        setStatusBar();
        if (actionInterceptor != null) {
            actionInterceptor.onResume2(this);
        }
    }

    public void setStatusBar() {
        if (mStatusBarController != null) {
            // The title bottom bar color is passed both as a drawable and as a color int, with
            // icon darkness taken from isIconColorBlack.
            mStatusBarController.apply(getActivity(), rootView, ResourceUtil.getDrawable(R.color.yx_title_bottom_bar), ResourceUtil.getColor(R.color.yx_title_bottom_bar), isIconColorBlack(), 0);
        }
    }

    public int getIconMarginBottom() {
        return 0;
    }

    public boolean isIconColorBlack() {
        return true;
    }

    private void recordTraffic() {
        // Builds a line such as "received 12k; transmit 3k" from the monitor's current counters
        // and sends it to the feedback log.
        YXNetTrafficItem item = TrafficMonitor.getInstance().getTrafficItem();
        StringBuilder sb = new StringBuilder(64);
        sb.append("received ").append(item.receiveBytes).append("k; transmit ")
                .append(item.transmitBytes).append("k");
        FeedbackLog.reportError("traffic info: page", sb.toString());
    }

    public static void setActionInterceptor(ActionInterceptor actionInterceptor) {
        // Static, so one interceptor is shared by every instance of every subclass; each call
        // replaces the previous one, and passing null turns the hooks off.
        RootActivity.actionInterceptor = actionInterceptor;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsVisibleNow = true;
        mIsStateSaved = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsVisibleNow = false;
        mIsStateSaved = true;
    }

    public void disableScreenCapture() {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays for as long as
        // the flag stays set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onBackPressed() {
        // Back presses after onStop or onSaveInstanceState are dropped until onStart or onResume
        // clears the flag.
        if (mIsStateSaved) {
            return;
        }
        if (actionInterceptor != null) {
            // When the interceptor returns true the default back handling is skipped and the
            // activity stays open.
            boolean interceptExit = actionInterceptor.shouldInterceptExit(this);
            if (!interceptExit) {
                super.onBackPressed();//正常返回
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if (actionInterceptor != null) {
            // The same veto applies to every finish() call, not only to back presses.
            boolean intercept = actionInterceptor.shouldInterceptExit(this);
            if (!intercept) {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return false;
    }

    @Override
    public void showErrorView(boolean isError) {
        // A no-op until initErrorView has created the view.
        if (yxErrorView == null) {
            return;
        }
        showBlankOrError(yxErrorView, isError);
    }

    /**
     * 显示出空态页
     *
     * @param isShow
     */
    public void showBlankView(boolean isShow) {
        if (yxBlankView == null) {
            return;
        }
        showBlankOrError(yxBlankView, isShow);
    }

    private void showBlankOrError(View view, boolean isShow) {
        // Both overlays are hidden first, so at most one of blank and error is visible; the shown
        // one copies contentView's padding so it lines up with the content area.
        if (yxBlankView != null) {
            yxBlankView.setVisibility(View.GONE);
        }
        if (yxErrorView != null) {
            yxErrorView.setVisibility(View.GONE);
        }
        if (isShow) {
            view.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(),
                    contentView.getPaddingBottom());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isVisibleNow() {
        return mIsVisibleNow;
    }

    public boolean needGlobalTrigger() {
        return true;
    }

    public String getGlobalTriggerUrl() {
        return getPageUrl();
    }

    @Override
    public String getFestivalPageUrl() {
        // The annotation is read once per instance; later calls return the cached value, including
        // a cached "".
        if (mFestivalPageUrl != null) {
            return mFestivalPageUrl;
        }
        HTRouter annotation = getClass().getAnnotation(HTRouter.class);
        if (annotation == null) {
            mFestivalPageUrl = "";
            return "";
        }
        if (annotation.url().length == 0) {
            mFestivalPageUrl = "";
            return "";
        }
        mFestivalPageUrl = annotation.url()[0];
        return mFestivalPageUrl;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks state as saved so back presses are ignored until the activity is started or
        // resumed again.
        mIsStateSaved = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops the default menu handling for every subclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public String getActivityInfo_2() {
        // Builds a debug text with the current page and, if the intent has extras, one "key ==>
        // value;" line for each extra, then logs it at debug level.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String msg = "page:\n" + AppContext.getCurrentPage() + "\nBundle data: ";
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                msg += ("\n" + key + " ==>  " + bundle.get(key) + ";");
            }
            Log.d("页面信息", msg);
            return msg;
        } else {
            String msg = "page:" + AppContext.getCurrentPage();
            Log.d("页面信息", msg);
            return msg;
        }
    }

    public String getRouterInfo() {
        // Returns the router target URI as text, or an empty string when the intent is missing or
        // the extra is absent or not a Uri.
        String url = "";
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY") instanceof Uri) {
                url = getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY").toString();
            }
        }
        return url;
    }

    /**
     * Hooks that the static interceptor receives from each RootActivity's lifecycle;
     * shouldInterceptExit returning true blocks both back handling and finish.
     */
    public interface ActionInterceptor {
        void beforeCreate(@Nullable Bundle savedInstanceState);

        boolean shouldInterceptExit(@NonNull RootActivity activity);

        void onPause2(@NonNull RootActivity activity);

        void onResume2(@NonNull RootActivity activity);

        void onNewIntent2(Intent intent, @NonNull RootActivity activity);

        void onDestroy2(@NonNull RootActivity activity);
    }
}

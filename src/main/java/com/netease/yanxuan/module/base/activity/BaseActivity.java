/*
 * Base activity for pages. It forwards the create, start, resume, pause, stop, destroy and window
 * focus callbacks to an optional presenter. It shows blank, error and loading views over the page
 * and registers the page with the shared festival icon, coupon entrance, third-party return entry
 * and global trigger dialog managers. onCreate calls the abstract initPresenter before
 * presenter.onCreate, and a subclass must assign rootView and contentView after super.onCreate, as
 * BaseBlankActivity does. onResume registers with the managers, and onPause and onDestroy
 * unregister. The page url comes from the intent's target URI or the HTRouter annotation.
 */
package com.netease.yanxuan.module.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.libs.obnemex.model.YXNetTrafficItem;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.activitydlg.BaseEntranceButton;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.module.adentry.ThirdPlatformButton;
import com.netease.yanxuan.module.adentry.ThirdPlatformEntryManager;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;

import com.netease.hearttouch.router.HTRouter;
import app.util3.UrlUtils;
import com.netease.talnolor.common.util.LogUtil;
import app.util3.ResourceUtil;
import app.util3.ActivityUtils;
import com.netease.yanxuan.application.AppContext;
import app.stat.page.PageUrlProvider;
import app.stat.page.PageNameProvider;
import app.feedback.log.NetFeedbackUploader;
import app.feedback.log.FeedbackUtil;
import app.feedback.log.MemoryFeedbackUtil;
import app.router.intercept.UrlSchemeUtils;
import app.statusbar2.StatusBarHelper;
import app.statusbar2.StatusBarTarget;
import app.loading.LoadingOverlay;
import activitydialog.DialogContainer;
import activitydialog.EntranceHost;
import app.cache3.BackToAdCard;
import app.cache3.ThirdPlatformEntryCallback;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import ui.callback2.ErrorViewHost;
import ui.callback2.ScreenSizeListener;
import app.util.HwDeviceUtils;
import app.festival.icon.FestivalIconHost;
import app.festival.icon.FestivalIconManager;
import app.statistics.StatEvents;
import app.report.tracker.PagePathTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 所有activity的基类
 *
 * @param <T> BasePresenter
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements ErrorViewHost, DialogContainer,
        PageUrlProvider, PageNameProvider, StatusBarTarget, FestivalIconHost, EntranceHost, ThirdPlatformEntryCallback, ContentActivity,
        app.page.PageUrlProvider, festival.IconHost, popup.ActivityHolder {
    /**
     * presenter基类
     */
    public T presenter;

    /**
     * 跟节点view
     */
    public ViewGroup rootView;

    /**
     * 真正的内容view
     */
    public FrameLayout contentView;
    /**
     * Created by initErrorView and added to rootView; until then showErrorView and the margin and
     * reload setters do nothing.
     */
    public YXErrorView yxErrorView;
    /**
     * Created by the first initBlankView call; later calls only update its hint and icon.
     */
    public YXBlankView yxBlankView;
    public LayoutInflater layoutInflater;
    /**
     * Replaced by a new overlay on contentView whenever it is null or has lost its parent.
     */
    public LoadingOverlay mProgressDisplayer;
    /**
     * The return button currently in rootView; show3rdPlatformEntry removes it before adding a new
     * one.
     */
    public ThirdPlatformButton mPlatformBtn;

    /**
     * True from onSaveInstanceState or onStop until the next onCreate, onStart or onResume; while
     * true, onBackPressed ignores the back key.
     */
    public boolean mIsStateSaved;
    /**
     * True between onStart and onStop, and reported by isVisibleNow.
     */
    public boolean mIsVisibleNow = false;

    /**
     * Cache for getFestivalPageUrl: null means not computed yet, while "" is the cached result for
     * a class without a usable HTRouter url.
     */
    public String mFestivalPageUrl = null;
    public StatusBarHelper mStatusBarController;
    public BaseEntranceButton mBaseEntranceButton;
    /**
     * Baseline dp sizes captured in onCreate; onConfigurationChanged compares the new
     * configuration against them and updates them.
     */
    private int mScreenHeightDp;//记录屏幕高度
    private int mScreenWidthDp;//记录屏幕宽度
    /**
     * Stays null unless a listener is added on a fold-screen device.
     */
    private List<ScreenSizeListener> mConfigurationChangedListeners = null;


    /**
     * Logs the traffic counts as one feedback key-value pair, e.g. receiveBytes 120 and
     * transmitBytes 30 give "received 120k; transmit 30k"; it runs once per onCreate.
     */
    private void recordTraffic() {
        YXNetTrafficItem trafficItem = NetFeedbackUploader.getInstance().collectTrafficItem();
        StringBuilder builder = new StringBuilder(64);
        builder.append("received ").append(trafficItem.receiveBytes).append("k")
                .append("; transmit ").append(trafficItem.transmitBytes).append("k");
        FeedbackUtil.logKeyValue("traffic info: page", builder.toString());
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int viewId) {
        return (T) findViewById(viewId);
    }

    /**
     * Equivalent to showProgress(false).
     */
    public void showProgress() {
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) {
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.showOverlay(false);
    }

    /**
     * The overlay is rebuilt on contentView when it is missing or detached, so it keeps working
     * after the previous overlay was removed; loading goes straight to showOverlay.
     */
    public void showProgress(boolean loading) {
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) {
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.showOverlay(loading);
    }

    /**
     * Builds an overlay first if none is attached, so dismissing before any show calls dismiss on
     * a fresh overlay instead of failing on null.
     */
    public void dismissProgress() {
        if (mProgressDisplayer == null || !mProgressDisplayer.hasParent()) {
            mProgressDisplayer = new LoadingOverlay(contentView);
        }
        mProgressDisplayer.dismiss();
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and blanks it on non-secure displays;
     * nothing here clears it again.
     */
    public void disableScreenCapture() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void showErrorView(boolean bWithAnim) {
        if (yxErrorView == null) {
            return;
        }
        showBlankOrError(yxErrorView, bWithAnim);
    }

    public void showBlankView(boolean bWithAnim) {
        if (yxBlankView == null) {
            return;
        }
        showBlankOrError(yxBlankView, bWithAnim);
    }

    /**
     * Both views are hidden first, so at most one is visible afterwards. Only when bWithAnim is
     * true is view made visible, after copying contentView's padding onto it; with false, both
     * stay hidden.
     */
    private void showBlankOrError(View view, boolean bWithAnim) {
        if (yxBlankView != null) {
            yxBlankView.setVisibility(View.GONE);
        }

        if (yxErrorView != null) {
            yxErrorView.setVisibility(View.GONE);
        }

        if (bWithAnim) {
            view.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public FrameLayout getContentView() {
        return contentView;
    }

    /**
     * Pages that take part in the global trigger dialogs (enter, return, leave) keep true.
     */
    public boolean needGlobalTrigger() {
        return true;
    }

    /**
     * The page url that the global trigger dialogs are configured for.
     */
    public String getGlobalTriggerUrl() {
        return getPageUrl();
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * Builds a debug string of the current page plus one "key ==>  value;" line per intent extra,
     * logs it and returns it; with no extras only the page line is produced.
     */
    public String getActivityInfo_2() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String info = "page:\n" + AppContext.getCurrentPage() + "\nBundle data: ";
            for (String key : extras.keySet()) {
                info = info + "\n" + key + " ==>  " + extras.get(key) + ";";
            }
            Log.d("页面信息", info);
            return info;
        }
        String info = "page:" + AppContext.getCurrentPage();
        Log.d("页面信息", info);
        return info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Path tracker state is restored from the bundle, and the bundle is then cleared before
        // super.onCreate, so the framework restores nothing from it. Any exception thrown here is
        // swallowed, so the rest of the setup still runs.
        try {
            if (savedInstanceState != null) {
                PagePathTracker.getInstance().restoreState(savedInstanceState);
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);
        } catch (Exception ignore) {
        }
        layoutInflater = LayoutInflater.from(this);

        mIsStateSaved = false;
        // If initPresenter leaves presenter null, every forwarded presenter call is skipped.
        initPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        // Created here, so setStatusBar called before onCreate does nothing.
        mStatusBarController = new StatusBarHelper(this);
        recordTraffic();
        // The baseline sizes for onConfigurationChanged.
        mScreenHeightDp = getResources().getConfiguration().screenHeightDp;
        mScreenWidthDp = getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Listeners fire only when the width or height in dp actually changes.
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
        // Listeners are kept only on fold-screen devices.
        if (HwDeviceUtils.INSTANCE.isFoldScreen(this)) {
            // The list is created on the first add; duplicates are kept, so a listener added twice
            // is notified twice.
            if (mConfigurationChangedListeners == null) {
                mConfigurationChangedListeners = new ArrayList<>();
            }
            mConfigurationChangedListeners.add(listener);
        }
    }

    public void removeConfigurationChangedListener(ScreenSizeListener listener) {
        // Gated by the same fold-screen check as adding; each call removes one occurrence of the
        // listener.
        if (HwDeviceUtils.INSTANCE.isFoldScreen(this)) {
            if (mConfigurationChangedListeners != null) {
                mConfigurationChangedListeners.remove(listener);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the previous intent here because setIntent is not called, so
        // the path data moves from the old intent to the new one.
        PagePathTracker.getInstance().transferPathCache(getIntent(), intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        if (presenter != null) {
            presenter.onResume();
        }
        // Reapplied on each resume, so isIconColorBlack overrides take effect again when the user
        // returns to the page.
        setStatusBar();
        // Paired with removeHost in onPause, so only resumed pages host festival icons.
        FestivalIconManager.getInstance().addHost(this);
        UngetCouponsEntranceManager.getInstance().onActivityShown(this, this);
        // onDestroy checks canShow3rdPlatformEntry again to remove the listener, so an override
        // should return the same value for the page's whole life.
        if (canShow3rdPlatformEntry()) {
            ThirdPlatformEntryManager.getInstance().addListener(this);
        }
        // The server's reach popups for this page: ENTER on its first resume, RETURN on later ones.
        if (needGlobalTrigger()) {
            // put returns the previous value stored under this activity's hashCode, so it is null
            // only on the first resume; later resumes find true and use RETURN.
            boolean returned = GlobalTriggerDialogDisplayer.INSTANCE.getActivityStates().put(hashCode(), true) != null;
            GlobalTriggerDialogDisplayer.tryShowDialog(this,
                    returned ? TriggerPageVO.TriggerAction.RETURN : TriggerPageVO.TriggerAction.ENTER, null);
        }
    }

    @Override
    public void onPageStatistics() {
        StatEvents.reportDefaultView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        FestivalIconManager.getInstance().removeHost(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsVisibleNow = false;
        mIsStateSaved = true;
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsVisibleNow = true;
        mIsStateSaved = false;
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public boolean isVisibleNow() {
        return mIsVisibleNow;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (canShow3rdPlatformEntry()) {
            ThirdPlatformEntryManager.getInstance().removeListener(this);
        }
        // Dropping the entry keyed by hashCode keeps the trigger state map from holding destroyed
        // pages.
        GlobalTriggerDialogDisplayer.INSTANCE.getActivityStates().remove(hashCode());
        super.onDestroy();
    }

    /**
     * The page's leave popup, when the server's reach config has one, keeps the page open.
     */
    @Override
    public void finish() {
        // A true result means a leave dialog took over and super.finish is skipped, so callers of
        // finish() may find the page still open.
        if (!GlobalTriggerDialogDisplayer.tryShowDialog(this, TriggerPageVO.TriggerAction.LEAVE, null)) {
            super.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed by returning true, so the framework never handles it as a menu
        // press.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化contentView
     *
     * @param layoutResID 真正的contentView
     */
    public void setRealContentView(@LayoutRes int layoutResID) {
        // The layout is inflated with contentView as parent and attached to it, so contentView
        // must already be assigned.
        getLayoutInflater().inflate(layoutResID, contentView);
    }

    /**
     * Appends view after contentView's existing children.
     */
    public void setRealContentView(View view) {
        contentView.addView(view);
    }

    public void setRealErrorViewMargin(int left, int top, int right, int bottom) {
        // Acts only when rootView exists and has children and the error view exists. The view is
        // removed and re-added with the edited margins, so rootView lays it out again as its last
        // child; setErrorViewMargin instead calls the view's own setMargin.
        if (rootView != null && rootView.getChildCount() > 0) {
            if (yxErrorView != null) {
                rootView.removeView(yxErrorView);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) yxErrorView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMargins(left, top, right, bottom);
                }
                rootView.addView(yxErrorView, layoutParams);
            }
        }
    }

    /**
     * Called from onCreate before presenter.onCreate and before rootView and contentView are
     * assigned; it may leave presenter null.
     */
    public abstract void initPresenter();

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        if (yxErrorView != null) {
            yxErrorView.setMargin(left, top, right, bottom);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (presenter != null) {
            presenter.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Tagged with the concrete class's simple name so the memory report shows which page was
        // alive.
        MemoryFeedbackUtil.logMemoryWarning(this, getClass().getSimpleName() + " onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryFeedbackUtil.logMemoryWarningAt(this, getClass().getSimpleName() + " onTrimMemory", level);
    }

    /**
     * initBlankView
     *
     * @param imgId   图片id
     * @param stringId 文字id
     */
    public void initBlankView(@DrawableRes int imgId, @StringRes int stringId) {
        // Created once, hidden and added to rootView, so rootView must be assigned before the
        // first call; later calls only change the hint and icon.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            rootView.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString(stringId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable(imgId));
    }

    /**
     * initBlankView
     *
     * @param imgId   图片id
     * @param stringId  文字id
     * @param tag     文字额外提示
     * @param onClick 点击事件
     */
    public void initBlankView(@DrawableRes int imgId, @StringRes int stringId, String tag, View.OnClickListener onClick) {
        // tag and onClick are used only when this call creates the view; if either overload
        // already created it, they are ignored.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.createWithAction(this, tag, onClick);
            yxBlankView.setVisibility(View.GONE);
            rootView.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString(stringId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable(imgId));
    }

    /**
     * 设置blankview可视区域
     */
    public void setBlankViewMargin(int left, int top, int right, int bottom) {
        if (yxBlankView != null) {
            yxBlankView.setBlankViewMargin(left, top, right, bottom);
        }
    }

    /**
     * initErrorView
     *
     * @param iconRes       图片
     * @param errstr        文字
     */
    @Override
    public void initErrorView(@DrawableRes int iconRes, String errstr) {
        // The first call creates, hides and adds the view to rootView; every call sets its text
        // and icon.
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            rootView.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(errstr);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable(iconRes));
    }

    @Override
    public void setReloadClickListener(View.OnClickListener listener) {
        if (yxErrorView != null) {
            yxErrorView.setReloadClickListener(listener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the state as saved, so onBackPressed ignores the back key until the page starts or
        // resumes again.
        mIsStateSaved = true;
    }

    /**
     * Subclasses return query keys to strip from the page url; the default null goes to
     * removeQueryParams as is.
     */
    public Set<String> provideFilterKeys() {
        return null;
    }

    /**
     * 状态已保存时忽略返回键
     */
    @Override
    public void onBackPressed() {
        if (mIsStateSaved) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Uses the intent's target URI, with Android-specific and filtered query parameters removed
     * and then URL-decoded. If there is none, it falls back to the first HTRouter url, or "" when the
     * class has no HTRouter or an empty url list.
     */
    @Override
    public String getPageUrl() {
        Uri uri = UrlSchemeUtils.getTargetUri(getIntent());
        if (uri != null) {
            uri = UrlUtils.removeAndroidQueryParams(uri);
            uri = UrlUtils.removeQueryParams(uri, provideFilterKeys());
            if (uri != null) {
                try {
                    // Decoding turns escapes such as %2F into "/" and "+" into a space; if UTF-8
                    // were unsupported, the exception is reported and the annotation fallback
                    // below is used.
                    return URLDecoder.decode(uri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.reportException(e);
                }
            }
        }
        HTRouter htRouter = this.getClass().getAnnotation(HTRouter.class);
        if (htRouter == null) {
            return "";
        }
        if (htRouter.url().length == 0) {
            LogUtil.reportError(this.getClass().getSimpleName() + " htRouter.url()为空");
            return "";
        }
        // Only the first url is used, e.g. url = {"a", "b"} gives "a".
        return htRouter.url()[0];
    }

    /**
     * Computes the same value as getPageUrl by identical steps, including the query filtering, the
     * decoding and the annotation fallback.
     */
    public String getPageUrlPath() {
        Uri uri = UrlSchemeUtils.getTargetUri(getIntent());
        if (uri != null) {
            uri = UrlUtils.removeAndroidQueryParams(uri);
            uri = UrlUtils.removeQueryParams(uri, provideFilterKeys());
            if (uri != null) {
                try {
                    return URLDecoder.decode(uri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.reportException(e);
                }
            }
        }
        HTRouter htRouter = this.getClass().getAnnotation(HTRouter.class);
        if (htRouter == null) {
            return "";
        }
        if (htRouter.url().length == 0) {
            LogUtil.reportError(this.getClass().getSimpleName() + " htRouter.url()为空");
            return "";
        }
        return htRouter.url()[0];
    }

    @Override
    public String getFestivalPageUrl() {
        // Unlike getPageUrl, this never reads the intent: the first HTRouter url, or "", is
        // computed once and cached, and a value assigned to mFestivalPageUrl beforehand wins.
        if (mFestivalPageUrl != null) {
            return mFestivalPageUrl;
        }
        HTRouter htRouter = this.getClass().getAnnotation(HTRouter.class);
        if (htRouter == null) {
            mFestivalPageUrl = "";
            return mFestivalPageUrl;
        }
        if (htRouter.url().length == 0) {
            mFestivalPageUrl = "";
            return mFestivalPageUrl;
        }
        mFestivalPageUrl = htRouter.url()[0];
        return mFestivalPageUrl;
    }

    @Override
    public ViewGroup getIconContainer() {
        return rootView;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return false;
    }

    public void setStatusBar() {
        if (mStatusBarController != null) {
            // The yx_title_bottom_bar color is passed both as a drawable and as a color, with the
            // icon color taken from isIconColorBlack.
            mStatusBarController.apply(getActivity(), rootView, ResourceUtil.getDrawable(R.color.yx_title_bottom_bar),
                    ResourceUtil.getColor(R.color.yx_title_bottom_bar), isIconColorBlack(), 0);
        }
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public boolean isIconColorBlack() {
        return true;
    }

    public void setShouldShowDialog(boolean show) {

    }

    public boolean shouldShowDialog() {
        return false;
    }

    @Override
    public String getUniqueUrl() {
        // getGlobalTriggerUrl also calls getPageUrl, so overriding getPageUrl changes both values.
        return getPageUrl();
    }

    public String getRouterInfo() {
        // Reads the router extra only when it holds a Uri; any other type or a missing extra gives
        // "".
        if (getIntent() != null && getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY") instanceof Uri) {
            return getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY").toString();
        }
        return "";
    }

    @Override
    public BaseEntranceButton getEntrance() {
        return mBaseEntranceButton;
    }

    @Override
    public void initEntrance(BaseEntranceButton entrance) {
        // Only the first non-null entrance is kept and added to contentView; later calls are
        // ignored, so a page cannot swap its entrance through this method.
        if (entrance != null && mBaseEntranceButton == null) {
            mBaseEntranceButton = entrance;
            UngetCouponsEntranceManager.addButtonToLayout(contentView, entrance);
        }
    }

    public void showEntrance(boolean show) {
        if (mBaseEntranceButton != null) {
            // show is passed for both arguments.
            mBaseEntranceButton.showWithAnimation(show, show);
        }
    }

    @Override
    public void showEntranceWithAnimation(boolean show, boolean animation) {
        if (mBaseEntranceButton != null) {
            mBaseEntranceButton.onStateChanged(show, show, animation);
        }
    }

    public int getIconMarginBottom() {
        return 0;
    }

    @Override
    public boolean canShow3rdPlatformEntry() {
        return true;
    }

    @Override
    public boolean show3rdPlatformEntry(final BackToAdCard backToAd) {
        // Any previous button is removed first. A null card adds nothing and returns false, and a
        // null rootView returns false without changing anything; true comes only after a new
        // button is added and the card is told it is shown.
        if (rootView != null) {
            if (mPlatformBtn != null) {
                rootView.removeView(mPlatformBtn);
            }
            if (backToAd != null) {
                mPlatformBtn = new ThirdPlatformButton(this);
                mPlatformBtn.setData(backToAd);
                mPlatformBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (backToAd != null) {
                            // A blank title makes the click do nothing. Otherwise the title is
                            // opened as a URI in a new task, and a failure there is ignored, but
                            // the finally block still records the click and calls handleUri(null).
                            if (!TextUtils.isEmpty(backToAd.title)) {
                                try {
                                    Intent currentTask = new Intent(Intent.ACTION_VIEW, Uri.parse(backToAd.title));
                                    currentTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(currentTask);
                                } catch (Exception ignore) {
                                } finally {
                                    backToAd.onClickBackToAd();
                                    ThirdPlatformEntryManager.getInstance().handleUri(null);
                                }
                            }
                        }
                    }
                });
                rootView.addView(mPlatformBtn);
                backToAd.showBackToAd();
                return true;
            }
        }
        return false;
    }

    @Override
    public String getStatisticsPageName() {
        return "";
    }

    public void trySetVerticalOrientation() {
        ActivityUtils.setOrientationSafely(this, true);
    }

}

/*
 * Drives the home tab fragment. It registers with the event bus and the points model in onCreate
 * and releases both in onDestroy, and it holds the Unicorn unread-count listener between onStart
 * and onStop. Loading runs onResume → initTabs → loadData → onABTestInfoUpdate, which here reports
 * success at once, clears the loading view and sets an init flag in a ViewModel tied to the
 * fragment. Events posted elsewhere refresh suggestions, cache the brand entrance and compliance
 * URL, style the search bar and drive the live float. The index-data event also shows the home
 * guide at most once per page version, tracked in stored preferences.
 */
package com.netease.yanxuan.module.home.mainframe;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.lifecycle.ViewModelProvider;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.GetIndexDataEvent;
import com.netease.talnolor.eventbus.HomeBrandEvent;
import com.netease.talnolor.eventbus.HomeRefreshEvent;
import com.netease.yanxuan.eventbus.HomeSearchThemeEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.RefreshMessageStatusEvent;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.home.livefloat.HomeLiveFloatEvent;
import com.netease.talnolor.module.home.newrecommend.HomeInitViewModel;
import com.netease.yanxuan.module.live.common.page.HomeMeldeBexDraggableViewManager;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import abtest.ABTestManager;
import app.account.UserSession;
import app.aspect.core.AntiFastClick;
import app.home.widget.HomeGuideDialog;
import app.meldebex.MeldeBexManager;
import app.network.ErrorHandler;
import app.setting.PrefsUtils;
import app.track.TrackEvents;
import app.util.DeviceUtil;
import app.util.HandlerUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

import router.SchemeRouter;

import home.ui.HomeStatsTracker;

import login.callback.LoginCallbackManager;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 主Tabframe导航器逻辑代理
 */
public class HomePresenter extends BaseFragmentPresenter<HomeFragment> implements UnreadCountChangeListener, ABTestManager.ABTestInfoListener, PointsModel.IOnPointsTipsInfoSync {
    //second层级 类目名
    private static final String KEY_HOME_PAGE_GUIDE_VERSION = "home_page_guide_version";
    /**
     * Stores the page version that was current before the last change, so processHomePageVersion
     * can tell that an upgrade happened even after the current key is rewritten.
     */
    private static final String KEY_HOME_PAGE_OLD_VERSION = "home_page_old_version";
    private static final String KEY_HOME_PAGE_VERSION = "home_page_version";
    /**
     * The guide is offered while stored values are below 2, and KEY_HOME_PAGE_GUIDE_VERSION is set
     * to 2 once it is shown.
     */
    private static final int HOME_PAGE_VERSION = 2;

    /**
     * Holds the brand entrance from the latest HomeBrandEvent; while it is null, getDoodleUrl
     * returns an empty string.
     */
    private CommonSchemeInfoVO mActEntrance;
    /**
     * Created lazily on the first successful load in notifyChild and reused after that.
     */
    private HomeInitViewModel mInitVM;

    /**
     * mLoading is true only while initTabs is running; once mLoaded is set, onResume only toggles
     * the loading view and no longer reloads.
     */
    private boolean mLoading;
    private boolean mListenerAdded;
    private boolean mLoaded;
    /**
     * Comes from the latest GetIndexDataEvent and stays null until one arrives; the qualification
     * button routes to it.
     */
    private String complianceUrl;

    /**
     * Created on the first live-float event that carries live info and reused by later events.
     */
    private HomeMeldeBexDraggableViewManager meldeBexDraggableViewManager;

    public String getDoodleUrl() {
        return mActEntrance == null ? "" : mActEntrance.picUrl;
    }

    public HomePresenter(HomeFragment target) {
        super(target);
        mListenerAdded = false;
        mLoaded = false;
        mLoading = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //注册事件总线
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        PointsModel.getInstance().registerPointsTipsInfoCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销事件总线
        EventBusManager.getInstance().unregister(this);
        PointsModel.getInstance().unRegisterPointsTipsInfoCallback(this);
    }

    /**
     * On success it marks the page loaded, hides the error view, drops the AB listener on the main
     * thread and signals child views through notifyChild. On failure it shows an error whose retry
     * click restarts initTabs.
     */
    @Override
    public void onABTestInfoUpdate(boolean succeed, int code, String msg) {
        target.hideLoading();
        if (succeed) {
            mLoaded = true;
            target.showErrorView(false);
            //去掉监听
            HandlerUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ABTestManager.getInstance().removeListener(HomePresenter.this);
                }
            });
            mListenerAdded = false;
            notifyChild();

            // Once the device ID is saved, the new-device event is tracked a single time, because
            // setting the enabled flag makes later successes skip this block.
            if (DeviceUtil.getIdSaved() && !DeviceUtil.getEnabled()) {
                TrackEvents.trackNewDevice();
                DeviceUtil.setEnabled(true);
            }
        } else {
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoading = true;
                    initTabs();
                }
            });
        }
        // Cleared in both branches. A retry click sets it again, but initTabs completes
        // synchronously, so that nested call clears it again before returning.
        mLoading = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        //增加未读消息监听
        Unicorn.addUnreadCountChangeListener(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing false removes the listener that onStart added, so unread updates stop while the
        // fragment is stopped.
        Unicorn.addUnreadCountChangeListener(this, false);
    }

    public void initTabs() {
        target.setLoadingVisible(true);
        loadData();
    }

    /**
     * Reports success with code 200 directly, so initTabs finishes synchronously and
     * setLoadingVisible(true) is followed at once by hideLoading.
     */
    @UiThread
    private void loadData() {
        onABTestInfoUpdate(true, 200, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume mLoaded and mLoading are both false, so loading starts; on
        // later resumes mLoaded is true and only hideLoading runs.
        if (!mLoaded && !mLoading) {
            mLoading = true;
            initTabs();
        } else {
            if (mLoading) {
                target.showLoading();
            } else {
                target.hideLoading();
            }
        }
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_qualification:
                SchemeRouter.route(getContext(), complianceUrl);
                break;
            case R.id.sdv_sign_entry:
                PointsTipsVO pointsTips = PointsModel.getInstance().getPointsTips();
                // Without tips or a scheme URL the tap does nothing and is not tracked.
                if (pointsTips == null || TextUtils.isEmpty(pointsTips.schemeUrl)) {
                    return;
                }
                HomeStatsTracker.trackSigninClick(pointsTips.hasAttend);
                if (UserSession.isLogin()) {
                    SchemeRouter.route(getContext(), pointsTips.schemeUrl);
                } else {
                    // When the user is logged out, the tips captured now are kept by
                    // LoginCallback, and their URL opens only after a successful login.
                    LoginCallbackManager.getInstance().addListener(new LoginCallback(this, pointsTips));
                    LoginActivity.start(target.getContext());
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageStatusEvent event) {
        target.reloadSuggestion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        target.reloadSuggestion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Besides refreshing suggestions, logout pauses the feed and resets MeldeBexManager's
        // requested flag.
        target.reloadSuggestion();
        target.pauseFeed();
        MeldeBexManager.INSTANCE.setRequested(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetIndexDataEvent event) {
        // Runs on every index-data event, so the version check and the possible guide are
        // re-evaluated each time the index loads.
        complianceUrl = event.complianceUrl;
        processHomePageVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeRefreshEvent event) {
    }

    @Override
    public void onUnreadCountChange(int count) {
        // The unread count is handed to the fragment's onFeedTabSelected.
        target.onFeedTabSelected(count);
    }

    /**
     * Because the subscription is sticky, the last posted event is also delivered at registration;
     * the null checks cover that early delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBrandEvent event) {
        if (target != null && event != null) {
            mActEntrance = event.actEntrance;
            HomeStatsTracker.trackLogoShow();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FloatingIconDataEvent event) {
        if (target != null && event != null) {
            target.showBannerDialog();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeSearchThemeEvent event) {
        if (target != null && event != null) {
            target.loadSearchBarBackground(event.picUrl, event.atmosphereSearchBorderColor);
            // Mode 0 hides the overlay; any other mode shows it.
            target.setOverlayShown(event.mode != 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeLiveFloatEvent event) {
        // An event with live info creates the float manager if needed and updates it; an event
        // without live info closes the float, but only if the manager already exists.
        if ((target != null) && event != null) {
            if (event.getLiveInfo() != null) {
                if (meldeBexDraggableViewManager == null) {
                    meldeBexDraggableViewManager = new HomeMeldeBexDraggableViewManager(target.requireActivity(), target.getMeldeBexContainer());
                }
                meldeBexDraggableViewManager.setLiveInfo(event.getLiveInfo());
            } else {
                if (meldeBexDraggableViewManager != null) {
                    meldeBexDraggableViewManager.onFloatClose();
                }
            }
        }
    }

    private void notifyChild() {
        if (mInitVM == null) {
            mInitVM = new ViewModelProvider(target).get(HomeInitViewModel.class);
        }
        mInitVM.getInitLiveData().setValue(true);
    }

    /**
     * 标记首次安装版本
     */
    private void markVersionIfFirstInstall() {
        // firstInstallTime equals lastUpdateTime only on a fresh install that has not been
        // updated. Writing 2 to both keys then makes the current and old versions equal, so no
        // guide is shown. A missing package is only logged.
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                PrefsUtils.putModuleInt("home_page", KEY_HOME_PAGE_VERSION, HOME_PAGE_VERSION);
                PrefsUtils.putModuleInt("home_page", KEY_HOME_PAGE_OLD_VERSION, HOME_PAGE_VERSION);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录首页版本，版本升级时尝试展示首页引导
     */
    private void processHomePageVersion() {
        // Example: on an upgrade with the current key at 1, both keys are rewritten (current 2,
        // old 1) and the guide is tried. With no stored value, old becomes -1 and the guide is
        // tried too.
        markVersionIfFirstInstall();
        int localHomePageVersion = PrefsUtils.getModuleInt("home_page", KEY_HOME_PAGE_VERSION, -1);
        int oldVersion = PrefsUtils.getModuleInt("home_page", KEY_HOME_PAGE_OLD_VERSION, -1);
        if (localHomePageVersion != HOME_PAGE_VERSION) {
            PrefsUtils.putModuleInt("home_page", KEY_HOME_PAGE_VERSION, HOME_PAGE_VERSION);
            PrefsUtils.putModuleInt("home_page", KEY_HOME_PAGE_OLD_VERSION, localHomePageVersion);
            showHomePageGuide();
        } else {
            // After an upgrade the current version (2) stays above the old one (1), so each index
            // event tries the guide again until showHomePageGuide's own key stops it.
            if (localHomePageVersion > oldVersion) {
                showHomePageGuide();
            }
        }
    }

    /**
     * 只有对当前版本没弹的用户会弹出,
     */
    private void showHomePageGuide() {
        // The guide key defaults to 0, so a user who has never seen the guide passes this check.
        int localVersion = PrefsUtils.getModuleInt("home_page", KEY_HOME_PAGE_GUIDE_VERSION, 0);
        if (localVersion >= HOME_PAGE_VERSION) {
            return;
        }

        // The key is written only when the dialog is actually shown. While the home tab is hidden
        // nothing is stored, so a later index event can try again.
        if (target.isHomeTabVisible()) {
            PrefsUtils.putModuleInt("home_page", KEY_HOME_PAGE_GUIDE_VERSION, HOME_PAGE_VERSION);
            HomeGuideDialog dialog = new HomeGuideDialog(getContext());
            dialog.show();
        }
    }

    @Override
    public void syncPointsTipSuccess(PointsTipsVO pointsTipsVO) {
        // Forwards synced tips to the fragment, which keeps them for the sign-in entry.
        target.showPointsTips(pointsTipsVO);
    }

    /**
     * A failed sync leaves whatever tips are currently shown unchanged.
     */
    @Override
    public void syncPointsTipFail(int errorCode, String msg) {
    }
}

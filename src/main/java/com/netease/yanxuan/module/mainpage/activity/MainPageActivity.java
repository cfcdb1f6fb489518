/*
 * Hosts the main screen, a five-tab fragment tab host holding the home, category, third, shopping
 * cart and user page fragments, and sends incoming deep links on to other pages. Callers launch it
 * through the static start methods, which route a talnolor URI that carries the first tab and
 * optional splash click data. onCreate first checks the privacy flag, then routes the intent's
 * URI, builds the tabs, restores a saved tab and processes intent extras. Tab clicks, onTabChanged
 * and the lifecycle callbacks all share mCurrentTab, which setTabSelected, getPageUrl and the
 * login fallbacks in onStart and onResume read. Short URLs are resolved through queryLongUrl, with
 * the presenter as callback, before safeJumpScheme routes them.
 */
package com.netease.yanxuan.module.mainpage.activity;


import com.netease.hearttouch.hteventbus.EventBusManager;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.HTRouterParams;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.YXFragmentTabHost;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.ClickIndexTabEvent;
import com.netease.yanxuan.eventbus.ClickMainTabEvent;
import com.netease.talnolor.httptask.all.QueryLongUrlHttpTask;
import com.netease.yanxuan.httptask.splash.BootModel;
import com.netease.yanxuan.httptask.splash.PrivatePolicy;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.adentry.ThirdPlatformEntryManager;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.category.activity.NewHomeCategoryFragment;
import com.netease.yanxuan.module.community.ThirdTabFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.PrivacyDialogUtil;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.mainpage.presenter.MainPagePresenter;
import com.netease.yanxuan.module.mainpage.tab.TabStatusVM;
import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashUrlUtil;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;
import com.netease.yanxuan.privacycheck.TouristHomeActivity;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.tangram.domain.repository.prefetch.HomePagePrefetchHelper;

import app.account.UserSession;
import util.clock.SystemUtil2;
import app.util3.CollectionUtils;
import app.network.DeepLinks;
import app.dialog2.DialogUtils;
import app.config.AppEnvironment;
import ui.util.ViewGrayHelper;
import app.push.huawei.HuaweiPushManager;
import app.request.InnerPushManager;
import app.router.interceptor.Interceptor;
import live3.FloatingLiveWindow;
import app.statistics.yxs.PagePathTracker;
import app.intent.IntentLaunchReporter;
import intent.IntentUtils;
import com.netease.hearttouch.router.RouterChain;
import router.SchemeRouter;
import app.router.UrlUtils;
import app.skin.SkinManager;
import app.ui.tab.MainTabView;
import app.track.TrackEvents;
import app.util.HandlerUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 宿主类
 */
@HTRouter(url = {"talnolor://homepage", "talnolor://mine", "talnolor://shoppingcart", "talnolor://subjecttable",
        "talnolor://categorytab", "talnolor://suggestion", "talnolor://mainpage_inner", "talnolor://supermc",
        "talnolor://shortvideotab"})
public class MainPageActivity extends BaseBlankActivity<MainPagePresenter> implements TabHost.OnTabChangeListener {

    /**
     * 请求Splash的requestCode
     */
    private static final int REQUEST_CODE_SPLASH = 0;
    // Host of the routed URI that both start methods build, and the host part of ROUTER_URL.
    public static final String ROUTER_HOST = "mainpage_inner";

    // Extra that holds the TabType value of the tab to open; start writes the same literal, and
    // onCreate and onSaveInstanceState reuse it as the saved-state key.
    public static final String FIRST_ITEM_KEY = "first_item_android";
    public static final String HOMEPAGE_ROUTER_HOST = "homepage";
    public static final String CATEGORYTAB_ROUTER_HOST = "categorytab";
    public static final String SHOPPINGCART_ROUTER_HOST = "shoppingcart";
    public static final String MINE_ROUTER_HOST = "mine";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    public static final String SHORT_VIDEO_ROUTER_HOST = "shortvideotab";
    //subjecttable
    public static final String SUBJECTTABLE_ROUTER_HOST = "subjecttable";
    //supermc
    public static final String PRO_ROUTER_HOST = "supermc";
    //suggestion
    public static final String SUGGESTION_ROUTER_HOST = "suggestion";

    // Read in onNewIntent only when the requested tab is Home; -1 there means the extra is absent.
    public static final String ROUTE_TO_HOME_ID_KEY = "home_id_android";

    // Every per-tab array in this class is indexed by tab position 0 to 4, so the order must match
    // communityTabTexts, mFragmentClasses and tabIdArray.
    public static final int[] TAB_TEXT_IDS = new int[]{
            R.string.mainpage_tab_home,
            R.string.mainpage_tab_category,
            R.string.mainpage_tab_third,
            R.string.mainpage_tab_shoppingcart,
            R.string.mainpage_tab_userpage
    };

    public static final int[] TAB_ICONS = new int[]{
            R.drawable.selector_icon_mainpage_home,
            R.drawable.selector_icon_mainpage_category,
            R.drawable.selector_icon_mainpage_video,
            R.drawable.selector_icon_mainpage_shopping_cart,
            R.drawable.selector_icon_mainpage_person
    };

    // Chosen by refreshTabIcon instead of TAB_ICONS while the Third tab is the active one.
    public static final int[] TAB_ICONS_DARK = new int[]{
            R.drawable.selector_icon_mainpage_home_dark,
            R.drawable.selector_icon_mainpage_category_dark,
            R.drawable.selector_icon_mainpage_video,
            R.drawable.selector_icon_mainpage_shopping_cart_dark,
            R.drawable.selector_icon_mainpage_person_dark
    };

    // Extra icon per position, passed to loadExtraIcon; only the home position has a drawable, and
    // the others pass 0.
    public static final int[] TAB_ICONS_2 = {
            R.mipmap.mainpage_home_recommend_ic,
            0,
            0,
            0,
            0
    };

    // Tab values by position, returned by getTabTexts. Code mixes indexes into this array with
    // results of TabType.getTabPosition, so the two must give the same index for every value.
    private final String[] communityTabTexts = new String[]{
            TabType.Home.getValue(),
            TabType.Category.getValue(),
            TabType.Third.getValue(),
            TabType.ShoppingCart.getValue(),
            TabType.UserPage.getValue()
    };

    // Ids given to newTabSpec; onTabChanged compares the id it receives with these to find the
    // selected position, so each id must be unique.
    private final String[] tabIdArray = new String[]{"0", "1", "2", "3", "4"};

    //当前选中的Tab
    private String mCurrentTab;

    private YXFragmentTabHost mFragmentTabHost;
    private View mFragmentTabHostDivider;

    // Time of the back press that last showed the exit warning; a second press within 2000 ms of
    // it exits.
    private long mKeyTime = 0L;

    // URI saved by tryRoute so that it can be opened later, either from the delayed post or after
    // the splash screen returns RESULT_OK.
    private Uri mLastRouteUri = null;

    // Home id taken from onNewIntent and exposed through getRouteHomeId; stays null until set.
    private Long mHomeTabId = null;

    // Fragment class for each tab position, added in this order by initContentView.
    private final Class[] mFragmentClasses = new Class[]{HomeFragment.class, NewHomeCategoryFragment.class, ThirdTabFragment.class, ShoppingCartFragment2.class, UserPageFragment.class};

    // Show types (0 or 1) already reported for the home tab's active state, so each one is tracked
    // at most once per activity instance.
    private Set<Integer> mShowHomeTabFlag = new HashSet<>();

    // Grayscale timer state: null means the timer has not been scheduled, false means it is
    // scheduled but has not fired, and true means it has cleared grayscale, which is then not
    // applied again.
    private Boolean resetGrayStyle = null;

    // Builds the tab indicator for one position from the text, title, main icon and extra icon
    // arrays. It returns the MainTabView's root view, which findTabViewHolderByIndex later maps
    // back with MainTabView.fromView.
    private View createTabView(int tabIndex) {
        MainTabView mainTabView = new MainTabView(layoutInflater, getTabTexts()[tabIndex], tabIndex);
        mainTabView.applyTitleStyle(this, TAB_TEXT_IDS[tabIndex]);
        mainTabView.loadMainIcon(this, TAB_ICONS[tabIndex]);
        mainTabView.loadExtraIcon(this, TAB_ICONS_2[tabIndex]);
        return mainTabView.rootView;
    }

    // Returns null before initContentView has assigned the tab host, or when the widget has no
    // child tab view at that index.
    private MainTabView findTabViewHolderByIndex(int index) {
        if (mFragmentTabHost == null) {
            return null;
        }
        View tabView = mFragmentTabHost.getTabWidget().getChildTabViewAt(index);
        if (tabView != null) {
            return MainTabView.fromView(tabView);
        }
        return null;
    }

    private Uri getOneStepTextUri() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && Intent.ACTION_SEND.equals(action) && "text/plain".equals(type)) {
            String key = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(key)) {
                return Uri.parse("talnolor://search?key=" + Uri.encode(key));
            }
        }
        return null;
    }

    // Launches through the router rather than an explicit intent, so an interceptor can set the
    // enter and exit animations, but only when animated is true. A missing activity is reported,
    // not thrown.
    public static void start(@NonNull Context context, @NonNull TabType tabType, boolean animated) {
        Map<String, String> params = new HashMap<>();
        params.put("first_item_android", tabType.getValue());
        String jumpUrl = DeepLinks.Companion.buildTalnolorUriQuery(MainPageActivity.ROUTER_HOST, params);
        try {
            SchemeRouter.build(jumpUrl).context(context)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public void intercept(RouterChain chain) {
                            HTRouterParams params = chain.getParams();
                            if (animated) {
                                params.entryAnim = R.anim.anim_mainpage_in;
                                params.exitAnim = R.anim.anim_mainpage_out;
                            }
                            chain.proceed();
                        }

                    }).create().go();
        } catch (ActivityNotFoundException e) {
            IntentLaunchReporter.reportLaunchFailure(MainPageActivity.class, e);
        }
    }

    // Works like the other start, but also passes the splash model serialized as JSON and the show
    // type as "true" or "false". processIntent reads both back when the activity starts.
    public static void start(@NonNull Activity activity, @NonNull TabType tabType, SplashMediaModel model, boolean animated, boolean splashShowType) {
        Map<String, String> params = new HashMap<>();
        params.put("splash_click_data", JSON.toJSONString(model));
        params.put("first_item_android", tabType.getValue());
        params.put("splash_show_type", Boolean.toString(splashShowType));
        String jumpUrl = DeepLinks.Companion.buildTalnolorUriQuery(MainPageActivity.ROUTER_HOST, params);
        try {
            SchemeRouter.build(jumpUrl).context(activity).addInterceptor(new Interceptor() {
                @Override
                public void intercept(RouterChain chain) {
                    HTRouterParams params = chain.getParams();
                    if (animated) {
                        params.entryAnim = R.anim.anim_mainpage_in;
                        params.exitAnim = R.anim.anim_mainpage_out;
                    }
                    chain.proceed();
                }
            }).create().go();
        } catch (ActivityNotFoundException e) {
            IntentLaunchReporter.reportLaunchFailure(MainPageActivity.class, e);
        }
    }

    // Finds the position by looking up the tab's value in the tab texts. It returns null when the
    // value is missing, which gives a negative index, when the index is beyond the widget's tab
    // count, or when the tab host is not set up yet.
    @Nullable
    private View getTabByType(@NonNull TabType tabType) {
        String tabText = tabType.getValue();
        int pos = CollectionUtils.indexOfArray(tabText, getTabTexts());
        if (mFragmentTabHost == null) {
            return null;
        }
        int tabCount = mFragmentTabHost.getTabWidget().getTabCount();
        if (pos < 0 || pos >= tabCount) {
            return null;
        }
        return mFragmentTabHost.getTabWidget().getChildTabViewAt(pos);
    }

    // Must run after initContentView, because the observer reads mFragmentTabHost. When hide is
    // true it slides the tab host's parent down by its own height over 300 ms; when hide is false
    // it slides it back to 0.
    private void handlerYxVideo() {
        YXVideoPreHeat.INSTANCE.preHeat();
        new ViewModelProvider(this).get(YXVideoNotifyModel.class).getHideLiveData().observe(this, hide -> {
            View container = (ViewGroup) mFragmentTabHost.getParent();
            if (hide) {
                ObjectAnimator.ofFloat(container, "translationY", 0.0f, container.getHeight()).setDuration(300).start();
            } else {
                ObjectAnimator.ofFloat(container, "translationY", container.getHeight(), 0.0f).setDuration(300).start();
            }
        });
    }

    private void initContentView() {
        mFragmentTabHost = findViewById(R.id.tabhost);
        mFragmentTabHostDivider = findViewById(R.id.tabhost_divider);
        // setup must come before any addTab call; the fragments are placed in the realtabcontent
        // container.
        mFragmentTabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.realtabcontent);
        ViewModelProvider provider = new ViewModelProvider(this);
        TabStatusVM tabStatusVM = provider.get(TabStatusVM.class);
        tabStatusVM.getStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean active) {
                // Status changes only affect the home indicator while Home is the current tab; at
                // other times they are dropped.
                if (!TabType.Home.getValue().equals(mCurrentTab)) {
                    return;
                }
                int position = TabType.getTabPosition(mCurrentTab);
                MainTabView tabViewHolder = findTabViewHolderByIndex(position);
                if (tabViewHolder != null) {
                    tabViewHolder.setActive(active, true);
                    // For example, active true gives showType 1, which is tracked the first time
                    // only and skipped after that because the set already holds 1.
                    int showType = active ? 1 : 0;
                    if (!mShowHomeTabFlag.contains(showType)) {
                        mShowHomeTabFlag.add(showType);
                        TrackEvents.showIndexGuessLikeTab(UserSession.isFlag(), showType);
                    }
                }
            }
        });
        for (int i = 0; i < mFragmentClasses.length; i++) {
            // tabNumber is the 1-based position that the tracking calls use; the final copies are
            // captured by the listeners below.
            final int tabNumber = i + 1;
            final int tabIndex = i;
            TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(tabIdArray[i]).setIndicator(createTabView(i));
            mFragmentTabHost.addTab(tabSpec, mFragmentClasses[i], null);
            mFragmentTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
            mFragmentTabHost.getTabWidget().setBackgroundResource(android.R.color.transparent);
            View tabView = mFragmentTabHost.getTabWidget().getChildAt(i);
            tabView.setBackgroundResource(android.R.color.transparent);
            tabView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A tap on Category posts a ClickMainTabEvent before the usual tab switch.
                    if (getTabTexts()[tabIndex].equals(TabType.Category.getValue())) {
                        EventBusManager.getInstance().post(new ClickMainTabEvent(1));
                    }
                    if (getTabTexts()[tabIndex].equals(TabType.UserPage.getValue())) {
                        //从其他tab点击“我的”时打上标记
                        if (!mCurrentTab.equals(TabType.UserPage.getValue())) {
                            UserPagePresenter.sIsClickUserPageTab = true;
                        }
                        // mCurrentTab is set before the login check. If login is needed, the
                        // method returns without switching tabs, and onStart later selects this
                        // tab once the user is logged in, or falls back to Home if not.
                        mCurrentTab = TabType.UserPage.getValue();
                        if (!UserSession.isLogin()) {
                            LoginActivity.start(MainPageActivity.this);
                            return;
                        }
                    } else if (getTabTexts()[tabIndex].equals(TabType.Third.getValue())) {
                        // A tap on Third retries the video preheat if the earlier attempt failed.
                        YXVideoPreHeat videoHelper = YXVideoPreHeat.INSTANCE;
                        if (videoHelper.isPreHeatFailed()) {
                            videoHelper.preHeat();
                        }
                        if (!UserSession.isLogin()) {
                            LoginActivity.start(MainPageActivity.this);
                            mCurrentTab = TabType.Third.getValue();
                            return;
                        }
                    }
                    // Switches the tab, which fires onTabChanged; the tracking call is posted on
                    // the main thread 60 ms later.
                    mFragmentTabHost.setCurrentTab(tabIndex);
                    HandlerUtil.postDelayedOnMain(new Runnable() {
                        @Override
                        public void run() {
                            TrackEvents.clickMainPageTab(tabNumber, UserSession.isFlag(), getTabTexts()[tabNumber - 1]);
                        }
                    }, 60);
                }
            });

            // For the home position this second listener replaces the one just set, so the home
            // tab skips the category event and the login checks.
            if (getTabTexts()[i].equals(TabType.Home.getValue())) {
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = TabType.getTabPosition(TabType.Home.getValue());
                        // A repeat tap on the already selected home tab does not switch tabs. It
                        // posts a ClickIndexTabEvent with jumpToArea 2 if the alternate view is
                        // showing and 1 if not, and tracks showType 0 or 1 in the same way; with
                        // no holder it tracks 1.
                        if (mFragmentTabHost.getCurrentTab() == position) {
                            MainTabView tabViewHolder = MainTabView.fromView(v);
                            int showType;
                            if (tabViewHolder == null) {
                                showType = 1;
                            } else {
                                showType = tabViewHolder.isAlternateVisible() ? 0 : 1;
                                ClickIndexTabEvent eventBus = new ClickIndexTabEvent();
                                eventBus.jumpToArea = tabViewHolder.isAlternateVisible() ? 2 : 1;
                                EventBusManager.getInstance().post(eventBus);
                            }
                            TrackEvents.clickIndexGuessLikeTab(UserSession.isFlag(), showType);
                        } else if (position >= 0) {
                            mFragmentTabHost.setCurrentTab(position);
                        }
                        TrackEvents.clickMainPageTab(tabNumber, UserSession.isFlag(), getTabTexts()[tabNumber - 1]);
                    }
                });
            }
        }
        // The listener is attached only after all tabs have been added, so position 0 is marked
        // selected here by hand, which also sets mCurrentTab.
        mFragmentTabHost.setOnTabChangedListener(this);
        setTabSelected(0, true);
        View tabView = mFragmentTabHost.getTabWidget();
        if (tabView != null) {
            tabView.setPadding(0, 0, 0, 0);
        }
    }

    //执行页面跳转
    private void jumpPage(Uri uri) {
        // A null URI becomes an empty string. Short URLs are resolved with the presenter as
        // callback; any other URL goes to safeJumpScheme with an empty trace, so the target URL
        // itself is tracked.
        String url = "";
        if (uri != null) {
            url = uri.toString();
        }
        if (app.util3.UrlUtils.isShortUrl(url)) {
            queryLongUrl(url, presenter);
        } else {
            String trace = "";
            safeJumpScheme(uri, trace);
        }
    }

    private void processIntent() {
        Intent intent = getIntent();
        //针对customer消息数据处理
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            // A customer-service notification extra opens the customer-service page with
            // entranceType 4.
            SchemeRouter.routeTo(
                    this,
                    Uri.parse("talnolor://customerservice").buildUpon()
                            .appendQueryParameter("title", ResourceUtil.getString2(R.string.qiyu_kefu_title))
                            .appendQueryParameter("entranceType", String.valueOf(4))
                            .toString()
            );
            // Replaces the intent with a new one that carries only the page path cache, so a later
            // processIntent call does not handle the same notification again.
            Intent newintent = new Intent();
            PagePathTracker.getInstance().copyPathCacheTo(intent, newintent);
            setIntent(newintent);
        } else {
            // Otherwise, splash click data written by start is parsed and its boot scheme is
            // opened, together with the show type (false by default).
            String clickData = IntentUtils.getStringExtra(intent, SPLASH_CLICK_DATA, null);
            boolean splashShowType = IntentUtils.getBooleanExtra(intent, SPLASH_SHOW_TYPE, false);
            if (clickData != null) {
                SplashMediaModel mediaModel = JsonUtil.parseObject(clickData, SplashMediaModel.class);
                SplashUrlUtil.openBootScheme(this, mediaModel, splashShowType);
            }
        }
    }

    //查询短链接对应的长链接
    public static void queryLongUrl(String longUrl, HttpCallback callback) {
        // A null callback means nothing happens. A URL that is not short is reported at once
        // through onHttpErrorResponse with status 400; only a valid short URL starts the query
        // task.
        if (callback == null) {
            return;
        }
        if (!app.util3.UrlUtils.isShortUrl(longUrl)) {
            callback.onHttpErrorResponse(0,
                    QueryLongUrlHttpTask.class.getName(), 400, "invalid short url");
            return;
        }
        QueryLongUrlHttpTask queryLongUrlTask = new QueryLongUrlHttpTask(longUrl);
        queryLongUrlTask.query(callback);
    }

    private void refreshTabIcon(int active) {
        // Does nothing when the Third tab view cannot be found; active is a tab position.
        if (getTabByType(TabType.Third) == null) {
            return;
        }
        // Dark styling applies only while the Third tab is active: it uses the dark background and
        // hides the divider, and every other tab uses the normal background with the divider
        // shown.
        boolean dark = getTabTexts()[active].equals(TabType.Third.getValue());
        if (dark) {
            mFragmentTabHost.setBackground(ResourceUtil.getDrawable2(R.drawable.mainpage_bg_tab_dark_container));
            mFragmentTabHostDivider.setVisibility(View.INVISIBLE);
        } else {
            mFragmentTabHost.setBackground(ResourceUtil.getDrawable2(R.drawable.mainpage_bg_tab_container));
            mFragmentTabHostDivider.setVisibility(View.VISIBLE);
        }
        // Swaps icons and title colors tab by tab, and stops at the first position that has no
        // view holder.
        for (int i = 0; i < getTabTexts().length; i++) {
            MainTabView tabViewHolder = findTabViewHolderByIndex(i);
            if (tabViewHolder == null) {
                return;
            }
            tabViewHolder.loadMainIcon(this, dark ? TAB_ICONS_DARK[i] : TAB_ICONS[i]);
            tabViewHolder.applyTitleBold(this, dark ?
                    R.color.selector_mainpage_tab_title_text_color_dark : R.color.selector_mainpage_tab_title_text_color);
        }
    }

    private void setTabSelected(int pos, boolean selected) {
        MainTabView tabView1 = findTabViewHolderByIndex(pos);
        if (tabView1 != null) {
            // onTabChanged calls this for every position; only the selected one updates
            // mCurrentTab, and the others just clear their selected state.
            if (selected) {
                tabView1.setSelected(true);
                mCurrentTab = getTabTexts()[pos];
                // When Home is selected, the indicator takes the last active status from the view
                // model, so a status that changed while another tab was showing still takes
                // effect.
                if (TabType.Home.getValue().equals(mCurrentTab)) {
                    TabStatusVM viewModel = new ViewModelProvider(this).get(TabStatusVM.class);
                    Boolean activeValue = viewModel.getStatusLiveData().getValue();
                    if (activeValue != null) {
                        tabView1.setActive(activeValue, true);
                    }
                    if (ConfigManager.getGrayStyleConfig() != null && ConfigManager.getGrayStyleConfig().enable) {
                        // On the first Home selection with grayscale enabled, the tab host turns
                        // gray and a timer clears it after remainTime. Later Home selections gray
                        // it again until the timer has run and set the flag to true.
                        if (resetGrayStyle == null) {
                            resetGrayStyle = false;
                            HandlerUtil.postDelayed2(() -> {
                                ViewGrayHelper.setGrayscale(mFragmentTabHost, false);
                                resetGrayStyle = true;
                            }, ConfigManager.getGrayStyleConfig().remainTime);
                        }
                        if (!resetGrayStyle) {
                            ViewGrayHelper.setGrayscale(mFragmentTabHost, true);
                        }
                    }
                } else {
                    // Selecting any tab other than Home always removes grayscale from the tab
                    // host.
                    ViewGrayHelper.setGrayscale(mFragmentTabHost, false);
                }
            } else {
                tabView1.setSelected(false);
            }
        }

    }

    @Override
    public void onPageStatistics() {
        // do nothing
    }

    @Override
    public void initPresenter() {
        presenter = new MainPagePresenter(this);
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate, which clears the saved bundle.
        String currentTab = savedInstanceState != null ? savedInstanceState.getString("first_item_android") : null;
        // AppContext keeps this activity as the main page from here on.
        super.onCreate(savedInstanceState);
        AppContext.setMainPageActivity(this);
        // Without the privacy flag the activity finishes here, before any layout is set, so
        // nothing below runs.
        if (shouldInterceptorRouterWithPrivacy()) return;
        // Routing only happens on a fresh create; a recreated activity skips it so the same URI is
        // not opened twice.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            tryRoute(intent, false);
        }
        setRealContentView(R.layout.activity_mainpage);
        initContentView();

        // 如果是进程被杀后回来重建的，状态要正确
        if (savedInstanceState != null) {
            // After process death, the saved tab value is mapped back to a position and selected
            // again.
            int current = TabType.getTabPosition(currentTab);
            setTabSelected(current, true);
        }

        processIntent();
        InnerPushManager.getInstance().onResume();

        // The phone info query is delayed by 1000 ms after creation.
        HandlerUtil.postDelayed2(() -> {
            PhoneBindUtils.queryPhoneInfo();
        }, 1000);

        // Must stay after initContentView, because handlerYxVideo reads the tab host.
        handlerYxVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushManager.PushEventReceiver.sendTrueExtra(AppContext.getContext(), "close_push_channel");
        SkinManager.getInstance().clearSkin();
        InnerPushManager.getInstance().cancel();
        HomePagePrefetchHelper.INSTANCE.reset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent matters because getOneStepTextUri and processIntent both read getIntent().
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            // A tab extra switches to that tab when the position is valid. Home can also carry a
            // home id, and UserPage opens the login screen when the user is not logged in.
            String tab = IntentUtils.getStringExtra(intent, FIRST_ITEM_KEY, null);
            if (tab != null) {
                int pos = TabType.getTabPosition(tab);
                if (pos >= 0) {
                    mFragmentTabHost.setCurrentTab(pos);
                }
                if (tab.equals(TabType.Home.getValue())) {
                    long homeId = IntentUtils.getLongExtra(intent, ROUTE_TO_HOME_ID_KEY, -1L);
                    if (homeId != -1) {
                        setRouteHomeId(homeId);
                    }
                }
                if (tab.equals(TabType.UserPage.getValue())) {
                    if (!UserSession.isLogin()) {
                        LoginActivity.start(this);
                    }
                }
            }
            // ignorePrivacy is true here, so any URI is opened at once instead of waiting on the
            // splash screen.
            tryRoute(intent, true);
            processIntent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user left on the user page tab is moved back to Home.
        if (mCurrentTab != null && mFragmentTabHost != null) {
            //未登录用户停留在“我的”tab时切回首页
            if (TabType.UserPage.getValue().equals(mCurrentTab) && !UserSession.isLogin()) {
                mCurrentTab = TabType.Home.getValue();
                int pos = TabType.getTabPosition(mCurrentTab);
                mFragmentTabHost.setCurrentTab(pos);
            }
        }

        // Re-enables the tab host that onSaveInstanceState disabled.
        mFragmentTabHost.setEnabled(true);

        //mFragmentTabHost attach 失败时的恢复
        if (mFragmentTabHost.getAttachFailed()) {
            // TabHost only reacts when the tab index changes, so switching to 1 and back to 0
            // makes it redo the attach for the first tab before the flag is cleared.
            mFragmentTabHost.setCurrentTab(1);
            mFragmentTabHost.setCurrentTab(0);
            mFragmentTabHost.clearAttachFailed();
        }
        //关闭浮窗
        FloatingLiveWindow.getInstance().dismiss();
    }


    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current tab is saved under the same key that onCreate reads back. The tab host stays
        // disabled until onResume, and any exception is reported instead of thrown.
        try {
            super.onSaveInstanceState(outState);
            outState.putString("first_item_android", mCurrentTab);
            mFragmentTabHost.setEnabled(false);
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Either login-only tab (UserPage or Third) falls back to Home while logged out; the
        // current tab is then applied again if its position is valid.
        if (mCurrentTab != null) {
            if ((TabType.UserPage.getValue().equals(mCurrentTab)
                    || (TabType.Third.getValue().equals(mCurrentTab))) && !UserSession.isLogin()) {
                mCurrentTab = TabType.Home.getValue();
            }
            int pos = TabType.getTabPosition(mCurrentTab);
            if (pos >= 0) {
                mFragmentTabHost.setCurrentTab(pos);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the visible fragment is a BaseFragment that uses lazy load, the back press is
        // consumed and nothing happens.
        String currentTabTag = mFragmentTabHost.getCurrentTabTag();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTabTag);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isUseLazyLoad()) {
            return;
        }
        // Exits only on a second press within 2000 ms. For example, a press at t=0 shows the
        // warning, a press at t=1500 exits, and a press at t=2500 would only show the warning
        // again.
        if (SystemUtil2.getCurrentTimeMillis() - mKeyTime > 2000) {
            mKeyTime = SystemUtil2.getCurrentTimeMillis();
            ToastUtils.showToastByResId(R.string.exit_app_warning);
        } else {
            try {
                // Any exception from finishAffinity is ignored, so the exit tracking and the
                // floating window change below still run.
                finishAffinity();
            } catch (Exception ignore) {
            }
            TrackEvents.exitApp();
            FloatingLiveWindow.getInstance().enabled = false;
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Marks exactly the position whose id matches as selected and clears all the others.
        for (int i = 0; i < getTabTexts().length; i++) {
            setTabSelected(i, tabId.equals(tabIdArray[i]));
        }
    }

    public void safeJumpScheme(Uri uri, String trace) {
        // A null URI becomes an empty string, and the environment is read from the URL's
        // parameters before any routing.
        String targetUrl = "";
        if (uri != null) {
            targetUrl = uri.toString();
        }
        //环境值判断
        AppEnvironment.applyFromParam(targetUrl, envKey -> {
            InfoReportManager.getInstance().reportSilentEvent();
        });

        // Only URLs the router accepts are opened; anything else is dropped without a message.
        String finalTargetUrl = targetUrl;
        if (com.netease.hearttouch.router.Router.canRoute(finalTargetUrl)) {
            try {
                //有可能需要定位的scheme
                String wrapperUrl = UrlUtils.wrapWithLocateUrl(finalTargetUrl);
                //统计h5唤端
                if (TextUtils.isEmpty(trace)) {
                    TrackEvents.trackAppAwakeFromH5(finalTargetUrl);
                } else {
                    TrackEvents.trackAppAwakeFromH5(trace);
                }
                // The URL may be wrapped with location handling before routing. A non-empty trace
                // is tracked instead of the target URL.
                Intent outIntent = new Intent();
                SchemeRouter.build(wrapperUrl).context(this).intent(outIntent).create().go();
            } catch (ActivityNotFoundException | SecurityException e) {
                //表示找不到这个路由
                ToastUtils.showToastText("null");
            }
        }
    }

    @Override
    public boolean needGlobalTrigger() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The splash screen returning RESULT_OK opens the URI saved by tryRoute.
        if (requestCode == REQUEST_CODE_SPLASH && resultCode == Activity.RESULT_OK) {
            jumpPage(mLastRouteUri);
        } else if (requestCode == 1000) {
            // Request code 1000 is passed on to the push manager; every result still reaches the
            // base class.
            HuaweiPushManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Holds only the splash click data key.
        Set<String> filterKeys = new HashSet<>();
        filterKeys.add(SPLASH_CLICK_DATA);
        return filterKeys;
    }

    public static final String SPLASH_CLICK_DATA = "splash_click_data";
    public static final String SPLASH_SHOW_TYPE = "splash_show_type";

    //解析路由参数，未同意隐私时先进入Splash
    private void tryRoute(Intent intent, boolean ignorePrivacy) {
        // A null intent is ignored. Shared text takes priority and overwrites the intent's data
        // before it is read.
        if (intent == null) {
            return;
        }
        Uri onestepTextUri = getOneStepTextUri();
        if (onestepTextUri != null) {
            intent.setData(onestepTextUri);
        }
        Uri uri = intent.getData();

        // The entry manager gets the URI even when it is null, and only then does the method
        // return for a missing URI.
        ThirdPlatformEntryManager.getInstance().handleUri(uri);
        if (uri == null) {
            return;
        }
        //处理主页跳转针对第三方推送的特殊处理
        if (uri.isHierarchical()) {
            PushManager.processThirdPartNotificationClick(uri);
        }
        // The URI is kept so the delayed post or onActivityResult can open it later.
        mLastRouteUri = uri;
        if (!ignorePrivacy) {
            // With the privacy flag set, the jump is posted 500 ms later on the main thread.
            // Without it, the splash screen starts, and onActivityResult opens the URI when it
            // returns RESULT_OK.
            if (GlobalInfo.isHomePrivacyFlag()) {
                HandlerUtil.postDelayedOnMain(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage(mLastRouteUri);
                    }
                }, 500);
            } else {
                SplashActivity.startForResult(this, REQUEST_CODE_SPLASH);
            }
        } else {
            jumpPage(uri);
        }
    }

    private boolean shouldInterceptorRouterWithPrivacy(){
        // Returns true and finishes the activity when the privacy flag is missing. Tourist mode
        // goes to the tourist home, and any other case starts the splash screen for a result.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            if (!GlobalInfo.isPrivacyTourist()) {
                SplashActivity.startForResult(this, REQUEST_CODE_SPLASH);
            } else {
                startActivity(new Intent(this, TouristHomeActivity.class));
            }
            finish();
            return true;
        } else {
            return false;
        }
    }

    private String[] getTabTexts() {
        // Every per-position lookup in this class goes through this method.
        return communityTabTexts;
    }

    public Long getRouteHomeId() {
        // Null unless onNewIntent has set a home id.
        return mHomeTabId;
    }

    public void setRouteHomeId(Long id) {
        mHomeTabId = id;
    }

    /**
     * 获得当前选中的Fragment Tab对象
     */
    public Fragment getCurrentTabFragment() {
        // The current tab's tag is also the fragment's tag, so the fragment manager finds the
        // visible fragment by it; returns null before the tab host exists.
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null && mFragmentTabHost != null) {
            return fm.findFragmentByTag(mFragmentTabHost.getCurrentTabTag());
        }
        return null;
    }

    //显示隐私弹窗
    public void showPrivacyUpdateDialog(BootModel splashModel) {
        // No dialog is shown when the model, its policy or the policy text is missing.
        if (splashModel == null) {
            return;
        }
        PrivatePolicy privatePolicy = splashModel.policy;
        if (privatePolicy == null || privatePolicy.textVO == null) {
            return;
        }
        // The right button of the first dialog does nothing beyond returning false.
        DialogUtils.DialogClickListener noticeRight = new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog alertDialog, int which, int pos) {
                return false;
            }
        };
        // The other button opens a second confirm dialog; its close option finishes the activity.
        PrivacyDialogUtil dialog = new PrivacyDialogUtil(privatePolicy);
        dialog.showPrivacyDialog(this, noticeRight, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog alertDialog, int which, int pos) {
                DialogUtils.DialogClickListener firstOptionListener = new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog alertDialog, int which, int pos) {
                        return true;
                    }
                };
                DialogUtils.DialogClickListener closeListener = new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog alertDialog, int which, int pos) {
                        finish();
                        return true;
                    }
                };
                PrivacyDialogUtil.showSecondConfirmDialog(MainPageActivity.this, firstOptionListener, closeListener);
                return false;
            }
        });
    }

    @Override
    public String getPageUrl() {
        // An empty page URL from the base class falls back to ROUTER_URL before the authority is
        // swapped.
        String superPageUrl = super.getPageUrl();
        if (TextUtils.isEmpty(superPageUrl)) {
            superPageUrl = ROUTER_URL;
        }
        Uri uri = Uri.parse(superPageUrl);
        String authority = null;
        if (TabType.Home.getValue().equals(mCurrentTab)) {
            authority = HOMEPAGE_ROUTER_HOST;
        } else if (TabType.Category.getValue().equals(mCurrentTab)) {
            authority = CATEGORYTAB_ROUTER_HOST;
        } else if (TabType.ShoppingCart.getValue().equals(mCurrentTab)) {
            authority = SHOPPINGCART_ROUTER_HOST;
        } else if (TabType.UserPage.getValue().equals(mCurrentTab)) {
            authority = MINE_ROUTER_HOST;
        } else if (TabType.Third.getValue().equals(mCurrentTab)) {
            authority = SHORT_VIDEO_ROUTER_HOST;
        }
        if (authority != null) {
            Uri.Builder builder = uri.buildUpon();
            uri = builder.authority(authority).build();
            return uri.toString();
        }
        return superPageUrl;
    }

    @Override
    public String getUniqueUrl() {
        // Always the inner main page URL, whatever the current tab.
        return ROUTER_URL;
    }

    @Override
    public String getFestivalPageUrl() {
        return ROUTER_URL;
    }

    public void updateUserPageTabPopoMsg(String msg, boolean showMsg) {
        // Does nothing when the user page tab view is missing.
        View tabView = getTabByType(TabType.UserPage);
        if (tabView == null) {
            return;
        }
        TextView txtMsgPopo = tabView.findViewById(R.id.txt_tab_msg_popo);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtMsgPopo.getLayoutParams();
        // The large left margin is applied only when the bubble is shown; hiding it leaves the
        // margin as it was.
        if (layoutParams != null && showMsg) {
            layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.activity_main_tab_popo_big_margin_left);
            txtMsgPopo.setLayoutParams(layoutParams);
        }
        // The text is set whether or not the bubble is visible.
        txtMsgPopo.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        txtMsgPopo.setText(msg);
    }

    public void updateVideoPageTabPopoMsg(String msg, boolean showMsg) {
        // Same as the user page bubble, but on the Third tab and with the video left margin.
        View tabView = getTabByType(TabType.Third);
        if (tabView == null) {
            return;
        }
        TextView txtMsgPopo = tabView.findViewById(R.id.txt_tab_msg_popo);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtMsgPopo.getLayoutParams();
        if (layoutParams != null && showMsg) {
            layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.activity_main_tab_popo_video_margin_left);
            txtMsgPopo.setLayoutParams(layoutParams);
        }
        txtMsgPopo.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        txtMsgPopo.setText(msg);
    }

    public void updateTabPopoMsg(@NonNull TabType type, String msg) {
        // Does nothing when no tab view exists for that type.
        View tabView = getTabByType(type);
        if (tabView == null) {
            return;
        }
        TextView txtTabPopo = tabView.findViewById(R.id.txt_tab_msg_popo);
        // Any type gets a visible bubble for non-empty text and a hidden one for empty text.
        txtTabPopo.setVisibility(!TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
        // Only the shopping cart tab also shows the text and stores it as the session's cart size.
        if (type.equals(TabType.ShoppingCart)) {
            txtTabPopo.setText(msg);
            UserSession.setShoppingCartSize(msg);
        }
    }

    public void updateTabPopoSubscribe(@NonNull TabType type, boolean visible) {
        // Shows or hides the subscribe bubble on the given tab; does nothing when no tab view
        // exists for that type.
        View tabView = getTabByType(type);
        if (tabView == null) {
            return;
        }
        TextView txtSubscribePopo = tabView.findViewById(R.id.txt_tab_subscribe_popo);
        txtSubscribePopo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}

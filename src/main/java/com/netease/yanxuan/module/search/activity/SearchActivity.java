/*
 * Hosts a search screen that swaps one of three content views into a single container under a top
 * search bar: the history/helper view, the associate suggestions view and the results view. The
 * presenter and all three views come from a component created with each activity. The presenter
 * listens to bar and input events and gets command receivers from the associate and result views'
 * data. Launching with a "key" extra goes straight to results; otherwise the helper view is shown.
 * Floating icons, the fund banner and the new-gift icon follow the current content type, and key
 * and touch input is consumed while the launch or exit transition runs.
 */
package com.netease.yanxuan.module.search.activity;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchViewBar;
import com.netease.yanxuan.common.talnolor.view.searchview.YXSearchView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXSearchViewBar;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.httptask.search.KeywordEggVOV2;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.module.floaticon.fund.FundBannerManager;
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftManager;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.search.model.TimeStampModel;
import com.netease.yanxuan.module.search.presenter.SearchPresenter;
import com.netease.yanxuan.module.skin.activity.SkinBlankActivity;

import util.ScreenUtils2;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import app.floaticon.FloatIconManager;
import app.floaticon.FootprintViewUtil;

import app.search.di.CommandExecutor;
import app.search.di.SearchComponent;
import app.search.di.SearchComponents;

import app.search.track.SearchTracker;

import search.transition.SearchLauncher;

import search.view.BaseSearchView;

import braterel.ActivityProxy;
import braterel.BrateRelHandler;

import intent.IntentUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@HTRouter(url = SearchActivity.ROUTER_URL)
public class SearchActivity extends SkinBlankActivity<SearchPresenter> {
    public static final String ROUTER_URL = "talnolor://search";
    /**
     * Reported as the global trigger URL while the results view is current.
     */
    public static final String ROUTER_RESULT_URL = "talnolor://searchresult";
    public static final String ROUTER_HOST = "search";

    /**
     * A call to start within this many milliseconds of the previous call is dropped.
     */
    private static final long MIN_CLICK_INTERVAL = 300L;

    /**
     * These are the keys into mViews, the values compared with getSectionType() of the current
     * view, and the type appended to the page URL.
     */
    public static final int CONTENT_HISTORY = 1;
    public static final int CONTENT_ASSOCIATE = 2;
    public static final int CONTENT_RESULT = 3;

    private BaseSearchView mCurrentView;// 当前显示的search view
    private YXSearchViewBar mSearchViewBar;// 顶部搜索条
    private YXAbstractSearchView mSearchView;//顶部搜索输入框
    private ViewGroup mFlContent;// 内容容器

    /**
     * True only when the latest view switch went from results to associate, i.e. the query was
     * edited while results were showing.
     */
    private boolean associatingInSearchSession = false;

    private SparseArray<BaseSearchView> mViews = new SparseArray<>();

    /**
     * Gates exposure tracking and the trigger dialog in showContent, so switches made while paused
     * are not tracked.
     */
    private boolean mIsResumed;

    /**
     * Holds the value returned when the popup window loads its URL, and is handed to the activity
     * proxy.
     */
    private TimeStampModel mTimeStamp = new TimeStampModel();
    private SearchLauncher mTransition;

    /**
     * Built during field initialisation, before onCreate, so initPresenter and initViews can both
     * read from it.
     */
    private final SearchComponent searchComponent = SearchComponents.createFactory()
            .create(this);

    //浮动球资源
    private FloatDraggableViewManager floatDraggableViewManager;
    private FootprintViewUtil footprintViewUtil;

    /**
     * Forwards collapse and click events to tracking and keeps the icon 187dp above the bottom;
     * visibility changes are ignored.
     */
    private NewGiftManager.IconCallback mNewGiftCallback = new NewGiftManager.IconCallback() {
        @Override
        public void onVisibilityChanged(boolean visible) {

        }

        @Override
        public void onCollapse(boolean isCollapse) {
            SearchTracker.showNewMemberBenefit(isCollapse);
        }

        @Override
        public void onIconClick(boolean isCollapse) {
            SearchTracker.clickNewMemberBenefit(isCollapse);
        }

        @Override
        public int getMarginBottom() {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_187dp);
        }
    };

    /**
     * Changed only through onQuerySuccess.
     */
    private int mSaveMoneyQueryResult = -1;//查询结果，-1表示未查询

    /**
     * Static, so the launch debounce is shared by every instance and by the subclass.
     */
    private static long sLastTime;

    /**
     * Attaches the footprint icon only if the manager reports one, and starts it hidden;
     * showContent shows it on the results view only.
     */
    private void initFootprint() {
        if (!FloatIconManager.getInstance().hasFootprint()) {
            return;
        }
        footprintViewUtil = new FootprintViewUtil(this, contentView);
        footprintViewUtil.attachToParent();
        footprintViewUtil.setIconVisibility(View.GONE);
    }

    /**
     * Looks up ids from the layout, so it must run after setRealContentView, and it passes the
     * presenter in as the listener for bar and input events.
     */
    private void initViews() {
        rootView.setFitsSystemWindows(false);
        mSearchViewBar = (YXSearchViewBar) findView(R.id.search_bar);
        mFlContent = (ViewGroup) findView(R.id.content_container);

        mSearchViewBar.setOnButtonClickListener(presenter);
        mSearchView = mSearchViewBar.getYXSearchView();
        mSearchViewBar.setStatus(YXAbstractSearchViewBar.SearchViewStatus.WITH_RETURN);
        mSearchView.setOnSearchKeywordCallback(presenter);
        mSearchView.setOnSearchClickListener(presenter);
        mSearchView.setOnInputFocusListener(presenter);
        mSearchView.setOnTextChangeListener(presenter);
        mSearchView.setFrom(getFrom());

        BaseSearchView searchHelperView = searchComponent.getSearchHelper();
        mViews.put(CONTENT_HISTORY, searchHelperView);

        BaseSearchView associateView = searchComponent.getSearchAssociateView();
        mViews.put(CONTENT_ASSOCIATE, associateView);

        // The associate and result views expose command executors through their data, and the
        // presenter registers them as receivers.
        presenter.registerCommandReceiver((CommandExecutor) associateView.getData());

        BaseSearchView navigatorView = searchComponent.getSearchNavigator();
        mViews.put(CONTENT_RESULT, navigatorView);
        presenter.registerCommandReceiver((CommandExecutor) navigatorView.getData());

        // With a key, nothing is added to the container here and mCurrentView stays null; the
        // posted task fills the input and asks the presenter for the initial results.
        String key = IntentUtils.getStringExtra(getIntent(), "key", null);
        if (!TextUtils.isEmpty(key)) {
            mSearchView.post(new Runnable() {
                @Override
                public void run() {
                    setSearchKey(key, null);
                    presenter.showInitialResult(key);
                }
            });
        } else {
            mCurrentView = searchHelperView;
            mFlContent.addView(searchHelperView.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //延时处理，等待转场动画显示
            mSearchView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchView.hideKeyboard();
                }
            }, 300);
        }

        // The status strip is sized by hand because fitsSystemWindows is turned off and no status
        // bar placeholder is added.
        findView(R.id.view_status).getLayoutParams().height = ScreenUtils2.getStatusBarHeight();
    }

    /**
     * Only stops the countdown of the red-packet float, and does nothing if that float was never
     * created.
     */
    private void scheduleTriggerUnRegister() {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.stopCountDown();
    }

    /**
     * sLastTime is updated even when the launch is dropped. With calls at 1000, 1200 and 1400 ms,
     * the first opens search (lastTime was 0). The second is dropped (200 < 300). The third is
     * also dropped, because it is measured from 1200, not from 1000.
     */
    public static void start(Activity activity, String arg, int source, boolean forceSearch, String bizInfo) {
        long time = SystemClock.elapsedRealtime();
        long lastTime = sLastTime;
        sLastTime = time;
        if (lastTime == 0 || time - lastTime >= MIN_CLICK_INTERVAL) {
            SearchLauncher.openSearch(activity, arg, source, forceSearch, bizInfo);
        }
    }

    /**
     * Used when the exit transition cannot run.
     */
    public void finishNormally() {
        finish();
        overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_slide_right_out);
    }

    /**
     * A missing "source" extra and a source of 0 both come back as -1.
     */
    public int getFrom() {
        int source = IntentUtils.getIntExtra(getIntent(), "source", -1);
        if (source == 0) {
            source = -1;
        }

        return source;
    }

    /**
     * Gives the results route while results show, the page URL with its type for the other views,
     * and the base route before any view is set.
     */
    @Override
    public String getGlobalTriggerUrl() {
        if (mCurrentView == null) {
            return SearchActivity.ROUTER_URL;
        } else if (mCurrentView.getSectionType() == CONTENT_RESULT) {
            return ROUTER_RESULT_URL;
        } else {
            return getPageUrl();
        }

    }

    @Override
    public String getPageUrl() {
        if (mCurrentView == null) {
            return SearchActivity.ROUTER_URL;
        }
        return SearchActivity.ROUTER_URL + "?type=" + mCurrentView.getSectionType();
    }

    /**
     * Returns early unless isOnPage(3) is true and isPageEnabled(3) is false; otherwise it creates
     * the draggable float over rootView.
     */
    public void initRedPacket() {
        if (!FloatIconManager.getInstance().isOnPage(3)
                || FloatIconManager.getInstance().isPageEnabled(3)) {
            return;
        }
        floatDraggableViewManager = new FloatDraggableViewManager(this, rootView);
        floatDraggableViewManager.showFloat(3);
    }

    /**
     * Orientation is set before super. The content view is set before initViews. The transition is
     * created and shown after the views, and the floating items are set up last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        trySetVerticalOrientation();
        super.onCreate(savedInstanceState);

        setRealContentView(R.layout.activity_search);
        initViews();
        /**
         * 转场动画为search启动动画
         */
        mTransition = new SearchLauncher(this);
        // dispatchKeyEvent and dispatchTouchEvent read mTransition, so it has to be assigned here.
        mTransition.show(null);

        initFootprint();
        initRedPacket();
        FundBannerManager.updateTriggerState();
        NewGiftManager.getInstance().register(this, mNewGiftCallback, false);
    }

    @Override
    public void onDestroy() {
        // Releases the banner, unregisters the gift callback and stops the red-packet countdown,
        // undoing the setup done in onCreate.
        super.onDestroy();
        FundBannerManager.release(this);
        NewGiftManager.getInstance().unregister(this);
        scheduleTriggerUnRegister();
    }

    @Override
    public void onPageStatistics() {
        if (mCurrentView != null) {
            mCurrentView.trackExposure();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
    }

    @Override
    public void onStop() {
        // Hides the banner and the gift icon when the screen leaves view.
        super.onStop();
        FundBannerManager.hideBanner();
        NewGiftManager.getInstance().dismissIcon(this, false);
    }

    /**
     * The keyboard is hidden first. If the transition reports it cannot hide, the activity
     * finishes at once with the normal slide-out animation.
     */
    public void playExit(AnimatorListenerAdapter adapter) {
        KeyboardUtil.hideKeyboard(this);
        //预处理转场, 失败直接退出页面
        if (!mTransition.hide(adapter)) {
            finishNormally();
        }
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Builds a new set holding the single key "defaultWord" on each call.
        HashSet<String> keys = new HashSet<>();
        keys.add("defaultWord");
        return keys;
    }

    /**
     * Adjusts the alpha of whichever floating items exist; either may be null.
     */
    public void setScrollStateChange(boolean isDragging) {
        if (floatDraggableViewManager != null) {
            floatDraggableViewManager.setFloatAlpha(isDragging);
        }
        if (footprintViewUtil != null) {
            footprintViewUtil.setIconAlpha(isDragging);
        }
    }

    /**
     * Banner, gift icon, footprint and search button are updated on every call, even when the
     * requested view is already showing. Only after that does the call return early for an
     * unchanged view.
     */
    public void showContent(int type) {
        if (footprintViewUtil != null) {
            footprintViewUtil.setIconVisibility(type == CONTENT_RESULT ? View.VISIBLE : View.GONE);
        }
        if (type == CONTENT_RESULT) {
            FundBannerManager.delayShow(this);
            NewGiftManager.getInstance().scheduleIcon(this);
            setSearchButtonVisibility(View.GONE);
        } else {
            FundBannerManager.hideBanner();
            NewGiftManager.getInstance().dismissIcon(this, true);
            setSearchButtonVisibility(View.VISIBLE);
        }

        BaseSearchView nextView = mViews.get(type);
        if (nextView == mCurrentView) {
            return;
        }
        // Computed before mCurrentView is replaced. Results to associate gives true; associate to
        // history, or a first switch with no current view, gives false.
        associatingInSearchSession = mCurrentView != null
                && mCurrentView.getSectionType() == CONTENT_RESULT && type == CONTENT_ASSOCIATE;
        if (mCurrentView != null) {
            mFlContent.removeView(mCurrentView.getRootView());
        }
        mFlContent.addView(nextView.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCurrentView = nextView;
        // The bar's divider line is hidden only on the results view.
        setLineVisibility(type != CONTENT_RESULT);
        if (mIsResumed) {
            mCurrentView.trackExposure();
            GlobalTriggerDialogDisplayer.tryShowDialog(this, TriggerPageVO.TriggerAction.ENTER, null);
        }
    }

    /**
     * Both the handler and the proxy get the window before its URL loads. The stamp returned by
     * loadUrl is stored in the shared mTimeStamp, which is then given to the proxy.
     */
    public void showSearchPopup(final KeywordEggVOV2 keywordEggVO, String initData) {
        final ActivityProxy activityProxy = new ActivityProxy(this);
        BrateRelHandler handler = new BrateRelHandler(this);
        handler.setEggKeyword(keywordEggVO, initData);
        handler.setHandlerCallback(presenter);
        handler.setDismissListener(presenter);
        TransWebViewWindow transWebViewWindow = TransWebViewWindow.create(this, activityProxy, true, handler);
        transWebViewWindow.setOnCancelClickListener(presenter);
        handler.setWindow(transWebViewWindow);
        activityProxy.setWindow(transWebViewWindow);
        mTimeStamp.timeStamp = transWebViewWindow.loadUrl(keywordEggVO.toastUrl);
        handler.cancelBonus();
        activityProxy.setTimeStamp(mTimeStamp);
    }

    public boolean associatingInSearchSession() {
        return associatingInSearchSession;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the transition runs, every key event, back included, is consumed by returning
        // true.
        return mTransition.isTransitioning() || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mTransition.isTransitioning() || super.dispatchTouchEvent(ev);
    }

    public int getSaveMoneyResult() {
        return mSaveMoneyQueryResult;
    }

    public int getSource() {
        // Returns 0 before onCreate has created the transition.
        return mTransition == null ? 0 : mTransition.getSource();
    }

    @Override
    public void initPresenter() {
        // The presenter comes from the same component as the views it is registered with.
        presenter = searchComponent.getSearchPresenter();
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    public boolean isCancelShowed() {
        return mSearchViewBar.isCancelMeasured();
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    public boolean isReturnShowed() {
        return mSearchViewBar.isReturnMeasured();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back finishes the activity only if the presenter does so.
        presenter.onBackPressed();
    }

    public void onQuerySuccess(int mark) {
        mSaveMoneyQueryResult = mark;
    }

    public void setLineVisibility(boolean isVisible) {
        mSearchViewBar.setLineVisible(isVisible);
    }

    public void setSearchButtonVisibility(int visibility) {
        ((YXSearchView) mSearchView).setSearchButtonVisibility(visibility);
    }

    public void setSearchHintWithData(KeywordVO defaultKey, List<KeywordVO> hotKeywords) {
        mSearchView.setHintWithData(defaultKey, hotKeywords);
    }

    public void setSearchKey(String key, String keyType) {
        mSearchView.setKey(key, keyType);
    }

    public void setSearchedStatus() {
        mSearchView.setSearchedStatus();
    }
}

/*
 * Drives the home recommendation list as a base for subclasses: it takes refresh, load-more,
 * scroll, click and points-tips callbacks and turns them into fragment calls and data reloads.
 * Shared fields such as scrollOffset, needRefreshView, isFirstPage and refreshBusy carry state
 * between these callbacks and the subclass's loadData. A RoofPresenter owns the pull-down roof,
 * and onRefresh picks between a plain data refresh and opening RoofActivity from that roof.
 * registerCallbacks must run before parent dismissal or points-tips updates can arrive, and
 * unregisterCallbacks drops the points-tips callback again.
 */
package app.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.talnolor.eventbus.RefreshMessageStatusEvent;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.talnolor.module.home.newrecommend.HomeInitViewModel;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.roof.RoofActivity;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;
import com.qiyukf.unicorn.R;

import org.aspectj.lang.JoinPoint;
import callback2.OnDismissedCallback;
import callback2.OnLoadedCallback;
import app.category2.CategoryGoodsBuilder;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import app.scm.TrackEvents;
import app.track.ClickHookAspect;
import app.util.CountDownManager;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.TimerInterceptorHub;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

/**
 * Subclasses supply setupRecyclerView, loadData and onInitComplete; the other methods give the
 * shared list, scroll, tips and roof behaviour.
 */
public abstract class BaseRecommendPresenter implements OnRefreshListener, OnLoadMoreListener, EventNotifier, CountDownManager.CountDownListener, HTBaseRecyclerView.OnScrollListener, HttpCallback, View.OnClickListener, PointsModel.IOnPointsTipsInfoSync {

    public RecommendFragment fragment;

    /**
     * Held weakly so this presenter does not keep the parent fragment alive; stays null when the
     * parent does not implement OnDismissedCallback.
     */
    public WeakReference<OnDismissedCallback> parentCallback;
    /**
     * Set by beginRefresh; while true, onRefresh skips the roof and only completes the refresh
     * after a delay, clearing the flag there.
     */
    public boolean refreshBusy;
    public boolean isFirstPage;
    public OnLoadedCallback viewCallback;

    /**
     * Scroll offsets at or below this value count as near the top when the points tips are
     * updated.
     */
    public final int scrollThreshold = ScreenUtils2.getTitleBarHeight();

    public RoofPresenter roofPresenter;

    /**
     * Computed once when the class loads: screen width minus the margin on both sides.
     */
    public static final int screenContentWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2;

    //图片的高度 长宽比 0.46376812
    public static final int roofImageHeight = (int) (0.46376812f * screenContentWidth);

    /**
     * Example: with a 1080 px screen and a 30 px margin, content width is 1020 and image height is
     * (int)(0.46376812 * 1020) = 473, to which the 10dp and 8dp sizes are added.
     */
    public static final int roofTotalHeight = roofImageHeight + ResourceUtil.getDimensionPixelSize2(com.netease.yanxuan.R.dimen.size_10dp) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    public final int halfRoofHeight = roofTotalHeight / 2;


    /**
     * When true, the subclass's next error or cached-state handler calls setRefreshCompleted once
     * and clears it; onLoadMore sets it false so a page append does not end a refresh.
     */
    public boolean needRefreshView = true;

    public TimerInterceptorHub interceptor;
    public CategoryGoodsBuilder statHelper;
    /**
     * Toggled by onPause and onResume; setCachedState in the subclass skips tracking while paused.
     */
    public boolean paused = false;
    /**
     * Gates the tip updates made from onScrolled.
     */
    public boolean hasPointsTips = false;

    /**
     * Derived from the sign of the last dy; a dy of 0 counts as down.
     */
    public boolean scrollingDown = true;
    /**
     * Running sum of vertical scroll deltas, never below 0; it is reset to 0 whenever the list is
     * known to be at its top.
     */
    public int scrollOffset = 0;
    public HomeInitViewModel homeInitViewModel;
    public NestedScrollVM nestedScrollViewModel;

    /**
     * The view models are only created when the fragment has a parent; without one,
     * homeInitViewModel and nestedScrollViewModel stay null and onInitComplete is never triggered
     * from here.
     */
    public BaseRecommendPresenter(RecommendFragment f) {
        interceptor = new TimerInterceptorHub();
        statHelper = new CategoryGoodsBuilder();
        fragment = f;
        roofPresenter = new RoofPresenter(fragment);
        if (f.getParentFragment() != null) {

            // Scoped to the parent fragment, so sibling fragments share the same init state, while
            // the observer follows this fragment's lifecycle.
            homeInitViewModel = new ViewModelProvider(f.getParentFragment()).get(HomeInitViewModel.class);
            homeInitViewModel.getInitLiveData().observe(f, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean integer) {
                    // Null and false values are ignored; each delivered true value calls
                    // onInitComplete again.
                    if (integer == null || integer.equals(Boolean.FALSE)) {

                    } else {
                        onInitComplete();
                    }
                }
            });
            // Scoped to this fragment alone; isRoofTop reads its child view.
            nestedScrollViewModel = new ViewModelProvider(f).get(NestedScrollVM.class);
        }


    }

    public abstract void setupRecyclerView(@NonNull HTRefreshRecyclerView recyclerView);

    public abstract void loadData();

    /**
     * 首页进入初始化
     */
    public abstract void onInitComplete();

    public void onPageShow() {

    }

    /**
     * 标记为正在刷新
     */
    public synchronized void beginRefresh() {
        // Synchronized so concurrent callers see one flag; calling it while already busy has no
        // effect.
        if (refreshBusy) {

        } else {
            refreshBusy = true;
        }
    }

    /**
     * Must be called for parentCallback to exist; the CountDownManager registration made here is
     * removed in finalize rather than in unregisterCallbacks.
     */
    public void registerCallbacks() {
        if (fragment.getParentFragment() instanceof OnDismissedCallback) {
            parentCallback = new WeakReference<>((OnDismissedCallback) fragment.getParentFragment());
        }
        CountDownManager.register(this);
        PointsModel.getInstance().registerPointsTipsInfoCallback(this);
    }

    @Override
    public void finalize() throws Throwable {
        CountDownManager.unregister(this);
        super.finalize();
    }

    public void unregisterCallbacks() {
        PointsModel.getInstance().unRegisterPointsTipsInfoCallback(this);
    }

    /**
     * Reads cached tips from PointsModel; tips are shown only for entranceType 1 when not yet
     * attended. With no cached tips the header is hidden and a server sync starts, whose success
     * comes back here through syncPointsTipSuccess.
     */
    public void updatePointsTips() {
        PointsTipsVO vo = PointsModel.getInstance().getPointsTips();

        if (vo != null) {
            hasPointsTips = vo.entranceType == 1 && !vo.hasAttend;
            if (!hasPointsTips) {
                fragment.setFloatingHeaderState(false);
            } else {
                fragment.setFloatingHeaderState(true);
                // Passes whether the list is near the top; for example, scrollOffset 0 with any
                // non-negative threshold gives true.
                fragment.updatePointsTips(scrollOffset <= scrollThreshold, vo);
            }

        } else {
            hasPointsTips = false;
            fragment.setFloatingHeaderState(false);
            //从服务器拉取
            PointsModel.getInstance().syncPointsTipsInfoFromServer();
        }
    }


    /**
     * Delegates to the roof query, which does nothing while an earlier roof request is still in
     * flight.
     */
    public void refreshRoof(boolean forceQuery) {
        if (roofPresenter != null) {
            roofPresenter.queryRoof();
        }
    }

    /**
     * Not a pure check: when it returns true, RoofPresenter stores a show record that changes
     * later answers.
     */
    public boolean shouldShowRoof() {
        return roofPresenter.shouldShow();
    }

    /**
     * Only refreshes when called for the first page.
     */
    public void onAutoRefresh(boolean isFirstPage) {
        if (isFirstPage) {
            doRefresh();
        }
    }

    /**
     * No-op here; RecommendPresenter overrides it to tick its timers.
     */
    @Override
    public void onIntercept(long cancel) {

    }


    /**
     * Static join point describing onClick, built once by the static initializer and handed to
     * ClickHookAspect on every click.
     */
    public static JoinPoint.StaticPart clickTracePoint;

    public static void initTracePoint() {
        Factory jpf = new Factory("BaseRecommendPresenter.java", BaseRecommendPresenter.class);
        clickTracePoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.presenter.BaseRecommendPresenter", "android.view.View", "v", "", "void"), 268);
    }

    static {
        initTracePoint();
    }

    @Override
    public void onClick(View v) {
        // The tracking hook runs before the click's own handling.
        JoinPoint clickTraceJoinPoint = Factory.makeJP(clickTracePoint, this, this, v);

        ClickHookAspect aspect = ClickHookAspect.getInstance();
        aspect.onClick(clickTraceJoinPoint);
        switch (v.getId()) {
            default:
                break;
        }
        // The float button or navigation bar scrolls the list back to the top and resets the
        // tracked offset to match.
        if (v instanceof FloatButton || v.getId() == R.id.navigation_bar_container) {
            scrollOffset = 0;
            fragment.scrollListToTop(false);
        }
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {
        // Three paths: no roof yet means a plain data refresh; a roof with refreshBusy false
        // either reloads or opens the roof, depending on how far it was pulled; a busy refresh
        // just finishes after 2000 ms.
        if (!fragment.isRoofInitialized()) {
            refreshData();
        } else if (!refreshBusy) {

            // Release-to-refresh reloads data and is tracked with 1; otherwise the header animates
            // to 10dp and the roof page opens, tracked with 2.
            if (fragment.isRoofReleaseToRefresh()) {
                // 释放刷新 刷新数据
                fragment.startRefreshing();
                refreshData();
                TrackEvents.clickSecondFloor(1);
            } else {
                fragment.animateRefreshOffset(ResourceUtil.getDimensionPixelSize2(com.netease.yanxuan.R.dimen.size_10dp), new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        RoofModel model = roofPresenter.getCurrentRoof();
                        TrackEvents.clickSecondFloor(2);
                        // If the activity or its window is null, the static views are left as they
                        // were and the error is logged.
                        try {
                            RoofActivity.sTopView = fragment.getActivity().getWindow().getDecorView();
                            RoofActivity.sBottomView = fragment.getActivity().findViewById(com.netease.yanxuan.R.id.tabhost);
                        } catch (NullPointerException e) {
                            Log.e("yx", "onRefresh: " + e.getMessage());
                        }
                        RoofActivity.start(fragment.getActivity(), model.indexImg, model.bgImg, model.title, model.url, fragment.getRoofIndexImageTop());
                        // The refresh header is closed 666 ms later, after RoofActivity has
                        // started, and a fresh roof is then queried.
                        fragment.getRefreshRecyclerView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragment.setRefreshCompleted(isFirstPage);
                            }
                        }, 666);
                        roofPresenter.queryRoof();

                    }
                });


            }
        } else {
            // Also clears the roof show record when TransWebViewWindow.sFragmentShowing is set, so
            // shouldShow treats the next roof as never shown.
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.setRefreshCompleted(isFirstPage);
                    refreshBusy = false;
                    if (TransWebViewWindow.sFragmentShowing) {
                        RoofPresenter.clearRoofRecord();
                    }
                }
            }, 2000L);
        }

    }

    @Override
    public void onLoadMore() {
        // Keeps the subclass's error and cache handlers from completing a refresh for a page
        // append.
        needRefreshView = false;
        loadData();
    }

    /**
     * 滚动状态变化回调
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (recyclerView != null) {
                View v = recyclerView.getLayoutManager().getFocusedChild();
                if (v != null) {
                    v.clearFocus();
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Because scrollOffset is a running sum, it is realigned to 0 whenever the list cannot
            // scroll up or its first item is fully visible, then onScrolled runs with dy 0 to
            // re-evaluate the tips.
            if (!recyclerView.canScrollVertically(-1)) {//recyclerview滚回顶部
                scrollOffset = 0;
                //强制通知一次滚动
                onScrolled(recyclerView, 0, 0);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                scrollOffset = 0;
                onScrolled(recyclerView, 0, 0);
            }

        }
    }


    /**
     * 列表滚动回调
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: offset 100 and dy -150 give -50, clamped to 0, with scrollingDown false.
        // recyclerView is not read, so scrollPastRoof may pass null.
        scrollOffset += dy;
        scrollOffset = Math.max(0, scrollOffset);
        scrollingDown = dy >= 0;
        if (hasPointsTips) {
            fragment.updatePointsTips(scrollOffset <= scrollThreshold, null);
        }
    }


    /**
     * Also restarts the roof query; isFirstPage true marks the next load as the first page.
     */
    public void resetLoadState(boolean needRefresh) {
        needRefreshView = needRefresh;
        lastRefreshTime = 0;
        isFirstPage = true;
        scrollOffset = 0;

        refreshRoof(needRefresh);
    }

    /**
     * 刷新数据
     */
    public final void doRefresh() {

        // With a roof, scrolls up and then reloads; otherwise hands the refresh to the fragment's
        // onRefreshEvent.
        if (fragment.isRoofInitialized()) {
            fragment.scrollListToTop(false);
            refreshData();
        } else {
            fragment.onRefreshEvent(null);
        }
    }

    public void refresh() {
        doRefresh();
    }

    public long lastRefreshTime = 0;

    /**
     * resetLoadState(true) makes the next error or cached-state handler complete the refresh; the
     * event bus post and the stats reset follow.
     */
    public void refreshData() {

        resetLoadState(true);
        //刷新信息流状态
        EventBusManager.getInstance().post(new RefreshMessageStatusEvent());

        statHelper.reset();
    }


    /**
     * Sets the offset just over the threshold, so onScrolled, with dy 0, reports the list as not
     * near the top.
     */
    public void scrollPastRoof() {
        scrollOffset = scrollThreshold + 5;
        onScrolled(null, 0, 0);
    }


    /**
     * True only when the nested child view's top equals GuessLikeDimens.topOffset; false when
     * there is no view model or no child view.
     */
    public boolean isRoofTop() {
        if (nestedScrollViewModel != null && nestedScrollViewModel.getChildView().getValue() != null
                && nestedScrollViewModel.getChildView().getValue().getTop() == GuessLikeDimens.topOffset) {
            return true;
        }
        return false;
    }

    public void onResume() {
        paused = false;

    }

    public void onStop() {

    }

    public void onPause() {
        paused = true;
    }

    @Override
    public void syncPointsTipSuccess(PointsTipsVO tips) {
        // Uses the tips argument only for the null check and rereads them through
        // updatePointsTips; skipped once the fragment has no activity.
        if (fragment != null && fragment.getActivity() != null && tips != null) {
            updatePointsTips();
        }
    }


    @Override
    public void syncPointsTipFail(int code, String message) {

    }

    public void setViewCallback(OnLoadedCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * Sets the current roof directly, without loading images or touching the pending queue.
     */
    public void updateRoof(RoofModel model) {
        roofPresenter.setCurrentRoof(model);
    }


}

/*
 * Drives the home recommendation list. It keeps a running vertical scroll offset and uses it to
 * switch the guess-like entrance between its arrow animation and its reset state, to reveal the
 * guess-like entry, and to show or hide the points tip. Pull-to-refresh either reloads data or
 * slides the list and opens the roof page. A reload runs refreshPage, then requestRefresh,
 * refreshIfVisible and refreshHeader, which resets scrollY and asks the RoofController for new
 * roofs. Subclasses supply bindRecyclerView, loadMore and onInitDone. registerCallbacks hooks the
 * interval timer and points-tip callbacks; unregisterCallbacks removes only the points-tip
 * callback, and the timer is unregistered in finalize.
 */
package app.home.recommend.presenter;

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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.RefreshMessageStatusEvent;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.talnolor.module.home.newrecommend.HomeInitViewModel;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBannerHolder;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.roof.RoofActivity;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;

import app.home.floater.OrderListTracker;
import app.category.goods.CategoryGoodsBuilder;
import app.http.event.item.ItemEventListener;
import com.netease.hearttouch.hthttp.HttpCallback;
import app.http.listener.LoadMoreRefreshListener;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.push.guide.callback.GuideActionListener;
import app.push.guide.callback.GuideLoadListener;
import app.util3.CompositeTimerListener;
import app.util3.IntervalTimer;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;

import java.lang.ref.WeakReference;

public abstract class BaseRecommendPresenter implements LoadMoreRefreshListener, HttpCallback, ItemEventListener, IntervalTimer.InterceptListener, HTBaseRecyclerView.OnScrollListener, ResponseCallback, View.OnClickListener, PointsModel.IOnPointsTipsInfoSync {

    /**
     * Threshold for scrollY: past one screen height the entrance arrow animates and the points tip
     * is hidden.
     */
    public final int screenHeight = ScreenUtil.getScreenHeight();
    /**
     * Once scrollY reaches half the banner height, the guess-like entry is shown.
     */
    public final int halfBannerHeight = HomeBannerHolder.BANNER_HEIGHT / 2;

    public CompositeTimerListener timerListener = new CompositeTimerListener();
    public CategoryGoodsBuilder goodsBuilder = new CategoryGoodsBuilder();

    public RecommendFragment fragment;

    /**
     * Running vertical offset in pixels, summed from the dy deltas in onScrolled and clamped at 0.
     * It is reset to 0 on refresh, on scroll-to-top clicks and when the list comes to rest at its
     * top.
     */
    public int scrollY = 0;
    public RoofController roofController;
    public HomeInitViewModel m_initViewModel; // 数据层
    public GuideLoadListener guideLoadListener;
    /**
     * Toggled by pause and resume; RecommendListPresenter skips index-view statistics while it is
     * true.
     */
    public boolean paused = false;
    public boolean showPointsTip = false;

    /**
     * True when the last dy was zero or positive.
     */
    public boolean scrollingDown = true;

    /**
     * True during a refresh cycle and false after onLoadMore, so result handlers know whether a
     * refresh indicator must be ended.
     */
    public boolean isRefresh = true;
    /**
     * Set true by refreshIfVisible; nothing in this class sets it back to false. It is passed to
     * setRefreshingState after the roof flows.
     */
    public boolean refreshStarted;
    /**
     * Set by markRoofTriggered and cleared by the delayed task in onRefresh; it selects which
     * onRefresh branch runs.
     */
    public boolean roofTriggered;
    /**
     * Held weakly so the presenter does not keep the parent fragment reachable.
     */
    public WeakReference<GuideActionListener> mParentCallback;


    public BaseRecommendPresenter(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
        this.roofController = new RoofController(this.fragment);
        if (this.fragment.getParentFragment() != null) {
            // The view model is scoped to the parent fragment, so fragments under the same parent
            // share one HomeInitViewModel. Without a parent it stays null and onInitDone is never
            // triggered from here.
            this.m_initViewModel = new ViewModelProvider(recommendFragment.getParentFragment()).get(HomeInitViewModel.class);
            // Observed with the fragment as lifecycle owner, so delivery stops once the fragment's
            // lifecycle is destroyed.
            this.m_initViewModel.getInitLiveData().observe(this.fragment, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // Null and false are ignored; each delivered true value calls onInitDone.
                    if (aBoolean != null && !aBoolean.equals(false)) {
                        onInitDone();
                    }
                }
            });
        }
    }

    public boolean checkRoofFrequency() {
        return this.roofController.checkFrequency();
    }

    /**
     * Idempotent: repeated calls leave the flag true.
     */
    public synchronized void markRoofTriggered() {
        if (!this.roofTriggered) {
            this.roofTriggered = true;
        }
    }


    public abstract void onInitDone();

    public void onFirstShow() {
    }

    public void onHide() {
    }

    @Override
    public void finalize() throws Throwable {
        IntervalTimer.unregister(this);
        super.finalize();
    }

    /**
     * z is stored as isRefresh and also passed to refreshHeader, whose base version ignores it.
     */
    public void refreshIfVisible(boolean z) {
        this.isRefresh = z;
        this.refreshStarted = true;
        this.scrollY = 0;
        refreshHeader(z);
    }

    public void reloadPage() {
        refreshPage();
    }

    /**
     * When the fragment can refresh, the spinner is cleared and a reload is requested; otherwise
     * the fragment is told with a null argument.
     */
    public final void refreshPage() {
        if (this.fragment.isRefreshable()) {
            this.fragment.setRefreshing(false);
            requestRefresh();
        } else {
            this.fragment.onRefreshUnavailable(null);
        }
    }

    public void refreshPointsTips() {
        PointsTipsVO pointsTips = PointsModel.getInstance().getPointsTips();
        boolean z = false;
        if (pointsTips != null) {
            // The tip applies only when entranceType is 1 and the user has not yet attended.
            this.showPointsTip = pointsTips.entranceType == 1 && !pointsTips.hasAttend;
            RecommendFragment recommendFragment = this.fragment;
            // The tip is visible only within the first screen; for example, with screenHeight
            // 2000, scrollY 1500 shows it and scrollY 2100 hides it while showPointsTip stays
            // true.
            if (this.scrollY <= this.screenHeight && this.showPointsTip) {
                z = true;
            }
            recommendFragment.updatePointsTip(z, pointsTips);
        } else {
            this.showPointsTip = false;
            this.fragment.updatePointsTip(false, pointsTips);
            // With no cached tips, the tip is hidden and a server sync is started;
            // syncPointsTipSuccess calls this method again when the sync succeeds.
            PointsModel.getInstance().syncPointsTipsInfoFromServer();
        }
    }

    public void refreshHeader(boolean z) {
        if (this.roofController != null) {
            this.roofController.requestRoofs();
        }
    }

    public void requestRefresh() {
        // Order matters: scroll state is reset and roofs are requested first, then the refresh
        // event is posted, and the goods builder is reset last.
        refreshIfVisible(true);
        EventBusManager.getInstance().post(new RefreshMessageStatusEvent());
        this.goodsBuilder.reset();
    }

    public void prepareRefresh(boolean z) {
        if (!z) {
            return;
        }
        // Only a true argument triggers a page refresh.
        refreshPage();
    }

    public void registerCallbacks() {
        if (this.fragment.getParentFragment() instanceof GuideActionListener) {
            this.mParentCallback = new WeakReference<>((GuideActionListener) this.fragment.getParentFragment());
        }
        // The timer registration is undone in finalize, not in unregisterCallbacks.
        IntervalTimer.register(this);
        PointsModel.getInstance().registerPointsTipsInfoCallback(this);
    }

    public void unregisterCallbacks() {
        PointsModel.getInstance().unRegisterPointsTipsInfoCallback(this);
    }

    public void markScrolledPastTop() {
        // Puts scrollY 5 px past one screen and reruns onScrolled with a zero delta, so the arrow
        // animation and the points tip update as if the user had scrolled past the first screen.
        this.scrollY = this.screenHeight + 5;
        onScrolled(null, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // A tap on the float button or on the view with that id resets scrollY at once, without
        // waiting for scroll callbacks, and scrolls the list to the top.
        if (view instanceof FloatButton || view.getId() == com.qiyukf.unicorn.R.id.navigation_bar_container) {
            this.scrollY = 0;
            this.fragment.scrollToTop();
        }

    }

    @Override
    public void onLoadMore() {
        // Marks the cycle as paging, so result handlers do not end a refresh indicator.
        this.isRefresh = false;
        loadMore();
    }

    public abstract void bindRecyclerView(@NonNull HTRefreshRecyclerView hTRefreshRecyclerView);

    public abstract void loadMore();

    public void setListener(GuideLoadListener guideLoadListener) {
        this.guideLoadListener = guideLoadListener;
    }

    public void setRoofModel(RoofModel model) {
        this.roofController.setRoofModel(model);
    }

    @Override
    public void onRefresh() {
        // Three branches. If the fragment is not refreshable, a normal reload runs. If a roof was
        // triggered, the refreshing state is restored and the flag cleared after 2000 ms.
        // Otherwise the list is offset by 10dp and the roof page opens when the animation ends.
        if (!this.fragment.isRefreshable()) {
            requestRefresh();
        } else if (this.roofTriggered) {
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseRecommendPresenter.this.fragment.setRefreshingState(BaseRecommendPresenter.this.refreshStarted);
                    BaseRecommendPresenter.this.roofTriggered = false;
                    // The roof show record is cleared only while the trans web view fragment is
                    // showing.
                    if (TransWebViewWindow.sFragmentShowing) {
                        GlobalInfo.clearRoofShowRecord();
                    }
                }
            }, 2000);
        } else {
            this.fragment.animateOffset(ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.size_10dp), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // The fragment may have been detached while the animation ran.
                    if (BaseRecommendPresenter.this.fragment.getActivity() == null) {
                        return;
                    }
                    RoofModel currentRoof = BaseRecommendPresenter.this.roofController.getCurrentRoof();
                    OrderListTracker.trackUserFloorClick();
                    // A null anywhere in the window and decor view chain is logged, and the roof
                    // page still starts.
                    try {
                        RoofActivity.sTopView = BaseRecommendPresenter.this.fragment.getActivity().getWindow().getDecorView();
                        RoofActivity.sBottomView = BaseRecommendPresenter.this.fragment.getActivity().findViewById(com.netease.talnolor.R.id.tabhost);
                    } catch (NullPointerException e) {
                        Log.e("yx", "onRefresh: " + e.getMessage());
                    }
                    RoofActivity.start(BaseRecommendPresenter.this.fragment.getActivity(), currentRoof.indexImg, currentRoof.bgImg, currentRoof.title, currentRoof.url, BaseRecommendPresenter.this.fragment.getRoofOffset());
                    // The refreshing state is restored 666 ms later, while new roofs are requested
                    // at once.
                    BaseRecommendPresenter.this.fragment.getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseRecommendPresenter.this.fragment.setRefreshingState(BaseRecommendPresenter.this.refreshStarted);
                        }
                    }, 666);
                    BaseRecommendPresenter.this.roofController.requestRoofs();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING: the focused child loses focus when a drag
        // begins. State 0 is SCROLL_STATE_IDLE; settling is ignored.
        if (i2 == 1) {
            if (recyclerView != null) {
                View focusedChild = recyclerView.getLayoutManager().getFocusedChild();
                if (focusedChild != null) {
                    focusedChild.clearFocus();
                }
            }
        } else if (i2 != 0) {
        } else {
            // When the list comes to rest at its top, or its first item is fully visible, scrollY
            // is set back to 0 and onScrolled reruns with a zero delta, so state derived from the
            // offset matches the real position.
            if (!recyclerView.canScrollVertically(-1)) {
                this.scrollY = 0;
                onScrolled(recyclerView, 0, 0);
            } else if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                this.scrollY = 0;
                onScrolled(recyclerView, 0, 0);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        boolean z = false;
        // Adds dy and clamps at 0; for example, scrollY 30 with dy -50 gives 0.
        this.scrollY += i3;
        this.scrollY = Math.max(0, this.scrollY);
        // The arrow animates past one screen, or at any offset when scroll-to-top is disabled.
        if (this.scrollY > this.screenHeight || !this.fragment.isScrollTopEnabled()) {
            this.fragment.getGuessLikeEntrance().loadArrowAnimation();
        } else {
            this.fragment.getGuessLikeEntrance().cancelAndReset();
        }
        // The visibility check keeps showGuessLike from being called again on later scrolls.
        if (this.scrollY >= this.halfBannerHeight && !this.fragment.isGuessLikeVisible()) {
            this.fragment.showGuessLike();
        }
        this.scrollingDown = i3 >= 0;
        if (this.showPointsTip) {
            RecommendFragment recommendFragment = this.fragment;
            if (this.scrollY <= this.screenHeight) {
                z = true;
            }
            // Null tips are passed here because only the tip's visibility changes.
            recommendFragment.updatePointsTip(z, (PointsTipsVO) null);
        }
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    @Override
    public void syncPointsTipSuccess(PointsTipsVO pointsTipsVO) {
        // Ignores results that arrive after the fragment detaches, and null payloads.
        if (this.fragment != null && this.fragment.getActivity() != null && pointsTipsVO != null) {
            refreshPointsTips();
        }
    }

    /**
     * No-op in the base class; RecommendListPresenter overrides it to tick its cards.
     */
    @Override
    public void onIntercept(long l) {
    }

    @Override
    public void syncPointsTipFail(int i2, String str) {
    }
}

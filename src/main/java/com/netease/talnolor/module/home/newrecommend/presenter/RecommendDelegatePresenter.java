/*
 * Acts as the home recommend fragment's presenter and hands nearly all work to one sub-presenter,
 * a TangramRecPresenter built in the constructor and used through its BaseRecommendPresenter type.
 * Lifecycle callbacks, refresh and load-more requests, clicks, scrolls and roof data are forwarded
 * to it. Event-bus subscriptions for home refresh, login and logout start its refresh paths on the
 * main thread. Its own logic covers the return-to-page trigger dialog, which a first-load flag
 * keeps off on the first resume, and top-of-list handling when the list goes idle.
 */
package com.netease.talnolor.module.home.newrecommend.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.eventbus.HomeRefreshEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.module.activitydlg.others.TriggerDialogDisplayer;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;

import app.recommend.BaseRecommendPresenter;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import ht.org.greenrobot.eventbus2.ThreadMode;

import callback2.OnLoadedCallback;

import ht.org.greenrobot.eventbus2.Subscribe;

public final class RecommendDelegatePresenter extends BaseFloatButtonFragmentPresenter<RecommendFragment> implements OnRefreshListener, OnLoadMoreListener, OnLoadedCallback {
    private TangramRecPresenter mTangramRecPresenter;
    /**
     * Every forwarded call goes through this reference; it and mTangramRecPresenter point to the
     * same object, set once in the constructor.
     */
    private BaseRecommendPresenter mSubPresenter;
    private RecommendFragment mTarget;
    /**
     * Stays true until the first onResume after construction or onCreate. That resume only clears
     * it, and each later resume fires the return trigger.
     */
    private boolean mFirstLoad = true;

    public RecommendDelegatePresenter(RecommendFragment target) {
        super(target);
        mTarget = target;
        mTangramRecPresenter = new TangramRecPresenter(target);
        mSubPresenter = mTangramRecPresenter;
        // Registers this presenter as the sub-presenter's view callback; onLoaded, the callback
        // method this class implements, does nothing.
        mSubPresenter.setViewCallback(this);
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        mSubPresenter.setupRecyclerView(recyclerView);
    }

    @Override
    public void onLoadMore() {
        mSubPresenter.onLoadMore();
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onRefresh() {
        mSubPresenter.onRefresh();
    }

    public void setRoofModel(RoofModel roofModel) {
        mSubPresenter.updateRoof(roofModel);
    }

    public boolean shouldShowRoof() {
        return mSubPresenter != null && mSubPresenter.shouldShowRoof();
    }

    public void startAutoRefresh() {
        mSubPresenter.beginRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSubPresenter.onInitComplete();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        mSubPresenter.onPageShow();
    }

    @Override
    public void onClick(View v) {
        mSubPresenter.onClick(v);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSubPresenter.registerCallbacks();
        // Reset so that the first resume after each onCreate skips the trigger dialog.
        mFirstLoad = true;
    }

    @Override
    public void onDestroy() {
        // Callbacks are unregistered before the base class tears down, the reverse of onCreate,
        // where they are registered after it.
        mSubPresenter.unregisterCallbacks();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeRefreshEvent event) {
        if (mSubPresenter != null) {
            mSubPresenter.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThreadMain(LogInEvent logInEvent) {
        if (mSubPresenter != null) {
            // The flag passed on is true only when the event is non-null and reports success; a
            // null event or a failed login still starts an auto refresh, with false.
            boolean fromGoodsReview = logInEvent != null && logInEvent.mIsSuccess;
            mSubPresenter.onAutoRefresh(fromGoodsReview);
        }
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        mSubPresenter.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSubPresenter.onStop();
        PointsModel.getInstance().syncPointsTipsInfoFromServer();
        if (mFirstLoad) {
            mFirstLoad = false;
        } else {
            // Asks the trigger dialog displayer to check for a dialog tied to the homepage route
            // with the RETURN action, using the target fragment as host.
            TriggerDialogDisplayer.getInstance().trigger("talnolor://homepage", TriggerPageVO.TriggerAction.RETURN, (BaseFragment) target);
            mTangramRecPresenter.onTabHidden();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mTarget == null) {
            return;
        }
        // Only the idle state is handled here; drag and settle changes reach the base class alone.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(-1) is false when the list cannot move further up, meaning it
            // sits at the very top.
            if (!recyclerView.canScrollVertically(-1)) {
                resetVerticalScroll();
                mTarget.onVisibilityChanged(false);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When item 0 is partly visible, visibility is still reported as false, but the
                // vertical scroll is reset only if item 0 is fully visible. Layout managers other
                // than LinearLayoutManager get neither call in this branch.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        resetVerticalScroll();
                    }
                    mTarget.onVisibilityChanged(false);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mSubPresenter.onScrolled(recyclerView, dx, dy);
        // The target receives dy together with scrollY, a value held by the base presenter class.
        target.onScrolled(recyclerView, dy, scrollY);
    }

    @Override
    public void onStop() {
        mSubPresenter.onPause();
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThreadMain(LogoutEvent event) {
        if (mSubPresenter != null) {
            // Logout uses refresh(), a different entry point from the onRefresh() used for
            // HomeRefreshEvent.
            mSubPresenter.refresh();
        }
    }
}

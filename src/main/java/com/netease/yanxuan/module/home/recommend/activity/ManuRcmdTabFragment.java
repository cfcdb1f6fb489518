/*
 * Fragment showing the recommended list in a vertical refreshable recycler view. The presenter
 * supplies data, listens to scrolling and handles the floating button. The view tree is built once
 * and reused when the fragment's view is recreated. scrollToTop returns to the top, smoothly for
 * short distances and with a delayed jump for long ones, and setRefreshCompleted ends the refresh
 * state.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import app.util.HandlerUtil;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.home.recommend.presenter.ManuRcmdTabPresenter;

import app.scroll.ScrollToTopHelper;

public class ManuRcmdTabFragment extends BaseFloatButtonBlankFragment<ManuRcmdTabPresenter> {

    /**
     * Null until initViews runs in the first onCreateView.
     */
    public HTRefreshRecyclerView refreshRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On the first call the base builds rootView, and the layout is set before initViews looks up
     * its children. Later calls reuse that tree, first detaching it from its old parent, since
     * Android will not attach a view that already has a parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_manu_rcmd);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * The layout manager is set before presenter.initData hands the list to the presenter. The
     * presenter is then registered for scroll events and floating button clicks.
     */
    public void initViews() {
        refreshRecyclerView = rootView.findViewById(R.id.manu_tag_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        refreshRecyclerView.setLayoutManager(layoutManager);
        presenter.initData(refreshRecyclerView);
        refreshRecyclerView.addOnScrollListener(presenter);
        floatButton.setOnClickListener(presenter);
    }

    /**
     * When the presenter's scroll offset is under the threshold plus 100, a smooth scroll alone is
     * used. Otherwise a smooth scroll starts, and after the delay from scrollDistance the list
     * jumps straight to position 0 and the presenter's offset is reset.
     */
    public void scrollToTop() {
        if (presenter.getVerticalScroll() < ScrollToTopHelper.scrollThreshold + 100) {
            refreshRecyclerView.getLayoutManager().smoothScrollToPosition(refreshRecyclerView.getRecyclerView(), null, 0);
        } else {
            //距离较远时先平滑滚动，延时后直接跳到顶部
            int duration = (int) ScrollToTopHelper.scrollDistance();

            refreshRecyclerView.getLayoutManager().smoothScrollToPosition(refreshRecyclerView.getRecyclerView(), null, 0);

            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    refreshRecyclerView.getLayoutManager().scrollToPosition(0);
                    presenter.resetVerticalScroll();
                }
            }, duration);

        }
    }

    @Override
    public void initPresenter() {
        presenter = new ManuRcmdTabPresenter(this);
    }

    /**
     * Ignored before the view is created, since refreshRecyclerView is still null then.
     */
    public void setRefreshCompleted(boolean isSuccess) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setRefreshCompleted(isSuccess);
        }
    }
}

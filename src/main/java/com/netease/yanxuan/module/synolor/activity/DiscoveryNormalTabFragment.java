/*
 * Shows one discovery tab as a pull-to-refresh vertical list whose loading, refresh, scrolling and
 * float-button clicks go to a DiscoveryNormalTabPresenter created in initPresenter. onCreate reads
 * the tab and a float-button flag from the arguments and subscribes to a DiscoveryViewModel scoped
 * to the activity. onCreateView builds the list once and then asks the presenter to load data for
 * childTab. Visibility changes, page selection and the view model's resume notices are passed to
 * the presenter so it can pause or retry video playback, and scrollToTop posts a notice back
 * through the same view model.
 */
package com.netease.yanxuan.module.synolor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.JsonUtil;
import app.util.ResourceUtil;
import scroll.ScrollRestorer;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindTab;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.talnolor.module.synolor.presenter.DiscoveryNormalTabPresenter;
import com.netease.yanxuan.module.synolor.viewmodel.DiscoveryViewModel;
import com.netease.yanxuan.module.synolor.viewmodel.NotifyModel;

public class DiscoveryNormalTabFragment extends BaseFloatButtonBlankFragment<DiscoveryNormalTabPresenter> {

    public HTRefreshRecyclerView recyclerView;
    /**
     * Parsed from the child_tab argument in onCreate; it stays null when the fragment has no
     * arguments, and getPageData then receives null.
     */
    public FindTab childTab;
    public boolean resetFloatButtonHeight = true; // 是否重置浮动按钮底边距离，默认重置
    public DiscoveryViewModel viewModel;

    @Override
    public String getPageUrl() {
        // The host activity picks the scheme: MainPageActivity gets subjecttable and any other
        // activity the deprecated one; a tab named X puts X after label=, and a null tab leaves
        // the label empty.
        String label = getActivity() instanceof MainPageActivity ? "talnolor://subjecttable" : "talnolor://deprecated_subjectchild";
        return label + "?label=" + (childTab == null ? "" : childTab.tabName);

    }

    @Override
    public void setStatusBar() {

    }

    /**
     * 隐藏时通知 presenter，重新显示时尝试播放视频
     */
    public void dispatchHiddenChange(boolean hidden) {
        if (hidden) {
            if (presenter != null) {
                presenter.fragmentHidden();
            }
        } else {
            if (presenter != null) {
                presenter.tryToPlayVideo();
            }
        }
    }

    /**
     * 这个同类型的tab item被选中的时候回调
     */
    public void notifyHorizonScrollPageSelected() {
        if (presenter != null) {
            presenter.horizonScrollPageSelected(recyclerView);
        }
    }

    /**
     * Must run after initPresenter, because the presenter becomes the list's load-more, refresh
     * and scroll listener and the float button's click handler; rootView is the view returned by
     * the base onCreateView.
     */
    public final void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.sp_topic_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(presenter);
        recyclerView.setOnRefreshListener(presenter);

        recyclerView.addOnScrollListener(presenter);
        // Gives the end-of-list footer empty text and zero height.
        recyclerView.setNoMoreTextAndHeight("", 0);
        floatButton.setOnClickListener(presenter);

        if (resetFloatButtonHeight) {
            updateFloatButtonMargin();
        }
    }

    public final void updateFloatButtonMargin() {
        // Subtracts the tab bar height from the default bottom margin and truncates to int, so 60
        // - 50 gives 10; a negative result such as 40 - 50 = -10 falls back to the yx_margin pixel
        // size.
        int bottom = (int) (ResourceUtil.getDimension(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension(R.dimen.item_tab_total_height));
        if (bottom < 0) {
            bottom = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
        }
        floatButton.setBottomMargin(bottom);

    }

    public HTRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscoveryNormalTabPresenter(this);
    }

    /**
     * Valid only after onCreateView has set recyclerView; before that it is null.
     */
    public void setRefreshCompleted(boolean success) {
        recyclerView.setRefreshCompleted(success);
    }

    public void scrollToTop() {
        // Scrolls back using the offset the presenter tracked, then clears that offset so it
        // matches the new top position.
        ScrollRestorer.scrollToTop(presenter.getVerticalScroll(), recyclerView);
        presenter.resetVerticalScroll();
        // viewModel is null until onCreate runs; other observers of the shared model learn through
        // isDiscoveryScrollTop that this tab went to the top.
        if (viewModel != null) {
            NotifyModel notifyModel = new NotifyModel();
            notifyModel.isDiscoveryScrollTop = true;
            viewModel.notify(notifyModel);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // The provider is the activity, so fragments in the same activity that ask for this class
        // get one shared instance and see each other's notices.
        viewModel = new ViewModelProvider(getActivity()).get(DiscoveryViewModel.class);
        viewModel.mutableData.observe(this, new Observer<NotifyModel>() {
            @Override
            public void onChanged(@Nullable NotifyModel notifyModel) {
                // Video resumes only after the presenter reports a successful data load and the
                // notice carries isResume; notices without that flag, such as scroll-to-top ones,
                // are ignored here.
                if (presenter != null && presenter.isHttpDataSuccess() && notifyModel != null && notifyModel.isResume) {
                    presenter.tryToPlayVideo();
                }
            }
        });


        if (args != null) {
            // A missing flag keeps the default true, so the float button margin is still adjusted.
            resetFloatButtonHeight = args.getBoolean("reset_float_button_height", true);
            childTab = JsonUtil.parseObject(args.getString("child_tab"), FindTab.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView outlives view destruction, so the list is set up and data is requested only
        // on the first call.
        if (contentView == null) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_synolor);
            initRecyclerView(rootView);
            presenter.initRecyclerViewAdapter(recyclerView);
            presenter.getPageData(childTab);
        } else {
            // A reused view may still be attached to its old container, and Android will not add a
            // view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        contentView.setFitsSystemWindows(false);
        return contentView;
    }

}

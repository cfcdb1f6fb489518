/*
 * Hosts a first-level category page, reached through the router link that start builds from a
 * category id and a title. onCreate sets the layout and then calls initContentView, which places a
 * refreshable recycler list inside an HTNestedScrollLayout and hands the list to the presenter.
 * The activity and its fragments share state through an activity-scoped NestedScrollVM: the nested
 * layout's measured height is pushed into it, and its separator-line flag is observed back into
 * the action bar. A floating draggable view is created only under one icon-manager condition. Its
 * alpha follows scroll state, and its countdown stops in onDestroy.
 */
package com.netease.yanxuan.module.category.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.category.presenter.BaseCategoryPresenter;
import com.netease.yanxuan.module.category.presenter.CategoryL1Presenter;
import com.netease.yanxuan.module.category.view.HTNestedScrollLayout;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.live.common.page.CommonMeldeBexDraggableViewManager;

import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.floaticon.FloatIconManager;

import app.ui.StatusBarUtil;

import app.track.TrackEvents;

import category2.CategoryScrollListener;

import java.util.HashMap;

/**
 * 【一级分类】
 */
@HTRouter(url = NewCategoryActivity.ROUTER_URL)
public class NewCategoryActivity extends BaseActionBarActivity<BaseCategoryPresenter> {

    public static final String ROUTER_HOST = "categorylist";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;


    private HTRefreshRecyclerView mRecyclerView;
    private FloatDraggableViewManager floatDraggableViewManager;
    private HTNestedScrollLayout mNestedLayout;
    private NestedScrollVM mNestedViewModel;
    private CommonMeldeBexDraggableViewManager mMeldeBexDraggableViewManager;

    /**
     * Builds the query map with an anonymous HashMap subclass whose initializer block adds both
     * keys. The map is then passed to the deep-link builder and routed from the given context.
     */
    public static void start(Context context, final String categoryL1Id, final String title) {
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(
                ROUTER_HOST, new HashMap<String, String>() {
                    {
                        put("categoryL1Id", categoryL1Id);
                        put("title", title);
                    }
                }
        ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because every later step, including the managers and
        // initContentView, reads views from rootView.
        setRealContentView(R.layout.activity_new_category);

        mMeldeBexDraggableViewManager = new CommonMeldeBexDraggableViewManager(this, rootView);

        initContentView();
        setSepLineVisible(false);
        setNavigationBarBackgroundColor(R.color.ysf_grey_f7f7f7);

        // The float manager is created only when page 4 is reported on but not enabled. Otherwise
        // floatDraggableViewManager stays null, and scheduleTriggerUnRegister and
        // setScrollStateChange both return early on that null.
        if (FloatIconManager.getInstance().isOnPage(4) && !FloatIconManager.getInstance().isPageEnabled(4)) {
            floatDraggableViewManager = new FloatDraggableViewManager(this, rootView);
            floatDraggableViewManager.showFloat(4);
        }
    }

    @Override
    public void initPresenter() {
        // initContentView calls presenter.init, so the presenter must already be assigned when
        // that runs.
        presenter = new CategoryL1Presenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduleTriggerUnRegister();
    }

    private void initContentView() {
        // Scoping the provider to this activity means fragments that ask for NestedScrollVM
        // through getActivity() receive this same instance.
        mNestedViewModel = new ViewModelProvider(this).get(NestedScrollVM.class);
        mNestedLayout = rootView.findViewById(R.id.nested_layout);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mNestedLayout.setRootList(mRecyclerView);
        mNestedLayout.setTarget(this);
        mRecyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This listener is never removed, so it fires on every global layout pass and republishes
        // the current height each time.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int childHeight = mNestedLayout.getMeasuredHeight();


                if (mNestedViewModel != null) {
                    mNestedViewModel.getChildHeight().setValue(childHeight);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new CategoryScrollListener(mRecyclerView,this));
        // The layout manager is set before the presenter receives the list, so the presenter
        // always gets a configured RecyclerView.
        presenter.init(mRecyclerView);
        // The observer is bound to this activity's lifecycle, so it stops delivering updates once
        // the activity is destroyed.
        mNestedViewModel.getSepLineVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value and FALSE both hide the separator. Only TRUE shows it, so an unset
                // LiveData leaves the line hidden, matching the call in onCreate.
                boolean isVisible = !(aBoolean == null || aBoolean.equals(Boolean.FALSE));
                setSepLineVisible(isVisible);
            }
        });
    }

    private void scheduleTriggerUnRegister() {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.stopCountDown();
    }

    public void setRefreshComplete(boolean success) {
        // This relies on mRecyclerView being set, which happens only after onCreate has run
        // initContentView.
        mRecyclerView.setRefreshCompleted(success);
    }

    public void setScrollStateChange(boolean state) {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.setFloatAlpha(state);
    }

    @Override
    public void onPageStatistics() {
        // Reads categoryL1Id as a long extra and falls back to 0 when the extra is absent. The
        // value is then reported as the first-level category view event.
        long size = IntentUtils.getLongExtra(getIntent(),"categoryL1Id",0L);
        TrackEvents.viewCateLev1(size, false);
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return true;
    }

    @Override
    public void setStatusBar() {
        // The status bar uses the same grey resource as the navigation bar background set in
        // onCreate, so the two bars blend.
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor2(R.color.ysf_grey_f7f7f7), true, 0);
    }

    public CommonMeldeBexDraggableViewManager getMeldeBexDraggableViewManager() {
        return mMeldeBexDraggableViewManager;
    }
}

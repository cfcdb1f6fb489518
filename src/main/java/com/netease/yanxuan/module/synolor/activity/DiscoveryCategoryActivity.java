/*
 * Shows one topic category as a refreshable vertical list, opened by route with a title and a
 * topic tag id. The presenter does nearly all the work. It is the refresh, load-more and scroll
 * listener for the HTRefreshRecyclerView, supplies its adapter, handles float button clicks and
 * provides the title. The activity only builds views and exposes public methods to end a refresh
 * or scroll to the top. onCreate uses presenter throughout, so it relies on initPresenter having
 * run beforehand.
 */
package com.netease.yanxuan.module.synolor.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.synolor.presenter.DiscoveryCategoryPresenter;

import app.network.DeepLinks;

import scroll.ScrollRestorer;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 具体某个专题列表
 */
@HTRouter(url = "talnolor://subsubjecttable")
public class DiscoveryCategoryActivity extends BaseFloatButtonActionBarActivity<DiscoveryCategoryPresenter> {
    public static final String ROUTER_HOST = "subsubjecttable";
    private HTRefreshRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void initPresenter() {
        presenter = new DiscoveryCategoryPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewTopicList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_special_topic_category);
        // Order matters: the title is read from the presenter before the views are built, and
        // initContentView must finish wiring the listeners and adapter before firstLoadData runs.
        setYxNavigationBar();
        setShowBackIcon();
        initContentView();

        if (presenter != null) {
            presenter.firstLoadData();
        }
    }

    private void initContentView() {
        mRecyclerView = contentView.findViewById(R.id.sp_topic_category_rv);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The same presenter object receives refresh, load-more and scroll events as well as float
        // button clicks, so it has to implement each of those listener types.
        mRecyclerView.setOnRefreshListener(presenter);
        mRecyclerView.setOnLoadMoreListener(presenter);
        presenter.initRecyclerViewAdapter(mRecyclerView);
        mRecyclerView.addOnScrollListener(presenter);
        floatButton.setOnClickListener(presenter);
    }

    private void setShowBackIcon() {
        setNavigationBackIcon(R.drawable.selector_back_btn_navigationbar_red);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setYxNavigationBar() {
        String title = presenter.getTitle();
        // A null or empty title keeps whatever title the base activity already shows.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    public void setRecyclerViewRefreshComplete() {
        // Without an argument, the list is told there is no next page.
        mRecyclerView.setRefreshCompleted(false);
    }

    public void setRecyclerViewRefreshComplete(boolean hasNext) {
        mRecyclerView.setRefreshCompleted(hasNext);
    }

    public void scrollTop() {
        // Scrolls back using the distance the presenter has tracked, then resets that value so the
        // next measurement starts from the top.
        ScrollRestorer.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    public void setRecyclerViewShowMore(boolean hasNext) {
        mRecyclerView.setRefreshCompleted(hasNext);
    }


    /**
     * 打开某个专题分类页面
     */
    public static void start(Context context, final String title,
                             final int topicTagId) {
        // The tag id travels as a decimal string, so 42 becomes "42". The double-brace initializer
        // builds an anonymous HashMap subclass that holds both parameters.
        SchemeRouter.open(context, DeepLinks.Companion.buildUrl("subsubjecttable", new HashMap<String, String>() {
            {
                put("title", title);
                put("topictagid", Integer.toString(topicTagId));
            }
        }));
    }
}

/*
 * Shows one first-level category as a refreshable list with a sticky header, either as a home tab
 * or inside HomeCategoryActivity. The root view is built once and reused on later onCreateView
 * calls. The fragment arguments set isTab and the category, which initData hands to the presenter
 * along with list events.
 */
package com.netease.yanxuan.module.home.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.yanxuan.module.home.category.presenter.HomeCategoryPresenter;
import com.netease.yanxuan.module.home.mainframe.BaseHomeFloatButtonFragment;
import app.network.DeepLinks;

import app.util.ResourceUtil;

import scroll.ScrollRestorer;

import java.util.Collections;

public class HomeCategoryFragment extends BaseHomeFloatButtonFragment<HomeCategoryPresenter> {

    public StickyHeaderView stickyHeader; //浮动的标而start
    public HTRefreshRecyclerView recyclerView;

    public CategoryL1VO categoryL1; //一级类目
    public boolean isTab; //true 展示在 tab中，false 中间页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageUrl() {
        // Outside a tab the URL is empty; in a tab, id 7 gives the query categoryL1=7.
        if (!isTab) return "";
        return categoryL1 == null
                ? DeepLinks.Companion.buildTalnolorUriQuery("homepage_categoryl2", null)
                : DeepLinks.Companion.buildTalnolorUriQuery("homepage_categoryl2",
                        Collections.singletonMap("categoryL1", String.valueOf(categoryL1.id)));
    }

    public final void initViews(View view) {
        // The sticky header is looked up in contentView, not in the view passed in.
        stickyHeader = contentView.findViewById(R.id.sticky_header_view);
        recyclerView = (HTRefreshRecyclerView) view.findViewById(R.id.srv_category_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnLoadMoreListener(presenter);
        recyclerView.setOnRefreshListener(presenter);
        floatButton.setOnClickListener(presenter);
        // Float-button margin minus tab height, e.g. 60 − 50 gives 10, while 40 − 50 gives −10 and
        // falls back to yx_margin.
        int bottom = (int) (ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension2(R.dimen.item_tab_total_height));
        //避免出现负数
        int dimen = bottom < 0 ? ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) : bottom;
        floatButton.setBottomMargin(dimen);

        recyclerView.addOnScrollListener(presenter);
        presenter.initRecyclerViewAdapter(recyclerView, stickyHeader);

        // Runs after the adapter is attached, so the presenter receives the category id and name
        // last.
        initData();
    }

    public final void initData() {
        // The flag stays false only when there are no arguments; arguments without the key give
        // true.
        isTab = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            isTab = bundle.getBoolean("home_category_is_tab", true);
        }
        // If the key is absent, categoryL1 keeps its prior value, which is null on the first call.
        if (bundle != null && bundle.containsKey("page_item_data")) {
            String content = bundle.getString("page_item_data");
            if (content != null) {
                categoryL1 = JSON.parseObject(content, CategoryL1VO.class);
            } else {
                categoryL1 = null;
            }
        }
        if (categoryL1 != null) {
            presenter.setCategoryTabId(categoryL1.id);
            presenter.setCategoryName(categoryL1.name);
        } else {
            // −1 and an empty name stand for no category.
            presenter.setCategoryTabId(-1L);
            presenter.setCategoryName("");
        }
    }

    public void scrollToTop() {
        ScrollRestorer.restore(presenter.getVerticalScroll(), recyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and wires the views. Later calls reuse the cached rootView after
        // detaching it from its old parent, because a view can have only one parent.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_item_category);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        rootView.setFitsSystemWindows(false);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // Can run before initPresenter, hence the null check; the presenter is notified only when
        // the fragment becomes visible.
        if (presenter != null) {
            presenter.onVisibleToUser();
        }
    }

    public CategoryL1VO getCategoryL1() {
        return categoryL1;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView.getRecyclerView();
    }

    public boolean isStickyHeaderShown() {
        // An index of −1 means no header is pinned.
        return stickyHeader != null && stickyHeader.getCurrentStickyHeaderIndex() != -1;
    }

    public boolean isTab() {
        return isTab;
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
    }

    public void setRefreshCompleted(boolean hasMore) {
        recyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public void setStatusBar() {
        //不做任何处理
    }

}

/*
 * Loads the first-level category list through CategoryL1HttpTask and drives the category fragment
 * from the result. Responses fill mL1List in place, and mL1List is the same list given to the
 * pager adapter in initData. A DataSetObserver then forwards each adapter change to the tab strip.
 * initData must run before a success response arrives, because that handler uses mAdapter. The
 * list is loaded on start when empty, and reloaded on refresh, login and logout. Pull events move
 * the pager one page, page selection updates the fragment's selectedIndex, and tab and search
 * clicks are logged or opened.
 */
package com.netease.yanxuan.module.category.presenter;

import util.JsonUtil;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import slidingtab.OnTabClickListener;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout;
import com.netease.talnolor.eventbus.CategoryL1PullEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.category.CategorySimpleModel;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.category.activity.CategoryFragment;
import com.netease.talnolor.module.category.adapter.CategoryL1PagerAdapter;
import com.netease.yanxuan.module.home.SearchBarWrapper;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import festival.CategoryJumpHolder;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;

import errorpage.HttpErrorHelper;

import ht.org.greenrobot.eventbus2.Subscribe;

import http.HttpListener;

import statistics.StatisticsUtil;

import task.CategoryL1HttpTask;

public class CategoryPresenter extends BaseFragmentPresenter<CategoryFragment> implements OnTabClickListener, ViewPager.OnPageChangeListener, HttpListener, SearchBarWrapper.NavigationBarContentListener {
    /**
     * Null until initData runs.
     */
    private CategoryL1PagerAdapter mAdapter;
    /**
     * Only cleared and refilled, never reassigned, so it stays the same instance that was passed
     * to the adapter.
     */
    private ArrayList<CategoryL1SimpleVO> mL1List;
    /**
     * Created once in onActivityCreated; onClick reads the keyword from it.
     */
    private SearchBarWrapper mSearchBar;

    public CategoryPresenter(CategoryFragment categoryFragment) {
        super(categoryFragment);
        this.mL1List = new ArrayList<>();
    }

    private void loadData() {
        // The spinner is hidden by either response handler, or by onStop.
        this.target.showProgress();
        // query(this) makes this presenter the listener; the handlers tell this request apart by
        // the task's class name.
        putRequest(new CategoryL1HttpTask(0).query(this));
    }

    public void initData(ViewPager viewPager, final VerticalSlidingTabLayout verticalSlidingTabLayout) {
        CategoryL1PagerAdapter categoryL1PagerAdapter = new CategoryL1PagerAdapter(this.target.getChildFragmentManager(), this.mL1List);
        this.mAdapter = categoryL1PagerAdapter;
        // Tells the tab strip to rebuild whenever the adapter is notified, so tab titles follow
        // mL1List.
        categoryL1PagerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                VerticalSlidingTabLayout verticalSlidingTabLayout2 = verticalSlidingTabLayout;
                if (verticalSlidingTabLayout2 != null) {
                    verticalSlidingTabLayout2.notifyDataSetChanged();
                }
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });
        viewPager.setAdapter(this.mAdapter);
    }

    @Override
    public void onHttpErrorResponse(int i, String str, int i2, String str2) {
        this.target.hideProgress();
        if (CategoryL1HttpTask.class.getName().equals(str)) {
            // Passes whether any data is already shown, along with a retry listener that repeats
            // loadData.
            HttpErrorHelper.handleError(this.target, i2, str2, this.mL1List.isEmpty(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoryPresenter.this.loadData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String str, Object obj) {
        this.target.hideProgress();
        // Ignores responses from other tasks and payloads of any other type.
        if (CategoryL1HttpTask.class.getName().equals(str) && (obj instanceof CategorySimpleModel)) {
            CategorySimpleModel categorySimpleModel = (CategorySimpleModel) obj;
            // Clears any error view left by an earlier failed load.
            this.target.showErrorView(false);
            this.mL1List.clear();
            this.mL1List.addAll(categorySimpleModel.categoryList);
            this.mAdapter.setCategoryAll(categorySimpleModel.categoryAll);
            this.mAdapter.notifyDataSetChanged();
            // Jump once to the category requested from elsewhere, then clear the request
            if (CategoryJumpHolder.INSTANCE.getCategoryId() > 0) {
                int i2 = 0;
                // Linear search for the requested ID; if none matches, i2 falls back to 0. With
                // IDs [10, 20, 30] and a request for 30, i2 ends at 2; with a request for 99 it
                // ends at 0 and the pager does not move.
                while (true) {
                    if (i2 >= categorySimpleModel.categoryList.size()) {
                        i2 = 0;
                        break;
                    } else if (categorySimpleModel.categoryList.get(i2).id == CategoryJumpHolder.INSTANCE.getCategoryId()) {
                        break;
                    } else {
                        i2++;
                    }
                }
                // Cleared whether or not a match was found, so each request is used by at most one
                // load.
                CategoryJumpHolder.INSTANCE.setCategoryId(0L);
                // Index 0 is also skipped, which leaves the pager on its current item.
                if (i2 > 0) {
                    this.target.getViewPager().setCurrentItem(i2);
                    this.target.setSelectedIndex(i2);
                }
            }
            // Logs one show event per tab, using a 1-based position.
            for (int i3 = 0; i3 < this.mL1List.size(); i3++) {
                CategoryL1SimpleVO categoryL1SimpleVO = this.mL1List.get(i3);
                StatisticsUtil.logCategoryTabShow(categoryL1SimpleVO.id, i3 + 1, categoryL1SimpleVO.name, categoryL1SimpleVO.extra);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The guard keeps one wrapper per presenter even if onActivityCreated runs again.
        if (this.mSearchBar == null) {
            this.mSearchBar = new SearchBarWrapper(this.target, this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_category_search) {
            StatisticsUtil.logSearchClick("catelist");
            KeywordVO keywordVOC = this.mSearchBar.getKeyword();
            // Sends the current hint text, plus the keyword as JSON or an empty string when there
            // is none.
            SearchActivity.start(this.target.getActivity(), this.target.getSearchText(), 3, false, keywordVOC == null ? "" : JsonUtil.toJsonString(keywordVOC, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CategoryL1PullEvent categoryL1PullEvent) {
        // 1 moves to the next page and 2 to the previous one; any other value is ignored.
        // selectPageByOffset clamps at both ends.
        int pullDirection = categoryL1PullEvent.getPullDirection();
        if (pullDirection != 1) {
            if (pullDirection != 2) {
                return;
            }
            this.target.selectPageByOffset(-1, true);
        } else {
            this.target.selectPageByOffset(1, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the fragment's selectedIndex equal to the pager's current item.
        this.target.setSelectedIndex(i);
    }

    @Override
    public void onPageStatistics() {
    }

    @Override
    public void onRefresh() {
        // Reloads even when data is already shown, unlike onStart.
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only while nothing has been loaded, so returning to the screen keeps the existing
        // list.
        if (this.mL1List.isEmpty()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the spinner from staying on screen when the fragment stops during a request.
        this.target.hideProgress();
    }

    @Override
    public void onTabTitleClick(int i, @Nullable String str) {
        // Ignores tab indices outside the loaded list.
        if (i < 0 || i >= this.mL1List.size()) {
            return;
        }
        // The position is logged 1-based, as in the show events.
        StatisticsUtil.logCategoryTabClick(this.mL1List.get(i).id, i + 1, str, this.mL1List.get(i).extra);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent logInEvent) {
        // A login reloads the category list.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        // A logout reloads the category list too.
        onRefresh();
    }

    @Override
    public void setNavigationBarContent(String str, boolean z) {
        // Forwards the hint; z asks for the default hint when str is empty.
        this.target.setSearchHint(str, z);
    }
}

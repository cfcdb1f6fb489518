/*
 * Runs the second-level category screen. It reads the first- and second-level ids from the
 * launching intent and builds a pager adapter over the shared mL2list. It then issues up to three
 * requests, whose responses onHttpSuccessResponse tells apart by request class name. When only a
 * second-level id is known, the item request first supplies the parent id; refresh then loads the
 * sub-category list, which fills the tabs and picks the starting tab in switchTab. A separate
 * simple-category request builds the title popup, and choosing a first-level entry there reloads
 * the list through loadData.
 */
package com.netease.yanxuan.module.category.presenter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.category.CategorySimpleModel;
import com.netease.talnolor.httptask.category.SubCategoryModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.category.activity.BaseL2ItemFragment;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.talnolor.module.category.adapter.CategoryL2PagerAdapter;
import com.netease.yanxuan.module.category.view.PopupTitleView;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.util.ResourceUtil;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import category3.CategoryClickListener;
import category3.CategoryPopupWindow;

import tabview.TabEventListener;
import tabview.TabTitleClickListener;

import app.category3.CategoryL2ItemRequest;
import app.category3.CategorySimpleRequest;
import app.category3.SubCategoryRequest;

import app.network.ErrorHandler;
import app.stats.category.CategoryStatistics;
import app.track.TrackEvents;
import app.util3.CollectionUtils;
import analytics.EventTracker;

public class CategoryL2Presenter extends BaseActivityPresenter<CategoryL2Activity> implements TabTitleClickListener, TabEventListener, CategoryClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created only when CategorySimpleRequest succeeds; until then it is null and tapping the
     * title does nothing.
     */
    private CategoryPopupWindow mCategoryPopupWindow;
    /**
     * Latest first-level category from SubCategoryRequest; it supplies the title, the popup
     * selection and the statistics ids.
     */
    private CategoryL1VO mCategoryL1VO;
    private long mL1Id = 0; // 一级分类Id
    /**
     * Used once by switchTab, which resets it to 0, so any later reload opens on the first tab.
     */
    private long mInitL2Id = 0; // 二级分类Id

    private String mTopItemId;

    /**
     * The same list instance is handed to the adapter in initData and is only refilled in place
     * with clear/addAll, so the adapter sees the new tabs; reassigning it would break that link.
     */
    private List<CategoryL2VO> mL2list = new ArrayList<>();
    private CategoryL2PagerAdapter mAdapter;
    private final PopupTitleView mTitleView;

    public long getInitL2Id() {
        return mInitL2Id;
    }

    public CategoryL2Presenter(CategoryL2Activity target) {
        super(target);
        mTitleView = new PopupTitleView(target.getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // The result arrives in the SubCategoryRequest branch of onHttpSuccessResponse, which
        // dismisses this progress.
        target.showProgress();
        putRequest(new SubCategoryRequest(mL1Id).query(this));
    }

    private void switchTab(boolean smooth) {
        int count = mL2list.size();
        // The wanted id is cleared before the search, so it is honoured only once. For example,
        // with ids [5, 9, 12] and mInitL2Id 9, tab 1 is selected. If the id is absent, no tab
        // change happens; if the list is empty, the id is kept for a later call.
        if (mInitL2Id > 0) {
            if (mL2list != null && count > 0) {
                long l2Id = mInitL2Id;
                mInitL2Id = 0L;
                for (int i = 0; i < count; i++) {
                    if (mL2list.get(i).id == l2Id) {
                        target.setCurrentTab(i, false, smooth);
                        return;
                    }
                }
            }
        } else {
            target.setCurrentTab(0, false, smooth);
        }
    }

    @Override
    public void onArrowClick(boolean isOpen) {

    }

    public void initData() {
        // Must run before any page change, because onPageSelected uses mAdapter without a null
        // check. Missing extras fall back to 0 or null.
        Intent intent = target.getIntent();
        mL1Id = IntentUtils.getLongExtra(intent, "supercategoryid", 0L);
        mInitL2Id = IntentUtils.getLongExtra(intent, "categoryid", 0L);
        long mSource = IntentUtils.getLongExtra(intent, "source", 0L);

        mTopItemId = IntentUtils.getStringExtra(intent, "topItemId", null);

        // The adapter receives mInitL2Id here, before switchTab clears it.
        mAdapter = new CategoryL2PagerAdapter(
                target.getSupportFragmentManager(), mL2list, mL1Id, mInitL2Id, EventTracker.getInstance().currentPageUrl(true), mTopItemId);
        mAdapter.setSource(mSource);
        target.setCategoryItemPagerAdapter(mAdapter);

        target.setTitle(mTitleView);
        // 设置点击事件
        mTitleView.setOnClickListener(this);
        // The popup request and refresh run independently and may finish in either order; that is
        // why both response branches check mCategoryPopupWindow and mCategoryL1VO for null.
        getCategoryL1();

        refresh();
    }

    private void refresh() {
        if (mL1Id <= 0 && mInitL2Id > 0) {
            // 这里对应推送到二级分类，并指定了二级分类的id，但是没有指定一级分类id
            getCategoryL1ID();
        } else {
            // Skipped once tabs are loaded, so error retries do not refetch; switching first-level
            // category calls loadData directly and bypasses this check.
            if (mL2list == null || mL2list.size() < 1) {
                loadData();
            }
        }
    }

    private void getCategoryL1ID() {
        target.showProgress();
        // Of this response only superCategoryId is used; it becomes mL1Id, and refresh then takes
        // the loadData branch.
        putRequest(new CategoryL2ItemRequest(mInitL2Id, 0L, 0, mL1Id, mTopItemId, "").query(this));
    }

    private void getCategoryL1() {
        putRequest(new CategorySimpleRequest(1).query(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_right_container) {
            TrackEvents.clickSearchEntrance("catelev2");
            SearchActivity.start(target, "", 0, false, "");
        } else if (v instanceof PopupTitleView) {
            // Before the popup request has succeeded, the title tap is ignored.
            if (mCategoryPopupWindow != null) {
                // 标题上popup展开
                mCategoryPopupWindow.showAtLocationFull(target.getNavigationBarContainer(), Gravity.TOP, 0, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_tag_l_margin), true, false);
                mTitleView.expandIndicator();
                if (mCategoryL1VO != null) {
                    CategoryStatistics.clickSwitchCategory(mCategoryL1VO.id);
                }
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Responses are told apart by the request class name.
        if (SubCategoryRequest.class.getName().equals(className)) {
            // Progress and error-view cleanup happen before the type check, so they run even if
            // the result has an unexpected type.
            target.dismissProgress();
            target.setSepLineVisible(false);
            target.showErrorView(false);
            if (result instanceof SubCategoryModel) {
                SubCategoryModel model = (SubCategoryModel) result;
                mCategoryL1VO = model.getCategory();

                if (mCategoryL1VO != null) {
                    mTitleView.setTitle(mCategoryL1VO.name);

                    if (mCategoryPopupWindow != null) {
                        mCategoryPopupWindow.setSelectedItem(mCategoryL1VO.id);
                    }

                    // An empty sub-category list leaves the previous tabs and mL2list unchanged.
                    if (!CollectionUtils.isEmpty(mCategoryL1VO.allSubCategoryList)) {
                        mL2list.clear();
                        mL2list.addAll(mCategoryL1VO.allSubCategoryList);

                        target.setTabLayout(mCategoryL1VO.allSubCategoryList);
                        if (mAdapter != null) {
                            // The adapter is given mL1Id from the request, not mCategoryL1VO.id.
                            mAdapter.setSuperCategoryId(mL1Id);
                            mAdapter.notifyDataSetChanged();
                        }
                        switchTab(true);
                    }
                }
            }
        } else if (CategoryL2ItemRequest.class.getName().equals(className)) {
            target.dismissProgress();
            target.setSepLineVisible(false);
            target.showErrorView(false);
            if (result instanceof CategoryL2ItemModel) {
                CategoryL2ItemModel model = (CategoryL2ItemModel) result;
                CategoryL2VO categoryL2VO = model.category;
                if (categoryL2VO != null) {
                    // The parent id learned here makes mL1Id positive, so the following refresh
                    // call loads the sub-category list.
                    mL1Id = categoryL2VO.superCategoryId;
                    if (mAdapter != null) {
                        mAdapter.setSuperCategoryId(mL1Id);
                    }
                    refresh();
                } else {
                    LogUtil.logError("CategoryL2Presenter", "can't get the l1 id at all!");
                }
            }
        } else if (CategorySimpleRequest.class.getName().equals(className)) {
            if (result instanceof CategorySimpleModel) {
                CategorySimpleModel model = (CategorySimpleModel) result;
                // Each success replaces any earlier popup with a new instance bound to this
                // presenter and the title view.
                mCategoryPopupWindow = new CategoryPopupWindow(target, Gravity.TOP);
                mCategoryPopupWindow.setItemClickListener(this);
                mCategoryPopupWindow.setOnDismissListener(mTitleView);
                mCategoryPopupWindow.showBelow(model.categoryList, target.getNavigationBarContainer());
                if (mCategoryL1VO != null) {
                    // showBelow builds the popup's view in a runnable that it posts, so the
                    // selection is posted after it.
                    final long selectedId = mCategoryL1VO.id;
                    target.getNavigationBarContainer().post(() -> mCategoryPopupWindow.setSelectedItem(selectedId));
                }
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Only these two requests show an error view; a failed CategorySimpleRequest is silent and
        // leaves the popup null.
        if (SubCategoryRequest.class.getName().equals(className)) {
            target.dismissProgress();
            target.setSepLineVisible(true);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying through refresh re-chooses between the item request and the list
                    // load from the current ids.
                    refresh();
                }
            });
        } else if (CategoryL2ItemRequest.class.getName().equals(className)) {
            target.dismissProgress();
            target.setSepLineVisible(true);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemClick(int position) {
        // The position is checked against mL2list before indexing, so out-of-range values record
        // nothing.
        if (position >= 0 && position < mL2list.size()) {
            CategoryStatistics.clickNavDropdown(mL2list.get(position).name);
        }
    }

    @Override
    public void onTabTitleClick(int index, @Nullable String tag) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 隐藏悬浮icon
        Fragment f = mAdapter.getItem(position);
        if (f instanceof BaseL2ItemFragment) {
            ((BaseL2ItemFragment) f).hideFloatIcon();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(CategoryL1SimpleVO model, int position) {
        if (model != null && mCategoryL1VO != null && target != null) {
            // The old id is captured before mL1Id changes so the statistics can report the switch.
            // By now mInitL2Id has normally been consumed, so the new list opens on its first tab.
            final long oldId = mCategoryL1VO.id;
            mL1Id = model.id;
            loadData();
            CategoryStatistics.clickSwitchCategoryItem(position, model.name, model.id, oldId);

            target.autoHide(false);
        }
    }
}

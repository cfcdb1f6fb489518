/*
 * Screen for a category's second-level content: a pull-refresh vertical list, a selector bar above
 * it, and a floating category picker laid over the content. The static start opens it through a
 * router URL that carries both ids as strings. The presenter does most of the work: it handles the
 * search-icon click, load-more and list scrolling, and it records the vertical scroll distance
 * that scrollToTop uses. Section index 4 always means the picker overlay, and any path that closes
 * it also makes the presenter reset its filter data.
 */
package com.netease.yanxuan.module.category.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.scroll.ScrollHelper;
import com.netease.yanxuan.http.RouterUrlBuilder;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.category.presenter.BakeCategoryL2Presenter;
import com.netease.yanxuan.module.selectorview.SelectorDataHolder;
import com.netease.yanxuan.module.selectorview.view.SelectorCategoryView;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

import java.util.HashMap;
import java.util.List;

public class BakeCategoryL2Activity extends BaseFloatButtonActionBarActivity<BakeCategoryL2Presenter> implements SelectorCategoryView.SelectorCategoryAction {
    public static final String ROUTER_HOST = "category_inner";
    private HTRefreshRecyclerView mHTRDetailView;
    private SelectorView mSelectorView;
    private SelectorCategoryView mCategoryWindow;

    /**
     * @param categoryId 一级分类id
     * @param categoryTabId 二级分类tab id
     */
    public static void start(Context context, final long categoryId, final long categoryTabId) {
        // The URL uses host category_inner with two query keys, and each id is turned into decimal
        // text, so 12 becomes "12".
        d.x(context, RouterUrlBuilder.buildUrl(ROUTER_HOST, new HashMap<String, String>() {{
            put("category_l1_id_android", Long.toString(categoryId));
            put("category_tab_id_android", Long.toString(categoryTabId));
        }}));
    }

    @Override
    protected void initPresenter() {
        presenter = new BakeCategoryL2Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_bak_category_l2);
        initViews();
        // initViews must run first because initData receives the list and selector views it looks
        // up. initViews also passes presenter to listeners, so presenter must already be set by
        // initPresenter when onCreate runs.
        presenter.initData(mHTRDetailView, mSelectorView);
    }

    public void initViews() {
        setSepLineVisible(false);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightView(R.drawable.selector_btn_serach_icon);
        // The presenter itself handles taps on the search icon on the right.
        setRightClickListener(presenter);

        mSelectorView = (SelectorView) findView(R.id.sv_category_selector);
        mHTRDetailView = (HTRefreshRecyclerView) findView(R.id.srv_category_detail);

        mHTRDetailView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The presenter receives load-more callbacks and, further down, scroll events, which feed
        // the scroll distance that scrollToTop reads.
        mHTRDetailView.setOnLoadMoreListener(presenter);

        // floatButton is inherited from the base activity. Tapping it sends the list back to the
        // top.
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        mHTRDetailView.addOnScrollListener(presenter);
    }

    public void setRefreshComplete(boolean success) {
        mHTRDetailView.setRefreshCompleted(success);
    }

    public void stopScroll() {
        mHTRDetailView.getRecyclerView().stopScroll();
    }

    public void scrollToTop() {
        // The presenter's recorded scroll distance tells ScrollHelper how far down the list is. It
        // is then reset to zero so later scrolling is measured from the top.
        ScrollHelper.scrollToTop(presenter.getVerticalScroll(), mHTRDetailView);
        presenter.resetVerticalScroll();
    }

    public void setSelectorViewVisible(boolean visible) {
        if (mSelectorView != null) {
            // INVISIBLE keeps the bar's layout space, unlike GONE, so hiding it does not shift the
            // list.
            mSelectorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isCategoryWindowShowing() {
        // Returns false when the picker has never been created.
        if (mCategoryWindow != null) {
            if (mCategoryWindow.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建选择面板
     *
     * @param categoryId1Selected  一级分类选中标示
     */
    public void createFloatWindow(List<CategorySimpleVO> categorySimpleVOList, long categoryId1Selected) {
        // Does nothing once the activity is gone.
        if (getActivity() == null) {
            return;
        }

        // The first call builds the picker, hooks its callbacks to this activity, adds it to
        // contentView and places it at the selector bar's bottom edge. Later calls only refresh
        // its data, so at most one picker exists.
        if (mCategoryWindow == null) {
            mCategoryWindow = SelectorDataHolder.createCategoryView(getActivity(),
                    categorySimpleVOList,
                    categoryId1Selected);
            mCategoryWindow.setSelectorCategoryAction(this);
            mCategoryWindow.setShadowVisibility(View.VISIBLE);
            mCategoryWindow.setClickedShadowClosed();
            contentView.addView(mCategoryWindow);
            mCategoryWindow.setPositionY(mSelectorView.getBottom());
        } else {
            SelectorDataHolder.updateCategoryView(mCategoryWindow,
                    categorySimpleVOList,
                    categoryId1Selected);
        }
    }

    @Override
    public boolean onTouchOuter(MotionEvent event) {
        int action = event.getAction();
        // A touch-down outside the picker closes it and consumes the event. Every other action
        // returns false.
        if (action == MotionEvent.ACTION_DOWN) {
            showFloatWindow(4, false);
            return true;
        }
        return false;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemClick(int itemIndex, int sectionIndex, long id1, String name1) {
        // Only taps from section 11 count. The first-level id goes to the presenter, and then the
        // picker (section 4) closes.
        if (sectionIndex == 11) {
            presenter.onCategoryItemClick(id1);
            showFloatWindow(4, false);
        }
    }

    public void showFloatWindow(int sectionIndex, boolean visible) {
        // Any index other than 4 is ignored. Hiding resets filter data even when the picker was
        // never created.
        if (sectionIndex == 4) {
            if (mCategoryWindow != null) {
                mCategoryWindow.show(visible);
            }
            if (!visible) {
                presenter.resetFilterData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker and only finishes the screen when none is showing.
        if (isCategoryWindowShowing()) {
            showFloatWindow(4, false);
        } else {
            finish();
        }
    }
}

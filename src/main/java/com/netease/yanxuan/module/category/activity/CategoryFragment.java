/*
 * Fragment for the category tab: a custom navigation bar with a search box on top, and a vertical
 * tab strip paired with a vertical pager below, with CategoryPresenter as the search and tab click
 * listener, the page change listener and the data loader. onCreateView builds the content view
 * only on the first call, and setupNavigationBar depends on setContentLayout having set
 * contentView first. The presenter writes selectedIndex and the search hint back through public
 * methods, and calls selectPageByOffset to move between pages. The fragment is registered with
 * PageObserverManager only between onResume and onPause.
 */
package com.netease.yanxuan.module.category.activity;

import util.ResourcesUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalViewPager;
import com.netease.yanxuan.module.category.presenter.CategoryPresenter;
import com.netease.yanxuan.module.home.view.SearchHintView;
import com.netease.yanxuan.module.skin.activity.SkinActionBarFragment;

import festival.FestivalIconHost;

import observer.PageObserver;
import observer.PageObserverManager;

public class CategoryFragment extends SkinActionBarFragment<CategoryPresenter> implements PageObserver, FestivalIconHost {
    /**
     * Null until setupNavigationBar runs; selectPageByOffset checks for this.
     */
    public VerticalViewPager categoryPager;
    /**
     * Updated by the presenter on each page selection and after a requested category jump; read
     * through getSelectedIndex.
     */
    public int selectedIndex;
    public View searchIconView;
    public SearchHintView searchHintView;

    public final void setupNavigationBar(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.view_category_navigationbar, (ViewGroup) null);
        if (viewInflate != null) {
            // Clearing the container first keeps repeated calls from stacking several bars.
            this.navigationBarContainer.removeAllViews();
            // The -1 values are MATCH_PARENT for width and height.
            this.navigationBarContainer.addView(viewInflate, -1, -1);
            this.searchHintView = (SearchHintView) viewInflate.findViewById(R.id.tv_category_search);
            this.searchIconView = viewInflate.findViewById(R.id.iv_category_search_icon);
            // The presenter's onClick acts only on this view's ID.
            viewInflate.findViewById(R.id.ll_category_search).setOnClickListener(this.presenter);
        }
        // Looked up in contentView, so this needs the fragment_category layout to be set already.
        VerticalSlidingTabLayout verticalSlidingTabLayout = (VerticalSlidingTabLayout) this.contentView.findViewById(R.id.category_l1_sliding_tab);
        VerticalViewPager verticalViewPager = (VerticalViewPager) this.contentView.findViewById(R.id.category_l1_pager);
        this.categoryPager = verticalViewPager;
        verticalSlidingTabLayout.setViewPager(verticalViewPager);
        // Tab clicks switch pages without the smooth scroll animation.
        verticalSlidingTabLayout.setTabIsSmoothScroll(false);
        verticalSlidingTabLayout.setTabPadding(ResourcesUtil.getDimensionPixelSize(R.dimen.size_4dp), 0, ResourcesUtil.getDimensionPixelSize(R.dimen.size_4dp), 0);
        verticalSlidingTabLayout.setTabOnClickListener(this.presenter);
        this.categoryPager.setPagingEnabled(false);
        // Keeps two pages on each side of the current one alive, so near tabs are not rebuilt on
        // each switch.
        this.categoryPager.setOffscreenPageLimit(2);
        this.categoryPager.addOnPageChangeListener(this.presenter);
        // Last step: initData creates the adapter and sets it on the pager after all listeners are
        // attached.
        this.presenter.initData(this.categoryPager, verticalSlidingTabLayout);
    }

    @Override
    public String getFestivalPageUrl() {
        return getPageUrl();
    }

    @Override
    public ViewGroup getIconContainer() {
        return this.contentView;
    }

    @Override
    public String getPageUrl() {
        return "talnolor://categorytab";
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public String getSearchText() {
        // Needs setupNavigationBar to have set searchHintView first.
        return this.searchHintView.getText().toString();
    }

    public ViewPager getViewPager() {
        return this.categoryPager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageObserverManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageObserverManager.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Moves by i pages and clamps to the adapter range; z is the smooth scroll flag. With 5 pages
     * and current item 4, an offset of +1 gives 5, which is clamped to 4; from item 0, an offset
     * of -1 is clamped to 0.
     */
    public void selectPageByOffset(int i, boolean z) {
        if (this.categoryPager != null) {
            int currentItem = this.categoryPager.getCurrentItem() + i;
            if (currentItem >= this.categoryPager.getAdapter().getCount()) {
                currentItem = this.categoryPager.getAdapter().getCount() - 1;
            } else if (currentItem < 0) {
                currentItem = 0;
            }
            this.categoryPager.setCurrentItem(currentItem, z);
        }
    }

    public void setSearchHint(String str, boolean z) {
        if (this.searchHintView != null) {
            // The default hint is used only when str is empty and z is true; otherwise str is
            // shown as given, even if empty.
            String str2 = (TextUtils.isEmpty(str) && z) ? ResourcesUtil.getString(R.string.sa_default_hint) : str;
            this.searchHintView.setText(str2);
            // 4 is INVISIBLE and 0 is VISIBLE, so the icon hides but keeps its space when no text
            // is shown. searchIconView is set together with searchHintView, so the null check
            // above covers both.
            this.searchIconView.setVisibility(TextUtils.isEmpty(str2) ? 4 : 0);
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new CategoryPresenter(this);
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // After the first call the built view is reused. It is detached from its old parent so it
        // can be returned and added again, since a view that still has a parent cannot be added to
        // another.
        View viewOnCreateView = this.contentView;
        if (viewOnCreateView == null) {
            super.onCreateView(layoutInflater, viewGroup, bundle);
            setContentLayout(R.layout.fragment_category);
            setupNavigationBar(layoutInflater);
        } else {
            ViewGroup viewGroup2 = (ViewGroup) viewOnCreateView.getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeView(this.contentView);
            }
        }
        return this.contentView;
    }
}

/*
 * Hosts the second-level category screen: a pager of category pages with a tab strip that an
 * AutoHideLayout can slide out of view, plus optional floating footprint and red-packet icons.
 * Callers reach it through the router with start, which builds a category_inner link, and
 * getPageUrl maps that link back to the categoryl2 host for page tracking. onCreate sets the
 * layout, wires pager, tabs and presenter in initViews, then asks the presenter to load data.
 * setTabLayout, setCategoryItemPagerAdapter and setCurrentTab fill and move the tabs and pager.
 * Tab taps and page swipes stay in step because the tab layout listens to the pager and the
 * activity listens to the tab layout.
 */
package com.netease.yanxuan.module.category.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import app.floaticon.FloatIconManager;
import app.floaticon.FootprintViewUtil;
import app.valreren.PendingValreRen;
import app.network.DeepLinks;
import app.stats.category.CategoryStatistics;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForNoTabLayoutSlider;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.category.presenter.CategoryL2Presenter;
import com.netease.yanxuan.module.category.view.AutoHideLayout;
import com.netease.yanxuan.module.category.view.CategoryTabLayout;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@HTRouter(url = {"talnolor://category", "talnolor://categoryl2", "talnolor://" +
        CategoryL2Activity.ROUTER_HOST})
public class CategoryL2Activity extends BaseActionBarActivity<CategoryL2Presenter> implements CategoryTabLayout.TabChangeListener {
    // Host used by start when building links; getPageUrl rewrites it to REAL_ROUTER_HOST so
    // tracked page urls use the categoryl2 host.
    public static final String ROUTER_HOST = "category_inner";
    private static final String REAL_ROUTER_HOST = "categoryl2";
    private AutoHideLayout mAutoHideLayout;
    private ViewPagerForNoTabLayoutSlider categoryItemFragments;
    private CategoryTabLayout tabLayout;

    /**
     * footprint 相关
     */
    private FootprintViewUtil footprintViewUtil;
    // Created only by initRedPacket when its page check passes and null otherwise, which
    // setFloatIconVisibility, setScrollStateChange and scheduleTriggerUnRegister all rely on.
    private FloatDraggableViewManager floatDraggableViewManager;

    private void initFootprint() {
        // The footprint icon is attached to rootView only when a footprint exists, leaving
        // footprintViewUtil null otherwise.
        if (FloatIconManager.getInstance().hasFootprint()) {
            footprintViewUtil = new FootprintViewUtil(this, rootView);
            footprintViewUtil.attachToParent();
        }
    }

    private void initRedPacket() {
        // The floating view is shown for page 5 and then set INVISIBLE at once, so it starts
        // hidden until setFloatIconVisibility is called again.
        if (FloatIconManager.getInstance().isOnPage(5)
                && !FloatIconManager.getInstance().isPageEnabled(5)) {
            floatDraggableViewManager = new FloatDraggableViewManager(this, rootView);
            floatDraggableViewManager.showFloat(5);
            setFloatIconVisibility(View.INVISIBLE);
        }
    }

    // Stops the red-packet countdown on destroy; does nothing when initRedPacket never created the
    // manager.
    private void scheduleTriggerUnRegister() {
        if (floatDraggableViewManager == null) {
            return;
        }
        floatDraggableViewManager.stopCountDown();
    }

    // Builds a category_inner link whose query holds both ids as decimal strings and opens it
    // through SchemeRouter instead of a direct Intent. Example: start(ctx, 3, 7) gives
    // supercategoryid=3 and categoryid=7.
    public static void start(Context context, final long superCategoryId, final long categoryId) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("supercategoryid", Long.toString(superCategoryId));
            put("categoryid", Long.toString(categoryId));
        }}));
    }

    // Same as the other start, but the caller's params map is used unchanged as the query.
    public static void start(Context context, Map<String, String> params) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public String getPageUrl() {
        String pageUrl = super.getPageUrl();
        // An empty base url is reported as a bare categoryl2 link with no query.
        if (TextUtils.isEmpty(pageUrl)) {
            return DeepLinks.Companion.buildTalnolorUriQuery(REAL_ROUTER_HOST, null);
        }
        Uri uri = Uri.parse(pageUrl);
        long categoryId = IntentUtils.getLong(getIntent(), "categoryid", 0L);
        // Only category_inner links are rewritten: the authority becomes categoryl2 and the
        // intent's categoryid, 0 when absent, is appended, so categoryid 7 yields a categoryl2 url
        // ending in categoryid=7. Urls with other hosts pass through unchanged.
        if (TextUtils.equals(uri.getHost(), ROUTER_HOST)) {
            uri = uri.buildUpon().authority(REAL_ROUTER_HOST)
                    .appendQueryParameter("categoryid",
                            String.valueOf(categoryId)).build();
            return uri.toString();
        } else {
            return pageUrl;
        }
    }

    // Must run after setRealContentView because every view here is looked up in contentView;
    // autoHide, getViewHeight, setTabLayout and setCategoryItemPagerAdapter dereference the fields
    // set here without null checks.
    public void initViews() {
        setSepLineVisible(false);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getNavigationBarView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the navigation bar
            }
        });

        setRightView(R.drawable.selector_btn_serach_icon);
        // The presenter handles clicks on the search button on the right.
        setRightClickListener(presenter);

        categoryItemFragments = (ViewPagerForNoTabLayoutSlider) contentView.findViewById(R.id.vp_category);
        tabLayout = (CategoryTabLayout) contentView.findViewById(R.id.tab_layout);
        tabLayout.setSelectListener(this);
        tabLayout.setTabStyle(0);

        categoryItemFragments.setTabTitleClickListener(presenter);
        categoryItemFragments.setPullDownWindowListener(presenter);
        // Page changes update the tab layout and notify the presenter, while tab selection comes
        // back through onTabChanged.
        categoryItemFragments.addOnPageChangeListener(tabLayout);
        categoryItemFragments.addOnPageChangeListener(presenter);
        mAutoHideLayout = (AutoHideLayout) contentView.findViewById(R.id.layout);
        // The tab layout is the view that AutoHideLayout slides in and out.
        mAutoHideLayout.setHideView(tabLayout);
    }

    public AutoHideLayout getAutoHideLayout(){
        return mAutoHideLayout;
    }

    // Advances by one page index; range handling is left to the pager.
    public void nextTab() {
        if (categoryItemFragments != null) {
            setCurrentTab(categoryItemFragments.getCurrentItem() + 1, true, true);
        }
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
    public void initPresenter() {
        presenter = new CategoryL2Presenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views in it.
        setRealContentView(R.layout.activity_category_l2);
        initViews();
        // Loading starts only once views and listeners are wired.
        presenter.initData();
        initFootprint();
        initRedPacket();
    }

    @Override
    public void onPageStatistics() {
        // intentionally empty
    }

    @Override
    public String getStatisticsPageName() {
        return "tcatelev2";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the red-packet countdown and clears what PendingValreRen holds for this activity.
        scheduleTriggerUnRegister();
        PendingValreRen.clearPending(this);
    }

    @Override
    public void onTabChanged(CategoryL2VO categoryL2VO, int position, boolean isAnimation) {
        setCurrentTab(position, true, true);
        autoHide(false);
        if (categoryL2VO != null && !TextUtils.isEmpty(categoryL2VO.name)) {
            CategoryStatistics.clickNavTab(categoryL2VO.name);
        }
    }

    public void setCategoryItemPagerAdapter(PagerAdapter adapter) {
        categoryItemFragments.setAdapter(adapter);
    }

    public void setTabLayout(List<CategoryL2VO> l2vos) {
        tabLayout.setTabs(l2vos, 0);
    }

    // No-op before initViews has found the pager; otherwise position and both flags go straight to
    // the pager.
    public void setCurrentTab(int position, boolean updaterTabLayout, boolean smoothScroll) {
        if (categoryItemFragments == null) {
            return;
        }
        categoryItemFragments.setCurrentItem(position, updaterTabLayout, smoothScroll);
    }

    public void autoHide(boolean autoVisible){
        // The flag is passed unchanged to animateSlide.
        mAutoHideLayout.animateSlide(autoVisible);
    }

    public void setFloatIconVisibility(int visibility) {
        // Only affects the red-packet view; nothing happens when it was never created.
        if (floatDraggableViewManager != null) {
            floatDraggableViewManager.setDisplayState(visibility);
        }
    }

    public void setScrollStateChange(boolean isScrolling) {
        // Sets the alpha of each floating icon that exists according to whether the content is
        // scrolling.
        if (floatDraggableViewManager != null) {
            floatDraggableViewManager.setFloatAlpha(isScrolling);
        }
        if (footprintViewUtil != null) {
            footprintViewUtil.setIconAlpha(isScrolling);
        }
    }

    public int getViewHeight(){
        // Requires initViews to have run, since the layout is not null-checked.
        return mAutoHideLayout.getViewHeight();
    }

    public long getInitL2Id() {
        return presenter.getInitL2Id();
    }
}

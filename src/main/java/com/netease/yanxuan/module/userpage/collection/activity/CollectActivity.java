/*
 * Hosts a two-tab pager of collected entries, with tab 0 backed by CollectCommodityFragment and
 * tab 1 by CollectSynoLorFragment. onCreate sets the layout, then initView finds the slider pager
 * and asks the presenter to build the page adapter. Adapters are installed through
 * setViewPagerAdapter. The child fragments call setTitle(pos, title) to relabel their own tab.
 */
package com.netease.yanxuan.module.userpage.collection.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.collection.adapter.CollectPagerAdapter;
import com.netease.yanxuan.module.userpage.collection.presenter.CollectPresenter;

import router.SchemeRouter;

@HTRouter(url = CollectActivity.ROUTER_URL)
public class CollectActivity extends BaseActionBarActivity<CollectPresenter> {

    public static final String ROUTER_URL = "talnolor://commoditycollect";
    public static final String ROUTER_HOST = "commoditycollect";
    private ViewPagerForSlider viewPagerForSlider;

    private void initView(){
        setTitle(R.string.userpage_my_collect);
        setSepLineVisible(false);
        viewPagerForSlider = findViewById(R.id.vpfs_collect);
        // With only two pages, a limit of 1 keeps the neighbouring page alive, so both fragments
        // stay attached whichever tab is shown.
        viewPagerForSlider.setOffscreenPageLimit(1);
        // Must run after the pager field is assigned, because setViewPagerAdapter dereferences it.
        presenter.initPageAdapter();
    }

    /**
     * Goes through the scheme router with the same URL that the class annotation registers, so
     * this activity is resolved by URL rather than by an explicit Intent.
     */
    public static void start(Context context){
        SchemeRouter.route(context, ROUTER_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, otherwise findViewById returns null for the
        // pager.
        setRealContentView(R.layout.activity_userpage_collect);
        initView();
    }
    @Override
    public String getPageUrl(){
        return "talnolor://commoditycollectitems";
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void initPresenter() {
        presenter = new CollectPresenter(this);
    }
    @Override
    public void onPageStatistics() {

    }

    /**
     * The adapter serves as both the page source and a page change listener.
     * removeViewPagerAdapter undoes only the listener part.
     */
    public void setViewPagerAdapter(CollectPagerAdapter adapter){
        viewPagerForSlider.setAdapter(adapter);
        viewPagerForSlider.addOnPageChangeListener(adapter);
    }

    public void removeViewPagerAdapter(CollectPagerAdapter adapter){
        viewPagerForSlider.removeOnPageChangeListener(adapter);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        viewPagerForSlider.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * pos is the tab index: the commodity fragment passes 0 and the other fragment passes 1.
     */
    public void setTitle(int pos , String title){
        viewPagerForSlider.setTipText(pos, title);
    }
}

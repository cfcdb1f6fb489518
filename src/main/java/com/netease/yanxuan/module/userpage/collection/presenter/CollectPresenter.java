/*
 * Sets up the collection screen's tabbed pager and its tracking cleanup. initPageAdapter creates
 * the pager adapter, installs it on the activity and registers this presenter for page changes. It
 * must run before isFragmentShown, which reads the adapter. Selecting a page drops that page
 * type's tracking data, and onDestroy detaches the adapter and clears all collection tracking
 * events.
 */
package com.netease.yanxuan.module.userpage.collection.presenter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.collection.adapter.CollectPagerAdapter;

import tracking.collection.CollectionTracker;

public class CollectPresenter extends BaseActivityPresenter<CollectActivity> implements ViewPager.OnPageChangeListener,
        HTBaseRecyclerView.OnScrollListener {
    /**
     * Pager positions; onPageSelected passes the position straight to
     * CollectionTracker.removeByType, so a position also serves as a tracker type.
     */
    public static final int FRAGMENT_COLLECT_COMMODITY = 0;
    public static final int FRAGMENT_COLLECT_SPECIAL_TOPIC = 1;
    private CollectPagerAdapter mAdapter;

    public CollectPresenter(CollectActivity target) {
        super(target);
    }

    /**
     * Casts the pager item to BaseBlankFragment and asks it whether the user can see it.
     */
    public boolean isFragmentShown(int position) {
        BaseBlankFragment fragment = (BaseBlankFragment) mAdapter.getItem(position);
        return fragment.isUserVisible();
    }

    public void initPageAdapter() {
        mAdapter = new CollectPagerAdapter(target.getSupportFragmentManager());
        target.setViewPagerAdapter(mAdapter);
        target.addOnPageChangeListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 切换页后清除无效统计
        CollectionTracker.removeByType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        target.removeViewPagerAdapter(mAdapter);
        //清除统计数据
        CollectionTracker.clearEvents();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}

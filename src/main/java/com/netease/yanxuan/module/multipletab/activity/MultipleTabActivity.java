/*
 * Hosts several full-screen web pages in a horizontally paged ViewPager2, with a custom tab strip
 * placed in the action bar's title slot. onCreate inflates the layout, hands navigation clicks to
 * the presenter and asks it to build the pager and tabs. The presenter reaches back into the
 * activity through the public binding and through setTitleView, refreshBackIcon and
 * setViewPager2Scroll. The navigation bar is made transparent and moved below the status bar, so
 * page content draws behind it.
 */
package com.netease.yanxuan.module.multipletab.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityMultipleTabBinding;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.webview.WebViewMetrics;
import com.netease.yanxuan.module.multipletab.presenter.MultipleTabPresenter;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.lang.reflect.Field;

@HTRouter(url = MultipleTabActivity.ROUTER_URL)
public class MultipleTabActivity extends BaseActionBarActivity<MultipleTabPresenter> {
    public static final String ROUTER_HOST = "tabwebview";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    /**
     * Null until onCreate inflates it. The presenter reads the pager through this field, so it
     * must be assigned before initMultiplePager runs.
     */
    public ActivityMultipleTabBinding binding;

    /**
     * Clears the top padding so page content starts at the very top behind the transparent bar. It
     * then offsets the bar container by the status bar height so its buttons sit just below the
     * status bar.
     */
    public void initNavigationBar() {
        setSepLineVisible(false);
        setNavigationBarBackgroundAlpha(0);
        getNavigationBarContainer().setAlpha(1);
        contentView.setPadding(contentView.getPaddingLeft() , 0, contentView.getPaddingRight(), contentView.getPaddingBottom());
        setNavigationBarContainerMarginTop(ScreenUtils2.getAppStatusBarHeight());
        setNavigationLeftContainerWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultipleTabBinding.inflate(LayoutInflater.from(this));
        setRealContentView(binding.getRoot());
        setNavigationOnClickListener(presenter);
        binding.multipleTabViewpager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Runs after the binding is set and before initNavigationBar. If the config is missing, it
        // shows the error view instead of a pager.
        presenter.initMultiplePager();
        initNavigationBar();
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    public void setTitleView(View view) {
        setTitle(view);
    }

    /**
     * A non-empty url also stores the colour on every tab whose url matches, so selecting that tab
     * again restores it. The presenter passes null here to change only the icon.
     */
    public void refreshBackIcon(boolean isIconBlack, String url) {
        if (!TextUtils.isEmpty(url)) {
            presenter.refreshIconColor(isIconBlack, url);
        }
        if (isIconBlack) {
            setNavigationBackIcon(R.mipmap.nav_back_ic);
        } else {
            setNavigationBackIcon(R.mipmap.nav_back_white_ic);
        }
    }

    @Override
    public void onPageStatistics() {
        WebViewMetrics.reportMultiTabEvent(1);
    }

    @Override
    public void initPresenter() {
        this.presenter = new MultipleTabPresenter(this);
    }

    /**
     * 通过反射将 ViewPager2 内部 RecyclerView 的 mTouchSlop 放大 6 倍；反射失败时禁用手动滑动。
     */
    public void setViewPager2Scroll() {
        try {
            Field mRecyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerView.get(binding.multipleTabViewpager);
            if (recyclerView == null) {
                binding.multipleTabViewpager.setUserInputEnabled(false);
                return;
            }

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            Object touchSlop = touchSlopField.get(recyclerView);
            if (!(touchSlop instanceof Integer)) {
                binding.multipleTabViewpager.setUserInputEnabled(false);
                return;
            }

            // Six times the stock slop means a horizontal drag must travel further before the
            // pager takes it over. Any lookup failure disables swipes instead, so tapping a tab is
            // then the only way to switch pages.
            touchSlopField.set(recyclerView, ((Integer)touchSlop) * 6);
            binding.multipleTabViewpager.setUserInputEnabled(true);
        } catch (Exception e) {
            binding.multipleTabViewpager.setUserInputEnabled(false);
            e.printStackTrace();
        }
    }
}

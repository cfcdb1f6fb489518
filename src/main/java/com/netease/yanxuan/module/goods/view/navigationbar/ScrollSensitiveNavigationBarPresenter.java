/*
 * Presenter for ScrollSensitiveNavigationBar that takes scroll events from a ScrollViewContainer
 * and a second scroll listener, tab changes from a RadioGroup and button clicks, and turns each
 * into calls on the bar held in target. A change in scroll position refreshes the bar's alpha and
 * its selected tab, then tells the hosting GoodsDetailActivity whether the page is away from the
 * top. Each click is first handed to ClickHookAspect as a JoinPoint, built from a static part that
 * is prepared when the class loads.
 */
package com.netease.yanxuan.module.goods.view.navigationbar;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;

import app.scroll.ScrollListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.tracking2.DetailEventTracker;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import app.util.ResourceUtil;

/**
 * {@link ScrollSensitiveNavigationBar}的主持
 *
 */

public class ScrollSensitiveNavigationBarPresenter extends BasePresenter<ScrollSensitiveNavigationBar>
        implements ScrollViewContainer.ScrollListener, RadioGroup.OnCheckedChangeListener, ScrollListener {
    /**
     * Set by initJoinPoints in the static block, so it is filled before any onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Three action bar heights in pixels; with a 48px bar this is 144.
     */
    private final float ALPHA_CHANGE_DISTANCE = ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) * 3;
    private float lastScrollY = ALPHA_CHANGE_DISTANCE;

    /**
     * Must be a GoodsDetailActivity, because the scroll callbacks cast it to that type.
     */
    private Activity mActivity;

    static {
        initJoinPoints();
    }

    public ScrollSensitiveNavigationBarPresenter(ScrollSensitiveNavigationBar view, Activity activity) {
        super(view);
        mActivity = activity;
    }

    @Override
    public void scrollviewToBottom(Object userData) {
        target.onSpecSelected(userData);
    }

    @Override
    public void scrollviewToTop() {
        target.scrollToTop();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedTab = group.findViewById(checkedId);
        // If no button in the group has checkedId, the lookup yields null and the tab change is
        // neither applied nor tracked.
        if (checkedTab != null) {
            String title = checkedTab.getText().toString();
            target.selectTab(title);
            DetailEventTracker.clickTabTop(title);
        }
    }

    @Override
    public void onClick(View v) {
        // 点击埋点切面
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The click is reported for tracking before the id is dispatched, so it is recorded even
        // for views that none of the branches below handle.
        ClickHookAspect.getInstance().onClick(joinPoint);
        int i = v.getId();
        if (i == R.id.img_scroll_to_top) {
            target.scrollToTop();
        } else if (i == R.id.share_btn) {
            target.addRefreshAction();
            TrackEvents.clickDetailUpShare(target.getItemId());
        } else if (i == R.id.back_home_btn) {
            MainPageActivity.start(mActivity, TabType.Home, false);
            TrackEvents.clickDetailHomepage();
        }
    }

    @Override
    public void scrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollChanged(View sv, int l, int t, int oldl, int oldt) {
        target.updateTopBarAlpha();
        target.updateTabByScroll();
        // Any nonzero vertical offset marks the page as scrolled, and only offset 0 clears the
        // flag.
        if (t != 0) {
            ((GoodsDetailActivity) mActivity).setScrollStateChange(true);
        } else {
            ((GoodsDetailActivity) mActivity).setScrollStateChange(false);
        }
    }

    @Override
    public void onScrollStateChanged(View sv, int scrollState) {
        // Only state 0 is handled, and it clears the scrolled flag; other states leave the flag as
        // it is.
        if (scrollState == 0) {
            ((GoodsDetailActivity) mActivity).setScrollStateChange(false);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ScrollSensitiveNavigationBarPresenter.java", ScrollSensitiveNavigationBarPresenter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.navigationbar.ScrollSensitiveNavigationBarPresenter", "android.view.View", "v", "", "void"), 58);
    }
}

/*
 * A fragment base that builds its view from the same navigation layout as the activity and adds a
 * NavigationBar to the container. It hides the container when shouldShowTitleBar returns false and
 * applies default colours and text size. onCreateView sets rootView and context, then runs
 * initNavigationBar, then initNavigationStyle. The style setters write to views found in
 * initNavigationBar, so that order must hold, and every setter needs onCreateView to have run.
 */
package com.netease.yanxuan.module.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;

import app.util3.ResourceUtil;

import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

/**
 * Fragment counterpart: inflates the same navigation layout into rootView and adds a
 * NavigationBar to it.
 */
public abstract class BaseActionBarFragment<T extends BaseFragmentPresenter> extends BaseFragment<T> {

    public ViewGroup navigationBarContainer;
    public NavigationBar navigationBar;
    public View navigationBackground;
    /**
     * The host activity, taken from getActivity in onCreateView; it is null before then.
     */
    public Context context;

    private void initNavigationBar() {
        // rootView and context must both be set first; onCreateView assigns them before calling
        // this.
        navigationBarContainer = (FrameLayout) rootView.findViewById(R.id.navigation_bar_container);
        navigationBar = new NavigationBar(context);
        navigationBarContainer.addView(navigationBar);
        // Read once at view creation; changing the override's result later has no effect on an
        // existing view.
        navigationBarContainer.setVisibility(shouldShowTitleBar() ? View.VISIBLE : View.GONE);
        navigationBackground = rootView.findViewById(R.id.nav_background);
        navigationBar.setSepLineVisiable(true);
    }

    /**
     * Runs after initNavigationBar because navigationBackground and navigationBar must already
     * exist for these setters.
     */
    private void initNavigationStyle() {
        // contentView holds the content_view container from the navigation layout.
        contentView = (FrameLayout) rootView.findViewById(R.id.content_view);
        setNavigationBackgroundColor(R.color.yx_title_bottom_bar);
        setTitleTextColorRes(R.color.gray_33);
        setTitleTextSize(ResourceUtil.getDimension3(R.dimen.yx_text_size_xl));
        setRightTextColor(R.color.gray_33);
    }

    public void setLeftView(View leftView) {
        navigationBar.setLeftView(leftView);
    }

    /**
     * Pages that draw their own title return false: the navigation bar container is then hidden.
     */
    public boolean shouldShowTitleBar() {
        return true;
    }

    public void setNavigationBarAlpha(float alpha) {
        navigationBackground.setAlpha(alpha);
    }

    public void setNavigationBackgroundColor(@ColorRes int res) {
        navigationBackground.setBackgroundColor(ResourceUtil.getColor3(res));
    }

    public void setRightClickListener(View.OnClickListener listener) {
        navigationBar.setRightButtonClick(listener);
    }

    public void setRightTextColor(@ColorRes int colorResId) {
        navigationBar.setRightTextColor(ResourceUtil.getColor3(colorResId));
    }

    public void setRightView(View rightView) {
        navigationBar.setRightView(rightView);
    }

    public void setSepLineVisible(boolean visible) {
        navigationBar.setSepLineVisiable(visible);
    }

    public void setTitleTextColorRes(@ColorRes int res) {
        navigationBar.setTitleTextColorRes(res);
    }

    public void setTitleTextSize(float titleSize) {
        navigationBar.setTitleTextSize(titleSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view super returns is discarded; rootView below becomes the fragment's root.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated against container for its layout params but not attached, since the fragment
        // returns it and the framework attaches it.
        rootView = (FrameLayout) inflater.inflate(R.layout.activity_with_navigation, container, false);
        context = getActivity();
        initNavigationBar();
        initNavigationStyle();
        return rootView;
    }

}

/*
 * Fragment base that swaps in a layout with a navigation bar area. onCreateView inflates that
 * layout into headerLayout, stores the activity as context, builds a NavigationBar inside its
 * container, then finds the content view and applies default background, title and right-text
 * styling. The color and size setters act on views found during that setup, so they work only
 * after initNavigationBar has run.
 */
package com.netease.libs.uibase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;

import app.activity.ActionBarFragmentDelegate;
import app.activity.TypedHolder;

public  abstract class UIBaseActionBarFragment<S extends ActionBarFragmentDelegate, T extends TypedHolder> extends UIBaseFragment<S, T> {
    public ViewGroup navigationBarContainer;
    public NavigationBar navigationBar;
    public View navigationBackground;
    public Context context;

    /**
     * Must run after initNavigationBar, because each setter here dereferences navigationBackground
     * or navigationBar.
     */
    public final void initContentView() {
        footerLayout = headerLayout.findViewById(R.id.content_view);
        setNavigationBarBackgroundColor(R.color.yx_title_bottom_bar);
        setTitleTextColorRes(R.color.gray_33);
        // getDimension returns pixels, so the title size is passed already scaled to the device
        // density.
        setTitleTextSize(getContext().getResources().getDimension(R.dimen.yx_text_size_xl));
        setRightTextColor(R.color.gray_33);
    }

    /**
     * Needs headerLayout and context to be set first; onCreateView assigns both before calling
     * this.
     */
    public final void initNavigationBar() {
        navigationBarContainer = headerLayout.findViewById(R.id.navigation_bar_container);
        navigationBar = new NavigationBar(context);
        navigationBarContainer.addView(navigationBar);
        navigationBackground = headerLayout.findViewById(R.id.nav_background);
        navigationBar.setSepLineVisiable(true);
    }

    /**
     * Resolves the resource id to a color int here, unlike setTitleTextColorRes, which passes the
     * id through.
     */
    public void setNavigationBarBackgroundColor(@ColorRes int resId) {
        navigationBackground.setBackgroundColor(getResources().getColor(resId));
    }

    public void setRightTextColor(@ColorRes int resId) {
        navigationBar.setRightTextColor(getResources().getColor(resId));
    }

    public void setTitleTextColorRes(@ColorRes int resId) {
        navigationBar.setTitleTextColorRes(resId);
    }

    public void setTitleTextSize(float size) {
        navigationBar.setTitleTextSize(size);
    }


    /**
     * Order matters: inflate, store the activity, build the navigation bar, then style it. The
     * view from the super call is discarded and headerLayout is replaced by the new layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent drops the root's layout params, and the cast requires the
        // layout root to be a FrameLayout.
        headerLayout = (FrameLayout) inflater.inflate(R.layout.activity_with_navigation, null);
        context = getActivity();
        initNavigationBar();
        initContentView();
        return headerLayout;
    }
}

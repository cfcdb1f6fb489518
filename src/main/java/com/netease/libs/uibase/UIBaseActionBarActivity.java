/*
 * Base activity that puts a NavigationBar built in code into a fixed layout and gives subclasses
 * one place to style it. onCreate runs the parent setup, sets the layout, creates and adds the bar
 * with a default back action and colours, then looks up the root and content views. Nearly every
 * other method forwards to navigationBar or to navigationBackground, so they work only after
 * onCreate has done this setup; before it those fields are null.
 */
package com.netease.libs.uibase;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.activity.EventActivityDelegate;
import app.activity.TypedHolder;

public abstract class UIBaseActionBarActivity<S extends EventActivityDelegate, T extends TypedHolder> extends UIBaseActivity<S, T> {
    protected NavigationBar navigationBar;
    protected FrameLayout navigationBarContainer;
    protected View navigationBackground;
    /**
     * Starts true and is not read anywhere in this class.
     */
    protected boolean isFromScreenTop = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initNavigationBar and initContentView, whose view lookups
        // would otherwise find nothing.
        setContentView(R.layout.activity_with_navigation);
        initNavigationBar();
        initContentView();
    }

    private void initNavigationBar() {
        navigationBarContainer = findViewById(R.id.navigation_bar_container);
        // The bar is created and added before the setters below, since each of them forwards to
        // it.
        navigationBar = new NavigationBar(this);
        navigationBarContainer.addView(navigationBar);
        navigationBackground = findViewById(R.id.nav_background);
        // The default back action just finishes the activity; a subclass replaces it by calling
        // setNavigationOnClickListener after super.onCreate.
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setNavigationBackIcon(R.drawable.selector_back_btn_navigationbar_red);
        setNavigationBarBackground(R.color.yx_title_bottom_bar);
        setTitleTextColorRes(R.color.white_navigation_bar_title_color);
        setSepLineVisible(true);
        setRightTextColor(R.color.gray_33);
    }

    private void initContentView() {
        // Fills the rootView and contentView fields inherited from the parent class.
        rootView = findView(R.id.root_view);
        contentView = findView(R.id.content_view);
    }

    /**
     * On API 21 and up, clamps alpha to 0..1, scales it to 0..255 and shifts it into the top byte,
     * then ORs in color; e.g. alpha 0.5 gives 127, so color 0x00FF0000 becomes 0x7FFF0000. color
     * should carry no alpha bits, since they would be ORed into the computed ones. A NaN alpha
     * passes both clamps and casts to 0, giving full transparency. Older versions do nothing.
     */
    public void setStatusBarAlpha(float alpha, int color) {//(透明度(0,1))0~255
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alpha = alpha > 1 ? 1 : alpha;
            alpha = alpha < 0 ? 0 : alpha;
            getWindow().setStatusBarColor((int) (alpha * 255) << 24 | color);
        }
    }

    /**
     * *************************** NavigationBar操作******************************
     */
    public void setTitle(String title) {
        navigationBar.setTitle(title);
    }

    /**
     * Overrides the framework title setter so a resource title goes to the navigation bar.
     */
    @Override
    public void setTitle(int titleId) {
        navigationBar.setTitle(titleId);
    }

    public void setTitle(View view) {
        navigationBar.setTitleView(view);
    }

    public void setTitleX(float x) {
        navigationBar.setTitleX(x);
    }

    public void setTitleY(float y) {
        navigationBar.setTitleY(y);
    }

    public void setTitleAlpha(float alpha) {
        navigationBar.setTitleAlpha(alpha);
    }

    public void setTitleTextColorRes(int colorId) {
        navigationBar.setTitleTextColorRes(colorId);
    }

    public void setTitleTextColor(int color) {
        navigationBar.setTitleTextColor(color);
    }

    public void setTitleTextStyle(int type) {
        navigationBar.setTitleTextStyle(type);
    }

    public void setNavigationBackIcon(int resId) {
        navigationBar.setLeftBackImage(resId);
    }

    public void setShowBackIcon(boolean isShow) {
        navigationBar.setShowBackButton(isShow);
    }

    public void setNavigationOnClickListener(View.OnClickListener onClickListener) {
        navigationBar.setBackButtonClick(onClickListener);
    }

    public void setRightView(int imageResource) {
        navigationBar.setRightImageResource(imageResource);
    }

    public void setRightViewVisible(boolean visible) {
        navigationBar.setRightViewVisible(visible);
    }

    public void setRightImageViewVisible(boolean visible) {
        navigationBar.setRightImageViewVisible(visible);
    }

    public void setLeftViewVisible(boolean visible) {
        navigationBar.setLeftBackViewVisible(visible);
    }

    public void showLeftView(boolean isShow) {
        navigationBar.showLeftView(isShow);
    }

    public void setRightView(View view) {
        navigationBar.setRightView(view);
    }

    public void setRightText(String text) {
        navigationBar.setRightText(text);
    }

    /**
     * Takes a color resource id and resolves it through getResources before passing it on, so a
     * raw color value must not be passed here.
     */
    public void setRightTextColor(int colorId) {
        int color = getResources().getColor(colorId);
        navigationBar.setRightTextColor(color);
    }

    public void setRightText(int resId) {
        navigationBar.setRightText(resId);
    }

    public void setRightTextVisible(boolean visible) {
        navigationBar.setRightTextVisible(visible);
    }

    public void showRightView(boolean isShow) {
        navigationBar.showRightView(isShow);
    }

    public void setRightClickListener(View.OnClickListener onClickListener) {
        navigationBar.setRightButtonClick(onClickListener);
    }

    /**
     * The background setters act on navigationBackground, found in the layout rather than the bar
     * built in code, so none of them call into NavigationBar.
     */
    public void setNavigationBarBackground(int resId) {
        navigationBackground.setBackgroundDrawable(getResources().getDrawable(resId));
    }

    public void setNavigationBarBackground(BitmapDrawable drawable) {
        navigationBackground.setBackground(drawable);
    }

    public void setNavigationBarBackgroundColor(int resId) {
        navigationBackground.setBackgroundColor(getResources().getColor(resId));
    }

    public void setNavigationBarBackgroundAlpha(float alpha) {
        navigationBackground.setAlpha(alpha);
    }

    public View getNavigationBarContainer() {
        return navigationBarContainer;
    }

    /**
     * Replaces the container's layout params with new ones of full width and action bar height, so
     * any other margins or gravity set earlier are lost.
     */
    public void setNavigationBarContainerMarginTop(int marginTop) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.action_bar_height));
        params.topMargin = marginTop;
        getNavigationBarContainer().setLayoutParams(params);
    }

    public NavigationBar getNavigationBarView() {
        return navigationBar;
    }

    /**
     * Expects a view visibility constant such as View.VISIBLE or View.GONE rather than a boolean.
     */
    public void setTitleVisible(int visible) {
        navigationBar.setTitleTextViewVisible(visible);
    }

    public void setSepLineVisible(boolean isVisible) {
        navigationBar.setSepLineVisiable(isVisible);
    }
}

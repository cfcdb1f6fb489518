/*
 * A base activity that puts every page in the activity_with_navigation layout and adds a
 * NavigationBar to its container. It applies the default colours and icons, and exposes setters
 * that forward to the bar or to the background view behind it. The bar's back button and the
 * system back key both go through showCrmDialogOrFinish, which lets a retention checker show a
 * dialog before the page finishes. The checker exists only if the push switcher is off and a scene
 * matches the page path. The setters use views created in onCreate, so they must not be called
 * before it.
 */
package com.netease.yanxuan.module.base.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.StringRes;

import com.netease.yanxuan.module.base.presenter.BasePresenter;
import app.galronex.GalroNexManager;
import app.galronex.GalroNexChecker;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;
import com.netease.talnolor.push.PushManager;

public abstract class BaseActionBarActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * Stays null when push is enabled or no scene matches; the back handling then finishes
     * directly.
     */
    public GalroNexChecker mLeaveCrmLogic;

    public FrameLayout navigationBarContainer;
    public SimpleDraweeView navigationBackground;
    public NavigationBar navigationBar;

    public boolean isFromScreenTop = true;

    /**
     * navigationBackground must be found before setNavigationBarBackground runs below; otherwise
     * that call has no view to act on.
     */
    private void initNavigationBar() {
        navigationBarContainer = findViewById(R.id.navigation_bar_container);
        navigationBar = new NavigationBar(this);
        navigationBarContainer.addView(navigationBar);
        navigationBackground = findViewById(R.id.nav_background);
        // The navigation back button uses the same retention path as the system back key.
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCrmDialogOrFinish();
            }
        });

        setNavigationBackIcon(R.drawable.selector_back_btn_navigationbar_red);
        setNavigationBarBackground(R.color.yx_title_bottom_bar);
        setTitleTextColorRes(R.color.white_navigation_bar_title_color);
        setSepLineVisible(true);
        setRightTextColor(R.color.gray_33);
    }

    private void initContentView() {
        rootView = findView(R.id.root_view);
        contentView = findView(R.id.content_view);
    }

    /**
     * Returns early when the push switcher is enabled. Otherwise it looks up the scene for this
     * page's path and builds the checker from the configured start and end times.
     */
    private void initBackCrmData() {
        if (PushManager.isPushSwitcherEnable()) {
            return;
        }

        String pageUri = getPageUrlPath();
        boolean isweex = isPageWeex() || isPageH5();// H5页面和native页面需要区分弹窗挽留
        GalroNexSceneVO sceneVO = GalroNexManager.getInstance().findScene(pageUri, isweex);
        if (sceneVO != null) {
            long startTime = GalroNexManager.getInstance().getConfig().startTime;
            long endTime = GalroNexManager.getInstance().getConfig().endTime;
            mLeaveCrmLogic = new GalroNexChecker(sceneVO, startTime, endTime);
        }
    }

    public SimpleDraweeView getNavigationBackground() {
        return navigationBackground;
    }

    public View getNavigationBarContainer() {
        return navigationBarContainer;
    }

    public NavigationBar getNavigationBarView() {
        return navigationBar;
    }

    /**
     * 弹窗挽留，在back事件中
     */
    public void onBackPressed() {
        showCrmDialogOrFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_navigation);
        initNavigationBar();
        initContentView();
        initBackCrmData();
    }

    public void setLeftView(View leftView) {
        navigationBar.setLeftView(leftView);
    }

    public void setLeftViewVisible(boolean visible) {
        navigationBar.setLeftBackViewVisible(visible);
    }

    public void setNavigationBackIcon(@DrawableRes int resId) {
        navigationBar.setLeftBackImage(resId);
    }

    public void setNavigationBarBackground(@DrawableRes int resId) {
        navigationBackground.setBackgroundDrawable(ResourceUtil.getDrawable2(resId));
    }

    @TargetApi(16)
    public void setNavigationBarBackground(BitmapDrawable bitmapDrawable) {
        navigationBackground.setBackground(bitmapDrawable);
    }

    public void setNavigationBarBackgroundAlpha(float alpha) {
        navigationBackground.setAlpha(alpha);
    }

    public void setNavigationBarBackgroundColor(@ColorRes int colorResId) {
        navigationBackground.setBackgroundColor(ResourceUtil.getColor3(colorResId));
    }

    public void setNavigationBarBackgroundColor(String color) {
        navigationBackground.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Builds new params each time: full width, a fixed 45dp height and only a top margin. Other
     * margins return to 0, and any earlier height change is replaced.
     */
    public void setNavigationBarContainerMarginTop(int newMarginTop) {
        int navigationBarHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight);
        layoutParams.topMargin = newMarginTop;
        getNavigationBarContainer().setLayoutParams(layoutParams);
    }

    public void setNavigationLeftContainerWidth(int width) {
        navigationBar.setLeftContainerWidth(width);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationBar.setBackButtonClick(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        navigationBar.setRightButtonClick(listener);
    }

    public void setRightImageViewVisible(boolean visible) {
        navigationBar.setRightImageViewVisible(visible);
    }

    public void setRightText(@StringRes int resId) {
        navigationBar.setRightText(resId);
    }

    public void setRightText(String text) {
        navigationBar.setRightText(text);
    }

    public void setRightTextColor(@ColorRes int colorResId) {
        navigationBar.setRightTextColor(ResourceUtil.getColor3(colorResId));
    }

    public void setRightTextVisible(boolean visible) {
        navigationBar.setRightTextVisible(visible);
    }

    public void setRightView(@DrawableRes int resId) {
        navigationBar.setRightImageResource(resId);
    }

    public void setRightView(View rightView) {
        navigationBar.setRightView(rightView);
    }

    public void setRightViewVisible(boolean visible) {
        navigationBar.setRightViewVisible(visible);
    }

    public void setSepLineVisible(boolean visible) {
        navigationBar.setSepLineVisiable(visible);
    }

    public void setShowBackIcon(boolean visible) {
        navigationBar.setShowBackButton(visible);
    }

    /**
     * Below Lollipop nothing happens. The alpha is clamped and scaled to 0..255, so 0.5 gives
     * (int)127.5 = 127 = 0x7F.
     */
    public void setStatusBarAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int realAlpha;
            if (alpha > 1.0f) {
                realAlpha = 255;
            } else if (alpha < 0) {
                realAlpha = 0;
            } else {
                realAlpha = (int) (alpha * 0xFF);
            }
            // The alpha is ORed into the top byte, so the colour's own alpha bits remain. With a
            // colour of 0x00FF0000 and alpha 0.5 the result is 0x7FFF0000, but a colour of
            // 0xFFFF0000 stays fully opaque.
            int newColor = (realAlpha << 24) | color;
            getWindow().setStatusBarColor(newColor);
        }

    }

    public void setTitle(@StringRes int resId) {
        navigationBar.setTitle(resId);
    }

    public void setTitle(String title) {
        navigationBar.setTitle(title);
    }

    public void setTitle(View view) {
        navigationBar.setTitleView(view);
    }

    public void setTitleAlpha(float alpha) {
        navigationBar.setTitleAlpha(alpha);
    }

    public void setTitleTextColor(@ColorInt int color) {
        navigationBar.setTitleTextColor(color);
    }

    public void setTitleTextColorRes(@ColorRes int res) {
        navigationBar.setTitleTextColorRes(res);
    }

    public void setTitleTextStyle(int textStyle) {
        navigationBar.setTitleTextStyle(textStyle);
    }

    public void setTitleVisible(int visibility) {
        navigationBar.setTitleTextViewVisible(visibility);
    }

    public void setTitleWidth(int width) {
        navigationBar.setTitleWidth(width);
    }

    public void setTitleX(float titleX) {
        navigationBar.setTitleX(titleX);
    }

    public void setTitleY(float titleY) {
        navigationBar.setTitleY(titleY);
    }

    /**
     * When a retention handler exists it may show its dialog instead of finishing; the page
     * finishes when it shows none.
     */
    public void showCrmDialogOrFinish() {
        // A null checker short-circuits to finish(); otherwise tryShow's true result means a
        // dialog took the back action and the page stays open.
        if (mLeaveCrmLogic == null || !mLeaveCrmLogic.tryShow(this, getPageUrlPath())) {
            finish();
        }
    }

    public void showLeftView(boolean visible) {
        navigationBar.showLeftView(visible);
    }

    public void showRightView(boolean visible) {
        navigationBar.showRightView(visible);
    }

    /**
     * Read by initBackCrmData during onCreate to tell H5 pages apart from native pages when
     * looking up a retention scene.
     */
    public boolean isPageH5(){
        return false;
    }

    /**
     * Read together with isPageH5 in initBackCrmData; either returning true selects the non-native
     * scene lookup.
     */
    public boolean isPageWeex(){
        return false;
    }

    /**
     * Puts a view of the status bar's height, in the navigation bar's colour, at the top of the
     * window behind a transparent status bar, and returns it so that the page can fade it with
     * the bar.
     */
    public static View setSpecialStatusBar(Activity activity) {
        // Each call adds another view to the decor view, and FrameLayout params with no gravity
        // put it at the top. The caller keeps the returned view to change its alpha or colour.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusView = new View(activity);
        statusView.setBackgroundColor(ResourceUtil.getColor3(R.color.yx_title_bottom_bar));
        decorView.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight()));
        return statusView;
    }
}

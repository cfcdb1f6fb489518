/*
 * Applies a page's "setCustomNav" request to the hosting activity's navigation bar and search bar.
 * parseMessage turns params into a JsCustomNavModel. onDataReady does nothing until jsData is set,
 * then builds the search bar and runs applyCustomNav. applyCustomNav accepts only mode "dark" or
 * "light". It picks a refresh header, applies the matching theme colours, and sets a background
 * image or colour. hideSearchBar goes the other way and restores the default look. The state comes
 * from SearchBarJsHandler: jsData, activity, navigationBar, searchIcon, searchLayout and
 * searchHintView. The bar's tag is 1 while a custom theme is applied and 0 after it is restored.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.base.model.JsCustomNavModel;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GuessLikeRefreshViewHolder;

import ui.image.ImageLoadHelper;
import app.ui.StatusBarUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置自定义搜索栏
 */
public class CustomNavHandler extends SearchBarJsHandler<JsCustomNavModel> {

    public CustomNavHandler(@NonNull YXRefreshWebViewActionBarActivity activity) {
        super(activity);
    }

    @Override
    public JsCustomNavModel parseMessage(final JSMessage jsMessage) {
        // jsMessage is used without a null check, so a null message throws here.
        return JsonUtil.parseObject(jsMessage.params, JsCustomNavModel.class);
    }

    @Override
    public int getSourceType() {
        // The source type is the model's actId, or 0 before any data has been parsed.
        return jsData != null ? jsData.actId : 0;
    }

    @Override
    public void hideSearchBar() {
        super.hideSearchBar();
        // The base hiding always runs; the defaults below are restored only when the bar exists.
        if (navigationBar == null) {
            return;
        }
        navigationBar.getSepLine().setVisibility(View.VISIBLE);
        // Tag 0 marks the default look, in contrast to the 1 that applyCustomNav sets.
        navigationBar.setTag(0);
        tintLeftBackView(R.color.selector_subject_add_favor_light);
        tintRightViews(R.color.selector_subject_add_favor_light);
        if (activity != null) {
            activity.setTitleTextColor(ResourceUtil.getColor2(R.color.gray_33));
            activity.getRightNavView().setDefaultMode();
            // The default theme is -1, while applyDarkTheme passes 0 and applyLightTheme passes 1.
            activity.setNavigationTheme(-1);
            // All corner radii are zero, and yx_title_bottom_bar is the fallback drawable.
            ImageLoadHelper.loadRoundedCornersWithFallback(activity.getNavigationBackground(), Uri.parse("res:///2131100594").toString(), 0, 0, 0F, 0F, 0F, 0F, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar));
            activity.setNavigationBarBackgroundColor(R.color.yx_title_bottom_bar);
            StatusBarUtil.setLightStatusBar(activity.getWindow(), true);
        }
    }

    @Override
    public void onDataReady() {
        if (jsData != null) {
            setupSearchBar();
            applyCustomNav(jsData);
        }
    }

    @Override
    public String getActionName() {
        return "setCustomNav";
    }

    @Override
    public List<KeywordVO> getKeywords() {
        List<KeywordVO> keywordVOList;
        // A missing model or empty tips gives the shared immutable empty list, so callers must not
        // add to it. Otherwise the result is a one-item list holding searchTips.
        if (jsData == null || TextUtils.isEmpty(jsData.searchTips)) {
            keywordVOList = Collections.emptyList();
        } else {
            final KeywordVO keywordVO = new KeywordVO();
            keywordVO.setKeyword(jsData.searchTips);
            keywordVOList = new ArrayList<>(1);
            keywordVOList.add(keywordVO);
        }
        return keywordVOList;
    }

    public final void tintSearchIcon(@ColorRes int colorRes) {
        // Does nothing without an activity, an icon or a drawable on the icon.
        if (activity == null || searchIcon == null) {
            return;
        }
        ColorStateList colorStateList = AppCompatResources.getColorStateList(activity.getApplicationContext(), colorRes);
        Drawable drawable = searchIcon.getDrawable();
        if (drawable != null) {
            searchIcon.setImageDrawable(tintDrawable(drawable, colorStateList));
        }
    }

    public final void tintLeftBackView(@ColorRes int colorRes) {
        if (activity == null || navigationBar == null || navigationBar.getLeftBackView() == null) {
            return;
        }
        ColorStateList colorStateList = AppCompatResources.getColorStateList(activity.getApplicationContext(), colorRes);
        Drawable drawable = navigationBar.getLeftBackView().getDrawable();
        if (drawable != null) {
            navigationBar.getLeftBackView().setImageDrawable(tintDrawable(drawable, colorStateList));
        }
    }

    public final Drawable tintDrawable(@NonNull Drawable drawable, ColorStateList colorStateList) {
        // The tint goes onto the wrapped copy, so the drawable that was passed in is left as it
        // was.
        Drawable wrapped = wrapDrawable(drawable);
        DrawableCompat.setTintList(wrapped, colorStateList);
        return wrapped;
    }

    public final Drawable wrapDrawable(@NonNull Drawable drawable) {
        // newDrawable gives a separate instance, and mutate gives it its own state. Without these
        // the tint could spread to other drawables that share the same ConstantState.
        final Drawable.ConstantState state = drawable.getConstantState();
        if (state != null) {
            drawable = state.newDrawable();
        }
        return DrawableCompat.wrap(drawable).mutate();
    }

    public final void tintRightViews(@ColorRes int colorRes) {
        if (activity == null || navigationBar == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, colorRes);

        final ViewGroup residentLayout = navigationBar.getResidentLayout();
        // Only the first child of the resident layout is tinted, and only when it is an
        // ImageButton.
        if (residentLayout != null && residentLayout.getChildCount() > 0) {
            final View child = residentLayout.getChildAt(0);
            if (child instanceof ImageButton) {
                ImageButton residentImageView = (ImageButton) child;
                Drawable drawable = residentImageView.getDrawable();
                if (drawable != null) {
                    residentImageView.setImageDrawable(tintDrawable(drawable, colorStateList));
                }
            }
        }
        if (navigationBar.getRightImageView() != null) {
            Drawable drawable = navigationBar.getRightImageView().getDrawable();
            if (drawable != null) {
                navigationBar.getRightImageView().setImageDrawable(tintDrawable(drawable, colorStateList));
            }
        }
    }

    /**
     * Dark theme: theme 0, a white back arrow, the dark selector on the right views, a white
     * title, the translucent white search box and a non-light status bar. Nothing happens without
     * an activity.
     */
    public final void applyDarkTheme() {
        if (activity != null) {
            activity.getRightNavView().setDarkMode();
            activity.setNavigationTheme(0);
            tintLeftBackView(R.color.white);
            tintRightViews(R.color.selector_subject_add_favor_dark);
            activity.setTitleTextColor(ResourceUtil.getColor2(R.color.white));
            tintSearchIcon(R.color.gray_33);
            setNavBackground(R.drawable.shape_circular_white_alpha_95);
            if (searchHintView != null) {
                searchHintView.setAllTextColor(R.color.gray_7f);
            }
            StatusBarUtil.setLightStatusBar(activity.getWindow(), false);
        }
    }

    /**
     * Light theme: theme 1, gray_33 for the back arrow and title, the light selector on the right
     * views, and the ee search box with a light status bar.
     */
    public final void applyLightTheme() {
        if (activity != null) {
            activity.getRightNavView().setLightMode();
            activity.setNavigationTheme(1);
            tintRightViews(R.color.selector_subject_add_favor_light);
            tintLeftBackView(R.color.gray_33);
            activity.setTitleTextColor(ResourceUtil.getColor2(R.color.gray_33));
            tintSearchIcon(R.color.gray_33);
            setNavBackground(R.drawable.shape_circular_ee);
            if (searchHintView != null) {
                searchHintView.setAllTextColor(R.color.gray_7f);
            }
            StatusBarUtil.setLightStatusBar(activity.getWindow(), true);
        }
    }

    public final RefreshViewHolder createRefreshViewHolder(JsCustomNavModel navModel) {
        RefreshViewHolder refreshViewHolder = null;
        String webViewBGColor = navModel.getWebViewBGColor();
        // A holder is built only when a WebView background colour is given. Color.parseColor
        // throws on text it cannot read, such as "#FFF". The string switch would throw on a null
        // mode, but applyCustomNav checks the mode with isValidMode first.
        if (webViewBGColor != null) {
            switch (navModel.mode) {
                case "dark":
                    refreshViewHolder = new GuessLikeRefreshViewHolder(activity);
                    ((GuessLikeRefreshViewHolder) refreshViewHolder).setHeaderBackgroundColor(Color.parseColor(webViewBGColor));
                    break;
                case "light":
                    refreshViewHolder = new BoxStyleRefreshViewHolder(activity);
                    refreshViewHolder.getRefreshView().setBackgroundColor(Color.parseColor(webViewBGColor));
                    break;
            }
        }
        // The result is null when no colour is given; the caller then keeps the current holder.
        return refreshViewHolder;
    }

    public final void setNavBackground(@DrawableRes int resId) {
        // The background changes only while the search layout is visible.
        if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setBackground(ResourceUtil.getDrawable2(resId));
        }
    }

    public final void hideNavigation() {
        // Requires a non-null activity and navigationBar, which applyCustomNav has already
        // checked.
        removeStatusView();
        navigationBar.getSepLine().setVisibility(View.GONE);
    }

    public final boolean isValidMode(String mode) {
        // Only the exact lower-case values pass, so null, "" or "Dark" are rejected.
        return !TextUtils.isEmpty(mode) && ("light".equals(mode) || "dark".equals(mode));
    }

    /**
     * 应用自定义导航（搜索栏）
     *
     * @param customNav 自定义导航数据模型
     */
    public final void applyCustomNav(JsCustomNavModel customNav) {
        // An unknown mode leaves the bar fully unchanged.
        if (activity == null || navigationBar == null || !isValidMode(customNav.mode)) {
            return;
        }

        // 创建刷新视图持有者（可能为 null）
        RefreshViewHolder refreshViewHolder = createRefreshViewHolder(customNav);

        // 根据模式（深色/浅色）设置导航栏主题
        if ("dark".equals(customNav.mode)) {
            // 设置导航栏标签（tag）为 1
            navigationBar.setTag(1);
            // 应用深色主题样式
            applyDarkTheme();
        } else if ("light".equals(customNav.mode)) {
            // 设置导航栏标签（tag）为 1
            navigationBar.setTag(1);
            // 应用浅色主题样式
            applyLightTheme();
        }

        // A null holder, when no colour or an unmatched mode was given, leaves the current one in
        // place.
        if (refreshViewHolder != null) {
            activity.setRefreshViewHolder(refreshViewHolder);
        }
        // If neither an image nor a colour is set, the background and status view stay as they
        // are.
        SimpleDraweeView view = activity.getNavigationBackground();
        // 优先加载背景图片，并移除状态栏视图、隐藏分割线
        if (!TextUtils.isEmpty(customNav.getBackgroundImage())) {
            hideNavigation();
            ImageLoadHelper.loadRoundedCornersWithFallback(view, customNav.getBackgroundImage(), 0, 0, 0F, 0F, 0F, 0F, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar));
        } else if (!TextUtils.isEmpty(customNav.getBackgroundColor())) {
            // 否则如果提供了背景颜色，则使用纯色背景
            hideNavigation();
            // The empty URI makes the fallback ColorDrawable show. Color.parseColor throws on a
            // colour it cannot read.
            ImageLoadHelper.loadRoundedCornersWithFallback(view, "", 0, 0, 0F, 0F, 0F, 0F, new ColorDrawable(Color.parseColor(customNav.getBackgroundColor())));
        }
    }

    /**
     * 移除状态栏视图
     */
    public final void removeStatusView() {
        // Only a FrameLayout container is handled; any other container keeps its status view.
        if (activity.getNavigationBarContainer() != null) {
            if (activity.getNavigationBarContainer() instanceof FrameLayout) {
                ((FrameLayout) activity.getNavigationBarContainer()).removeView(activity.getStatusView());
                // The cast assumes the bar's layout params are FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) navigationBar.getLayoutParams();
                // A zero top margin lets the bar move up into the space the status view held.
                layoutParams.topMargin = 0;
            }
        }
    }
}

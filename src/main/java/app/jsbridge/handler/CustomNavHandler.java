/*
 * Lets a web page restyle the native navigation bar around an embedded search bar. The page's
 * parameters are parsed into a JsCustomNavModel. Once the search bar is ready, the bar is shown
 * and applyNavModel sets a light or dark color scheme, an optional pull-to-refresh header and a
 * background image or color. hideSearchBar returns tints, title color, right-side view, background
 * and status bar to their default look. The tint helpers mutate drawables (copying them through
 * their constant state when one exists) so a tint stays on the one view.
 */
package app.jsbridge.handler;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.model.JsCustomNavModel;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.statusbar2.StatusBarUtils;
import app.home.entrance.EntranceRefreshViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import core.image.ImageLoader;

/**
 * H5自定义导航
 *
 */
public class CustomNavHandler extends SearchBarJsHandler<JsCustomNavModel> {

    public CustomNavHandler(YXRefreshWebViewActionBarActivity activity) {
        super(activity);
    }


    @Override
    public String getHandlerName() {
        return "setCustomNav";
    }


    @Override
    public JsCustomNavModel parseModel(JSMessage msg) {
        return JsonUtil.parseObject(msg.params, JsCustomNavModel.class);
    }

    @Override
    public String getSearchText() {
        // An empty string rather than null is returned when there is no model or no tip.
        return model != null && !TextUtils.isEmpty(model.searchTips) ? model.searchTips : "";
    }

    @Override
    public int getActId() {
        // Falls back to 0 when no model has been parsed.
        return model != null ? model.actId : 0;
    }

    @Override
    public void onSearchBarReady() {
        // applyNavModel runs after showSearchBar; setUnderlayBackground inside it only restyles
        // the search layout while that layout is visible.
        if (model != null) {
            showSearchBar();
            applyNavModel(model);
        }
    }

    @Override
    public void hideSearchBar() {
        // After the inherited hiding step, the steps below put back the default styling that
        // applyDarkMode or applyLightMode may have changed.
        super.hideSearchBar();
        if (navigationBar != null) {
            navigationBar.getSepLine().setVisibility(View.VISIBLE);
            tintBackArrow(R.color.selector_subject_add_favor_default);
            tintNavIcons(R.color.selector_subject_add_favor_default);
            BaseActionBarActivity activity = this.activity;
            if (activity != null) {
                int colorGray33 = ResourceUtil.getColor3(R.color.gray_33);
                activity.setTitleTextColor(colorGray33);
                activity.getRightNavView().setDefaultMode();
                // 恢复默认的背景装饰
                ImageLoader.loadResizedWithCorners(activity.getNavigationBackground(), Uri.parse("res:///2131100341").toString(),
                        0, 0, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar));
                activity.setNavigationBarBackgroundColor(R.color.yx_title_bottom_bar);
                // Same status bar setting as applyLightMode uses.
                StatusBarUtils.setStatusBarLightMode(activity.getWindow(), true);
            }
        }
    }


    /**
     * 应用此处的导航栏设置
     *
     * @param customNavModel 自定义导航
     */
    public final void applyNavModel(@NonNull JsCustomNavModel customNavModel) {
        // Nothing is applied until both the activity and the navigation bar exist.
        if (activity == null || navigationBar == null) {
            return;
        }
        // An unknown or empty mode leaves the bar entirely unchanged, including its background;
        // see isValidMode.
        if (!isValidMode(customNavModel.mode)) {
            return;
        }
        // Built before the color scheme is applied; a null result (no WebView background color
        // sent) keeps the current refresh header.
        RefreshViewHolder mode = createRefreshHolder(customNavModel);
        // color mode设置
        if ("dark".equals(customNavModel.mode)) {
            applyDarkMode();
        } else if ("light".equals(customNavModel.mode)) {
            applyLightMode();
        }
        if (mode != null) {
            activity.setRefreshViewHolder(mode);
        }
        SimpleDraweeView draweeView = activity.getNavigationBackground();
        String bgImage = customNavModel.getBackgroundImage();
        // A background image wins over a background color: when both are set, the method returns
        // after loading the image and the color is never read.
        if (!TextUtils.isEmpty(bgImage)) {
            applyTransparentNav();
            String uri = customNavModel.getBackgroundImage();
            ImageLoader.loadResizedWithCorners(draweeView, uri,
                    0, 0, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar));
            return;
        }
        String bgColor = customNavModel.getBackgroundColor();
        if (!TextUtils.isEmpty(bgColor)) {
            applyTransparentNav();
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; "#FF0000" gives
            // opaque red, while an unrecognized string throws IllegalArgumentException.
            int color = Color.parseColor(bgColor);
            ImageLoader.loadResizedWithCorners(draweeView, "", 0, 0, 0, 0, 0, 0, new ColorDrawable(color));
        }
    }

    /**
     * 根据模式创建下拉刷新头，未设置webview背景色时返回null
     */
    public final RefreshViewHolder createRefreshHolder(@NonNull JsCustomNavModel customNavModel) {
        // The refresh header is only customised when the page sends a WebView background color,
        // and the mode picks the header type. Example: mode "dark" with "#333333" builds an
        // EntranceRefreshViewHolder with that header color.
        String bgColor = customNavModel.getWebViewBGColor();
        if (bgColor == null) {
            return null;
        }
        String mode = customNavModel.mode;
        // A switch on a null String throws NullPointerException; applyNavModel only calls this
        // after isValidMode has accepted the mode.
        switch (mode) {
            case "light": {
                BoxStyleRefreshViewHolder boxRefreshHolder = new BoxStyleRefreshViewHolder(activity);
                boxRefreshHolder.getRefreshView().setBackgroundColor(Color.parseColor(bgColor));
                return boxRefreshHolder;
            }
            case "dark": {
                EntranceRefreshViewHolder refreshViewHolder = new EntranceRefreshViewHolder(activity);
                refreshViewHolder.setHeaderColor(Color.parseColor(bgColor));
                return refreshViewHolder;
            }
            default:
                return null;
        }
    }

    /**
     * 应用透明背景效果
     */
    public final void applyTransparentNav() {
        // Drops the status view (zeroing the bar's top margin) and hides the separator line before
        // a custom background is loaded.
        removeStatusView();
        navigationBar.getSepLine().setVisibility(View.GONE);
    }

    public final boolean isValidMode(String mode) {
        // Case-sensitive: only exactly "light" or "dark" pass, so "Dark", "" or null are rejected.
        return !TextUtils.isEmpty(mode) && ("light".equals(mode) || "dark".equals(mode));
    }

    public final Drawable mutateDrawable(@NonNull Drawable drawable) {
        // A fresh copy from the ConstantState, then mutate(), gives this drawable its own state,
        // so tinting it does not recolor other drawables loaded from the same resource. Without a
        // constant state, the original drawable is wrapped and mutated instead.
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable newDrawable = constantState != null ? constantState.newDrawable() : drawable;
        return DrawableCompat.wrap(newDrawable).mutate();
    }

    public final Drawable tintDrawable(Drawable drawable, ColorStateList colorState) {
        drawable = mutateDrawable(drawable);
        DrawableCompat.setTintList(drawable, colorState);
        return drawable;
    }


    /**
     * 展示深色模式
     */
    public final void applyDarkMode() {
        if (activity == null) {
            return;
        }

        // applyDarkMode, applyLightMode and hideSearchBar change the same set of views. Styling
        // added to one needs a counterpart in the other two, or switching modes will leave it
        // behind.
        activity.getRightNavView().setDarkMode();
        tintBackArrow(R.color.white);
        tintNavIcons(R.color.selector_subject_add_favor_dark);
        int whiteColor = ResourceUtil.getColor3(R.color.white);
        activity.setTitleTextColor(whiteColor);
        setUnderlayBackground(R.drawable.shape_circular_white_alpha_95);
        if (searchHintView != null) {
            searchHintView.setTextColor(ResourceUtil.getColor3(R.color.gray_7f));
        }
        StatusBarUtils.setStatusBarLightMode(activity.getWindow(), false);
    }

    /**
     * 展示浅色模式
     */
    public final void applyLightMode() {
        if (activity == null) {
            return;
        }
        // Mirror of applyDarkMode with gray values, the light underlay and status bar light mode
        // turned on.
        activity.getRightNavView().setLightMode();
        tintNavIcons(R.color.selector_subject_add_favor_light);
        tintBackArrow(R.color.gray_33);
        int grayColor33 = ResourceUtil.getColor3(R.color.gray_33);
        activity.setTitleTextColor(grayColor33);
        setUnderlayBackground(R.drawable.shape_circular_ededed_alpha_95);
        if (searchHintView != null) {
            searchHintView.setTextColor(ResourceUtil.getColor3(R.color.gray_7f));
        }
        StatusBarUtils.setStatusBarLightMode(activity.getWindow(), true);
    }

    /**
     * 为导航栏的返回箭头着色
     *
     * @param resId 颜色资源id
     */
    public final void tintBackArrow(int resId) {
        if (activity == null || navigationBar == null || navigationBar.getLeftBackView() == null) {
            return;
        }
        // A ColorStateList is used so a selector resource keeps its per-state colors; a plain
        // color resource becomes a single-color list.
        ColorStateList listColor = activity.getResources().getColorStateList(resId);
        Drawable drawable = navigationBar.getLeftBackView().getDrawable();
        if (drawable != null) {
            navigationBar.getLeftBackView().setImageDrawable(tintDrawable(drawable, listColor));
        }
    }


    /**
     * 重设背景
     *
     * @param drawableId int drawableId
     */
    public final void setUnderlayBackground(@DrawableRes int drawableId) {
        // A hidden or absent search layout keeps its current background.
        if (searchLayoutView != null && searchLayoutView.getVisibility() == View.VISIBLE) {
            Drawable shape_circular_white_alpha_70 = ResourceUtil.getDrawable2(drawableId);
            searchLayoutView.setBackground(shape_circular_white_alpha_70);
        }
    }

    /**
     * 为导航栏左侧常驻按钮和右侧图片着色
     *
     * @param resId 颜色资源id
     */
    public final void tintNavIcons(int resId) {
        if (activity == null || navigationBar == null) {
            return;
        }
        BaseActionBarActivity activity = this.activity;
        ColorStateList listColor = activity.getResources().getColorStateList(resId);

        // Only the first child of the resident layout is tinted, and only when it is an
        // ImageButton that has a drawable; any other view is left as it is.
        FrameLayout layoutLeft = navigationBar.getResidentLayout();
        View left = layoutLeft != null && layoutLeft.getChildCount() > 0 ? layoutLeft.getChildAt(0) : null;
        if (left instanceof ImageButton) {
            ImageButton backButton = (ImageButton) left;
            Drawable drawable = backButton.getDrawable();
            if (drawable != null) {
                backButton.setImageDrawable(tintDrawable(drawable, listColor));
            }
        }

        if (navigationBar.getRightImageView() != null) {
            Drawable drawable = navigationBar.getRightImageView().getDrawable();
            if (drawable != null) {
                navigationBar.getRightImageView().setImageDrawable(tintDrawable(drawable, listColor));
            }
        }
    }

    /**
     * 从导航栏容器（FrameLayout）中移除StatusView，并将navigationBar的topMargin置为0
     */
    public final void removeStatusView() {
        // Only a FrameLayout container is changed; the instanceof test also rules out null.
        if (activity.getNavigationBarContainer() != null && activity.getNavigationBarContainer() instanceof FrameLayout) {
            ((FrameLayout) activity.getNavigationBarContainer()).removeView(activity.getStatusView());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) navigationBar.getLayoutParams();
            params.topMargin = 0;
        }
    }
}

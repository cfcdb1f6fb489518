/*
 * Registers skin attribute handlers for the tab pager and its float window with SkinManager. It
 * then initializes SkinManager with the local skin config file path and a DeepLinkActivityFilter.
 * The static setters send a view's background, image, text, text color or status bar styling
 * through SkinManager when it reports that the activity can be skinned. Otherwise they apply the
 * app's own resource directly. init is where the handlers and the skin file are supplied, so it
 * belongs before any skinned lookup.
 */
package app.tabs;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.qiyukf.unicorn.R;

import app.skin.SkinManager;
import app.statusbar2.StatusBarHelper;
import app.tabs.style.DownArrowStyle;
import app.tabs.style.IndicatorColorStyle;
import app.tabs.style.RightMaskStyle;
import app.tabs.style.TabBackgroundStyle;
import app.tabs.style.TextColorStyle;
import app.tabs.style.TitleBgStyle;
import app.tabs.style.UpArrowStyle;
import app.userconfig.cache.AppSkinConfigDownloader;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;

/**
 * 主页皮肤动态切换util
 */

public class TabSkinHelper {
    /**
     * Read once when the class loads. applyTabStyle compares the navigation color with this value
     * to produce its boolean flag.
     */
    public static final int blackColor = ResourceUtil.getColor3(R.color.black);

    public static void init(Application application) {
        // Any exception during registration or init is reported and swallowed, so startup goes on
        // without it.
        try {
            //以下为tab pager的属性变化句柄
            SkinManager.getInstance().addAttrHandler("tabPagerBackground", new TabBackgroundStyle());
            // Each key is an attribute name that SkinManager pairs with the handler object given
            // next to it.
            SkinManager.getInstance().addAttrHandler("tabPagerTextColor", new TextColorStyle());
            SkinManager.getInstance().addAttrHandler("indicatorPagerColor", new IndicatorColorStyle());
            SkinManager.getInstance().addAttrHandler("tabPagerRightMask", new RightMaskStyle());
            //以下为tab pager的浮动窗属性变化句柄
            SkinManager.getInstance().addAttrHandler("tabPagerExtDownArrow", new DownArrowStyle());
            SkinManager.getInstance().addAttrHandler("tabPagerExtUpArrow", new UpArrowStyle());
            SkinManager.getInstance().addAttrHandler("tabPagerExtTitleBg", new TitleBgStyle());

            // Runs after all seven handlers have been added. It passes the absolute path of the
            // downloaded skin file and the activity filter.
            SkinManager.getInstance().init(application, AppSkinConfigDownloader.getInstance().getLocalFile().getAbsolutePath(), new DeepLinkActivityFilter());
        } catch (Exception ex) {
            LogUtils2.reportException(ex);
        }
    }

    public static void setBackground(Activity activity, View view, int resid) {
        // When the activity can be skinned, the view, the attribute name "background" and the
        // resource id go to SkinManager instead of being set directly.
        if (SkinManager.getInstance().canSkin(activity)) {
            SkinManager.getInstance().onViewCreated(activity, view, "background", resid);
        } else {
            // Falls back to the app's own resource.
            view.setBackgroundResource(resid);
        }
    }

    public static void setImageSrc(Activity activity, ImageView view, int resid) {
        if (SkinManager.getInstance().canSkin(activity)) {
            SkinManager.getInstance().onViewCreated(activity, view, "src", resid);
        } else {
            view.setImageResource(resid);
        }
    }

    /**
     * 应用状态设置皮肤
     *
     * @param statusBarHelper statusBarHelper
     * @param activity        activity
     * @param targetView      更改的view
     * @param bgDrawableId    背景id
     * @param operateColor    状态的颜色id
     * @param navigationColor 与黑色比较的颜色id
     * @param statusBarShift  传给statusBarHelper的偏移量
     */
    public static void applyTabStyle(StatusBarHelper statusBarHelper, Activity activity, ViewGroup targetView, @DrawableRes int bgDrawableId, @ColorRes int operateColor, @ColorRes int navigationColor, final int statusBarShift) {
        // Any null argument makes the method do nothing.
        if (statusBarHelper == null || activity == null || targetView == null) {
            return;
        }
        // Checks that the instance and its resources exist before canSkin, since the branch reads
        // the drawable and both colors from the skin resources.
        if (SkinManager.getInstance() != null && SkinManager.getInstance().getResources() != null && SkinManager.getInstance().canSkin(activity)) {
            // The fifth argument is true only when the skin's navigation color equals blackColor.
            statusBarHelper.apply(activity, targetView, SkinManager.getInstance().getResources().getDrawable(bgDrawableId), SkinManager.getInstance().getResources().getColor(operateColor), SkinManager.getInstance().getResources().getColor(navigationColor) == blackColor, statusBarShift);
        } else {
            // Same call, but every value comes from the app's own resources through ResourceUtil.
            statusBarHelper.apply(activity, targetView, ResourceUtil.getDrawable2(bgDrawableId), ResourceUtil.getColor3(operateColor), ResourceUtil.getColor3(navigationColor) == blackColor, statusBarShift);

        }
    }

    public static void setText(Activity activity, TextView view, int resid) {
        if (SkinManager.getInstance().canSkin(activity)) {
            SkinManager.getInstance().onViewCreated(activity, view, "text", resid);
        } else {
            // Resolves the string through ResourceUtil before setting it.
            view.setText(ResourceUtil.getString3(resid));
        }
    }

    public static void setTextColor(Activity activity, TextView view, int resid) {
        if (SkinManager.getInstance().canSkin(activity)) {
            SkinManager.getInstance().onViewCreated(activity, view, "textColor", resid);
        } else {
            // Uses a color state list, so any per-state text colors in the resource are kept.
            view.setTextColor(ResourceUtil.getColorStateList2(resid));
        }
    }
}

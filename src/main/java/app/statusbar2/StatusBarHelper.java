/*
 * Applies a screen's status bar style. The constructor reads the transparency and placeholder
 * flags from a StatusBarTarget. Each apply call then either colours the system bar or, for
 * transparent screens, lays content under it and tints a placeholder view. The layout changes
 * happen only on the first apply; later calls only restyle, and setAlpha fades the placeholder
 * between them.
 */
package app.statusbar2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.statusbar.StatusBarCompat;
import app.util3.LogUtils2;
import app.util3.ScreenUtil;

public class StatusBarHelper {

    public boolean addPlaceHolder = false;
    public boolean needTransparent = false;
    public boolean initialized = false;
    public View placeholderView;

    /**
     * With a null target both flags stay false, so apply only colours the bar.
     */
    public StatusBarHelper(@NonNull StatusBarTarget statusBarTarget) {
        if (statusBarTarget == null) {
            LogUtils2.reportException(new Exception("statusBarTarget null!"));
            return;
        }

        if (!StatusBarUtils.isSupported()) {
            // 这个版本不支持状态栏改色
            return;
        }

        needTransparent = statusBarTarget.isNeedStatusBarTransparent();
        addPlaceHolder = statusBarTarget.isAddStatusBarPlaceHolder();
    }

    /**
     * 状态栏处理
     *
     * @param activity           传入activity
     * @param contentView        传入 Activity DecorView 的根布局
     * @param bgDrawable         背景 Drawable
     * @param bgColor            纯色背景
     * @param needLightStatusBar 是否需要黑色字体
     * @param bgAlpha            背景透明度
     */
    public void apply(Activity activity, @NonNull ViewGroup contentView, Drawable bgDrawable,
                      @ColorInt int bgColor, boolean needLightStatusBar, int bgAlpha) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }

        if (contentView == null || activity == null) {
            return;
        }

        try {
            // Set even when nothing is transparent, so the window and layout changes never run
            // twice.
            if (!initialized) {
                if (needTransparent) {
                    contentView.setFitsSystemWindows(false);
                    StatusBarUtils.setTransparent(activity);
                    if (addPlaceHolder) {
                        // 顶部预留一个状态栏高度的占位
                        placeholderView = new View(activity);
                        // The content gets top padding of one status bar height, and the
                        // placeholder's negative top margin lifts it into that padding. Clipping
                        // is turned off so it is still drawn there.
                        FrameLayout.LayoutParams placeholderParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight());
                        placeholderParams.gravity = Gravity.TOP;
                        placeholderParams.topMargin = -ScreenUtil.getStatusBarHeight();
                        contentView.setClipChildren(false);
                        contentView.setClipToPadding(false);
                        contentView.setPadding(contentView.getPaddingLeft(),
                                ScreenUtil.getStatusBarHeight(),
                                contentView.getPaddingRight(),
                                contentView.getPaddingBottom());
                        contentView.addView(placeholderView, placeholderParams);
                        contentView.requestLayout();
                    }
                }
                initialized = true;
            }
            if (needTransparent) {
                StatusBarUtils.setStatusBarLightMode(activity.getWindow(), needLightStatusBar);
                if (placeholderView != null) {
                    // A drawable takes precedence over bgColor.
                    if (bgDrawable != null) {
                        placeholderView.setBackground(bgDrawable);
                    } else {
                        placeholderView.setBackgroundColor(bgColor);
                    }
                    placeholderView.setAlpha(StatusBarCompat.getAlphaFraction(bgAlpha));
                }
            } else {
                StatusBarUtils.setStatusBarColor(activity.getWindow(), bgColor, true, bgAlpha);
            }
        } catch (Throwable e) {
            LogUtils2.reportException(e);
            StatusBarUtils.setStatusBarColor(activity.getWindow(), bgColor, true, bgAlpha);
        }
    }

    public void setAlpha(float alpha) {
        // Without a placeholder, because the screen is not transparent or none was requested, this
        // does nothing.
        if (placeholderView != null) {
            placeholderView.setAlpha(alpha);
        }
    }
}

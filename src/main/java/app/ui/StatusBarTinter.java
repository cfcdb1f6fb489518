/*
 * Tints the status bar for one screen, either with a transparent bar and a colored placeholder
 * view, or by coloring the window's status bar directly. The constructor reads the two flags from
 * a StatusBarTarget once. apply does a one-time setup guarded by applied, then recolors on every
 * call. In transparent mode the placeholder carries the color or drawable and the alpha; otherwise
 * StatusBarUtil.setStatusBarColor colors the window bar. setPlaceHolderAlpha only has an effect
 * after apply has created the placeholder.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.netease.talnolor.common.util.LogUtil;

import app.util.ScreenUtils2;

import statusbar.StatusBarUtils;

/**
 * 改变状态栏颜色
 *
 */
public class StatusBarTinter {

    public View placeHolder;
    public boolean placeHolderEnabled = false;
    public boolean transparentEnabled = false;
    public boolean applied = false; //标识是否初始化状态栏

    /**
     * A null target is reported and leaves both flags false, so apply takes the window-color path.
     */
    public StatusBarTinter(@NonNull StatusBarTarget o) {
        if (o == null) {
            LogUtil.reportException(new Exception("statusBarTarget null!"));
            return;
        }
        if (!StatusBarUtil.isSupported()) {
            return;
        }
        transparentEnabled = o.isNeedStatusBarTransparent();
        placeHolderEnabled = o.isAddStatusBarPlaceHolder();
    }

    public void apply(Activity activity, @NonNull ViewGroup fakeStatusBarContainer, Drawable drawable, @ColorInt int color, boolean dark, int statusBarAlpha) {
        if (!StatusBarUtil.isSupported()) {
            return;
        }
        if (fakeStatusBarContainer == null || activity == null) {
            return;
        }

        try {
            // Setup runs only on the first call that gets past the null checks, and applied is set
            // even when transparency is off. Later calls go straight to recoloring and reuse the
            // same placeholder.
            if (!applied) {
                if (transparentEnabled) {
                    // Content now draws behind the transparent bar, so the container must not
                    // apply system window insets itself; it takes a manual top padding below
                    // instead.
                    fakeStatusBarContainer.setFitsSystemWindows(false);
                    StatusBarUtil.setTransparent(activity);
                    if (placeHolderEnabled) {
                        //插入占位view
                        placeHolder = new View(activity);
                        // The placeholder is one status-bar height tall. The container gets that
                        // height as top padding and the view a negative top margin of the same
                        // size, e.g. 72 px padding and -72 margin, so the view covers the padding
                        // strip. Clipping is turned off so the view still draws there.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight());
                        params.gravity = Gravity.TOP;
                        params.topMargin = -ScreenUtils2.getStatusBarHeight();
                        fakeStatusBarContainer.setClipChildren(false);
                        fakeStatusBarContainer.setClipToPadding(false);
                        fakeStatusBarContainer.setPadding(fakeStatusBarContainer.getPaddingLeft(), ScreenUtils2.getStatusBarHeight(),
                                fakeStatusBarContainer.getPaddingRight(), fakeStatusBarContainer.getPaddingBottom());
                        fakeStatusBarContainer.addView(placeHolder, params);
                        fakeStatusBarContainer.requestLayout();
                    }
                }
                applied = true;
            }

            // Runs on every call. The dark flag sets the icon mode, and a drawable takes
            // precedence over color for the placeholder background. When no placeholder was added,
            // only the icon mode changes.
            if (transparentEnabled) {
                StatusBarUtil.setLightStatusBar(activity.getWindow(), dark);
                if (placeHolder != null) {
                    if (drawable != null) {
                        placeHolder.setBackground(drawable);
                    } else {
                        placeHolder.setBackgroundColor(color);
                    }
                    placeHolder.setAlpha(StatusBarUtils.getTransparencyRatio(statusBarAlpha)); //根据透明等级决定alpha
                }
            } else {
                StatusBarUtil.setStatusBarColor(activity.getWindow(), color, true, statusBarAlpha);
            }

        } catch (Throwable t) {
            // If the failure happened before applied was set, the next apply call runs setup
            // again.
            LogUtil.reportException(t);
            StatusBarUtil.setStatusBarColor(activity.getWindow(), color, true, statusBarAlpha); //遇错采用老方案
        }
    }

    //仅当placeholder不为空时改变透明度
    public void setPlaceHolderAlpha(float alpha) {
        if (placeHolder != null) {
            // View alpha ranges from 0 to 1, unlike the statusBarAlpha level that apply converts
            // through getTransparencyRatio.
            placeHolder.setAlpha(alpha);
        }
    }
}

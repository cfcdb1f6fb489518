/*
 * Builds a frame layout whose first child is a subclass-supplied content view, with an error view
 * that is created only when needed and laid over it. The error view is added after the content, so
 * it draws on top. showErrorView toggles it through showOnly, which first hides both the blank and
 * error views and then reveals the chosen one with the content view's padding. Callers must call
 * initErrorView first, because the margin, reload and show methods do nothing while errorView is
 * null.
 */
package com.netease.yanxuan.module.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util3.ResourceUtil;
import ui.callback2.ErrorViewHost;
import app.base.presenter.BaseFrameLayoutPresenter;

public abstract class BaseBlankFrameLayout<T extends BaseFrameLayoutPresenter> extends BaseFrameLayout<T> implements ErrorViewHost {
    /**
     * Not assigned in this class; showOnly hides it only when other code has set it.
     */
    public YXBlankView blankView;
    public YXErrorView errorView;
    public View contentView;

    public BaseBlankFrameLayout(Context context) {
        super(context);
        // This runs before subclass field initializers, so getContentView() must not depend on
        // them. createPresenter() has already run from the superclass constructor.
        contentView = getContentView();
        addView(contentView);
    }

    public abstract View getContentView();

    /**
     * Left empty, so presenter stays null and BaseFrameLayout skips all presenter forwarding
     * unless a subclass overrides this.
     */
    @Override
    public void createPresenter() {

    }

    // 只显示指定视图，空白页与错误页先隐藏
    public final void showOnly(View view, boolean show) {
        FrameLayout blank = blankView;
        if (blank != null) {
            blank.setVisibility(GONE);
        }
        FrameLayout error = errorView;
        if (error != null) {
            error.setVisibility(GONE);
        }

        // Both overlays are hidden before this point, so for errorView the false branch leaves it
        // hidden and the true branch shows it again; contentView itself is never hidden here, and
        // the overlay simply covers it.
        if (show) {
            if (contentView != null) {
                // Copying the content's padding keeps the overlay's inner area aligned with the
                // content; for example, a content top padding of 48 px gives the error view the
                // same 48 px inset.
                view.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                        contentView.getPaddingRight(), contentView.getPaddingBottom());
            }
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }


    @Override
    public void initErrorView(int iconResId, String blankStr) {
        // The view is created only once, and later calls just refresh the hint and icon. Starting
        // it as GONE keeps it from covering the content until showErrorView(true).
        if (errorView == null) {
            errorView = YXErrorView.create(getContext());
            errorView.setVisibility(GONE);
            addView(errorView);
        }
        errorView.setBlankHint(blankStr);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable(iconResId));
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        if (errorView != null) {
            errorView.setMargin(left, top, right, bottom);
        }
    }

    /**
     * 以新的外边距重新添加ErrorView
     */
    public void setRealErrorViewMargin(int left, int top, int right, int bottom) {
        // Removing and re-adding the view applies the new margins on the next layout pass and
        // leaves the error view as the last, topmost child.
        if (getChildCount() > 0) {
            if (errorView != null) {
                removeView(errorView);
                ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) errorView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMargins(left, top, right, bottom);
                }
                addView(errorView, layoutParams);
            }
        }
    }

    @Override
    public void setReloadClickListener(View.OnClickListener onReloadClickListener) {
        if (errorView != null) {
            errorView.setReloadClickListener(onReloadClickListener);
        }
    }

    @Override
    public void showErrorView(boolean show) {
        if (errorView == null) {
            return;
        }
        showOnly(errorView, show);
    }
}

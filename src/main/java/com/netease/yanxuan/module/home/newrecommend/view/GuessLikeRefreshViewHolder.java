/*
 * Refresh header built on the box-style refresh holder that adds a status-bar-tall background
 * strip, whose color the caller can set. onInitRefreshView builds the header and inserts the
 * strip. When the strip is attached to a window, it turns off clipping on two ancestors of the
 * refresh parent. setTipVisible switches the box to its local placeholder when the tip text is
 * non-empty.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class GuessLikeRefreshViewHolder extends BoxStyleRefreshViewHolder {

    public View backgroundView;

    public GuessLikeRefreshViewHolder(Context context) {
        super(context);
    }

    public void setHeaderBackgroundColor(int color) {
        // The strip exists only after onInitRefreshView has run, so earlier calls do nothing.
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(color);
        }
    }

    public void setTipVisible(String text) {
        if (this.mBoxView != null) {
            // Only whether the text is empty matters here; the text itself is never shown by this
            // class.
            this.mBoxView.setUseLocalHolder(!TextUtils.isEmpty(text));
        }
    }

    @Override
    public View onInitRefreshView() {
        FrameLayout view = (FrameLayout) super.onInitRefreshView();
        int statusBarHeight = ScreenUtils2.getStatusBarHeight();
        backgroundView = new View(mContext);
        // The strip is as tall as the status bar, and its top margin puts its bottom edge at the
        // refresh header height. Example: header 100px and status bar 24px give a margin of 76px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.box_refresh_header_height) - statusBarHeight;
        // Index 0 places the strip behind every child that the parent class added.
        view.addView(backgroundView, 0, params);

        /*
         * 取消外层两级容器对子视图的裁剪
         */
        backgroundView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Clipping is changed only on attach, because the ancestors are not known until
                // then; with no grandparent, nothing is changed.
                ViewGroup refreshParentParent = (ViewGroup) mRefreshParent.getParent();
                if(refreshParentParent == null) {
                    return;
                }
                refreshParentParent.setClipChildren(false);
                refreshParentParent.setClipToPadding(false);
                ViewGroup refreshParentParentParent = (ViewGroup) refreshParentParent.getParent();
                refreshParentParentParent.setClipChildren(false);
                refreshParentParentParent.setClipToPadding(false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }});
        mBoxView.setShadowColor(ResourceUtil.getColor2(R.color.white_alpha30));
        // 借用盒子的本地兜底功能
        mBoxView.enableLocalHolder();
        return view;
    }
}

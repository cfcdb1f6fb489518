/*
 * Pull-to-refresh header that adds a screen-tall background view to the box-style refresh holder.
 * onInitRefreshView builds the parent's frame, then inserts headerView at index 0 with a negative
 * top margin, so only its bottom part lies inside the frame and the rest extends upward. When that
 * view is attached, it turns off child and padding clipping on the two ancestors above the refresh
 * parent so the overhang can be drawn. getHeaderView returns null and setHeaderColor does nothing
 * until onInitRefreshView has created the view.
 */
package app.home.entrance;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;

import app.tabs.TabSkinHelper;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 入口相关的下拉刷新组件
 */

public class EntranceRefreshViewHolder extends BoxStyleRefreshViewHolder {
    /**
     * Null until onInitRefreshView runs, which is why setHeaderColor checks it.
     */
    public View headerView;

    public EntranceRefreshViewHolder(Context context) {
        super(context);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderColor(@ColorInt int color) {
        if (headerView != null) {
            headerView.setBackgroundColor(color);
        }
    }

    @Override
    public View onInitRefreshView() {
        FrameLayout roofFrameLayout = (FrameLayout) super.onInitRefreshView();
        final int rootHeight = ScreenUtil.getScreenHeight();
        headerView = new View(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootHeight);
        int refreshHeaderHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.box_refresh_header_height);
        // Example: with a 2000 px screen and a 100 px header height, topMargin is -1900, so the
        // view spans from 1900 px above the frame down to the header's bottom edge.
        lp.topMargin = refreshHeaderHeight - rootHeight;
        // 放在最后面，防止上面覆盖
        roofFrameLayout.addView(headerView, 0, lp);

        // The cast assumes mContext is an Activity; a holder built with another Context fails here
        // with ClassCastException.
        TabSkinHelper.setBackground((Activity) mContext, headerView, R.mipmap.home_refresh_bg);

        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This is done on attach because the ancestors exist only then; the refresh
                // parent's parent is taken as viewPager, and its parent as tabParent, which is
                // cast and used without a null check.
                ViewGroup viewPager = (ViewGroup) getRefreshParent(EntranceRefreshViewHolder.this).getParent();
                if (viewPager == null) {
                    return;
                }
                viewPager.setClipChildren(false);
                viewPager.setClipToPadding(false);
                ViewGroup tabParent = (ViewGroup) viewPager.getParent();
                tabParent.setClipChildren(false);
                tabParent.setClipToPadding(false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        // invalidate makes the box redraw so the new shadow colour is used at once.
        mBoxView.setShadowColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white_alpha30));
        mBoxView.invalidate();
        return roofFrameLayout;
    }

    /**
     * Static accessor for the given holder's mRefreshParent, used by the attach listener above.
     */
    public static View getRefreshParent(EntranceRefreshViewHolder holder) {
        return holder.mRefreshParent;
    }
}

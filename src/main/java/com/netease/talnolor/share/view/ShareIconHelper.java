/*
 * Builds the grid of share icons from one inflated layout and maps icon ids to share platforms.
 * createIcons keeps the icons the tool options allow, while createIconsByIds picks icons by id in
 * the given order. Both attach the click listener, detach the icons from the inflated parent and
 * pass them to layoutIcons. layoutIcons places them in a RelativeLayout in rows of three, chaining
 * each row above the next and the last row above the cancel button when the container has one.
 */
package com.netease.talnolor.share.view;

import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareIconHelper {
    /**
     * Icon id to platform, plus the extra value passed to share calls. The mini program uses the
     * same pair as the WeChat friend icon, and moments differs from it only in its extra.
     */
    public static final SparseArray<Pair<PlatformType, Integer>> platformByViewId = new SparseArray<Pair<PlatformType, Integer>>() {
        {
            put(R.id.osv_weixin_friend, new Pair<>(PlatformType.WECHAT, 0));
            put(R.id.osv_weixin_moment, new Pair<>(PlatformType.WECHAT, 1));
            put(R.id.osv_wx_mini_app, new Pair<>(PlatformType.WECHAT, 0));
            put(R.id.osv_sina_weibo, new Pair<>(PlatformType.SINA_WEIBO, 0));
            put(R.id.osv_qq_friend, new Pair<>(PlatformType.QQ, 1));
            put(R.id.osv_qzone, new Pair<>(PlatformType.QQ, 0));
            put(R.id.osv_qrcode, new Pair<>(PlatformType.QRCODE, 0));
            put(R.id.osv_cover, new Pair<>(PlatformType.COVER, 0));
        }
    };

    /**
     * The same ids that createIcons hides when third-party apps are turned off; the WeChat friend
     * icon is not among them.
     */
    public static final List<Integer> thirdPartyViewIds = Arrays.asList(
            R.id.osv_wx_mini_app,
            R.id.osv_weixin_moment,
            R.id.osv_sina_weibo,
            R.id.osv_qq_friend,
            R.id.osv_qzone
    );

    /**
     * toolsParams must be non-null, and every child of the layout must be a OneShareView. Only
     * kept icons get the listener; skipped icons are removed with the inflated layout's children
     * and never shown.
     */
    public List<OneShareView> createIcons(Context context, RelativeLayout containerView, boolean isOpt, boolean styleFlag, ShareToolsParamsModel toolsParams, View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_share_icons, null);
        ViewGroup parentView = (ViewGroup) contentView;

        List<OneShareView> icons = new ArrayList<>();
        for (int i = 0; i < parentView.getChildCount(); i++) {
            OneShareView childView = (OneShareView) parentView.getChildAt(i);

            if (childView.getId() == R.id.osv_qrcode && !toolsParams.isShowQrCode()) {
                continue;
            }
            if (childView.getId() == R.id.osv_cover && !toolsParams.isShowShareCover()) {
                continue;
            }
            if (childView.getId() == R.id.osv_copy && !toolsParams.isShowShareLink()) {
                continue;
            }
            if (childView.getId() == R.id.osv_report && !toolsParams.isShowReport()) {
                continue;
            }
            if (childView.getId() == R.id.osv_delete && !toolsParams.isShowDelete()) {
                continue;
            }
            if (childView.getId() == R.id.osv_commandcode && !toolsParams.isShowCommandCode()) {
                continue;
            }

            // The WeChat friend icon stays even when third-party apps are hidden.
            if (childView.getId() == R.id.osv_wx_mini_app
                    || childView.getId() == R.id.osv_weixin_moment
                    || childView.getId() == R.id.osv_sina_weibo
                    || childView.getId() == R.id.osv_qq_friend
                    || childView.getId() == R.id.osv_qzone) {
                if (!toolsParams.isShowThirdPartyApp()) {
                    continue;
                }
            }
            icons.add(childView);
            childView.setOnClickListener(listener);
        }
        // Removing the children from the inflated parent lets them be added to the container,
        // since a view can have only one parent.
        parentView.removeAllViews();
        layoutIcons(icons, containerView);

        return icons;
    }

    /**
     * Icons appear in the order of the given ids, and each id must name a view in the layout.
     */
    public List<OneShareView> createIconsByIds(Context context, RelativeLayout containerView, List<Integer> icons, View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_share_icons, null);
        ViewGroup parentView = (ViewGroup) contentView;

        List<OneShareView> result = new ArrayList<>();
        for (int i = 0; i < icons.size(); i++) {
            OneShareView childView = parentView.findViewById(icons.get(i));
            result.add(childView);
            childView.setOnClickListener(listener);
        }
        parentView.removeAllViews();
        layoutIcons(result, containerView);
        return result;
    }

    public final void layoutIcons(List<OneShareView> icons, RelativeLayout containerView) {
        if (icons == null || containerView == null) {
            return;
        }
        final int max = icons.size();
        int lower = max - 1;
        if (lower >= 0) {
            // Icons are added from last to first, so each anchor icon is already in the container
            // when the icon above it is added.
            for (int i = lower; i >= 0; i--) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 每行 3 个图标
                int col = i % 3;
                int sub = 3 - col;
                // nextIndex is the first icon of the next row. With 5 icons, indices 0 to 2 sit
                // above icon 3, while 3 and 4 have no next row and sit above the cancel button if
                // it exists.
                final int nextIndex = i < max - sub ? (i + sub) : -1;
                View nextView = nextIndex != -1 ? icons.get(nextIndex) : null;
                if (nextView != null) {
                    lp.addRule(RelativeLayout.ABOVE, nextView.getId());
                    // The bottom margin is applied only between rows, not above the cancel button.
                    lp.bottomMargin = ResourceUtil.getDimensionPixelSize(R.dimen.share_item_margin_top);
                } else if (containerView.findViewById(R.id.btn_cancel_share) != null) {
                    lp.addRule(RelativeLayout.ABOVE, R.id.btn_cancel_share);
                }
                // A row that starts with the last icon holds only that icon, so it is centered.
                // With 4 icons, icon 3 is centered alone, while with 5 icons, icon 3 aligns left.
                if (col == 0) {
                    if (i == lower) {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    } else {
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                } else if (col == 1) {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else if (col == 2) {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                containerView.addView(icons.get(i), lp);
            }
        }
    }
}

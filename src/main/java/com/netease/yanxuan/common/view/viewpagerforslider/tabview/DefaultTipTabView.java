/*
 * A tab item made by inflating a layout into this RelativeLayout, which gives the tab interface
 * the layout's title and tip text views. Its title is styled like the plain text tab: one line,
 * centred along the bottom and ellipsized at the end.
 */
package com.netease.yanxuan.common.view.viewpagerforslider.tabview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.ui.tabs.TabItem;

public class DefaultTipTabView extends RelativeLayout implements TabItem {

    public TextView titleView;
    public TextView tipView;

    public DefaultTipTabView(Context context) {
        super(context);
        // The inflated views are attached to this layout because it is passed as the parent, so
        // the returned root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_view_pager_tip_tab, this);
        titleView = (TextView) root.findViewById(R.id.tv_tab_title);
        tipView = (TextView) root.findViewById(R.id.tv_tab_tip);
        titleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @NonNull
    @Override
    public TextView getTitle() {
        return titleView;
    }

    @Override
    public TextView getDotTip() {
        return tipView;
    }
}

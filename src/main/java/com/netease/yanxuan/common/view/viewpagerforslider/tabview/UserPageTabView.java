/*
 * A tab item that inflates its own layout into this RelativeLayout and exposes only the title text
 * view. The title keeps whatever styling the layout gives it.
 */
package com.netease.yanxuan.common.view.viewpagerforslider.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.ui.tabs.TabItem;

public class UserPageTabView extends RelativeLayout implements TabItem {

    public TextView titleView;

    public UserPageTabView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.item_userpage_view_pager_tip_tab, this);
        // The title view is found once here, and getTitle returns this same instance.
        titleView = (TextView) root.findViewById(R.id.tv_tab_title);
    }

    @NonNull
    @Override
    public TextView getTitle() {
        return titleView;
    }

    @Override
    public TextView getDotTip() {
        // Returns null, since this tab has no tip view.
        return null;
    }
}

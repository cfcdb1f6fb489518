/*
 * A tab item that is itself the title text. It shows one line, centred along the bottom and cut
 * with an ellipsis at the end when too long. It has no dot tip.
 */
package com.netease.yanxuan.common.view.viewpagerforslider.tabview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.tabs.TabItem;

public class DefaultTabView extends TextView implements TabItem {
    public DefaultTabView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @NonNull
    @Override
    public TextView getTitle() {
        return this;
    }

    @Override
    public TextView getDotTip() {
        // Returns null, since this tab carries no separate tip view.
        return null;
    }
}

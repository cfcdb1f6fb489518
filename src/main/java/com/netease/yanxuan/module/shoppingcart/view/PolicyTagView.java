/*
 * A LinearLayout that inflates its own tag layout into itself and exposes the description TextView
 * from that layout, so callers set the tag text through descView.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class PolicyTagView extends LinearLayout {
    public final TextView descView;

    public PolicyTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children, which the
        // findViewById call on the next line depends on.
        LayoutInflater.from(context).inflate(R.layout.item_shoppingcart_policy_tag, this);
        descView = findViewById(R.id.tv_desc);
    }

}

/*
 * Fills a single-line clipping layout with one inflated policy row per tag. Each row shows the tag
 * text, with its leading icon tinted in the given color resource.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clipsinglelinelayout.ClipSingleLineLayout;

import java.util.List;

public class PlatFormPanel extends ClipSingleLineLayout {
    public PlatFormPanel(Context context) {
        this(context, null);
    }

    public PlatFormPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPolicies(List<? extends CharSequence> tags, @ColorRes int iconColor) {
        // A null or empty list returns before removeAllViews, so rows from the previous call stay
        // on screen.
        if (tags == null || tags.size() == 0) {
            return;
        }
        this.removeAllViews();
        for (CharSequence tag : tags) {
            // Inflated against the panel so layout params match it, but with attachToRoot false;
            // addView below attaches it.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_good_detail_policy, this, false);
            TextView tv = child.findViewById(R.id.tv_des);
            tv.setText(tag);
            // Index 0 of getCompoundDrawables is the left drawable, so the row layout must set one
            // or this throws NullPointerException.
            tv.getCompoundDrawables()[0].setTint(ContextCompat.getColor(getContext(), iconColor));
            this.addView(child);
        }
    }
}

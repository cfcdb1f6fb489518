/*
 * Wraps an inflated layout that holds one description text view. Each constructor chains down to
 * the three-argument one, which inflates the layout into this frame and caches the text view so
 * setDescText can update it later.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class OFTSplitPkgDesc extends FrameLayout {

    public TextView trackDescView;

    public OFTSplitPkgDesc(Context context) {
        this(context, null);
    }

    public OFTSplitPkgDesc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OFTSplitPkgDesc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.view_oft_pkg_desp, this);
        trackDescView = findViewById(R.id.tv_sub_order_track_desc);
    }

    public void setDescText(String descText) {
        // The update is skipped when the layout has no view with the expected id, because
        // findViewById then leaves the field null.
        if (trackDescView != null) {
            trackDescView.setText(descText);
        }
    }
}

/*
 * A FrameLayout with only the XML inflation constructor, adding no behaviour of its own.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuggestPersonalTailorView extends FrameLayout {
    public SuggestPersonalTailorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer of tags over a look picture; it is scaled and restored together with the picture.
 */
public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

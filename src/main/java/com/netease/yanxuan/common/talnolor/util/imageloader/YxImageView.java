/*
 * Adds no behavior to Fresco's SimpleDraweeView; each of the three constructors passes its
 * arguments straight to the matching superclass constructor, so the view can be created from code
 * or inflated from XML.
 */
package com.netease.yanxuan.common.talnolor.util.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * imageView
 */
public class YxImageView extends SimpleDraweeView {

    public YxImageView(Context context) {
        super(context);
    }

    public YxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}

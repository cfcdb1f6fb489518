/*
 * A Fresco SimpleDraweeView subclass that adds nothing; its three constructors pass straight to
 * the parent's matching ones, so it can be built from code or XML.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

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

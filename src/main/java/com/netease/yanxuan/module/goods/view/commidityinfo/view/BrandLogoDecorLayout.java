package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Holds a brand logo and lays the brand type's decoration over it: a mask over the whole logo and
 * the type's badge on top. Both stay hidden until the brand type asks for them.
 */
public class BrandLogoDecorLayout extends FrameLayout {

    private final ImageView maskView;
    private final ImageView decorView;

    public BrandLogoDecorLayout(Context context) {
        this(context, null);
    }

    public BrandLogoDecorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskView = new ImageView(context);
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        decorView = new ImageView(context);
        decorView.setScaleType(ImageView.ScaleType.FIT_XY);
        setDecorVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated logo, so both are drawn over it.
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(decorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDecorVisibility(int visibility) {
        maskView.setVisibility(visibility);
        decorView.setVisibility(visibility);
    }

    public void setDecorResourceId(@DrawableRes int decorResId, @DrawableRes int maskResId) {
        decorView.setImageResource(decorResId);
        maskView.setImageResource(maskResId);
    }
}

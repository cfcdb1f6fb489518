/*
 * Styles a button with a white rounded background, a thin outline and text, with the outline and
 * text both in SdkConfig.getMainColor(). Both constructors call init, so the same style applies
 * whether the button is created in code or inflated from XML.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.netease.epay.sdk.base.core.SdkConfig;

public class StrokeColorButton extends Button {

    public StrokeColorButton(Context context) {
        super(context);
        init();
    }

    public StrokeColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setBackgroundDrawable(getCustomDrawableAllRadius(SdkConfig.getMainColor()));
        this.setTextColor(SdkConfig.getMainColor());
    }

    /**
     * Builds a new drawable on each call with a 2 px stroke in strokeColor, a white fill and 8 px
     * corners, so nothing is shared between buttons.
     */
    public GradientDrawable getCustomDrawableAllRadius(int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(2, strokeColor);
        shape.setColor(Color.WHITE);
        float radius = 8.0f;
        shape.setCornerRadius(radius);
        return shape;
    }

}

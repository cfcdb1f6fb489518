/*
 * Turns on uniform auto-size text for a TextView once, at its next layout change. The text can
 * then shrink in 1 px steps from textSize down to 1 px.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSizeLayoutListener implements View.OnLayoutChangeListener {

    public final TextView view;
    public final int textSize;

    public AutoSizeLayoutListener(TextView view, int textSize) {
        this.view = view;
        this.textSize = textSize;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Removed first so the auto-size setting is applied a single time per listener.
        view.removeOnLayoutChangeListener(this);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 1, textSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}

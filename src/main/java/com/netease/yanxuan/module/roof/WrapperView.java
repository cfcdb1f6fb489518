/*
 * A plain view that paints another view's content onto its own canvas each time it draws, and
 * draws nothing until setOutterView supplies a view. Setting the view does not itself request a
 * redraw.
 */
package com.netease.yanxuan.module.roof;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class WrapperView extends View {

    public WrapperView(Context context) {
        super(context);
    }

    public WrapperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private View outterView;

    public void setOutterView(View view) {
        outterView = view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outterView == null) {
            return;
        }

        outterView.draw(canvas);
    }
}

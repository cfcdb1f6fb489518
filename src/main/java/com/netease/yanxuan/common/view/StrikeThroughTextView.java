/*
 * Draws the text as usual and then draws a horizontal line across it, so the text appears struck
 * through.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class StrikeThroughTextView extends AppCompatTextView {

    public StrikeThroughTextView(Context context) {
        super(context);
    }

    public StrikeThroughTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StrikeThroughTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getPaint().setStrokeWidth(2);    //笔画粗细
        // measureText measures the whole text as one run, so the line length is the width of the
        // text laid out on a single line, measured from the view's left edge.
        float textLength = getPaint().measureText(getText().toString());   //文字长度
        // getMeasuredHeight() / 2 is integer division, so a height of 45 gives 22 before half the
        // descent is added.
        float startY = getMeasuredHeight() / 2 + getPaint().descent() / 2;   //加上 descent 的一半修正文字基线
        canvas.drawLine(0, startY, textLength, startY, getPaint());     //文字中线画笔（起始坐标与颜色和TextView文字相同）
    }
}

/*
 * Draws a vertical column of index strings and reports which one a finger is over. setData copies
 * the strings and requests a layout. onMeasure then sizes the bar from the text sizes and the gap,
 * and dispatchTouchEvent divides the touch y by that measured barHeight to pick an entry for the
 * listener. onDraw instead splits the real view height evenly between the entries. Paints and
 * colors are set once in the constructor, from XML attributes or from resource defaults.
 */
package com.netease.yanxuan.common.talnolor.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexBar extends View {

    /**
     * Entries in display order. setData copies into this list rather than keeping the caller's
     * list.
     */
    public List<String> letters;

    /**
     * Slot height in pixels, recomputed on every draw as the view height divided by the entry
     * count.
     */
    public float letterHeight;

    /**
     * Pixel gap counted between entries when measuring; it is 0 when the bar is built without
     * attributes.
     */
    public float letterGap;

    public Paint textPaint;
    public Paint highlightPaint;
    public int textColor;
    public int highlightColor;
    public float textSize;

    /**
     * Set in onMeasure and used for touch mapping. It keeps its old value when the list is empty
     * at measure time.
     */
    public int barHeight;

    public OnLetterChangedListener letterChangedListener;

    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String string);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        letters = new ArrayList<>();
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
            // Styleable indices 0 to 3 give the highlight color, text color, text size and gap.
            // The fallbacks match the no-attribute branch, except that the gap falls back to
            // size_5dp there instead of 0.
            textColor = typedArray.getColor(1, ResourceUtil.getColor2(R.color.gray_33));
            highlightColor = typedArray.getColor(0, ResourceUtil.getColor2(R.color.yx_red));
            textSize = typedArray.getDimensionPixelSize(2, ResourceUtil.getDimensionPixelSize2(R.dimen.text_size_14));
            letterGap = typedArray.getDimensionPixelSize(3, ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
            typedArray.recycle();
        } else {
            textColor = ResourceUtil.getColor2(R.color.gray_33);
            highlightColor = ResourceUtil.getColor2(R.color.yx_red);
            letterGap = 0;
            textSize = ResourceUtil.getDimensionPixelSize2(R.dimen.text_size_14);
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        //高亮状态的字体比非高亮要大一点
        int bigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        // bigSize is 1dp in pixels, for example 3 at density 3, so 42px text gives a 45px
        // highlight size. Only onMeasure reads this size.
        highlightPaint.setTextSize(textSize + bigSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        // Maps y onto the entries using the measured barHeight. With barHeight 159 and 3 entries,
        // y 100 gives 100/159*3 ≈ 1.89, which truncates to index 1.
        int index = (int) (y / barHeight * letters.size());
        // Release only redraws. Every other action, including cancel, reports the entry under the
        // finger when the index is in range, so a touch outside the bar is ignored.
        if (action == MotionEvent.ACTION_UP) {
            invalidate();
        } else {
            if (index >= 0 && index < letters.size()) {
                if (letterChangedListener != null) {
                    letterChangedListener.onTouchingLetterChanged(letters.get(index));
                }
                invalidate();
            }
        }
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (CollectionUtils.isEmpty(letters)) {
            return;
        }
        // 计算每个字母的高度
        letterHeight = (float) getHeight() / letters.size();

        // Baselines sit 85% of the way down each slot. With height 159 and 3 entries the slots are
        // 53px, so entry 1 is centered at width/2 with its baseline at 53 + 45.05 = 98.05. Every
        // entry is drawn with textPaint.
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            // 计算X坐标
            float x = getWidth() / 2;
            // 计算Y坐标
            float y = letterHeight * i + letterHeight * 0.85f;
            // 绘制每个字母
            Paint paint;
            paint = textPaint;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (!CollectionUtils.isEmpty(letters)) {
            // One highlight-size entry, plus n−1 normal entries, plus n−1 gaps. With 42px text,
            // 45px highlight, a 15px gap and 3 entries: 45 + 84 + 30 = 159.
            barHeight = (int) (highlightPaint.getTextSize() + (letters.size() - 1) * textPaint.getTextSize() + (letters.size() - 1) * letterGap);
        }
        // The spec size caps the height unless its mode is UNSPECIFIED, and the result is forced as EXACTLY.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && barHeight > heightSize) {
            barHeight = heightSize;
        }
        // The parent's height mode never reaches super, only this exact height; the width spec
        // passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(List<String> dataList) {
        if (CollectionUtils.isEmpty(letters)) {
            letters = new ArrayList<>();
            letters.addAll(dataList);
        } else {
            letters.clear();
            letters.addAll(dataList);
        }
        requestLayout();
    }

    public void setOnIndexBarLetterChangedListener(OnLetterChangedListener letterChangedListener) {
        this.letterChangedListener = letterChangedListener;
    }
}

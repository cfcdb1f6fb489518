/*
 * The base overlay view that marks a view on screen with a filled box, corner ticks, a dashed
 * diagonal cross and a centered class-name label. drawViewName finds the view's rectangle, fills
 * it, then draws the corners, the cross and the label inside one save/restore pair. Subclasses put
 * their drawing in drawContent, which drawWithSave wraps so that no transform is left on the
 * canvas. The attach hooks are final and pass the root view to onAttached and onDetached, which
 * keep the attached flag.
 */
package com.netease.libs.collector.visualtools.floatviewinfo.viewname;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbsNameView extends FrameLayout {

    public Paint strokePaint;
    public Paint dashPaint;
    public Paint fillPaint = new Paint();
    public int cornerLength;
    public boolean attached;

    public AbsNameView(Context context) {
        super(context);
        // strokePaint draws the corner ticks and is the base for the label text.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextSize(dp(10));
        strokePaint.setStrokeWidth(dp(1));
        // The corner tick length is 8 dp.
        cornerLength = dp(8);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setTextSize(dp(10));
        dashPaint.setStrokeWidth(dp(1));
        // Dashes of 5 px on and 5 px off, in raw pixels and not dp, starting at phase 1.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashPaint.setPathEffect(pathEffect);
        // The fill is red at alpha 33 of 255, about 13%; the stroke (blue) and the dash (green)
        // are both at alpha 122, about 48%.
        fillPaint.setColor(Color.argb(33, 255, 0, 0));
        strokePaint.setColor(Color.argb(122, 0, 0, 255));
        dashPaint.setColor(Color.argb(122, 0, 255, 0));
    }

    // Short marks at each of the four corners of the box.
    public void drawCorners(Canvas canvas, int left, int top, int width, int height) {

        canvas.drawLine(left, top, left + cornerLength, top, strokePaint);
        canvas.drawLine(left, top, left, top + cornerLength, strokePaint);
        canvas.drawLine(left + width, top, left + width - cornerLength, top, strokePaint);
        canvas.drawLine(left + width, top, left + width, top + cornerLength, strokePaint);
        canvas.drawLine(left, top + height, left + cornerLength, top + height, strokePaint);
        canvas.drawLine(left, top + height, left, top + height - cornerLength, strokePaint);
        canvas.drawLine(left + width, top + height, left + width - cornerLength, top
                + height, strokePaint);
        canvas.drawLine(left + width, top + height, left + width, top + height
                - cornerLength, strokePaint);
    }

    // Centers the text in the box, scaling it down when taller than 80% of the box.
    public void drawLabel(Canvas canvas, int left, int top, int width, int h, String classInfo) {
        // Copying strokePaint keeps the label the same blue as the corners, at 13 dp.
        TextPaint textPaint = new TextPaint(strokePaint);
        textPaint.setTextSize(dp(13));
        // After this translate the label is laid out in box-local coordinates; the caller's
        // save/restore undoes it.
        canvas.translate(left, top);
        // Text wraps at 80% of the box width.
        StaticLayout layout = new StaticLayout(classInfo, textPaint, (int) (width * 0.8),
                Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        int layoutWidth = layout.getWidth();
        int layoutHeight = layout.getHeight();
        // For example, a box 200 wide and 100 high with a label 160 wide and 160 high is over the
        // 80 limit, so scale = 0.5. The label is drawn 80 x 80 at offset (60, 10), which centers
        // it in the box.
        if (layoutHeight > 0 && layoutHeight > h * 0.8) {
            float scale = h * 0.8f / layoutHeight;
            canvas.translate((width - (int) (layoutWidth * scale)) / 2,
                    (h - (int) (layoutHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // A label that fits is only centered; for a 160 x 40 label in a 200 x 100 box the
            // offset is (20, 30).
            canvas.translate((width - layoutWidth) / 2, (h - layoutHeight) / 2);
        }
        layout.draw(canvas);
    }

    public void drawViewName(Canvas canvas, View v, String name) {
        int[] position = getViewRect(v);
        int left = position[0];
        int top = position[1];
        // The fill is drawn outside the save, since it does not change the canvas state.
        canvas.drawRect(left, top, left + position[2], top + position[3], fillPaint);
        // The save is needed because drawLabel translates and scales the canvas.
        canvas.save();
        drawCorners(canvas, position[0], position[1], position[2], position[3]);
        drawCross(canvas, position[0], position[1], position[2], position[3]);
        drawLabel(canvas, position[0], position[1], position[2], position[3], name);
        canvas.restore();
    }

    public void drawCross(Canvas canvas, int left, int top, int width, int height) {
        canvas.drawLine(left, top, left + width, top + height, dashPaint);
        canvas.drawLine(left + width, top, left, top + height, dashPaint);
    }

    // Returns {left, top, width, height} relative to the root view's padding.
    public int[] getViewRect(View v) {
        int[] locations = new int[2];
        // Screen coordinates minus the root view's padding; the size is the view's own width and
        // height.
        v.getLocationOnScreen(locations);
        View root = v.getRootView();
        return new int[]{locations[0] - root.getPaddingLeft(), locations[1] - root.getPaddingTop(),
                v.getWidth(),
                v.getHeight()};
    }

    public void drawContent(Canvas canvas, View rootView, Activity nameHolder) {
    }

    public final void drawWithSave(Canvas canvas, View rootView, Activity nameHolder) {
        // restoreToCount undoes every save and transform that drawContent leaves behind.
        int count = canvas.save();
        drawContent(canvas, rootView, nameHolder);
        canvas.restoreToCount(count);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttached and onDetached get the root view at attach and detach.
        onAttached(getRootView());
    }

    @Override
    public final void onDetachedFromWindow() {
        onDetached(getRootView());
        super.onDetachedFromWindow();
    }

    public int dp(float value) {
        // Rounds to the nearest pixel; at density 2.75, 10 dp is 27.5 + 0.5, which gives 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void onAttached(View rootView) {
        attached = true;
    }

    public void onDetached(View rootView) {
        attached = false;
    }
}

/*
 * Draws a circular recording progress indicator as a gray filled disc with a green arc that sweeps
 * clockwise from the top by progress percent of a turn. setProgress and setCancel only store state
 * and call invalidate, so onDraw applies it on the next frame. A cancel request paints one frame
 * without progress and then clears itself, and progress of exactly 100 calls the end listener
 * instead of drawing an arc.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

/**
 * 视频录制圆形进度条
 */

public class VideoProgressBar extends View {

    public int progress;

    public Paint arcPaint;
    public Paint bgPaint;
    public int viewHeight;
    public int viewWidth;
    public RectF arcBounds;
    public boolean cancelled = false;
    public OnProgressEndListener endListener;

    public VideoProgressBar(Context context) {
        super(context, null);
        initPaints();
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        arcPaint = new Paint();
        bgPaint = new Paint();
        arcBounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // The shorter side is used for both so the circle fits; e.g. 200x150 becomes 150x150.
        if (viewWidth != viewHeight) {
            int min = Math.min(viewWidth, viewHeight);
            viewWidth = min;
            viewHeight = min;
        }

        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(10);
        arcPaint.setStyle(Paint.Style.STROKE);

        // Insets the arc by half the 10px stroke plus a small margin so the stroke stays inside
        // the view.
        arcBounds.left = 5 + 0.8f;
        arcBounds.top = 5 + 0.8f;
        arcBounds.right = viewWidth - 5 - 1.5f;
        arcBounds.bottom = viewHeight - 5 - 1.5f;


        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(10);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(ResourceUtil.getColor(R.color.video_record_gray_bg_color));
        // Both centre coordinates use viewWidth, which works only because width and height were
        // made equal above.
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - 0.5f, bgPaint);

        if (cancelled) {
            arcPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(arcBounds, -90, 360, false, arcPaint);
            // Reset after one frame so the next invalidate shows progress again.
            cancelled = false;
            return;
        }

        if (progress > 0 && progress < 100) {
            arcPaint.setColor(Color.rgb(0, 192, 127));
            // For example, progress 25 gives a sweep of 90 degrees, starting at -90, which is the
            // top.
            canvas.drawArc(arcBounds, -90, 360 * ((float) progress / 100), false, arcPaint);
        } else if (progress == 0) {
            arcPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(arcBounds, -90, 360, false, arcPaint);
        } else if (progress == 100 && endListener != null) {
            endListener.onProgressEnd();
        }

    }

    public void setCancel(boolean cancel) {
        this.cancelled = cancel;
        invalidate();
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        this.endListener = onProgressEndListener;
    }

    public interface OnProgressEndListener {
        void onProgressEnd();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}

/*
 * Circular progress ring. onDraw paints a gray filled disc, and over it a green arc that starts at
 * 12 o'clock and sweeps progress percent of 360 degrees. setProgress and setCancel store state and
 * invalidate. A cancel draws a transparent ring for one frame and then clears itself.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

public class VideoProgressBar extends View {
    public Paint progressPaint;
    public Paint backgroundPaint;
    public RectF arcBounds;
    public int width;
    public int height;
    public int progress;
    public boolean cancelled = false;

    public void setOnProgressEndListener(ProgressEndListener listener) {

    }

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        progressPaint = new Paint();
        backgroundPaint = new Paint();

        arcBounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();

        // Squares the drawing area to the smaller side. The disc is centred at (width/2, width/2),
        // so in a non-square view it sits toward the top-left.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }


        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(10);
        progressPaint.setStyle(Paint.Style.STROKE);

        // Insets the arc by half the 10 px stroke plus a small margin, so the stroke is not
        // clipped at the view's edges.
        arcBounds.left = 0 + 5 + 0.8F;
        arcBounds.top = 0 + 5 + 0.8F;
        arcBounds.right = width - 5 - 1.5F;
        arcBounds.bottom = height - 5 - 1.5F;

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(10);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ResourceUtil.getColor2(R.color.video_record_gray_bg_color));
        canvas.drawCircle(width / 2, width / 2, width / 2 - 0.5f, backgroundPaint);

        if (cancelled) {
            progressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(arcBounds, -90, 360, false, progressPaint);
            // Reset after one frame, so the next draw shows progress again.
            cancelled = false;
        } else if (progress > 0 && progress < 100) {
            progressPaint.setColor(Color.rgb(0, 192, 127));
            canvas.drawArc(arcBounds, -90, (float) progress / 100 * 360, false, progressPaint);
        } else if (progress == 0) {
            progressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(arcBounds, -90, 360, false, progressPaint);
        }
    }

    public void setCancel(boolean cancel) {
        cancelled = cancel;
        invalidate();
    }

    /**
     * No clamping is done here. The range is handled in onDraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public interface ProgressEndListener {
    }


}

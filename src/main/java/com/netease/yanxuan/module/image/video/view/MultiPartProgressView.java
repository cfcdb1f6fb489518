/*
 * Draws recording progress as a bar split into one colored block per MediaObject part, with white
 * dividers and an optional cursor. During each draw it also pushes the same totals to a
 * VideoRecordBottomCtrl. A Handler loop redraws every 100 ms while idle is false; startProgress
 * starts the loop, and onDetachedFromWindow or an overflow ends it. When the parts exceed
 * maxDuration, the bar rescales to the total, fills the width and asks the controller to stop
 * recording.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

import java.util.Iterator;

public class MultiPartProgressView extends View {

    /**
     * Both are set only through setData. onDraw reads the parts live on every frame, so a growing
     * recording part appears without further calls.
     */
    public MediaObject mediaObject;
    public VideoRecordBottomCtrl bottomCtrl;

    public Paint partPaint;
    public Paint deletedPaint;
    public Paint cursorPaint;
    public Paint dividerPaint;
    public Paint highlightPaint;
    public boolean running;
    public int maxDuration = MediaObject.DEFAULT_MAX_DURATION;
    /**
     * True while no redraw loop is scheduled; startProgress acts only when idle, so the loop never
     * doubles.
     */
    public boolean idle = true;
    public boolean showCursor;
    public int dividerWidth;
    public Handler progressHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            // Message 0 is the redraw tick. Message 1 redraws once and, while running is true,
            // hands over to the message 0 tick.
            switch (msg.what) {
                case 0:
                    invalidate();
                    if (!idle) {
                        sendEmptyMessageDelayed(0, 100);
                    }
                    break;
                case 1:
                    invalidate();
                    if (running) {
                        sendEmptyMessageDelayed(0, 50);
                    }
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    public MultiPartProgressView(Context context) {
        this(context, null);
    }

    public MultiPartProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPartProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        partPaint = new Paint();
        cursorPaint = new Paint();
        dividerPaint = new Paint();
        deletedPaint = new Paint();
        highlightPaint = new Paint();
        dividerWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
        setBackgroundColor(getResources().getColor(R.color.black));
        partPaint.setColor(ResourceUtil.getColor3(R.color.yx_red));
        partPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(getResources().getColor(R.color.white));
        cursorPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ResourceUtil.getColor3(R.color.white));
        dividerPaint.setStyle(Paint.Style.FILL);
        deletedPaint.setColor(ResourceUtil.getColor3(R.color.yx_yellow));
        deletedPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(ResourceUtil.getColor3(R.color.white));
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting idle and removing message 0 stops the tick, and lets startProgress start it
        // again after reattachment.
        idle = true;
        progressHandler.removeMessages(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int left = 0, right;
        int duration = 0;
        boolean overflow = false;
        if (mediaObject != null && mediaObject.getParts() != null) {
            Iterator<MediaObject.MediaPart> iterator = mediaObject.getParts().iterator();
            boolean hasNext = iterator.hasNext();

            // Scale denominator: maxDuration normally, or the total once maxDuration is exceeded,
            // so the blocks still fit. Example: with w 1000 px, maxDuration 10000 and parts of
            // 2500 and 4000 ms, the blocks span 0-250 and 250-650. At a total of 12500, the same
            // parts scale to 0-200 and 200-520.
            int max = maxDuration;
            int totalDuration = mediaObject.getTotalDuration();
            if (totalDuration > maxDuration) {
                overflow = true;
            }
            if (overflow) {
                max = totalDuration;
            }
            while (hasNext) {
                MediaObject.MediaPart part = iterator.next();
                int currentDuration = part.getDuration();//毫秒
                // The int cast truncates each width, so blocks can fall a few pixels short of
                // their exact share.
                right = left + ((int) ((currentDuration * 1.0f / max) * w));
                // Parts flagged remove are drawn in the deleted color at their normal width and
                // still count toward duration.
                if (part.remove) {
                    canvas.drawRect(left, 0, right, h, deletedPaint);
                } else {
                    if (overflow) {
                        // On overflow, every kept part is painted out to the full width, the view
                        // is marked idle and the cursor paint is made transparent. The paint color
                        // is not restored anywhere in this class.
                        idle = true;
                        showCursor = false;
                        cursorPaint.setColor(ResourceUtil.getColor3(R.color.transparent));
                        canvas.drawRect(left, 0, w, h, partPaint);
                    } else {
                        canvas.drawRect(left, 0, right, h, partPaint);
                    }
                }
                hasNext = iterator.hasNext();
                // A divider is drawn inside the right end of every part except the last.
                if (hasNext) {
                    canvas.drawRect(right - dividerWidth, 0, right, h, dividerPaint);
                }
                left = right;
                duration += currentDuration;
                // These controller calls run once per part on each frame. The time tip always gets
                // the full total, while progress gets the running sum up to this part, so the last
                // call also passes the full total.
                updateBottomTime(totalDuration);
                onRecordFinished(overflow);
                updateBottomProgress(duration);
            }
        }

        if (showCursor) {
            // The 8 px cursor sits at the end of the last part, clamped inside the view: with w
            // 1000 and left 995, it is drawn from 992 to 1000.
            left = left + 8 >= w ? (w - 8) : left;
            right = left + 8;
            canvas.drawRect(left, 0, right, h, cursorPaint);
        }
    }

    public final void updateBottomProgress(int duration) {
        if (bottomCtrl != null) {
            bottomCtrl.setRecordProgress(duration);
        }
    }

    public final void onRecordFinished(boolean overflow) {
        if (bottomCtrl != null) {
            if (overflow) {
                // Runs on every frame drawn while over the limit, so the controller is asked to
                // stop each time.
                bottomCtrl.scheduleStopRecording(true);
                idle = true;
                progressHandler.removeMessages(0);
            }
        }
    }

    public final void updateBottomTime(int ms) {
        if (bottomCtrl != null) {
            bottomCtrl.updateRecordTimeTip(ms);
        }
    }

    public void setData(MediaObject mediaObject, VideoRecordBottomCtrl bottomController) {
        this.mediaObject = mediaObject;
        this.bottomCtrl = bottomController;
    }

    public void startProgress() {
        // Only an idle view starts the tick; a second call while the tick runs does nothing.
        if (idle) {
            running = true;
            idle = false;
            progressHandler.sendEmptyMessage(0);
        }
    }

    public void stopProgress() {
        // Clears running only; the message 0 tick keeps redrawing until idle is set by an overflow
        // or by detachment.
        running = false;
    }

    public void setMaxDuration(int duration) {
        maxDuration = duration;
    }

}

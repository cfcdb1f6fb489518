/*
 * Horizontal progress bar for a multi-clip recording. onDraw walks the MediaObject's parts left to
 * right, drawing each at a width proportional to its duration over maxDuration, with dividers
 * between clips and an optional cursor at the end. While drawing, it pushes the running and total
 * durations to the VideoRecordBottomCtrl. Once the total exceeds maxDuration, it asks the
 * controller to auto-stop. startProgressUpdates drives redraws through a handler that reposts
 * message 0 every 100 ms until idle is set again. Nothing but the background is drawn until
 * setData supplies a MediaObject.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

import java.util.Iterator;
import java.util.LinkedList;

public class MultiPartProgressView extends View {
    public Paint progressPaint;//已经录制过的视频的画笔
    public Paint cursorPaint;//视频录制时长位置指示器的画笔
    public Paint dividerPaint;//两个视频片段的分割线画笔
    public Paint removedPaint;//已经删除的剪辑画笔
    public Paint tipPaint;
    public int dividerWidth;//分割线的宽度
    /**
     * Set from outside this class. onDraw clears it once the total exceeds the maximum.
     */
    public boolean showCursor;
    /**
     * True while the 100 ms redraw loop is stopped. startProgressUpdates only starts the loop from
     * this state, so repeated calls do not stack messages.
     */
    public boolean idle = true;
    /**
     * Read only by handler message 1.
     */
    public boolean animating;
    public MediaObject mediaObject;//录制的合成视频
    public int maxDuration = MediaObject.DEFAULT_MAX_DURATION;//视频录制的最大时长，单位为毫秒
    public VideoRecordBottomCtrl bottomCtrl;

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
        progressPaint = new Paint();
        cursorPaint = new Paint();
        dividerPaint = new Paint();
        removedPaint = new Paint();
        tipPaint = new Paint();

        dividerWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
        setBackgroundColor(getResources().getColor(R.color.black));
        progressPaint.setColor(ResourceUtil.getColor2(R.color.yx_red));
        progressPaint.setStyle(Paint.Style.FILL);

        cursorPaint.setColor(getResources().getColor(R.color.white));
        cursorPaint.setStyle(Paint.Style.FILL);

        dividerPaint.setColor(ResourceUtil.getColor2(R.color.white));
        dividerPaint.setStyle(Paint.Style.FILL);

        removedPaint.setColor(ResourceUtil.getColor2(R.color.yx_yellow));
        removedPaint.setStyle(Paint.Style.FILL);

        tipPaint.setColor(ResourceUtil.getColor2(R.color.white));
        tipPaint.setStyle(Paint.Style.FILL);
    }

    //通知父control允许显示预览页了，关闭录制时的底部progress
    public final void stopRecordingState(boolean recording) {
        // Without a controller, nothing is notified and the redraw loop is not stopped here.
        if (bottomCtrl == null) {
            return;
        }
        // Called for every drawn clip, but it acts only when the total is over the limit, which
        // also ends the redraw loop.
        if (recording) {
            //通知父control允许显示预览页了，关闭录制时的底部progress
            bottomCtrl.scheduleAutoStop(true);
            idle = true;
            handler.removeMessages(0);
        }
    }

    //将录制的时间展示在按钮上
    public final void updateRecordProgress(int duration) {
        if (bottomCtrl != null) {
            bottomCtrl.setRecordProgress(duration);
        }
    }

    //将累计的时长显示在进度条上方
    public final void updateBottomProgress(int progress) {
        if (bottomCtrl != null) {
            bottomCtrl.updateTimeTip(progress);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = 0, right = 0;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Scale denominator for clip widths. It is replaced by the total once the total exceeds
        // maxDuration, so all clips still fit across the full width.
        int maxMs = maxDuration;
        boolean overMax = false;

        if (mediaObject != null) {
            LinkedList<MediaObject.MediaPart> parts = mediaObject.getParts();
            if (parts != null) {
                Iterator<MediaObject.MediaPart> ite = parts.iterator();
                boolean hasMore = ite.hasNext();
                //视频总时长
                int duration = mediaObject.getTotalDuration();
                // For example, clips of 10000 and 6000 ms exceed the 15000 ms default, so each
                // clip is scaled over 16000 ms.
                overMax = duration > maxDuration;//是否超过最大时长
                if (overMax) {
                    maxMs = duration;
                }
                int totalDuration = 0;
                while (hasMore) {
                    MediaObject.MediaPart part = ite.next();
                    int currDur = part.getDuration();
                    // Pixel end of this clip. For example, a 3000 ms clip on a 600 px bar with a
                    // 15000 ms maximum spans 120 px from left.
                    right = (int) ((currDur * 1.0f / maxMs) * width) + left;
                    if (part.remove) {
                        canvas.drawRect(left, 0, right, height, removedPaint);
                    } else if (overMax) {
                        showCursor = false;
                        cursorPaint.setColor(ResourceUtil.getColor2(R.color.transparent));
                        idle = true;
                        canvas.drawRect(left, 0, width, height, progressPaint);
                    } else {
                        canvas.drawRect(left, 0, right, height, progressPaint);
                    }
                    hasMore = ite.hasNext();
                    if (hasMore) {
                        // The divider covers the last dividerWidth pixels inside the clip, and
                        // none is drawn after the final clip.
                        canvas.drawRect(right - dividerWidth, 0, right, height, dividerPaint);
                    }
                    left = right;
                    totalDuration += currDur;

                    // These run once per clip, so the controller receives the cumulative duration
                    // up to each clip and, last, the full total.
                    updateBottomProgress(duration);
                    stopRecordingState(overMax);
                    updateRecordProgress(totalDuration);
                }
            }
        }

        if (showCursor) {
            // Clamps the 8 px cursor so it stays inside the bar when the clips fill it.
            if (left + 8 >= width) {
                left = width - 8;
            }
            canvas.drawRect(left, 0, left + 8, height, cursorPaint);
        }
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setData(MediaObject mediaObject, VideoRecordBottomCtrl bottomCtrl) {
        this.mediaObject = mediaObject;
        this.bottomCtrl = bottomCtrl;
    }

    public void startProgressUpdates() {
        if (idle) {
            animating = true;
            idle = false;
            // Sends message 0 immediately. The handler then reposts it every 100 ms until idle is
            // true.
            handler.sendEmptyMessage(0);
        }
    }

    public void stopProgressUpdates() {
        // Only clears the flag read by message 1. The message 0 loop stops through idle, which is
        // set by stopRecordingState or on detach.
        animating = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the redraw loop so no messages keep invalidating a detached view.
        idle = true;
        handler.removeMessages(0);
    }

    /**
     * Uses the Looper of the thread that constructs the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    invalidate();
                    if (!idle) {
                        sendEmptyMessageDelayed(0, 100);
                    }
                    break;
                // Message 1 invalidates and, while animating, queues message 0 after 50 ms, which
                // then continues on the 100 ms loop if not idle.
                case 1:
                    invalidate();
                    if (MultiPartProgressView.this.animating) {
                        sendEmptyMessageDelayed(0, 50);
                    }
                    break;
                default:
                    break;
            }
            // The default dispatch still runs after the switch.
            super.dispatchMessage(msg);
        }
    };
}

/*
 * Draws the bottom bar of a video player: a seek bar with play and buffer progress, plus labels
 * for the current and total time. The player pushes progress through updateProgress or
 * updateProgressWithDuration, and both end in applyProgress, which also stores the duration and
 * picks the time pattern. While the user drags the thumb, isTracking holds back those pushed
 * positions so they do not overwrite the drag, and the current-time label follows the thumb
 * instead. The start and end of a drag are reported to sizeListener as codes 1 and 3, and the end
 * carries the chosen position.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.video.listener.VideoSizeListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 视频播放的底部控制栏
 */
public class BottomController extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public VideoSizeListener sizeListener;
    public int duration = 0;
    /**
     * Created lazily by initTimeFormat and shared by every formatTime call. It switches to an
     * hours pattern once a long enough duration arrives.
     */
    public SimpleDateFormat timeFormat = null;
    public boolean isTracking = false;

    public TextView currentTimeView;
    public TextView totalTimeView;
    public CustomSeekBar seekBar;

    public BottomController(Context context) {
        super(context);
        initViews(context);
    }

    public BottomController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setPlayState(int playState) {

    }

    /**
     * 格式化时间
     */
    public final String formatTime(long timeMillis) {
        String defaultFormat = "00:00";
        // Zero and negative times show "00:00" without touching the formatter.
        if (timeMillis <= 0) return defaultFormat;
        // If no progress has arrived yet, the pattern comes from the stored duration, which starts
        // at 0 and so gives minutes and seconds.
        if (timeFormat == null) initTimeFormat(duration);
        String format = timeFormat.format(new Date(timeMillis));
        return TextUtils.isEmpty(format) ? defaultFormat : format;
    }

    /**
     * 初始化时间的format
     */
    public final void initTimeFormat(int duration) {
        // The pattern is picked once, and switches to hours if a later duration needs them. From
        // 3599000 ms (59:59) up, hours are shown, e.g. 3600000 gives "01:00:00".
        if (timeFormat == null || (duration >= 3599000 && !"HH:mm:ss".equals(timeFormat.toPattern()))) {
            if (duration >= 3599000) {
                timeFormat = new SimpleDateFormat("HH:mm:ss");
            } else {
                timeFormat = new SimpleDateFormat("mm:ss");
            }
            // The millisecond count is formatted as a GMT date so no local offset is added, e.g.
            // 65000 ms shows as "01:05".
            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        }
    }

    /**
     * 初始化自定义视频的控制栏视图
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.view_video_player_bottom_controller, this);
        currentTimeView = findViewById(R.id.tv_current_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        seekBar = (CustomSeekBar) findViewById(R.id.custome_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        // Horizontal padding is cleared so the track runs to both edges of the view.
        seekBar.setPadding(0, seekBar.getPaddingTop(), 0, seekBar.getPaddingBottom());
    }

    /**
     * 禁用/启用进度条
     */
    public void setSeekable(boolean fakeSeekable) {
        seekBar.setSeekable(fakeSeekable);
    }

    /**
     * 基于当前总时长更新视频当前进度条和缓冲进度条以及视频播放时间的进度
     *
     * @param currentPosition 当前位置
     * @param bufferProgress  当前缓冲进度
     */
    public void updateProgress(int currentPosition, int bufferProgress) {
        updateProgressWithDuration(currentPosition, bufferProgress, duration);
    }

    /**
     * 更新总时长后更新视频当前进度条和缓冲进度条以及视频播放时间的进度
     *
     * @param currentPosition 当前位置
     * @param bufferPercent   当前缓冲进度
     * @param duration        视频总时长
     */
    public void updateProgressWithDuration(int currentPosition, int bufferPercent, int duration) {
        applyProgress(currentPosition, bufferPercent, duration, isTracking);
    }

    public void applyProgress(int currentPosition, int bufferPercent, int duration, boolean isTracking) {
        // The duration passed in may differ from the stored one, so the pattern is rechecked and
        // the stored value replaced before any formatting.
        initTimeFormat(duration);
        BottomController.this.duration = duration;
        // duration
        seekBar.setMax(duration);
        // The buffer percent is scaled to the seek bar range, e.g. 40 percent of a 120000 ms video
        // gives 48000.
        int secondaryProgress = bufferPercent * duration / 100;
        seekBar.setSecondaryProgress(secondaryProgress);
        // While the user drags, the thumb and current-time label stay where the user put them,
        // while the maximum, buffer and total time still update.
        if (!isTracking) {
            // progress
            seekBar.setProgress(currentPosition);
            // time
            currentTimeView.setText(formatTime(currentPosition));
        }
        totalTimeView.setText(formatTime(duration));
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here, because programmatic progress is labelled by
        // applyProgress.
        if (fromUser) {
            currentTimeView.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (sizeListener != null) {
            // 1：开始拖动进度条
            sizeListener.onSizeChanged(1, 0);
        }
        // Set after the listener is notified, so applyProgress stops moving the thumb until the
        // drag ends.
        isTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (sizeListener != null) {
            // 3：结束拖动进度条
            sizeListener.onSizeChanged(3, seekBar.getProgress());
        }
        isTracking = false;
    }

    public void setControllerImpl(VideoSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }
}

/*
 * SeekBar whose touch dragging can be switched off through the seekable flag.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义进度条，支持自定义是否支持拖拽
 */
public class CustomSeekBar extends AppCompatSeekBar {
    // 默认可拖动
    public boolean seekable = true;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super drops the whole gesture, so the thumb does not
        // move. Progress set from code still applies.
        if (!seekable) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setSeekable(boolean seekable) {
        this.seekable = seekable;
    }
}

/*
 * ProgressBar that remembers the last maximum it was given, so callers can later update primary
 * and secondary progress without passing the maximum again.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 视频播放器底bar
 */
public class BottomIndicatorVideoProgressBar extends ProgressBar {
    // 最大进度
    public int max;

    public BottomIndicatorVideoProgressBar(Context context) {
        this(context, null);
    }

    public BottomIndicatorVideoProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomIndicatorVideoProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateProgressKeepMax(int progress, int secondaryProgress) {
        // Reuses the stored max, which is 0 until updateProgressAndMax first sets it.
        updateProgressAndMax(progress, secondaryProgress, max);
    }

    public void updateProgressAndMax(int progress, int secondaryProgress, int maxInfo) {
        max = maxInfo;
        // The max is set before the progress values, so they are clamped against the new bound,
        // e.g. max 100 then progress 150 displays as 100.
        setMax(max);
        setProgress(progress);
        setSecondaryProgress(secondaryProgress);
    }

}

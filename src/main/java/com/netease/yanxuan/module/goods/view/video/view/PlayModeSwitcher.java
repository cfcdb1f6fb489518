/*
 * Toggles a video between two display modes, 1 normal and 2 full screen, through one clickable
 * icon. The icon shows the mode a tap leads to: the full-screen icon in mode 1 and the
 * small-screen icon in mode 2. A click flips the stored mode, redraws the icon through setMode,
 * then notifies the listener. Callers can also call setMode directly to sync the icon; that path
 * does not notify the listener.
 */
package com.netease.yanxuan.module.goods.view.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;

/**
 * 横竖屏切换
 */
public class PlayModeSwitcher extends FrameLayout implements View.OnClickListener {
    // 1: 普通模式, 2: 全屏模式
    private int mode = 1;
    private ModeChangeListener modeListener;

    @Override
    public void onClick(View v) {
        // Any value other than 1 flips to 1, so a mode set to some other number through setMode
        // returns to normal on the next click.
        mode = (mode == 1) ? 2 : 1;
        setMode(mode);
        if (modeListener != null) {
            modeListener.onModeChanged(mode);
        }

    }

    public interface ModeChangeListener {
        void onModeChanged(int newMode);
    }

    private TextView iconView;

    public PlayModeSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlayModeSwitcher(Context context) {
        this(context, null);
    }

    public PlayModeSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The icon is a plain child filling the frame with no click listener of its own, so taps
        // are handled by the frame's own listener.
        iconView = new TextView(getContext());
        iconView.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_fullscreen));
        addView(iconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void setOnModeChangeListener(ModeChangeListener listener) {
        this.modeListener = listener;
    }

    /**
     * Stores the mode and swaps the icon without calling the listener. Any value other than 2
     * shows the full-screen icon.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 2) {
            iconView.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_smallscreen));
        } else {
            iconView.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_fullscreen));
        }
    }
}

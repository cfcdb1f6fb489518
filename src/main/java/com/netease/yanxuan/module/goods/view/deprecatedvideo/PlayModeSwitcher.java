/*
 * A clickable view that switches a video between two display modes and shows the matching icon.
 * Construction adds a child icon filling the whole frame, and the frame listens to its own clicks.
 * Each click flips the mode, redraws the icon through setMode, then notifies the listener if one
 * is set. Calling setMode directly changes only the field and icon, with no callback.
 */
package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class PlayModeSwitcher extends FrameLayout implements View.OnClickListener {

    public TextView icon;
    // 1: small screen, 2: fullscreen
    public int mode = 1;
    public OnModeChangeListener listener;

    public PlayModeSwitcher(Context context) {
        this(context, null);
    }

    public PlayModeSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayModeSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        icon = new TextView(getContext());
        icon.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_fullscreen));
        addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Only 2 shows the small-screen icon; any other value, including unexpected ones, shows
        // the fullscreen icon.
        if (this.mode == 2) {
            icon.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_smallscreen));
        } else {
            icon.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_fullscreen));
        }
    }

    @Override
    public void onClick(View v) {
        // Anything but 1 becomes 1, so an out-of-range value such as 0 recovers to 1 on the next
        // click.
        mode = mode == 1 ? 2 : 1;
        setMode(mode);
        // The listener is optional, so a click without one still toggles the icon.
        if (listener != null) {
            listener.onModeChanged(mode);
        }
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnModeChangeListener {
        void onModeChanged(int mode);
    }
}

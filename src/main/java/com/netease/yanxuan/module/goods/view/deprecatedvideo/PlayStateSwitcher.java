/*
 * A clickable view that toggles video playback and shows it through the icon's selected flag, with
 * the image supplied by setBackGroundDrawable. Clicks do nothing until a listener is set. With a
 * listener, a playing state pauses, and a stopped state starts playback only when the network is
 * available; otherwise it shows a toast and keeps the state. play, pause and stop change only the
 * state and icon, so they never call back into the listener.
 */
package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;

public class PlayStateSwitcher extends FrameLayout implements View.OnClickListener {
    public TextView icon;
    // 1: playing, 2: not playing
    public int state = 2;
    public OnStateChangeListener listener;

    public PlayStateSwitcher(Context context) {
        this(context, null);
    }

    public PlayStateSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayStateSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        icon = new TextView(getContext());
        // Starts unselected to match the initial state 2.
        icon.setSelected(false);
        addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    /**
     * Only the selected flag changes with state later; this drawable stays in place.
     */
    public void setBackGroundDrawable(Drawable drawable) {
        icon.setBackground(drawable);
    }

    public final void updateState(int state) {
        this.state = state;
        // Only 1 selects the icon; any other value deselects it.
        if (this.state == 1) {
            icon.setSelected(true);
        } else {
            icon.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any state other than 2 counts as playing, e.g. 1 leads to onPause and state 2.
            if (state != 2) {
                listener.onPause();
                state = 2;
                updateState(state);
            } else {
                // The network is checked only before starting; on failure the early return skips
                // onPlay, so state stays 2.
                if(!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.show(ResourceUtil.getString(R.string
                                                                .network_unavailable));
                    return;
                }
                // The listener is told before the state and icon change.
                listener.onPlay();
                state = 1;
                updateState(state);
            }
        }
    }

    public void play() {
        updateState(1);
    }

    public void pause() {
        updateState(2);
    }

    /**
     * Same effect as pause here; both map to state 2.
     */
    public void stop() {
        updateState(2);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        void onPlay();

        void onPause();
    }
}

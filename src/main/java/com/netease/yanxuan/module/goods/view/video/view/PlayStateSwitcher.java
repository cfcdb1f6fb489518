/*
 * Play/pause toggle whose state is 1 for playing and 2 for paused, starting paused. The state is
 * shown only through the icon's selected flag, so the background supplied through
 * setBackGroundDrawable must be a selector for the two looks to differ. A tap flips the state only
 * when a listener is set. A tap from paused first checks the network and shows a toast instead of
 * playing when none is available. onPlayComplete, showPlaying and onPause let the player side sync
 * the icon without any listener call.
 */
package com.netease.yanxuan.module.goods.view.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util.ToastUtils;
import app.util3.ResourceUtil;

public class PlayStateSwitcher extends FrameLayout implements View.OnClickListener {

    // 1: 播放中, 2: 暂停
    private int state = 2;
    private TextView iconView;
    private StateChangeListener stateListener;

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing, not even the icon change.
        if (stateListener != null) {
            // Any state other than 2 counts as playing, so the tap pauses.
            if (state != 2) {
                stateListener.onPauseRequested();
                state = 2;
                setState(2);
            } else {
                // Only the play direction checks the network; pausing always goes through.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(ResourceUtil.getString(R.string.network_unavailable));
                    return;
                }
                stateListener.onPlayRequested();
                state = 1;
                setState(1);
            }
        }
    }

    public interface StateChangeListener {
        void onPlayRequested();

        void onPauseRequested();
    }


    public PlayStateSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlayStateSwitcher(Context context) {
        this(context, null);
    }

    public PlayStateSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        iconView = new TextView(getContext());
        iconView.setSelected(false);
        addView(iconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }


    public void onPlayComplete() {
        setState(2);
    }

    public void showPlaying() {
        setState(1);
    }

    public void onPause() {
        setState(2);
    }


    /**
     * Updates the field as well as the icon, so later taps in onClick pick the right direction
     * after external calls such as onPlayComplete.
     */
    private void setState(int state) {
        this.state = state;
        if (state == 1) {
            iconView.setSelected(true);
        } else {
            iconView.setSelected(false);
        }
    }

    /**
     * init sets no background, so the icon is blank until this is called.
     */
    public void setBackGroundDrawable(Drawable drawable) {
        iconView.setBackground(drawable);
    }
}

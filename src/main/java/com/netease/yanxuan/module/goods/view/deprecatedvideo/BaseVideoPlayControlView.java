package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Overlay drawn over an AutoSizeVideoView. The video view reports its playback here through
 * VideoPlayerListener and hands over itself as the player to drive; the overlay reports the user's
 * actions to its OuterActionListener.
 */
public abstract class BaseVideoPlayControlView extends FrameLayout implements VideoPlayerListener {

    public BaseVideoPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setOnOuterActionListener(OuterActionListener listener);

    // An overlay that shows a cover takes its url here; one without a cover ignores it.
    @Override
    public void setCoverImgUrl(String coverImgUrl) {
    }

    // The progress bar can only be dragged where an overlay handles these.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Modes are the player's: 1 normal, 2 full screen.
     */
    public interface OuterActionListener {
        void onStarted();

        void onPaused();

        void onTwoThirdsPlayed();

        void onControlShown(int mode);

        void onControlHidden(int mode);
    }
}

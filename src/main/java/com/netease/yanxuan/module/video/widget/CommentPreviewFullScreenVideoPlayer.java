/*
 * Adds to CommentPreviewVideoPlayer a visible bottom progress line, a URI setter, an autoPlay
 * gated on error state and network type, and one outside listener each for completion and errors.
 * On completion the base class reacts first and the listener second. On error the listener is told
 * first and the base class decides the return value.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

public class CommentPreviewFullScreenVideoPlayer extends CommentPreviewVideoPlayer {

    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;

    public CommentPreviewFullScreenVideoPlayer(Context context) {
        this(context, null);
    }

    public CommentPreviewFullScreenVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentPreviewFullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBottomPlayProgressLineVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

    @Override
    public void autoPlay() {
        //视频错误，不允许自动播放
        if (videoView.getPlayState() == -1) {
            return;
        }
        // Starts only when the view is not already playing and NetworkUtil reports type 1; on
        // other types playback is left to playOn4G.
        if(!videoView.isPlaying() && 1 == NetworkUtil.getNetworkType()) {
            initPlay();
        }
    }

    /**
     * Calls initPlay with no state or network check, unlike autoPlay.
     */
    public void playOn4G() {
        initPlay();
    }

    public void setVideoUri(String videoUri) {
        // A null view or empty string is ignored, leaving any earlier URI in place.
        if (videoView != null && !TextUtils.isEmpty(videoUri)) {
            videoView.setVideoURI(Uri.parse(videoUri));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        super.onCompletion(mediaPlayer);
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The listener's return value is ignored; the base class's result decides whether
        // MediaPlayer treats the error as handled.
        if (errorListener != null) {
            errorListener.onError(mp, what, extra);
        }
        return super.onError(mp, what, extra);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}

/*
 * Shows a video thumbnail's play icon, loading arc and playback bar, switching between them as the
 * player reports its state through the PlayerListener callbacks. Buffering hides the play icon and
 * starts the arc. Pausing, errors and idle all go through onIdle, which stops the arc, shows the
 * icon and zeroes the bar. Playback started by this view hides the icon and shows the bar, and
 * each progress update rescales the bar.
 */
package com.netease.yanxuan.module.comment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.video.core.PlayerListener;
import com.netease.yanxuan.module.video.core.VideoPlayer;

public class CommentThumbnailVideoPreviewController extends Comment2dpRoundLayout implements PlayerListener {
    public ImageView playIcon;
    public ArcProgressbar loadProgress;
    public ProgressBar playbackProgressBar;


    public CommentThumbnailVideoPreviewController(@NonNull Context context) {
        this(context, null);
    }

    public CommentThumbnailVideoPreviewController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentThumbnailVideoPreviewController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void initViews() {
        // Inflating with this view as the root attaches the layout to it and returns this view.
        // The three children are looked up once here, and every callback assumes they exist.
        View root = View.inflate(getContext(), R.layout.controller_comment_video_preview_thumbnail, this);
        root.setBackgroundResource(R.drawable.shape_comment_img_item_strock);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playIcon = root.findViewById(R.id.comment_video_play_icon);
        loadProgress = root.findViewById(R.id.comment_video_load_progress);
        playbackProgressBar = root.findViewById(R.id.comment_video_playback_progress_bar);
    }

    @Override
    public void onBuffering() {
        playIcon.setVisibility(INVISIBLE);
        loadProgress.setVisibility(VISIBLE);
        loadProgress.startAnimation();
    }

    @Override
    public void onPaused() {
        onIdle(false);
    }

    @Override
    public void onIdle(boolean self) {
        loadProgress.stopAnimation();
        loadProgress.setVisibility(INVISIBLE);
        playIcon.setVisibility(VISIBLE);
        // Only the icon and the arc change visibility here; the playback bar keeps its visibility
        // and is just reset to 0.
        playbackProgressBar.setProgress(0);
    }

    @Override
    public void onPlaying(boolean selfAction) {
        //只处理自己触发的播放
        if (selfAction) {
            playIcon.setVisibility(INVISIBLE);
            loadProgress.setVisibility(GONE);
            playbackProgressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPrepared() {
        PlayerListener.super.onPrepared();
    }

    @Override
    public void onError(int errorType, VideoPlayer.PlaybackState state) {
        onIdle(false);
    }

    @Override
    public void onProgressUpdated(long position, long bufferedPosition, long duration) {
        // The bar's maximum is reset from the duration on every update, so the position maps
        // directly onto it; both long values are cast to int.
        playbackProgressBar.setMax(((int) duration));
        playbackProgressBar.setProgress((int) position);
    }

    @Override
    public void setVideoPlayerControl(VideoPlayer controller) {
        // Keeps the player handed in by the video view.
        this.playerControl = controller;
    }

    public VideoPlayer playerControl;
}

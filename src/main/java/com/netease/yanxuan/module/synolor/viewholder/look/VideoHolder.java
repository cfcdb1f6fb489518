/*
 * Drives one video page, switching a paused overlay group and a playing group around a
 * LookVideoView, with thumbnail, duration labels, sound toggle, seek bar and loading spinner. The
 * video view reports numbered play states through onPlayStateChanged, which route to loading,
 * prepared, playing, pause and completion handlers that set flags and visibility. The pager holder
 * calls start, pause, showPausedView and restoreHeight. start and the prepared handler work
 * together through the paused group's visibility, where INVISIBLE marks a play that is pending or
 * running. update binds a page: it sets the URL, clears the completed and prepared flags and sets
 * preLoad from the network type code.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.synolor.LookPicVO;
import com.netease.yanxuan.module.synolor.view.LookVideoView;

import events.EventNotifier;

import ui.image.ImageLoadHelper;

import text.StringUtils2;

import app.util.ResourceUtil;
import app.util.ToastUtils;

public class VideoHolder extends BaseLookHolder implements LookVideoView.VideoPlayCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String EVENT_PLAY_VIDEO = "event_play_video";
    public SimpleDraweeView ivThumb;
    public ImageView ivPlay;
    public CheckBox cbVoice;
    public TextView tvDurationPaused;
    public TextView tvDurationPlaying;
    public Group pausedGroup;
    public Group playingGroup;
    public LookVideoView videoView;
    public SeekBar sbProgress;
    public ArcProgressbar progressBar;
    public ConstraintLayout clContainer;
    public View viewVoice;
    private boolean completed; // 是否播放完毕
    private boolean prepared; // 是否准备好
    /**
     * Size text from the bound page, shown in a toast when play is tapped on a network type code
     * other than 1.
     */
    private String mVideoSize;
    /**
     * Set by a tap on play; lets start(false) replay a completed video, and is cleared on
     * completion or error.
     */
    private boolean startByHand;
    /**
     * True from start until pause, a pause state, completion or error; it blocks repeated
     * start(false) calls and gates pause.
     */
    private boolean started = false;
    private long durationInMills;
    /**
     * Set by pause from its manual argument; the next pause state clears it and, when the network
     * code is 1, keeps the paused overlay hidden.
     */
    private boolean isScrollPaused = false;
    /**
     * Set in update when the network code is 1; makes start on an unprepared video only show the
     * spinner instead of calling videoView.start.
     */
    private boolean preLoad = false;

    public VideoHolder(View itemView, int itemType, int viewType, EventNotifier mItemEventListener) {
        super(itemType, viewType, mItemEventListener);
        ivThumb = itemView.findViewById(R.id.sdv_thumbnail);
        ivPlay = itemView.findViewById(R.id.iv_play_yx_look);
        cbVoice = itemView.findViewById(R.id.cb_sound_yx_look);
        tvDurationPaused = itemView.findViewById(R.id.tv_duration1_yx_look);
        tvDurationPlaying = itemView.findViewById(R.id.tv_duration2_yx_look);
        pausedGroup = itemView.findViewById(R.id.group_paused_yx_look);
        playingGroup = itemView.findViewById(R.id.group_playing_yx_look);
        videoView = itemView.findViewById(R.id.video_yx_look);
        sbProgress = itemView.findViewById(R.id.seek_bar_yx_look);
        progressBar = itemView.findViewById(R.id.pb_yx_look);
        clContainer = itemView.findViewById(R.id.cl_container_yx_look);
        viewVoice = itemView.findViewById(R.id.view_sound_background_yx_look);

        sbProgress.setPadding(0, 0, 0, 0);

        // Pivot at the top-left corner, so scaleX changes, which restoreHeight resets, keep the
        // left and top edges fixed.
        ivThumb.setPivotX(0f);
        ivThumb.setPivotY(0f);

        videoView.setPivotY(0f);
        cbVoice.setOnCheckedChangeListener(this);
        videoView.setVideoPlayCallback(this);

        clContainer.setOnClickListener(this);
        tvDurationPlaying.setText(getCountDownTimeString(0));

        ivPlay.setOnClickListener(this);
        viewVoice.setOnClickListener(this);
    }

    private boolean canAutoPlay() {
        return NetworkUtil.getNetworkTypeCode() == 1;
    }

    //显示倒计时时间，毫秒级
    private String getCountDownTimeString(long millis) {
        // e.g. 125500 ms gives min 2 and sec 5, formatted through the detail_video_time_format
        // string.
        long min = millis / (1000 * 60);
        long sec = millis / 1000 % 60;
        return StringUtils2.format(ResourceUtil.getString2(R.string.detail_video_time_format), min, sec);
    }

    private void hideLoadingProgressBar() {
        progressBar.setVisibility(View.GONE);
        progressBar.stopAnimation();
    }

    private void onLoadingStart() {
        // No spinner is shown while the paused overlay is visible.
        if (pausedGroup.getVisibility() == View.VISIBLE) {
            return;
        }
        showLoadingProgressBar();
    }

    private void onPause() {
        started = false;
        // A pause made with manual true on network code 1 keeps the overlay hidden once and clears
        // the flag; any other pause shows it.
        if (isScrollPaused && canAutoPlay()) {
            isScrollPaused = false;
        } else {
            pausedGroup.setVisibility(View.VISIBLE);
        }
        playingGroup.setVisibility(View.GONE);
        if (videoView != null && videoView.isInPlaybackState()) {
            hideLoadingProgressBar();
        }
    }

    private void onPlayClick() {
        // Taps act only while the paused overlay is visible; after starting, a toast reports no
        // network or, on a network code other than 1, the video size.
        if (pausedGroup.getVisibility() == View.VISIBLE) {
            startByHand = true;
            start(false);
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtils.showToastByResId(R.string.network_unavailable);
            } else if (1 != NetworkUtil.getNetworkTypeCode()) {
                ToastUtils.showToastText(StringUtils2.format(ResourceUtil.getString2(R.string.detail_video_size), mVideoSize));
            }
        }
    }

    private void onPlayComplete() {
        // Resets both progress tracks and shows the full duration; clearing started and
        // startByHand means only a new tap or a preload start can replay.
        sbProgress.setProgress(0);
        sbProgress.setSecondaryProgress(0);
        durationInMills = videoView.getDuration();
        tvDurationPlaying.setText(getCountDownTimeString(durationInMills));
        //完成后用paused状态card遮住videoView，避免videoView黑屏
        pausedGroup.setVisibility(View.VISIBLE);
        playingGroup.setVisibility(View.GONE);
        completed = true;
        ivThumb.setVisibility(View.VISIBLE);
        started = false;
        startByHand = false;
    }

    private void onPlayingStart() {
        hideLoadingProgressBar();
        pausedGroup.setVisibility(View.INVISIBLE);
        playingGroup.setVisibility(View.VISIBLE);
        ivThumb.setVisibility(View.GONE);
    }

    // 设置视频时长
    // 完成状态下prepared不改变，所以需要防止走到下面的逻辑
    private void onPreparedFinish() {
        // Duration is read even when completed, so the countdown stays right; playback starts here
        // only if start already hid the overlay, which is how a preload start that only showed the
        // spinner gets going.
        durationInMills = videoView.getDuration();
        prepared = true;
        if (completed) {
            return;
        }

        if (pausedGroup.getVisibility() == View.INVISIBLE) {
            videoView.start();
        }
    }

    private void showLoadingProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimation();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Maps the buffer percent to the bar's scale, e.g. 40 percent with a max of 1000 gives
        // 400.
        sbProgress.setSecondaryProgress(percent * sbProgress.getMax() / 100);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            videoView.setDefaultVolume();
        } else {
            videoView.mute();
        }
    }

    @Override
    public void onClick(View v) {
        // Card taps go to the listener as onClick with type 2; the sound area flips the checkbox,
        // which in turn triggers onCheckedChanged.
        switch (v.getId()) {
            case R.id.cl_container_yx_look:
                eventListener.onEventNotify("onClick", v, position, 2);
                break;
            case R.id.view_sound_background_yx_look:
                cbVoice.setChecked(!cbVoice.isChecked());
                break;
            case R.id.iv_play_yx_look:
                onPlayClick();

            default:
                break;
        }
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        pausedGroup.setVisibility(View.VISIBLE);
        playingGroup.setVisibility(View.GONE);
        hideLoadingProgressBar();
        startByHand = false;
        preLoad = false;
        started = false;
    }

    @Override
    public void onPlayProgressUpdate(int currentPos) {
        // Skips repeated positions and leaves the bar alone while it is pressed; remaining time is
        // duration minus the elapsed share, e.g. duration 60000, max 1000 and position 250 give
        // 45000 ms.
        if (currentPos != sbProgress.getProgress()) {
            if (!sbProgress.isPressed()) {
                sbProgress.setProgress(currentPos);
                tvDurationPlaying.setText(getCountDownTimeString(durationInMills - currentPos * durationInMills / sbProgress.getMax()));
            }
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // States 1 and 5 both show loading; unlisted values are ignored.
        switch (state) {
            case 1:
                onLoadingStart();
                break;
            case 2:
                onPreparedFinish();
                break;
            case 3:
                onPlayingStart();
                break;
            case 4:
                onPause();
                break;
            case 5:
                onLoadingStart();
                break;
            case 6:
                onPlayComplete();
                break;
            default:
                break;
        }
    }

    public void pause(boolean anim, boolean manual) {
        // Acts only on a running play, with the overlay hidden and started set; manual is kept for
        // onPause to read.
        if (pausedGroup.getVisibility() == View.INVISIBLE && started) {
            isScrollPaused = manual;
            started = false;
            videoView.pause();
        }
    }

    @Override
    public void restoreHeight(int videoHeight) {
        ivThumb.setScaleX(1f);
        ivThumb.getLayoutParams().height = videoHeight;
        videoView.setScaleX(1f);
        videoView.getLayoutParams().height = videoHeight;
        clContainer.getLayoutParams().height = videoHeight;
        clContainer.invalidate();
    }

    public void showPausedView() {
        pausedGroup.setVisibility(View.VISIBLE);
    }

    public void start(boolean isPreLoad) {
        // With isPreLoad true, only a view already in state 3 is left alone, so a completed video
        // can restart; with false, an already started video, or a completed one not started by a
        // tap, is left alone.
        if (isPreLoad) {
            if (videoView.getCurrentState() == 3) {
                return;
            }
        } else if (started || completed && !startByHand) {
            return;
        }
        pausedGroup.setVisibility(View.INVISIBLE);
        ivPlay.setVisibility(View.INVISIBLE);
        tvDurationPaused.setVisibility(View.INVISIBLE);
        // Completed and prepared videos start at once; an unprepared one with preLoad set only
        // shows the spinner and waits for onPreparedFinish to find the overlay hidden; otherwise
        // start is called and the spinner waits for playing.
        if (completed) {
            playingGroup.setVisibility(View.VISIBLE);
            showLoadingProgressBar();
            videoView.start();
        } else if (prepared) {
            playingGroup.setVisibility(View.VISIBLE);
            videoView.start();
        } else if (preLoad) {
            showLoadingProgressBar();
        } else {
            showLoadingProgressBar();
            videoView.start();
        }

        clContainer.invalidate();
        started = true;
        // NewLookViewHolder passes this event on to its own listener.
        if (eventListener != null) {
            eventListener.onEventNotify(EVENT_PLAY_VIDEO, clContainer, 0);
        }
    }

    public void update(LookPicVO lookPicVO) {
        // Sizes thumbnail, video and card from the adapter's scaled size and loads a thumbnail
        // cropped to that size; clearing completed and prepared makes the next start treat the new
        // URL as unplayed.
        Point p = NewLookAdapter.getScaledSize(lookPicVO.imgWidth, lookPicVO.imgHeight);
        ivThumb.getLayoutParams().height = p.y;
        videoView.getLayoutParams().height = p.y;
        clContainer.getLayoutParams().height = p.y;
        videoView.setUrl(lookPicVO.videoUrl, lookPicVO.size);
        completed = false;
        prepared = false;
        String thumbUrl = UrlGenerator.cropUrl(lookPicVO.picUrl, p.x, p.y, 75);
        ImageLoadHelper.loadWithOptions(ivThumb, thumbUrl, p.x, p.y, ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
        this.tvDurationPaused.setText(lookPicVO.duration);
        preLoad = 1 == NetworkUtil.getNetworkTypeCode();
        mVideoSize = lookPicVO.size;
    }
}

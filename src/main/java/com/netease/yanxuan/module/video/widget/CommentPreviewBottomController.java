/*
 * Control strip for a preview video: a play button, a sound toggle, a seek bar and a
 * remaining-time label. Taps and drags become numeric commands on the PlayerControlListener given
 * to setControllerImpl. The player pushes state back through setPlayState and progress through
 * updateProgress. playState and soundEnabled mirror the player locally so each tap can pick its
 * next command, and isTrackingTouch keeps progress updates from moving the thumb during a drag.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.video.control.PlayerControlListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommentPreviewBottomController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    private CustomSeekBar seekBar;
    private ImageView playIcon;
    private ImageView soundIcon;
    private TextView leftTimeView;
    private PlayerControlListener controller;
    /**
     * Local copy of the player state: setPlayState handles 2 and 3, and onClick also reacts to 0
     * and 4 to 6.
     */
    private int playState;
    /**
     * Starts false, so the first tap on the sound control sends command 7 and shows the sound-on
     * icon.
     */
    private boolean soundEnabled = false;

    public CommentPreviewBottomController(Context context) {
        this(context, null);
    }

    public CommentPreviewBottomController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentPreviewBottomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this view itself, so the ids below are looked up among its own children.
        inflate(context, R.layout.view_video_player_comment_preview_bottom_controller, this);
        playIcon = findViewById(R.id.iv_full_screen_preview_play_icon);
        seekBar = findViewById(R.id.sb_full_screen_preview_seek_bar);
        leftTimeView = findViewById(R.id.tv_full_screen_preview_left_time);
        soundIcon = findViewById(R.id.iv_full_screen_preview_sound);
        // The container and the icon both fall into the same sound case in onClick, so a tap on
        // either toggles sound.
        findViewById(R.id.iv_full_screen_preview_sound_container).setOnClickListener(this);
        playIcon.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        soundIcon.setOnClickListener(this);
        // Clears only the seek bar's left and right padding, keeping its top and bottom padding.
        seekBar.setPadding(0, seekBar.getPaddingTop(), 0, seekBar.getPaddingBottom());
    }
    public void setControllerImpl(PlayerControlListener controller) {
        this.controller = controller;
    }
    /**
     * Any state other than 2 or 3 makes the play icon unclickable; the state is stored in every
     * case.
     */
    public void setPlayState(int state) {
        playState = state;
        switch (playState) {
            case 2:
                playIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.video_stop_nor_ic));
                playIcon.setClickable(true);
                break;
            case 3:
                playIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.video_play_nor_ic));
                playIcon.setClickable(true);
                break;
            default:
                playIcon.setClickable(false);
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_full_screen_preview_play_icon:
                if (controller != null) {
                    // Each case sends a command and then assumes the new state: for example 2
                    // sends 5 and moves to 3, and 3 to 6 all send 4 and move to 2. Any other
                    // state, such as 1, does nothing. The icon is not redrawn here, only in
                    // setPlayState.
                    switch (playState) {
                        case 0:
                            controller.onPlayControl(8, true);
                            playState = 2;
                            break;
                        case 2:
                            controller.onPlayControl(5, true);
                            playState = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            controller.onPlayControl(4, true);
                            playState = 2;
                            break;
                    }
                }
                break;
            case R.id.iv_full_screen_preview_sound_container:
            case R.id.iv_full_screen_preview_sound:
                // Without a controller the tap is ignored, so the flag and the icon keep their old
                // values.
                if (controller != null) {
                    if (soundEnabled) {
                        controller.onSoundControl(6, true);
                        soundIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.topic_subject_ic_nosound));
                        soundEnabled = false;
                    } else {
                        controller.onSoundControl(7, true);
                        soundEnabled = true;
                        soundIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.topic_subject_ic_sound));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (controller != null) {
            // Command 1 is sent with 0 when a drag starts.
            controller.onSeekProgress(1, 0);
        }
        // While true, updateProgress leaves the thumb where the user drags it.
        isTrackingTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (controller != null) {
            // Command 3 carries the thumb position where the drag ended, in the same ms units as
            // setMax(duration).
            controller.onSeekProgress(3, seekBar.getProgress());
        }
        isTrackingTouch = false;
    }

    /**
     * Created on first use and never rebuilt, so the format chosen for the first duration is kept
     * for later ones.
     */
    private SimpleDateFormat dateFormat = null;
    private boolean isTrackingTouch = false;
    private int mDuration = 0;
    /**
     * position and duration are in ms; the tracking flag decides whether the thumb follows
     * position.
     */
    public void updateProgress(int position, int bufferPercentage, int duration) {
        applyProgress(position, bufferPercentage,duration, isTrackingTouch);
    }

    /**
     * 设置seek bar和剩余时间
     *
     * @param position 播放位置 ms
     * @param duration 时长 ms
     */
    private void applyProgress(int position, int bufferPercentage, int duration, boolean isTrackingTouch) {
        ensureDateFormat(duration);
        mDuration = duration;

        seekBar.setMax(duration);
        // Secondary progress is set to the full duration, so the buffered track is always drawn
        // full.
        seekBar.setSecondaryProgress(duration);
        // Shows the remaining time; for example duration 90000 and position 30000 leave 60000 ms,
        // shown as 01:00.
        leftTimeView.setText(formatTime(duration - position));
        if (!isTrackingTouch) {
            seekBar.setProgress(position);
        }
    }
    /**
     * 确保时间格式化文字
     *
     * @param duration
     */
    private void ensureDateFormat(int duration) {
        if (dateFormat == null) {
            // 3600*1000-1000 is 3599000 ms (59:59); durations from there up use HH:mm:ss, and
            // shorter ones, such as 120000 ms, use mm:ss.
            if (duration >= 3600 * 1000 - 1000) {
                dateFormat = new SimpleDateFormat("HH:mm:ss");
            } else {
                dateFormat = new SimpleDateFormat("mm:ss");
            }
            // Setting the zone to GMT makes Date(ms) print as elapsed time; in a local zone the
            // hour field would shift by the zone offset.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        }
    }

    /**
     * 对播放时间或者时长时间进行格式化
     *
     * @param ms
     * @return
     */
    private String formatTime(long ms) {
        // Zero or negative time, such as a position past the duration, gives "00:00" even when the
        // HH:mm:ss format is in use.
        if (ms <= 0) {
            return "00:00";
        }

        // Covers calls made before applyProgress; mDuration is then 0, which selects mm:ss.
        if (dateFormat == null) {
            ensureDateFormat(mDuration);
        }
        String formattedTime = dateFormat.format(new Date(ms));
        if (TextUtils.isEmpty(formattedTime)) {
            formattedTime = "00:00";
        }
        return formattedTime;
    }

}

/*
 * Drives the controls drawn over a video and ties them to the PlayerController given through
 * setPlayer. onPlayStateChanged maps player codes 1 to 6 onto loading, prepared, playing, paused,
 * loading again and complete handlers. Progress and buffering updates move two seek bars sharing
 * one max: the main bar in the control panel and a slim auto-play bar. The view switches between
 * the full control panel and an auto-play look where the panel is hidden. In full screen, a
 * 5-second Handler callback returns to the auto-play look after each touch. setPlayer must be
 * called before the view is attached and before state callbacks arrive, since those call the
 * player directly.
 */
package com.netease.yanxuan.module.goods.view.video.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.util.text.PriceFormatter;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public class VideoPlayControlView extends BaseVideoPlayControlView
        implements View.OnClickListener, PlayModeSwitcher.ModeChangeListener, PlayStateSwitcher.StateChangeListener {

    /**
     * True means the next mute tap mutes. It is reset to true on each prepare, when the button is
     * shown unmuted.
     */
    private boolean muteToggle = true;
    /**
     * Cleared by the first wifi start, a pause or any showing of the controls panel. Once cleared,
     * the auto-play look is never forced again at start.
     */
    private boolean autoPlayPending = true; // 是否等待显示自动播放界面
    /**
     * The auto-hide callback is the only work ever posted here, so
     * removeCallbacksAndMessages(null) simply cancels a pending hide.
     */
    private Handler mHandler = new Handler();
    private OuterActionListener outerListener;
    private ArcProgressbar mProgressBar;
    private SeekBar progressSeekBar, autoPlaySeekBar;
    private TextView durationText;
    private View controlPanel, muteButton, noWifiButton;
    private SimpleDraweeView coverView;
    private PlayModeSwitcher modeSwitcher;
    private PlayStateSwitcher stateSwitcher;
    private PlayerController player;
    /**
     * Total length in milliseconds, read from the player on prepare and on completion.
     */
    private int duration;
    /**
     * Set while progress is below 67% of max. It makes onProgressReached fire once per upward
     * crossing of that mark instead of on every update above it.
     */
    private boolean halfwayReached = false;

    @Override
    public void setOnOuterActionListener(OuterActionListener listener) {
        outerListener = listener;
    }


    public VideoPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoPlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayControlView(Context context) {
        this(context, null);
    }


    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_play_controler, this);
    }

    protected void bindViews() {
        mProgressBar = (ArcProgressbar) findViewById(R.id.progress_bar);
        progressSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Zero padding lets the bar's track span the view edge to edge.
        progressSeekBar.setPadding(0, 0, 0, 0);
        // Only onStopTrackingTouch does work, so a seek is applied when the finger is released,
        // not during the drag.
        progressSeekBar.setOnSeekBarChangeListener(this);

        stateSwitcher = (PlayStateSwitcher) findViewById(R.id.play_switch);
        stateSwitcher.setBackGroundDrawable(ResourceUtil.getDrawable(R.drawable.selector_detail_play_state)
        );
        stateSwitcher.setOnStateChangeListener(this);
        muteButton = findViewById(R.id.btn_mute);
        muteButton.setOnClickListener(this);
        coverView = (SimpleDraweeView) findViewById(R.id.sdv_cover);
        durationText = (TextView) findViewById(R.id.tv_duration);
        findViewById(R.id.rlv_top_container).setOnClickListener(this);
    }

    protected void bindAutoPlayViews() {
        modeSwitcher = (PlayModeSwitcher) findViewById(R.id.state_s);
        modeSwitcher.setOnModeChangeListener(this);
        autoPlaySeekBar = (SeekBar) findViewById(R.id.seek_bar_auto_play);
        autoPlaySeekBar.setPadding(0, 0, 0, 0);
        noWifiButton = findViewById(R.id.btn_no_wifi_start);
        noWifiButton.setOnClickListener(this);
        // 网络类型 1 为 wifi
        if (1 != NetworkUtil.getNetworkType()) {
            noWifiButton.setVisibility(VISIBLE);
        }
        controlPanel = findViewById(R.id.lv_control);
        // The control panel starts hidden and is shown later by prepare, pause, error, mode change
        // or a tap.
        controlPanel.setVisibility(GONE);
    }

    /**
     * Inflation must come first, because both bind steps look up views inside the inflated layout.
     */
    void init() {
        inflateLayout();
        bindViews();
        bindAutoPlayViews();
    }

    @Override
    public void setCoverImgUrl(String coverImgUrl) {
        // The cover fills the view, center-cropped, and is loaded at screen width for both
        // dimensions.
        coverView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        coverView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(
                coverView, coverImgUrl, ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenWidth(), null,
                ResourceUtil.getDrawable(R.mipmap.goods_detail_ic_watermark),
                ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic), false
        );
    }

    @Override
    public void setPlayer(PlayerController player) {
        this.player = player;
    }

    private void showLoadingProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
        mProgressBar.startAnimation();
    }

    private void hideLoadingProgressBar() {
        mProgressBar.setVisibility(GONE);
        mProgressBar.stopAnimation();
    }

    public void onLoadingStart() {
        showLoadingProgressBar();
    }

    private void onPlayingStart() {
        hideLoadingProgressBar();
        stateSwitcher.showPlaying();
        coverView.setVisibility(View.INVISIBLE);
        noWifiButton.setVisibility(View.GONE);
        if (outerListener != null) {
            outerListener.onPlayStart();
        }
        // On wifi, only the first start switches to the auto-play look. Clearing the flag lets
        // later starts leave the current controls alone.
        if (1 == NetworkUtil.getNetworkType()) {
            if (autoPlayPending) {
                showAutoPlay();
                autoPlaySeekBar.setVisibility(VISIBLE);
                autoPlayPending = false;
            }
        }
        noWifiButton.setVisibility(View.INVISIBLE);
    }

    private void onPreparedFinish() {
        hideLoadingProgressBar();
        // Off wifi, the slim bar is hidden. On wifi, the full controls appear only once the
        // auto-play look has been used up or cancelled.
        if (1 != NetworkUtil.getNetworkType()) {
            autoPlaySeekBar.setVisibility(View.INVISIBLE);
        } else {
            if (!autoPlayPending) {
                showControlsPanel();
            }
        }
        muteButton.setSelected(false);
        progressSeekBar.setEnabled(true);
        muteButton.setVisibility(VISIBLE);
        // Prepare always resets mute to off, in both the button state and the toggle.
        muteToggle = true;
        duration = player.getDuration();
        durationText.setText(formatDuration(duration));
    }

    private void onPlayComplete() {
        progressSeekBar.setProgress(0);
        progressSeekBar.setSecondaryProgress(0);
        stateSwitcher.onPlayComplete();
        duration = player.getDuration();
        durationText.setText(formatDuration(duration));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.seekTo(seekBar.getProgress());
        // Shows remaining time. For example, with duration 120000 ms, max 1000 and progress 250,
        // the value is 120000 - 250*120000/1000 = 90000 ms, shown as 1 min 30 s. The
        // multiplication comes before the division, so progress times duration must fit in an int.
        durationText.setText(formatDuration(duration - seekBar.getProgress() * duration / progressSeekBar.getMax()));
        // The spinner is shown only when a seek will actually load; onSeekComplete hides it again.
        if (NetworkUtil.isNetworkAvailable() && player.isInPlaybackState()) {
            showLoadingProgressBar();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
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

    private void onPause() {
        stateSwitcher.onPause();
        if (player != null) {
            hideLoadingProgressBar();
            // Controls come back only in normal mode (1); in full screen, the current look is
            // kept.
            if (player.getCurrentMode() == 1) {
                showControlsPanel();
            }
        }
        autoPlayPending = false; //取消自动播放UI
    }

    @Override
    public void onPlayProgressUpdate(int progress) {
        // Skips repeated values and any update while the user holds the bar, so playback does not
        // pull the thumb away mid-drag.
        if (progress != progressSeekBar.getProgress() && !progressSeekBar.isPressed()) {
            progressSeekBar.setProgress(progress);
            autoPlaySeekBar.setProgress(progress);
            durationText.setText(formatDuration(duration - progress * duration / progressSeekBar.getMax()));
            // With max 1000 the mark is 670. Progress 600 arms the flag, a later 700 fires
            // onProgressReached once and disarms it, and the flag re-arms only after progress
            // falls back below 670, for example after a seek back.
            if (progress < progressSeekBar.getMax() * 0.67) {
                halfwayReached = true;
            } else if (halfwayReached && progress >= progressSeekBar.getMax() * 0.67) {
                if (null != outerListener) {
                    outerListener.onProgressReached();
                }
                halfwayReached = false;
            }
        }
    }

    @Override
    public void onPlayModeSet(int mode) {
        if (mode != 2) {
            mHandler.removeCallbacksAndMessages(null);
            showControlsPanel();
        }
        modeSwitcher.setMode(mode);
        updateControlBackground(mode == 2);
    }

    @Override
    public void onModeChanged(int newMode) {
        // The player's mode is updated first because scheduleAutoHide and the listener callbacks
        // read it.
        player.setCurrentMode(newMode);
        if (newMode != 2) {
            if (player != null && player.isInPlaybackState()) {
                mHandler.removeCallbacksAndMessages(null);
                showControlsPanel();
            }
        } else {
            scheduleAutoHide();
            if (null != outerListener) {
                outerListener.onEnterFullScreen();
            }
        }
        updateControlBackground(newMode == 2);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Percent is scaled to the main bar's max and applied to both bars; for example, with max
        // 1000, 45% gives 450.
        progressSeekBar.setSecondaryProgress(progressSeekBar.getMax() * percent / 100);
        autoPlaySeekBar.setSecondaryProgress(progressSeekBar.getMax() * percent / 100);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stateSwitcher.onPause();
        // Seeking stays disabled until the next prepare re-enables it.
        progressSeekBar.setEnabled(false);
        mHandler.removeCallbacksAndMessages(null);
        showControlsPanel();
        // Returning false reports the error to MediaPlayer as not handled here.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        hideLoadingProgressBar();
    }

    @Override
    public void onPlayRequested() {
        player.start();
    }

    @Override
    public void onPauseRequested() {
        player.pause();
        hideLoadingProgressBar();
        if (null != outerListener) {
            outerListener.onPauseClick();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first. A down cancels a pending auto-hide, and an up restarts the
        // 5-second timer, which only applies in full screen. Returning true keeps the whole
        // gesture in this view.
        super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
                scheduleAutoHide();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_mute) {
            if (muteToggle) {
                player.mute(); //静音
                muteButton.setSelected(true);
            } else {
                player.unmute();
                muteButton.setSelected(false);
            }
            muteToggle = !muteToggle;
        } else if (id == R.id.btn_no_wifi_start) {
            player.start();
            noWifiButton.setVisibility(INVISIBLE);
        } else if (id == R.id.rlv_top_container) {
            // Taps on the video area are ignored until the player is in a playback state. While
            // the controls are visible and the video is playing, a tap hides them into the
            // auto-play look; otherwise a tap shows them.
            if (player == null || !player.isInPlaybackState()) {
                return;
            }
            if (controlPanel.getVisibility() == VISIBLE && player.isPlaying()) {
                showAutoPlay();
            } else {
                showControlsPanel();
            }
        }
    }

    private String formatDuration(int duration) {
        // For example, 95000 ms gives minute 1 and second 35; minutes are not capped at 59.
        int minute = duration / 60000;
        int second = duration / 1000 % 60;
        return PriceFormatter.format(ResourceUtil.getString(R.string.detail_video_time_format), minute, second);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the player still reports state 1 when the view is attached again, the spinner is
        // restored.
        if (player.getCurrentState() == 1) {
            showLoadingProgressBar();
        }
    }

    /**
     * 全屏播放，自动隐藏控制条显示自动播放UI
     */
    private void showAutoPlay() {
        controlPanel.setVisibility(View.GONE);
        autoPlaySeekBar.setVisibility(View.VISIBLE);
        if (null != outerListener) {
            outerListener.onControlsHidden(player.getCurrentMode());
        }
        // Mute is hidden only in full screen (mode 2); the listener receives the mode current at
        // this moment.
        muteButton.setVisibility(player.getCurrentMode() == 2 ? INVISIBLE : VISIBLE);
    }

    /**
     * 显示控制条
     */
    private void showControlsPanel() {
        controlPanel.setVisibility(View.VISIBLE);
        noWifiButton.setVisibility(View.INVISIBLE);
        autoPlaySeekBar.setVisibility(View.INVISIBLE);
        autoPlayPending = false;  //取消自动播放不提示
        if (null != outerListener) {
            outerListener.onControlsShown(player.getCurrentMode());
        }
        muteButton.setVisibility(VISIBLE);
    }

    /**
     * 全屏播放5秒，自动隐藏控制条显示自动播放
     */
    private void scheduleAutoHide() {
        // Only full screen auto-hides. Any earlier pending hide is removed so the 5 seconds count
        // from the latest call.
        if (player == null || player.getCurrentMode() != 2) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The mode is checked again when the callback runs, since the user may
                        // have left full screen within the 5 seconds.
                        if (player != null && player.getCurrentMode() == 2) {
                            showAutoPlay();
                        }
                    }
                }, 5000
        );
    }

    @Override
    public boolean isControlsVisible() {
        return controlPanel.getVisibility() == View.VISIBLE;
    }


    private void updateControlBackground(boolean isFullScreen) {
        // Full screen uses a 61dp gradient panel and normal mode a 48dp translucent black one. The
        // height is written into the existing layout params.
        controlPanel.getLayoutParams().height = ResourceUtil.getDimensionPixelSize(isFullScreen ? R.dimen.size_61dp : R.dimen.size_48dp);
        controlPanel.setBackground(isFullScreen ? ResourceUtil.getDrawable(R.drawable.shape_bg_gradient_black30_0) :
                new ColorDrawable(ResourceUtil.getColor(R.color.black_alpha30)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
}

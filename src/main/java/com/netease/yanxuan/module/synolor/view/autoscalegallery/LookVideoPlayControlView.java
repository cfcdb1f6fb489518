/*
 * Overlays controls on a look video: a loading arc, a play/pause switch, a cover image, a
 * remaining-time label, a display-only seek bar, a mute button and a tips label. The host sets a
 * PlayerControl through setPlayerListener, and most methods use it directly, so it must be set
 * before play, pause, mute or state callbacks arrive. onPlayStateChanged routes numeric player
 * states to handlers that update the views. A Handler hides the switch three seconds after a touch
 * ends if the video is still playing. An optional OuterActionListener hears about start, pause,
 * controls shown or hidden, and crossing two-thirds of the progress.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gallery.ImageHelper;
import app.player.PlayerControl;
import app.track.ClickHookAspect;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.BaseVideoPlayControlView;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.PlayStateSwitcher;

import text.StringUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LookVideoPlayControlView extends BaseVideoPlayControlView implements PlayStateSwitcher.OnStateChangeListener, View.OnClickListener {

    public ArcProgressbar progressBar;

    public View muteButton;

    public BaseVideoPlayControlView.OuterActionListener outerActionListener;

    public PlayStateSwitcher playStateSwitcher;

    public SimpleDraweeView coverView;

    public TextView durationView;

    public SeekBar seekBar;
    /**
     * Total length in milliseconds, read from the player when preparing and when playback
     * completes. It is the base for the remaining-time label.
     */
    public int duration;
    /**
     * Label for the text passed to set4GDurationTips. It is hidden again once playback
     * initializes.
     */
    public TextView tips4gView;

    // 是否开启声音
    public boolean soundEnabled = true;
    /**
     * While true, a pause does not bring back the play switch. A started playback clears it.
     */
    public boolean needRestorePlay;
    /**
     * Bound to the looper of the thread that builds the view. It carries only the auto-hide
     * runnable, so removing all its callbacks cancels just that hide.
     */
    public Handler handler = new Handler();
    public PlayerControl player;
    /**
     * Arms the two-thirds callback. It becomes true while progress is below 67% and is cleared
     * when the callback fires, so the callback fires once per crossing.
     */
    public boolean belowTwoThirds = false;

    static {
        initJoinPoints();
    }

    public LookVideoPlayControlView(Context context) {
        this(context, null);
    }

    @Override
    public void onPause() {
        // The outer listener hears about the pause after the loading arc is hidden.
        this.player.pause();
        hideProgressBar();
        if (this.outerActionListener != null) {
            this.outerActionListener.onPaused();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        super.dispatchTouchEvent(motionEvent);
        // Down cancels the pending hide and up schedules it again. Returning true keeps the rest
        // of the gesture coming here.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
                scheduleHideControls();
                break;
        }
        return true;
    }

    /**
     * Removing earlier posts first keeps at most one hide pending. The runnable checks the playing
     * state when it runs, so a video paused in the meantime keeps its controls.
     */
    public final void scheduleHideControls() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (LookVideoPlayControlView.this.player != null && LookVideoPlayControlView.this.player.isPlaying()) {
                    LookVideoPlayControlView.this.hidePlayStateSwitcher();
                }
            }
        }, 3000L);
    }

    public final String formatTime(int millis) {
        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, formatted with the
        // detail_video_time_format string.
        int minutes = millis / 60000;
        int seconds = (millis / 1000) % 60;
        return StringUtils2.format(ResourceUtil.getString(R.string.detail_video_time_format), Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    public final void hidePlayStateSwitcher() {
        // INVISIBLE, so the switch keeps its layout space.
        this.playStateSwitcher.setVisibility(View.INVISIBLE);
        if (this.outerActionListener != null) {
            // Passes the player's current mode, so the player must be set before the switch is
            // hidden.
            this.outerActionListener.onControlHidden(this.player.getCurrentMode());
        }
    }

    public final void hideProgressBar() {
        this.progressBar.setVisibility(View.GONE);
        this.progressBar.stopAnimation();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_play_controler_look, this);
        this.progressBar = findViewById(R.id.progress_bar);
        this.playStateSwitcher = findViewById(R.id.play_switch);
        this.playStateSwitcher.setBackGroundDrawable(ResourceUtil.getDrawable(R.drawable.selector_look_play_state));
        this.playStateSwitcher.setOnStateChangeListener(this);
        this.muteButton = findViewById(R.id.btn_mute);
        this.muteButton.setOnClickListener(this);
        this.coverView = findViewById(R.id.sdv_cover);
        this.durationView = findViewById(R.id.tv_duration);
        findViewById(R.id.rlv_top_container).setOnClickListener(this);
        this.seekBar = findViewById(R.id.seek_bar_auto_play);
        this.seekBar.setPadding(0, 0, 0, 0);
        // Consuming every touch makes the seek bar a display only. The user cannot drag it.
        this.seekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        this.tips4gView = findViewById(R.id.tv_duration_tips_4g);
    }

    /**
     * Shows the loading arc and puts the switch in its playing look before the first frame
     * arrives.
     */
    public void onPlayInitialized() {
        showProgressBar();
        this.playStateSwitcher.play();
        this.tips4gView.setVisibility(View.GONE);
    }

    public final void onPlayStatePaused() {
        this.playStateSwitcher.pause();
        if (this.player != null) {
            hideProgressBar();
            // When playback is expected to resume, the switch stays hidden so it does not flash
            // during the pause.
            if (!this.needRestorePlay) {
                showPlayStateSwitcher();
            }
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Brings the loading arc back after reattachment when the player is still in the state
        // that onPlayStateChanged routes to onPlayInitialized.
        if (this.player != null && this.player.getCurrentState() == 1) {
            showProgressBar();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(clickPoint);
        if (view.getId() == R.id.btn_mute) {
            // soundEnabled is toggled through mute and unmute. The button is selected while
            // soundEnabled is false.
            if (this.soundEnabled) {
                this.player.mute();
                this.muteButton.setSelected(true);
            } else {
                this.player.unmute();
                this.muteButton.setSelected(false);
            }
            this.soundEnabled = !this.soundEnabled;
        } else if (view.getId() == R.id.rlv_top_container && this.player != null && this.player.isFullScreen()) {
            if (isPlayStateSwitcherVisible()) {
                if (this.player.isPlaying()) {
                    hidePlayStateSwitcher();
                }
            } else {
                showPlayStateSwitcher();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Cancels the pending auto-hide so the switch shown here stays visible after the error.
        this.playStateSwitcher.pause();
        this.handler.removeCallbacksAndMessages(null);
        showPlayStateSwitcher();
        return false;
    }

    @Override
    public void onPlayProgressUpdate(int currentPosition) {
        if (currentPosition != this.seekBar.getProgress()) {
            this.seekBar.setProgress(currentPosition);
            // Shows the time left. Example: duration 60000 ms, max 100, position 25 gives 60000 -
            // 15000 = 45000 ms, shown as 0:45.
            this.durationView.setText(formatTime(this.duration - ((this.duration * currentPosition) / this.seekBar.getMax())));
            // Example with max 100: position 60 arms the flag, position 70 then fires
            // onTwoThirdsPlayed once, and seeking back below 67 arms it again. Playback that
            // starts above 67 never fires it.
            if (currentPosition < this.seekBar.getMax() * 0.67d) {
                this.belowTwoThirds = true;
            } else if (this.belowTwoThirds && currentPosition >= this.seekBar.getMax() * 0.67d) {
                if (this.outerActionListener != null) {
                    this.outerActionListener.onTwoThirdsPlayed();
                }
                this.belowTwoThirds = false;
            }
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        switch (state) {
            // States 1 and 5 share the same handler. Any state other than 1 to 6 is ignored.
            case 1:
                onPlayInitialized();
                return;
            case 2:
                onPlayPreparing();
                return;
            case 3:
                onPlayStarted();
                return;
            case 4:
                onPlayStatePaused();
                return;
            case 5:
                onPlayInitialized();
                return;
            case 6:
                onPlayCompleted();
                return;
            default:
                return;
        }
    }

    public final void onPlayCompleted() {
        this.playStateSwitcher.stop();
        // After completion, the label shows the full length again and the seek bar returns to 0,
        // ready for a replay.
        this.duration = this.player.getDuration();
        this.durationView.setText(formatTime(this.duration));
        showPlayStateSwitcher();
        this.seekBar.setProgress(0);
    }

    public final void onPlayStarted() {
        hideProgressBar();
        this.playStateSwitcher.play();
        // INVISIBLE hides the cover once frames play but keeps its layout size.
        this.coverView.setVisibility(View.INVISIBLE);
        hidePlayStateSwitcher();
        this.seekBar.setVisibility(View.VISIBLE);
        if (this.outerActionListener != null) {
            this.outerActionListener.onStarted();
        }
        this.needRestorePlay = false;
    }

    public final void onPlayPreparing() {
        hideProgressBar();
        // Each preparation resets the mute button to unselected and soundEnabled to true. The
        // player's own mute state is not changed here.
        this.muteButton.setSelected(false);
        this.muteButton.setVisibility(View.VISIBLE);
        this.soundEnabled = true;
        this.duration = this.player.getDuration();
        this.durationView.setText(formatTime(this.duration));
        findViewById(R.id.lv_progress).setVisibility(View.VISIBLE);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("LookVideoPlayControlView.java", LookVideoPlayControlView.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.synolor.view.autoscalegallery.LookVideoPlayControlView",
                        "android.view.View", "v", "", "void"), 268);
    }

    // 点击埋点的静态连接点
    public static JoinPoint.StaticPart joinPoint;

    /**
     * Needs the player for its current mode, like hidePlayStateSwitcher.
     */
    public final void showPlayStateSwitcher() {
        this.playStateSwitcher.setVisibility(View.VISIBLE);
        if (this.outerActionListener != null) {
            this.outerActionListener.onControlShown(this.player.getCurrentMode());
        }
    }

    public void set4GDurationTips(String tips) {
        this.tips4gView.setText(tips);
        // The tips show for every network type code except 1.
        this.tips4gView.setVisibility(1 == NetworkUtil.getNetworkTypeCode() ? View.GONE : View.VISIBLE);
    }

    public void setCoverImgUrl(String url, int width, int height) {
        // Sizes the cover to the given pixels and asks UrlGenerator for an image at that size.
        // Black fills the cover while it loads.
        this.coverView.getLayoutParams().width = width;
        this.coverView.getLayoutParams().height = height;
        this.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHelper.setImage(this.coverView, UrlGenerator.defaultQualityUrl(url, width, height),
            width, height, 0, Float.valueOf(0.0f),
            Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f),
            null, null, ResourceUtil.getDrawable(R.color.black),
            ResourceUtil.getDrawable(R.mipmap.goods_detail_ic_watermark),
            ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
    }

    public final void showProgressBar() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.startAnimation();
    }

    public void setNeedRestorePlay(boolean restore) {
        // Stored as true only when a restore is requested and the network type code is 1.
        this.needRestorePlay = restore && 1 == NetworkUtil.getNetworkTypeCode();
    }

    @Override
    public void setOnOuterActionListener(BaseVideoPlayControlView.OuterActionListener outerActionListener) {
        this.outerActionListener = outerActionListener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        hideProgressBar();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the buffer percentage to the seek bar's range. Example: 50% with max 1000 gives
        // 500.
        this.seekBar.setSecondaryProgress((percent * this.seekBar.getMax()) / 100);
    }

    public boolean isPlayStateSwitcherVisible() {
        return this.playStateSwitcher.getVisibility() == View.VISIBLE;
    }

    public LookVideoPlayControlView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LookVideoPlayControlView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated here, so every view field is set once construction finishes, but
        // the player is still null.
        initViews();
    }

    @Override
    public void setPlayerListener(PlayerControl playerControl) {
        this.player = playerControl;
    }

    @Override
    public void onPlay() {
        this.player.start();
    }
}

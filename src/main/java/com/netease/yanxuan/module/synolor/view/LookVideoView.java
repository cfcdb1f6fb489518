/*
 * Plays a single video URL through a MediaPlayer rendered into a TextureView child, reporting
 * state, progress, buffering and errors to a VideoPlayCallback. playState mirrors the player,
 * while targetState records whether the caller wants playback. start() only drives the player once
 * it is prepared and a surface texture exists. onPrepared and onSurfaceTextureAvailable call
 * start() again when targetState is playing. Videos are prepared muted, a 100 ms timer reports
 * progress on the main thread, and detach, visibility and connectivity changes pause playback or
 * show toasts.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;

import app.util.ToastUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LookVideoView extends FrameLayout implements TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    private static final int PLAYER_STATE_IDLE = 0;
    private static final int PLAYER_STATE_PREPARING = 1;
    private static final int PLAYER_STATE_PREPARED = 2;
    private static final int PLAYER_STATE_PLAYING = 3;
    private static final int PLAYER_STATE_BUFFERING = 5;
    private static final int PLAYER_STATE_STOP = 6;
    private static final int PLAYER_STATE_ERROR = -1;
    private static final int PLAYER_STATE_PAUSED = 4;
    /**
     * targetState holds the state the caller last asked for, so a start() issued before
     * preparation or before the surface exists is replayed by the later callback.
     */
    public int playState = PLAYER_STATE_IDLE;
    public int targetState = PLAYER_STATE_IDLE;

    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public String url;
    public Timer progressTimer;
    public String referer;
    /**
     * Set after setDataSource and prepareAsync succeed. start() prepares when it is false, and
     * setUrl resets the player when it is true, because a MediaPlayer accepts a data source only
     * while idle.
     */
    public boolean dataSourceSet;
    public boolean looping;

    public VideoPlayCallback callback;

    public LookVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LookVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setDefaultVolume() {
        if (mediaPlayer == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Divides the stream maximum by itself, e.g. 15 / 15 = 1.0, so both channels get full
        // player volume.
        float value = ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 1.0f / ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mediaPlayer.setVolume(value, value);
    }

    public final void initView() {
        textureView = new TextureView(getContext());
        addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(this);
        mediaPlayer = new MediaPlayer();
        setPlayerListeners();
    }

    public final void setPlayerListeners() {
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    /**
     * Requires a surface texture as well as a prepared player, so start() leaves the player alone
     * until the TextureView has supplied its surface.
     */
    public boolean isInPlaybackState() {
        return (mediaPlayer != null
                && surfaceTexture != null
                && playState != PLAYER_STATE_ERROR
                && playState != PLAYER_STATE_IDLE
                && playState != PLAYER_STATE_PREPARING);
    }

    public int getDuration() {
        int i = 0;
        if (isInPlaybackState()) {
            i = mediaPlayer.getDuration();
        }
        return i;
    }

    /**
     * Must run with the player idle, as after construction or resetPlayer. Any exception from
     * setDataSource or prepareAsync is printed and leaves dataSourceSet false, so the next start()
     * tries again.
     */
    public void prepare() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            playState = PLAYER_STATE_PREPARING;
            // Every newly prepared video starts silent; setDefaultVolume is what raises it to full
            // volume.
            mediaPlayer.setVolume(0, 0);
            if (callback != null) {
                callback.onPlayStateChanged(playState);
            }
            dataSourceSet = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void pause() {
        // The player is paused only while it is actually running; from any other state only the
        // bookkeeping changes. Setting targetState to paused keeps a pending onPrepared from
        // starting playback.
        if (playState == PLAYER_STATE_PLAYING || playState == PLAYER_STATE_BUFFERING) {
            mediaPlayer.pause();
        }
        playState = PLAYER_STATE_PAUSED;
        if (callback != null) {
            callback.onPlayStateChanged(playState);
        }
        targetState = playState;
    }

    /**
     * Tears down the Surface, then the progress timer, then the player, which is stopped, released
     * and dropped. Afterwards isInPlaybackState is false because the player reference is null.
     */
    public void release() {
        if (surface != null) {
            surface.release();
        }
        surface = null;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        targetState = PLAYER_STATE_IDLE;
        playState = PLAYER_STATE_IDLE;
        ((AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
    }

    public void reset() {
        // stop() is called only from states where the player has been prepared. resetPlayer then
        // returns it to idle and reattaches the surface before the same URL is prepared again.
        if (isInPlaybackState() || playState == PLAYER_STATE_STOP) {
            mediaPlayer.stop();
        }
        resetPlayer();
        prepare();
    }

    private void resetPlayer() {
        mediaPlayer.reset();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        dataSourceSet = false;
        playState = PLAYER_STATE_IDLE;
    }

    public void start() {
        if (isInPlaybackState()) {
            playState = PLAYER_STATE_PLAYING;
            if (callback != null) {
                callback.onPlayStateChanged(playState);
            }
            startProgressTimer();
            mediaPlayer.setLooping(looping);
            mediaPlayer.start();
        }
        targetState = PLAYER_STATE_PLAYING;
        ((AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, 3, AudioManager.AUDIOFOCUS_GAIN);

        // An errored player is re-prepared from the same URL, and one that was never prepared is
        // prepared now. Either way, onPrepared later sees targetState playing and calls start()
        // again.
        if (playState == PLAYER_STATE_ERROR) {
            reset();
        }

        if (!dataSourceSet) {
            prepare();
        }
    }

    public final void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            // Fires every 100 ms from time zero and is cancelled only on completion or release. In
            // between, the posted runnable reports nothing unless the state is playing.
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final Runnable callback = new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null && playState == PLAYER_STATE_PLAYING && mediaPlayer.getDuration() > 0) {
                                int duration = mediaPlayer.getDuration();
                                if (LookVideoView.this.callback != null) {
                                    // Progress is in thousandths: position 12,500 ms of 50,000 ms
                                    // gives 250. The 1000L keeps 1000 × position from overflowing
                                    // int beyond about 2,147,483 ms.
                                    LookVideoView.this.callback.onPlayProgressUpdate((int) (1000L * mediaPlayer.getCurrentPosition() / duration));
                                }
                            }
                        }
                    };
                    HandlerUtil.runOnMainThread(callback);
                }
            }, 0, 100);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (callback != null) {
            callback.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Only a playing player moves to stopped, rewound to 0 so a later start() plays from the
        // beginning. Because onError returns false, the player also calls this after an error;
        // there the error state is kept and only the timer is cancelled.
        if (playState == PLAYER_STATE_PLAYING) {
            mediaPlayer.seekTo(0);
            playState = PLAYER_STATE_STOP;
            targetState = playState;
            if (callback != null) {
                callback.onPlayStateChanged(playState);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        getContext().unregisterReceiver(networkReceiver);
        // Pausing on detach also sets targetState to paused, so a later prepare or surface
        // callback does not resume playback.
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (callback != null) {
            callback.onError(mp, what, extra);
        }
        // The error state makes isInPlaybackState false and makes the next start() go through
        // reset(), which re-prepares the same URL.
        playState = PLAYER_STATE_ERROR;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                ToastUtils.showToast(ResourceUtil.getString2(R.string.network_load_fail));
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                ToastUtils.showToast(ResourceUtil.getString2(R.string.network_load_fail));
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                // I/O and unknown errors show a toast only when the device has no network at all.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(ResourceUtil.getString2(R.string.network_unavailable));
                }
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                ToastUtils.showToast(ResourceUtil.getString2(R.string.network_load_fail));
                break;
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // The first rendered frame confirms playing without notifying the callback.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                playState = PLAYER_STATE_PLAYING;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Buffering only replaces the playing state, and a lost network also pauses. The
                // callback then receives whichever state resulted, after pause() has already
                // reported paused.
                if (playState == PLAYER_STATE_PLAYING) {
                    playState = PLAYER_STATE_BUFFERING;
                }
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(ResourceUtil.getString2(R.string.network_unavailable));
                    pause();
                }
                if (callback != null) {
                    callback.onPlayStateChanged(playState);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (playState == PLAYER_STATE_BUFFERING) {
                    playState = PLAYER_STATE_PLAYING;
                }
                if (callback != null) {
                    callback.onPlayStateChanged(playState);
                }
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        playState = PLAYER_STATE_PREPARED;
        if (callback != null) {
            callback.onPlayStateChanged(playState);
        }
        if (targetState == PLAYER_STATE_PLAYING) {
            start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false tells the TextureView not to release a texture this view still holds, so
        // the same texture can be handed back after reattachment.
        if (surfaceTexture == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The first texture is kept and wrapped in the player's Surface. Later availability
        // reinstalls that saved texture instead of adopting the new one, so the player's output
        // target stays the same.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            if (targetState == PLAYER_STATE_PLAYING) {
                start();
            }
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            pause();
        }
    }

    public void setUrl(String url, String referer) {
        this.referer = referer;
        this.url = url;
        // A player that already holds a data source must go back to idle before prepare can set
        // the new URL.
        if (mediaPlayer != null && dataSourceSet) {
            resetPlayer();
        }
        // Preparation starts right away only when NetworkUtil.getNetworkTypeCode() returns 1;
        // otherwise it waits until start() finds dataSourceSet false.
        if (1 == NetworkUtil.getNetworkTypeCode()) {
            prepare();
        }
    }

    public int getCurrentState() {
        return playState;
    }

    public void setVideoPlayCallback(VideoPlayCallback callback) {
        this.callback = callback;
    }

    /**
     * Only shows toasts and never changes playback state: one for a lost network while preparing,
     * another for a network whose type code is not 1 while playing.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    if (playState == PLAYER_STATE_PREPARING) {
                        ToastUtils.showToast(ResourceUtil.getString2(R.string.network_unavailable));
                    }
                } else {
                    int status = NetworkUtil.getNetworkTypeCode();
                    if (status != 1) {
                        if (playState == PLAYER_STATE_PLAYING) {
                            ToastUtils.showToast(ResourceUtil.getString2(R.string.detail_video_4G));
                        }
                    }
                }
            }
        }
    };

    /**
     * onPlayProgressUpdate receives thousandths of the duration, and onPlayStateChanged receives
     * this class's PLAYER_STATE values.
     */
    public interface VideoPlayCallback {
        void onPlayProgressUpdate(int progress);

        void onPlayStateChanged(int playState);

        void onError(MediaPlayer mp, int what, int extra);

        void onBufferingUpdate(int percent);
    }
}

// Stand-in for the Aliyun live player (native code, not rebuilt): keeps its config and source; no stream plays on this host, so no playback event is sent.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private PlayerConfig config = new PlayerConfig();
    private UrlSource dataSource;

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        dataSource = source;
    }

    /** No frame is rendered here: the render rate is 0. */
    public Object getOption(Option option) {
        return 0f;
    }

    /** The player holds no connection info here. */
    public String getPropertyString(PropertyKey key) {
        return null;
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void redraw() {
    }

    public void release() {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
    }

    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }
}

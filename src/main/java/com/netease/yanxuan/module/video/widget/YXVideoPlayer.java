/*
 * Adds connectivity tracking to VideoPlayer. Each setVideoUri drops the old receiver, then creates
 * a new one and registers it on the host activity. On losing the network, the receiver captures
 * the buffer length, pauses, sets state 7 and shows the controls. On regaining it, the receiver
 * moves error state 6 to state 0, or warns about mobile data for http URLs. detachPlayer removes
 * the view from its parent and unregisters the receiver.
 */
package com.netease.yanxuan.module.video.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;

import app.net.http.HttpClientUtils;
import app.util3.ToastUtil2;

/**
 * 带网络状态监听的视频播放器
 */
public class YXVideoPlayer extends VideoPlayer {

    public BroadcastReceiver connectivityReceiver;

    public YXVideoPlayer(Context context) {
        super(context);
    }

    public YXVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConnectivityReceiver() {
        // The receiver is built only when none exists and after initViews has found the bottom
        // controller.
        if (connectivityReceiver == null && bottomController != null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        // Seeking is allowed only while a network is available.
                        bottomController.setSeekable(NetworkUtil.isNetworkAvailable());
                        if (!NetworkUtil.isNetworkAvailable()) {  // 断网断wifi
                            // Capturing a non-negative bufferLength makes the next
                            // playWithNetworkCheck resume through restartPlayback at
                            // savedPosition.
                            YXVideoPlayer.this.getBufferLength();
                            pauseAndSave();
                            setPlayState(7);
                            setControllerShown(true, false, true);
                        } else {
                            // State 6 becomes state 0, so the next onAction retries through
                            // playWithNetworkCheck.
                            if (playState == 6) {
                                setPlayState(0);
                            } else {
                                if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && HttpClientUtils.isHttpUrl(videoUri.toString())) {
                                    ToastUtil2.showLong(R.string.video_use_user_phote_data);
                                }
                            }
                        }
                    }
                }
            };
        }
    }

    public final void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered on the activity from activityRef, the same one it is later
        // unregistered from.
        activityRef.get().registerReceiver(connectivityReceiver, intentFilter);
    }

    public void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            activityRef.get().unregisterReceiver(connectivityReceiver);
            // Clearing the field lets initConnectivityReceiver build a fresh receiver for the next
            // registration.
            connectivityReceiver = null;
        }
    }

    public void detachPlayer() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        unregisterConnectivityReceiver();
        setPlayerController(null);
    }

    @Override
    public void setVideoUri(@NonNull Activity hostActivity, @NonNull Uri videoUri) {
        // The receiver is dropped before the URI and activity change, then a new one is registered
        // on the new host.
        unregisterConnectivityReceiver();
        super.setVideoUri(hostActivity, videoUri);
        initConnectivityReceiver();
        registerConnectivityReceiver();
    }

}

/*
 * Adds a connectivity broadcast receiver to the player. Each setVideoUri unregisters any old
 * receiver, builds a new one and registers it with the activity in activityRef. When the
 * connection drops, the receiver records the buffer, pauses and shows the controls in state 7.
 * When it returns, state 6 becomes 0, or a mobile-data toast appears for http videos.
 */
package com.netease.talnolor.module.video.widget;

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
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yxabstract.R;

import app.network.HttpExecutor;
import app.util.ToastUtils;
import com.netease.yanxuan.module.video.widget.VideoPlayer;

/**
 * 在VideoPlayer的基础上，增加网络状态监听.
 */
public class YXVideoPlayer extends VideoPlayer {

    /**
     * 监听网络状态的广播
     */
    public BroadcastReceiver networkReceiver;

    public YXVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public YXVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initNetworkReceiver(){
        // A receiver is built only when none exists and the bottom controller has been found.
        if(networkReceiver != null || bottomController == null){
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    bottomController.setNetworkAvailable(NetworkUtil.isNetworkAvailable());
                    if (!NetworkUtil.isNetworkAvailable()) {
                        // Recording the buffer first makes bufferLength non-negative, so the next
                        // play goes through replay.
                        getBufferLength();
                        pauseAndSavePosition();
                        setPlayState(7);
                        setControlsVisible(true, false, true);
                    } else {
                        if (playState == 6) {
                            setPlayState(0);
                        } else if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && HttpExecutor.isHttpUrl(videoUri.toString())){
                            ToastUtils.show(R.string.video_use_user_phote_data);
                        }
                    }
                }
            }
        };
    }

    /**
     * 注册网络监听
     */
    public final void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers with the activity from activityRef, so that reference must hold a live
        // activity.
        activityRef.get().registerReceiver(networkReceiver, filter);
    }

    public void unregisterNetworkReceiver() {
        // The field is set to null so a repeat call does nothing and initNetworkReceiver can build
        // a fresh receiver. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (networkReceiver != null) {
            activityRef.get().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * 将播放器主动从父view里删除
     * 停止监听广播
     */
    public void releaseFromParent(){
        if(getParent() != null){
            ((ViewGroup)getParent()).removeView(this);
        }
        unregisterNetworkReceiver();
        setPlayerController(null);
    }

    @Override
    public void setVideoUri(@NonNull Activity activity, @NonNull Uri videoUri){
        // The old receiver is removed before a new one is built and registered, so switching
        // videos never leaves two receivers registered.
        unregisterNetworkReceiver();
        super.setVideoUri(activity, videoUri);
        initNetworkReceiver();
        registerNetworkReceiver();
    }

}

// Stand-in for the Aliyun player interface (a native player, not rebuilt): its listener types and option keys.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {
    enum Option {
        RenderFPS
    }

    enum PropertyKey {
        CONNECT_INFO
    }

    /**
     * In this stub ScaleMode declares only SCALE_ASPECT_FILL, while the Aliyun player also offers
     * a fit mode and a stretch-to-fill mode.
     */
    enum ScaleMode {
        SCALE_ASPECT_FILL
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();

        void onLoadingProgress(int percent, float kbps);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSeiDataListener {
        void onSeiData(int type, byte[] data);
    }
}

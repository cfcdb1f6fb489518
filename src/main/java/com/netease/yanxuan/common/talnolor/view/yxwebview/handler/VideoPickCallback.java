package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.content.Context;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.common.util.upload.H5PickVideoHelper;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.jsbridge.JsBridge;
import ui.imagepick.ImagePickCallback;

/**
 * Receives the outcome of a video pick started by VideoPickHandler. On a pick it uploads the first
 * item's thumbnail through H5PickVideoHelper. On cancel it answers the page with a result code of
 * 1. Both paths reply under the handler's stored pickId.
 */
public final class VideoPickCallback implements ImagePickCallback {
    public final YXWebView view;
    public final JsBridge bridge;
    public final int fromType;
    /**
     * Read when the pick ends, not when the callback is built, so the pickId used is whatever the
     * handler holds at that time.
     */
    public final VideoPickHandler handler;

    public VideoPickCallback(YXWebView webView, JsBridge bridge, int fromType, VideoPickHandler handler) {
        this.view = webView;
        this.bridge = bridge;
        this.fromType = fromType;
        this.handler = handler;
    }

    @Override
    public void onImagePickFinished(AlbumInfo info, List<PhotoInfo> list) {
        // Without a context or bridge there is no way to upload or reply, so the page gets no
        // answer.
        Context context = view != null ? view.getContext() : null;
        if (context == null || bridge == null) {
            return;
        }
        // Only the first picked item is used, which matches the single-item limit the handler
        // sets.
        PhotoInfo selectedImage = list != null ? CollectionsKt.getOrNull(list, 0) : null;
        String path = selectedImage != null ? selectedImage.getFilePath() : null;
        // An empty list or a missing path is passed on as "", and the helper decides how to treat
        // it.
        H5PickVideoHelper.INSTANCE.uploadVideoThumbnail(context, this.fromType, path == null ? "" : path, bridge, VideoPickHandler.getPickId(handler));
    }

    @Override
    public void onImagePickCanceled() {
        if (bridge != null) {
            // Sends a null payload with code 1, which marks a canceled pick for the page.
            bridge.respond(H5PickVideoHelper.INSTANCE.buildResultJson(null, 1), VideoPickHandler.getPickId(handler));
        }
    }
}

/*
 * Receives the response to the HTTP request that YXVideoView2 issues when it first reports
 * playback stats. It adds the media duration and a file size read from the Content-Length header
 * to the metric field it was given, then records the field under performance_exo, tagged with the
 * size and the page. A failed request records nothing.
 */
package com.netease.talnolor.module.video.core;

import android.text.TextUtils;

import app.network.ResultCallback;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;

import okhttp3.Response;

public class FileSizeCallback implements ResultCallback {
    public FileSizeCallback(YXVideoView2 videoView, Field field) {
        this.sizeField = field;
        this.videoView = videoView;
    }

    public final YXVideoView2 videoView;
    public final Field sizeField;

    @Override
    public void onSuccess(Response response, Object data) {
        // A negative duration is clamped to 0.
        sizeField.addLong("duration", Math.max(0, videoView.player.getDuration()));
        long fileSize = 0;
        String contentLength = response.header("Content-Length");
        if (!TextUtils.isEmpty(contentLength)) {
            try {
                fileSize = Long.parseLong(contentLength);
            } catch (Exception e) {
            }
        }
        // Converts bytes to megabytes and rounds: 5,767,168 bytes is 5.5 and rounds to 6. A
        // missing or unparsable header leaves 0.
        float mb = fileSize / 1.0f / (1024 * 1024);
        sizeField.addInt("videoFileSize", Math.round(mb));
        Tag tag = Tag.create();
        tag.addTag("videoSize", Math.round(mb) + "");
        tag.addTag("page", videoView.pageName + "");
        MetricRecorder.recordAsync("performance_exo", tag, sizeField);
    }

    @Override
    public void onError(Response response, int errorCode, Throwable throwable) {
    }

    @Override
    public void onFailure(Response response, String message) {
    }
}

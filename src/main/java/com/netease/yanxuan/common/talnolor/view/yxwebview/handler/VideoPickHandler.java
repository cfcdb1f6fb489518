/*
 * Starts a single-video pick for a web page. handle reads fromType, a duration limit and a file
 * size limit from the params, saves the message id and bridge, and starts the picker through
 * StoragePermission with a VideoPickCallback. That callback later reads pickId back through
 * getPickId to reply to this call.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.module.image.pick.activity.PickImageWithVideoActivity;

import app.imagepick2.ImagePickConfig;
import app.jsbridge.JsBridge;
import app.permission.StoragePermission;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import media.thumbnail.holder.ClassSource;

/**
 * h5视频选取，网页上传视频使用
 */
@StabilityInferred(parameters = 0)
public final class VideoPickHandler extends JsBridgeAction {

    /**
     * Holds only the latest call's id, so a second pick before the first ends makes both replies
     * use the newer id.
     */
    public int pickId;
    public JsBridge callback;
    public final String fileType = "mp4";

    public VideoPickHandler() {
    }

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        this.pickId = msg != null ? msg.id : 0;
        this.callback = bridge;


        JSONObject obj = JsonUtil.parseJsonObject(msg != null ? msg.params : null);
        // The params are parsed again for each field, and each parse yields the same object from
        // the same string.
        int fromType = obj != null ? obj.getIntValue("fromType") : 0;//调用来源类型
        obj = JsonUtil.parseJsonObject(msg != null ? msg.params : null);
        int duration = obj != null ? obj.getIntValue("duration") : 0;//视频最大限制时长(单位s)，默认180s
        // A missing or zero duration falls back to 180 seconds.
        if (duration == 0) {
            duration = 60 * 3;
        }

        obj = JsonUtil.parseJsonObject(msg != null ? msg.params : null);
        // A missing key gives 0 and unparsable params give Long.MAX_VALUE; both mean no size
        // limit.
        long fileSizeLimit = obj != null ? obj.getLongValue("fileSizeLimit") : Long.MAX_VALUE;//视频最大限制大小
        if (fileSizeLimit == 0L) {
            fileSizeLimit = Long.MAX_VALUE;
        }

        VideoPickCallback action = new VideoPickCallback(webView, bridge, fromType, this);
        // A null context is passed through when there is no web view.
        StoragePermission.getInstance().startPick((webView != null ? webView.getContext() : null), createAlbumInfo(duration, fileSizeLimit), createPickerConfig(), action);
    }


    // The picking page is the video picker (PickImageWithVideoActivity lists and records videos).
    public final ClassSource.PickCallback createPickerConfig() {
        // Each call starts from a fresh selection taken from the picker's global settings.
        ClassSource.PickCallback config = HTImagePicker.INSTANCE.getSettings().newSelection();
        config.setPickActivity(PickImageWithVideoActivity.class);
        config.setCropEnabled(false);
        return config;
    }

    /**
     * h5每次选择一个视频
     *
     * @param limit 单位s
     */
    public final ImagePickConfig createAlbumInfo(int limit, long maxFileSize) {
        // Builds a config for one video with the "mp4" extension, a size cap, and the same
        // duration cap for selecting and editing.
        ImagePickConfig albumInfo = new ImagePickConfig();
        albumInfo.setType(0);
        albumInfo.setPhotos(null);
        albumInfo.setMaxCount(1);
        AlbumInfo info = new AlbumInfo();
        albumInfo.setAlbumInfo(info);
        albumInfo.setLimit(2);
        albumInfo.setExtensions(fileType);
        // Converts seconds to milliseconds, e.g. the default 180 s becomes 180000 ms; the long
        // multiplier avoids int overflow for large limits.
        long millSecond = limit * 1000L;
        albumInfo.setVideoEditMaxDuration(millSecond);
        albumInfo.setVideoSelectMaxDuration(millSecond);
        albumInfo.setMaxFileSize(maxFileSize);
        albumInfo.setHideFirstShootViewHolder(true);
        albumInfo.setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));

        return albumInfo;
    }

    public static final int getPickId(VideoPickHandler handler) {
        // Static so VideoPickCallback can read the id from the handler instance it holds.
        return handler.pickId;
    }

    @Override
    public String getActionName() {
        return "videoPick";
    }
}

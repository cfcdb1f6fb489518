/*
 * Opens the full-screen video activity from a page call whose JSON params describe the title, URL,
 * full-screen flag and start time.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.SubjectVideoModel;
import com.netease.yanxuan.module.video.activity.FullScreenVideoActivity;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;

/**
 * 播放视频动作
 */
public class PlayVideoHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        // An empty or null params string skips the whole action, and no reply is sent to the page.
        if (!TextUtils.isEmpty(msg.params)) {
            SubjectVideoModel videoModel = JsonUtil.parseObject(msg.params, SubjectVideoModel.class);
            // Parsing can yield null for malformed JSON, and then nothing is started.
            if (videoModel != null) {
                String title = videoModel.title;
                String videoUrl = videoModel.videoUrl;
                boolean isFullScreen = videoModel.isFullScreen;
                int startTime = videoModel.startTime;

                // Without a host activity there is nothing to start from, so the parsed model is
                // dropped.
                if (activity != null) {
                    FullScreenVideoActivity.start(activity, title, videoUrl, isFullScreen, startTime);
                }

            }
        }
    }

    @Override
    public String getActionName() {
        return "playVideoX";
    }
}

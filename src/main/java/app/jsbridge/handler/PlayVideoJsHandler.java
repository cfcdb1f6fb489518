/*
 * Starts full-screen video playback for a page. The JSON params are parsed into a
 * SubjectVideoModel, and its title, video URL, full-screen flag and start time are passed to
 * FullScreenVideoActivity.start.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.SubjectVideoModel;
import com.netease.yanxuan.module.video.activity.FullScreenVideoActivity;

import app.jsbridge.JsBridge;
import app.util3.JsonUtil;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 播放视频。
 */

public class PlayVideoJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "playVideoX";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // Empty params, a null parse result and a null activity each end the call without playing
        // anything and without a reply to the page.
        if (!TextUtils.isEmpty(message.params)) {
            SubjectVideoModel video = JsonUtil.parseObject(message.params, SubjectVideoModel.class);
            if (video != null) {
                // The fields are copied out one by one, and the model itself is not passed on to
                // the player screen.
                String title = video.title;
                String url = video.videoUrl;
                boolean isFullScreen = video.isFullScreen;
                int startSeconds = video.startTime;
                if (activity != null) {
                    FullScreenVideoActivity.start(activity, title, url, isFullScreen, startSeconds);
                }
            }
        }
    }
}

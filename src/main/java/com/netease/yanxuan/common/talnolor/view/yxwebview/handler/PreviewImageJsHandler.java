/*
 * Opens a native preview of the page's image list, starting at the given index. When the params do
 * not parse or the list is null or empty, nothing opens and the raw params string is sent to
 * FeedbackLog.reportCrash instead.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import app.util3.CollectionUtils;
import app.image.ImagePreviewHelper;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.ArrayList;

public class PreviewImageJsHandler extends JsBridgeAction {

    public static class PreviewImagesJsModel extends BaseModel{
        public ArrayList<String> imagesUrl;
        /**
         * Defaults to 0 when absent, so the preview starts at the first image.
         */
        public int index;

        private PreviewImagesJsModel() {}
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        PreviewImagesJsModel model = JsonUtil.parseObject(message.params, PreviewImagesJsModel.class);
        // Example: {"imagesUrl":[],"index":0} parses, but its list is empty, so it takes the
        // report branch.
        if (model != null && !CollectionUtils.isEmpty(model.imagesUrl)) {
            ImagePreviewHelper.previewImages(activity, model.imagesUrl, model.index);
        } else {
            FeedbackLog.reportCrash("JsBridge previewImages error: " + message.params);
        }
    }

    @Override
    public String getActionName() {
        return "previewImages";
    }
}

/*
 * Handles a push command that uploads the feedback log. It parses an optional target device id and
 * title, skips the upload when the id names another device, and otherwise sends a feedback record
 * tagged pushcmd.
 */
package com.netease.talnolor.push.cmdhandlers;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.push.CmdHandler;
import app.util.DeviceUtil;
import app.util.JsonUtil;

public class UploadFeedbackCmdHandler implements CmdHandler {

    // 该指令用来直接上传用户日志
    @Override
    public boolean handle(String cmd) {
        UploadFeedbackCmdModel model = JsonUtil.parseObject(cmd, UploadFeedbackCmdModel.class);
        if (model != null) {
            String id = model.devicedID;
            // An empty or missing id targets every device; for example, id "A" on a device whose
            // id is "B" returns early.
            if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, DeviceUtil.getDeviceId())) {
                // 反馈发送对象不是当前用户，忽略之
                return false;
            }
        }

        // If parsing gave null, the upload still happens, with this fixed title.
        String title = model != null ? model.title : "pushcmd: uploadFeedback";
        FeedbackLog.sendFeedbackRecord("pushcmd", title, null);
        return false;
    }

    public static class UploadFeedbackCmdModel extends BaseModel {
        public String title;
        public String devicedID;

        private UploadFeedbackCmdModel() {
        }
    }
}

/*
 * Handles the upload-feedback push command. It parses the JSON params into UploadFeedbackCmdModel
 * and reports feedback tagged "pushcmd" with the model's title, unless the model names a device id
 * that differs from this device's.
 */
package com.netease.yanxuan.push.cmdhandlers;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

import app.core.common.cmd.CmdHandler;
import app.util3.DeviceUtil;
import app.util3.JsonUtil;
import app.feedback.log.FeedbackUtil;

public class UploadFeedbackCmdHandler implements CmdHandler {
    public static class UploadFeedbackCmdModel extends BaseModel {
        public String devicedID;
        public String title;
    }

    @Override
    public boolean handle(String params) {
        UploadFeedbackCmdModel cmdModel = JsonUtil.parseObject(params, UploadFeedbackCmdModel.class);
        // A null model or an empty devicedID reaches every device. Only a non-empty id that does
        // not match this device skips the report.
        if(cmdModel != null && !TextUtils.isEmpty(cmdModel.devicedID)) {
            if (!TextUtils.equals(cmdModel.devicedID, DeviceUtil.getDeviceId())) {
                return false;
            }
        }

        FeedbackUtil.reportFeedback("pushcmd", cmdModel != null ? cmdModel.title : "pushcmd: uploadFeedback", null);
        return false;
    }
}

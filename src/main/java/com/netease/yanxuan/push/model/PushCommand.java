/*
 * PushCommand pairs a command name with a raw params string that is left unparsed here. Handlers
 * like UploadFeedbackCmdHandler take such a string and parse it as JSON.
 */
package com.netease.yanxuan.push.model;

import com.netease.libs.neimodel.BaseModel;

public class PushCommand extends BaseModel {
    public String cmd;
    public String params;

    public String getCmd() {
        return cmd;
    }

    public String getParams() {
        return params;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParams(String params) {
        this.params = params;
    }
}

/*
 * Payload holds the alert and body text of a push together with the list of PushCommand entries it
 * carries, exposed through plain getters and setters over the public fields.
 */
package com.netease.yanxuan.push.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Push负载
 */
public class Payload extends BaseModel {
    //消息提示文本
    public String alert;
    //Push文本
    public String body;
    //Push命令，look PushCommand
    public List<PushCommand> commands;

    public String getAlert() {
        return alert;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns null until set, as the field has no default.
     */
    public List<PushCommand> getCommands() {
        return commands;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommands(List<PushCommand> commands) {
        this.commands = commands;
    }
}

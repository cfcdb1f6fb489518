/*
 * PushModel is the top-level push message: a message id, a string message type, a user id, and the
 * nested Payload that carries the text and commands.
 */
package com.netease.yanxuan.push.model;

import com.netease.libs.neimodel.BaseModel;

public class PushModel extends BaseModel {
    public String mid;
    public String msg_type;
    public String uid;
    public Payload payload;

    public String getMid() {
        return mid;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getUid() {
        return uid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Overrides a getPayload declared on BaseModel and returns this push's nested Payload.
     */
    @Override
    public Payload getPayload() {
        return payload;
    }
}

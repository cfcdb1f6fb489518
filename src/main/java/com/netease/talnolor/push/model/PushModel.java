/*
 * A plain push message model with a message id, message type, payload and user id, and a getter
 * and setter for each. getPayload overrides the BaseModel method, so the payload can also be read
 * through the base type.
 */
package com.netease.talnolor.push.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.push.model.Payload;

public class PushModel extends BaseModel {
    private String mid;
    private String msg_type; // 推送类型ID
    private Payload payload; // 推送cmd
    private String uid; // 用户id

    @Override
    public Payload getPayload() {
        return payload;
    }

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
}

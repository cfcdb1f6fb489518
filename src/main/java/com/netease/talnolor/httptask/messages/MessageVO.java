/*
 * One message entry whose content is typed Object, so callers must check its runtime type before
 * casting it.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

public class MessageVO extends BaseModel {

    public Object content;   // 推送中的具体内容Object

    public String id;   // 消息的唯一Id

    public int primaryType;   // 消息的大类ID

    public String schemeUrl;   // 信息结构体的跳转链接

    public int subType;   // 消息子类

    public long timestamp;   // 信息消息体的产生时间

    public String title;   // 消息信息的标题

}

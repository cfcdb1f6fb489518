package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfOpenContentVO extends BaseModel {
    public int type; // 消息类型：1=文本消息 2=媒体消息 3=链接消息 4=普通会话开场白 5=七鱼转人工开场白 6=延迟白名单回复,7=视频咨询开场白（用户点击手机图标，发送这条消息，触发智能客服建立session）
    public int msgPerson; // 消息角色：1=系统人设 2=用户人设 3=客服人设
    /**
     * objString holds the message body as a string; its shape follows type.
     */
    public String objString; // 消息体字符串
}

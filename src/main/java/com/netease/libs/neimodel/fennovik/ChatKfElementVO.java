package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfElementVO extends BaseModel {
    public int type;//消息类型：1=文本消息 2=媒体消息 3=链接消息 4=工作流信息卡片 5=快捷操作
    /**
     * content is a plain string whose form depends on type.
     */
    public String content;  //消息内容
}

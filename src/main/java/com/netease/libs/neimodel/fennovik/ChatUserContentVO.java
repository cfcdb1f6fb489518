package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatUserContentVO extends BaseModel {
    /**
     * These type codes differ from those in ChatKfElementVO: here 3 is feedback, not links.
     */
    public int type;//消息类型：1=文本消息 2=媒体消息 3=问题反馈 4=商品选择 5=订单选择 6=工作流信息卡片 7=链接
    public String content; //消息内容
}

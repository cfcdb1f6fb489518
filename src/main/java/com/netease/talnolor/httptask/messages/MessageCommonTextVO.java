/*
 * Wraps one text string as a model type of its own.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

/**
 * MessageVO的content
 */

public class MessageCommonTextVO extends BaseModel {
    public String content;   //文本、单号, 标题, 公共的消息字段
}

/*
 * Result of opening a chat: session id, list of contents, status code and entry description, all
 * as public fields.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;

import java.util.List;

public class OpenChatModel extends BaseModel {

    public String chatSessionId;//云客服sessionId
    public List<ChatKfContentVO> contentList;//内容列表
    public int status; //状态码
    public String enterDesc;//入口描述

}

/*
 * Response model carrying a session id, a list of reply contents and an entry description.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;

import java.util.List;

public class ChatModel extends BaseModel {

    public String chatSessionId;//云客服sessionId
    public List<ChatKfContentVO> kfContent;//客服回复内容
    public String enterDesc;//入口描述
}

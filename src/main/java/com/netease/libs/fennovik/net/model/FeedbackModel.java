/*
 * Same shape as ChatModel without enterDesc: a session id and a list of reply contents.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;

import java.util.List;

public class FeedbackModel extends BaseModel {

    public String chatSessionId;
    public List<ChatKfContentVO> kfContent;//客服回复内容
}

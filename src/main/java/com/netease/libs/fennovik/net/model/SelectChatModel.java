/*
 * Reply model for a selection: session id, list of reply elements, a SelectorInfoVO and the
 * message id, all as public fields.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.netease.libs.neimodel.fennovik.SelectorInfoVO;

import java.util.List;

public class SelectChatModel extends BaseModel {

    public String chatSessionId;//云客服sessionId
    public List<ChatKfElementVO> elementList;//回复元素列表
    public SelectorInfoVO selectorInfo;
    public String msgId;//消息id
}

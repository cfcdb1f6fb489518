/*
 * One page of messages, plus a hasMore flag that marks whether more pages follow.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class MessageListVO extends BaseModel {

    public boolean hasMore;

    public List<MessageVO> messageList;

}

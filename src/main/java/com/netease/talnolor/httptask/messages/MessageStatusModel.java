/*
 * Carries one unread flag; an instance whose flag was never set reports no unread messages.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

/**
 * 查看消息中心是否有未读消息
 */

public class MessageStatusModel extends BaseModel {

    public boolean hasUnReadMsg;

}

/*
 * Declares access to stored system messages. The unread count comes either at once or through an
 * InvocationFuture, messages are fetched a page at a time by limit and offset, and status changes
 * and deletion work per id.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.qiyukf.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

/**
 * The user's system messages and their unread count.
 */
public interface SystemMessageService {

    int querySystemMessageUnreadCountBlock();

    InvocationFuture<Integer> querySystemMessageUnreadCount();

    InvocationFuture<List<SystemMessage>> querySystemMessages(int limit, int offset);

    void resetSystemMessageUnreadCount();

    void setSystemMessageStatus(long id, SystemMessageStatus status);

    void deleteSystemMessage(long id);

    void clearSystemMessages();
}

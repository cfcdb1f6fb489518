package com.qiyukf.nimlib.biz.services;

import com.qiyukf.nimlib.biz.UserPreferences;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.invocation.ServiceRemoteImpl;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.SystemMessageService;
import com.qiyukf.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.qiyukf.nimlib.sdk.msg.model.SystemMessage;
import com.qiyukf.nimlib.session.MsgDBHelper;

import java.util.List;

public class SystemMessageServiceRemote extends ServiceRemoteImpl implements SystemMessageService {
    @Override
    public int querySystemMessageUnreadCountBlock() {
        return UserPreferences.getSysMsgUnreadCount();
    }

    @Override
    public InvocationFuture<Integer> querySystemMessageUnreadCount() {
        int count = UserPreferences.getSysMsgUnreadCount();
        Transaction transaction = transactionCache();
        transaction.setSuccess(count);
        // The count reaches the caller only through this reply on the cached transaction. The
        // method itself always returns null, so the returned future must not be used.
        InvocationManager.reply(transaction);
        return null;
    }

    @Override
    public InvocationFuture<List<SystemMessage>> querySystemMessages(int limit, int offset) {
        List<SystemMessage> messages = MsgDBHelper.querySystemMessages(limit, offset);
        Transaction transaction = transactionCache();
        transaction.setSuccess(messages);
        // Same pattern: the query result is delivered by the reply above, and this return value is
        // always null.
        InvocationManager.reply(transaction);
        return null;
    }

    @Override
    public void resetSystemMessageUnreadCount() {
        // Persist zero before notifying, so listeners that re-read the stored count see the reset
        // value.
        UserPreferences.saveSysMsgUnreadCount(0);
        NotificationCenter.notifySystemMsgUnreadCount(0);
    }

    @Override
    public void setSystemMessageStatus(long id, SystemMessageStatus status) {
        MsgDBHelper.setSystemMessageStatus(id, status);
    }

    @Override
    public void deleteSystemMessage(long id) {
        MsgDBHelper.deleteSystemMessage(id);
    }

    @Override
    public void clearSystemMessages() {
        MsgDBHelper.clearSystemMessages();
    }
}

/*
 * Declares the message operations: sending or resending an IMMessage, sending a custom
 * notification, saving to or updating the local store with a notify flag, and looking up a
 * session's latest message. Asynchronous calls return an InvocationFuture for their outcome.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * Messages: sending, keeping them locally, and custom notifications.
 */
public interface MsgService {

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void updateMessage(IMMessage message, boolean notify);

    void updateIMMessageStatus(IMMessage message, boolean notify);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);
}

/*
 * Declares one registration method per message event: received message lists, status changes,
 * attachment progress, session summaries as RecentContactImpl, custom notifications and the
 * system-message unread count. Each method takes an Observer typed to that event plus a register
 * flag.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.RecentContactImpl;

import java.util.List;

/**
 * Observes messages: new ones, status and attachment changes, session summaries, custom notices.
 */
public interface MsgServiceObserve {

    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);

    void observeRecentContact(Observer<RecentContactImpl> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    void observeSystemMessageUnreadCount(Observer<Integer> observer, boolean register);
}

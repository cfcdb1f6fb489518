/*
 * Converts each synced message property into an IMMessageImpl through MessageReceiver. It then
 * notifies the recent-contact observers and the received-message observers once each for the whole
 * batch.
 */
package com.qiyukf.nimlib.biz.handler.notify;

import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.notify.SyncUnreadMsgResponse;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageReceiver;

import java.util.ArrayList;

/**
 * The messages that arrived while offline: stored, then shown together.
 */
public class SyncUnreadMsgResponseHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        ArrayList<IMMessageImpl> messages = new ArrayList<>();
        for (Property p : ((SyncUnreadMsgResponse) response).getMsgs()) {
            // Entries that MessageReceiver cannot turn into a message come back null and are
            // skipped.
            IMMessageImpl message = MessageReceiver.toMessage(p, true);
            if (message != null) {
                messages.add(message);
            }
        }
        // Observers hear nothing when no message survives the conversion.
        if (!messages.isEmpty()) {
            // The recent-contact update goes out before the messages themselves.
            NotificationCenter.notifyRecentContact(MessageReceiver.notify(messages, ""));
            NotificationCenter.notifyReceiveMessage(messages);
        }
    }
}

package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * The host-facing shortcut for sending a message into the customer-service session: it goes
 * through MsgService like a message typed in the chat (stored, shown, sent to the server).
 */
public final class MessageService {

    private MessageService() {
    }

    /**
     * Sends a new message (not a resend). A null message is ignored.
     */
    public static void sendMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}

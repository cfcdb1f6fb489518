package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.api2.msg.parse.YsfNotificationParser;

/**
 * Makes a message's attachment from its JSON with the registered parser (the customer-service
 * notice parser unless another one is set).
 */
public class MsgAttachmentCreator {

    private MsgAttachmentParser parser = YsfNotificationParser.getInstance();

    public void setParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public MsgAttachment create(String json) {
        return parser == null ? null : parser.parse(json);
    }
}

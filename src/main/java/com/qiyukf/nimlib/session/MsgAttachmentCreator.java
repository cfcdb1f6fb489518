/*
 * Turns an attachment's JSON text into an object, choosing the class by message type.
 * IMMessageImpl.getAttachment calls it lazily with its stored text.
 */
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.api.msg.attachment.ImageAttachment;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.api2.msg.parse.YsfNotificationParser;

/**
 * Makes a message's attachment from its JSON: by the message type, and custom ones with the
 * registered parser (the customer-service notice parser).
 */
public class MsgAttachmentCreator {

    /**
     * Made once per creator and used for every type that has no class of its own.
     */
    private final MsgAttachmentParser parser = YsfNotificationParser.getInstance();

    public MsgAttachment create(MsgTypeEnum type, String json) {
        // Each listed type gets its own class, built straight from the JSON.
        switch (type) {
            case image:
                return new ImageAttachment(json);
            case audio:
                return new AudioAttachment(json);
            case video:
                return new VideoAttachment(json);
            case file:
                return new FileAttachment(json);
            case notification:
                return new NotificationAttachment(json);
            default:
                // Every type not listed above, text included, is handed to this parser with the
                // same JSON.
                return parser.parse(json);
        }
    }
}

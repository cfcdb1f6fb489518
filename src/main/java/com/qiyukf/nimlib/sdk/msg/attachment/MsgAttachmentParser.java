package com.qiyukf.nimlib.sdk.msg.attachment;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

/**
 * Turns a custom message's attachment JSON into its attachment object.
 */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}

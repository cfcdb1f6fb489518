package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

import java.io.Serializable;

/**
 * The content of a custom message: its JSON on the wire, its summary text and whether it counts
 * as unread.
 */
public interface MsgAttachment extends Serializable {

    String toJson(boolean send);

    boolean countToUnread();

    String getContent(Context context);
}

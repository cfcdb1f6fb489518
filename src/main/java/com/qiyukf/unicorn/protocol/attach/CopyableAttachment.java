package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

/**
 * An attachment whose text the user may copy from the message list.
 */
public interface CopyableAttachment {
    String getCopyText(Context context);
}

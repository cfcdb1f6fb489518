package com.qiyukf.unicorn.api.customization.msg_list;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * Gives the host app's handler for a message, or null to let the SDK show it.
 */
public interface MessageHandlerFactory {
    UnicornMessageHandler handlerOf(IMMessage message);
}

package com.qiyukf.unicorn.api.customization.msg_list;

/**
 * The host app's own handling of one kind of message in the chat list.
 */
public interface UnicornMessageHandler {
}

// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.android.wzp.handler;

import io.netty.channel.ChannelDuplexHandler;

/**
 * 管道中处理某一类消息(T)的读写的handler, 按消息类在WZPTranslatorRegister中登记.
 */
public abstract class WZPTranslator<T> extends ChannelDuplexHandler {
}

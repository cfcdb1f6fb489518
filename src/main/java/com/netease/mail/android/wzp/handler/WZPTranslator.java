package com.netease.mail.android.wzp.handler;

import io.netty.channel.ChannelDuplexHandler;

/**
 * 管道中处理某一类消息(T)的读写的handler, 按消息类在WZPTranslatorRegister中登记.
 */
public abstract class WZPTranslator<T> extends ChannelDuplexHandler {
}

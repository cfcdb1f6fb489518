package com.netease.mail.android.wzp.handler;

/**
 * 一条消息的内容已全部写出的标记, 写在它的最后一块之后.
 */
public class MessageEncodeDoneObject {
}

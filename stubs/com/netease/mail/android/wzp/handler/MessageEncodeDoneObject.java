// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.android.wzp.handler;

/**
 * 一条消息的内容已全部写出的标记, 写在它的最后一块之后.
 */
public class MessageEncodeDoneObject {
}

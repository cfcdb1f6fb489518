/*
 * Methods through which other modules send a message, ask whether sending or long-click is
 * allowed, request a human and collapse the input panel.
 */
package com.qiyukf.nim.uikit.session.module;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * 将消息发送等功能暴露给外层Module代理
 */

public interface ModuleProxy {

    // 发消息接口
    boolean sendMessage(IMMessage msg, boolean append);

    boolean isLongClickEnabled();

    void requestHuman();

    boolean isAllowSendMessage(boolean display);

    void shouldCollapseInputPanel();
}

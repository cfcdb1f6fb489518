/*
 * Serializable payload of a shortcut message: the question item's id, question text, item type,
 * jump link and ext.
 */
package com.qiyukf.unicorn.api2.model;

import java.io.Serializable;

public class ShortCutMsgModel implements Serializable {

    // 问答件的id
    public long questionId;
    // 发送的问题字段
    public String question;
    // 问答件类型
    public int type;
    // 跳转链接
    public String schemeUrl;
    // 扩展字段
    public String ext;

}
